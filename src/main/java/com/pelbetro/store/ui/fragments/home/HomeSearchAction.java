/*
 * Defers a partner URL request as an RxJava Action, capturing four arguments at construction and
 * forwarding them unchanged when it runs.
 */
package com.pelbetro.store.ui.fragments.home;

import com.pelbetro.store.ui.fragments.search.SearchFragment;

import io.reactivex.functions.Action;

import java.util.List;

/** Runs the home or search fragment's partner URL callback, chosen by kind. */
public final class HomeSearchAction
implements Action {
    public final int kind;
    public final Object target;
    public final String text;
    public final List values;
    public final String otherText;
    public final String lastText;

    /**
     * The kind comes last in the parameter list and the target comes first. Kind 0 needs a
     * HomeFragment target, and any other kind needs a SearchFragment.
     */
    public HomeSearchAction(Object target, String text, List values, String otherText, String lastText, int n) {
        this.kind = n;
        this.target = target;
        this.text = text;
        this.values = values;
        this.otherText = otherText;
        this.lastText = lastText;
    }

    @Override
    public final void run() {
        // Both branches pass text, values, otherText and lastText in the same order; only the view
        // model that receives them differs.
        switch (this.kind) {
            case 0: {
                ((HomeFragment)this.target).getViewModel().generateURLPartner(this.text, this.values, this.otherText, this.lastText);
                return;
            }
            default: 
        }
        ((SearchFragment)this.target).searchFragmentViewModel.generateURLPartner(this.text, this.values, this.otherText, this.lastText);
    }
}
