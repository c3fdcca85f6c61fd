/*
 * Collects the product-list filter dialog's views, ten children under a ConstraintLayout root,
 * into one holder with final fields. Callers either inflate dialog_full_product_list_filter,
 * optionally attaching it to a parent, or pass an existing root to bind. Both routes end in bind,
 * which searches the ids in a fixed order and throws on the first one missing. The nested
 * layout_error child is wrapped in its own LayoutErrorBinding rather than kept as a bare view.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelbetro.store.R;

/**
 * Holds the filter dialog's views; bind looks each of them up by id.
 */
public final class DialogFullProductListFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton applyFilter;

    public final ImageView btnSort;

    public final AppCompatButton clearListProductFilter;

    public final ImageView closeFilter;

    public final RecyclerView expandableListFilter;

    /**
     * Holds a binding for the included error layout, so its inner views are reached through this
     * object rather than through a plain View field.
     */
    public final LayoutErrorBinding layoutError;

    public final LinearLayoutCompat llButtonsApply;

    public final LinearLayout llSort;

    public final RecyclerView recyclerSortList;

    public final TextView titleToolbar;

    public DialogFullProductListFilterBinding(ConstraintLayout rootView, AppCompatButton applyFilter,
                                              ImageView btnSort, AppCompatButton clearListProductFilter, ImageView closeFilter,
                                              RecyclerView expandableListFilter, LayoutErrorBinding layoutError,
                                              LinearLayoutCompat llButtonsApply, LinearLayout llSort,
                                              RecyclerView recyclerSortList, TextView titleToolbar) {
        this.rootView = rootView;
        this.applyFilter = applyFilter;
        this.btnSort = btnSort;
        this.clearListProductFilter = clearListProductFilter;
        this.closeFilter = closeFilter;
        this.expandableListFilter = expandableListFilter;
        this.layoutError = layoutError;
        this.llButtonsApply = llButtonsApply;
        this.llSort = llSort;
        this.recyclerSortList = recyclerSortList;
        this.titleToolbar = titleToolbar;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The caller adds getRoot() to a
     * hierarchy itself.
     */
    public static DialogFullProductListFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFullProductListFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand when attachToParent is true, so
        // bind sees the layout's own root. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_full_product_list_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFullProductListFilterBinding bind(View rootView) {
        int id;
// Each failed lookup breaks out of this block to the throw, with id still holding the id that was
// searched last. For example, if apply_filter, btn_sort and clear_list_product_filter are found
// but close_filter is not, the message names close_filter and the remaining six ids are never
// looked up.
missingId: {
            id = R.id.apply_filter;
            AppCompatButton applyFilter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (applyFilter == null) {
                break missingId;
            }

            id = R.id.btn_sort;
            ImageView btnSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.clear_list_product_filter;
            AppCompatButton clearListProductFilter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (clearListProductFilter == null) {
                break missingId;
            }

            id = R.id.close_filter;
            ImageView closeFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeFilter == null) {
                break missingId;
            }

            id = R.id.expandable_list_filter;
            RecyclerView expandableListFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (expandableListFilter == null) {
                break missingId;
            }

            id = R.id.layout_error;
            View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorView == null) {
                break missingId;
            }
            // The child is handed to LayoutErrorBinding.bind only after the null check, so that
            // call never receives null from this method.
            LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);

            id = R.id.ll_buttons_apply;
            LinearLayoutCompat llButtonsApply = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llButtonsApply == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.recyclerSortList;
            RecyclerView recyclerSortList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerSortList == null) {
                break missingId;
            }

            id = R.id.title_toolbar;
            TextView titleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleToolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens last, so every required child must be present
            // before a root of the wrong type is noticed.
            return new DialogFullProductListFilterBinding((ConstraintLayout) rootView, applyFilter, btnSort, clearListProductFilter, closeFilter, expandableListFilter, layoutError, llButtonsApply, llSort, recyclerSortList, titleToolbar);
        }
        // getResourceName turns the numeric id into its resource name for the message. The
        // exception thrown is a plain NullPointerException, not a custom type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
