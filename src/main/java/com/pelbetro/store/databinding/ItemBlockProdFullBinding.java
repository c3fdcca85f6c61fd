/*
 * Abstract base holding the card, image, name and two price views of a product card, plus the view
 * model bound to them; ItemBlockProdFullBindingImpl supplies the values.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;

public abstract class ItemBlockProdFullBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final ImageView imageView;

    public final TextView nameView;

    public final TextView priceReferenceView;

    public final TextView priceView;

    /**
     * Set by the subclass's setVariable and null until then.
     */
    public BlockItemListProductViewModel viewModel;

    public ItemBlockProdFullBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        // Zero observable local fields are registered, so nothing inside the view model is
        // watched.
        super(obj, view, 0);
        this.card = materialCardView;
        this.imageView = imageView;
        this.nameView = textView;
        this.priceReferenceView = textView2;
        this.priceView = textView3;
    }
}
