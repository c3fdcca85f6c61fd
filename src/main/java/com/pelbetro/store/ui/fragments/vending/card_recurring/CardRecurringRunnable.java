/*
 * Wraps one of four fragment actions as a Runnable so it can be posted, with the action chosen by
 * the id fixed at construction.
 */
package com.pelbetro.store.ui.fragments.vending.card_recurring;

// Dispatches to one of the fragment's posted actions, selected by id.
public final class CardRecurringRunnable implements Runnable {
    public final int id;
    public final CardRecurringFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 and 2 both set up the toolbar, and ids 1 and 3 both recheck and close. Id 4
        // destroys the web view. Any other id, negatives included, stops refreshing.
        switch (this.id) {
            case 0:
                this.fragment.setupToolbar();
                return;
            case 1:
                this.fragment.recheckAndClose();
                return;
            case 2:
                this.fragment.setupToolbar();
                return;
            case 3:
                this.fragment.recheckAndClose();
                return;
            case 4:
                this.fragment.destroyWebView();
                return;
            default:
                this.fragment.stopRefreshing();
                return;
        }
    }

    public CardRecurringRunnable(CardRecurringFragment cardRecurringFragment, int i) {
        this.id = i;
        this.fragment = cardRecurringFragment;
    }
}
