/*
 * Wraps the inflated support menu layout in one object that holds its LinearLayout root, a
 * RecyclerView and two TextViews as final fields. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order and casts it to its field's type. It calls the constructor
 * only after all three lookups succeed, so an instance built this way has every field set.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the support menu fragment.
 */
public final class FragmentMenuSupportBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvHelp;

    public final TextView tvDetail;

    public final TextView tvNumber;

    public FragmentMenuSupportBinding(LinearLayout rootView, RecyclerView rvHelp, TextView tvDetail, TextView tvNumber) {
        this.rootView = rootView;
        this.rvHelp = rvHelp;
        this.tvDetail = tvDetail;
        this.tvNumber = tvNumber;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentMenuSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMenuSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from the parent's
        // type, while false stops the inflater from attaching it. Attaching is done by hand below,
        // and if attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_menu_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentMenuSupportBinding bind(View rootView) {
        int id;
// Each failed lookup breaks out of this block while id still holds the id being searched for. For
// example, if rv_help is found and tv_detail is not, the message names tv_detail and tv_number is
// never looked up.
missingId: {
            id = R.id.rv_help;
            RecyclerView rvHelp = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHelp == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the view given to bind is not a
            // LinearLayout, even though all three children were found.
            return new FragmentMenuSupportBinding((LinearLayout) rootView, rvHelp, tvDetail, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
