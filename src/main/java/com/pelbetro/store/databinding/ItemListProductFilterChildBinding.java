/*
 * Base for a child row of the product filter list. It keeps the title and item-count TextViews
 * given by the subclass and the ProductListExpandableFilterItemViewModel that executeBindings
 * reads, with no observable fields declared.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.ProductListExpandableFilterItemViewModel;

public abstract class ItemListProductFilterChildBinding extends ViewDataBinding
{
    public ProductListExpandableFilterItemViewModel mViewModel;
    public final TextView titleView;
    public final TextView numItemsView;
    
    public ItemListProductFilterChildBinding(final Object o, final View view, final TextView titleView, final TextView numItemsView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.numItemsView = numItemsView;
    }
}
