/*
 * Base for a group row of the product filter list. It holds the group icon ImageView, the title
 * TextView and the ProductListExpandableFilterItemViewModel the subclass binds; the same view
 * model type also backs the child rows.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.categories.productList.filterProductList.ProductListExpandableFilterItemViewModel;

public abstract class ItemListProductFilterGroupBinding extends ViewDataBinding
{
    public ProductListExpandableFilterItemViewModel mViewModel;
    public final ImageView groupIcon;
    public final TextView titleGroupView;
    
    public ItemListProductFilterGroupBinding(final Object o, final View view, final ImageView groupIcon, final TextView titleGroupView) {
        super(o, view, 0);
        this.groupIcon = groupIcon;
        this.titleGroupView = titleGroupView;
    }
}
