/*
 * Abstract data-binding holder for one order line: a comment button, three icons, and texts for
 * the name, price, quantity and variant. The view references are final and set in the constructor,
 * while the view model sits in the mutable field mViewModel.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailsItemListViewModel;

/**
 * Views of one product line of an order, shown from OrderDetailsItemListViewModel.
 */
public abstract class ItemOrderDetailsBinding extends ViewDataBinding {

    public final AppCompatButton commentButton;
    public final ImageView iconGolden;
    public final ImageView iconIce;
    public final ImageView iconPelbetroPoints;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView quantityView;
    public final TextView variantView;

    /**
     * Named with an m prefix, unlike the viewModel fields of the block bindings. It stays null
     * until set.
     */
    public OrderDetailsItemListViewModel mViewModel;

    public ItemOrderDetailsBinding(Object _bindingComponent, View _root, AppCompatButton commentButton, ImageView iconGolden, ImageView iconIce, ImageView iconPelbetroPoints, TextView nameView, TextView priceView, TextView quantityView, TextView variantView) {
        // The trailing zero is the ViewDataBinding local field count, so this base registers no
        // observed fields.
        super(_bindingComponent, _root, 0);
        this.commentButton = commentButton;
        this.iconGolden = iconGolden;
        this.iconIce = iconIce;
        this.iconPelbetroPoints = iconPelbetroPoints;
        this.nameView = nameView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.variantView = variantView;
    }
}
