/*
 * Declares the view fields and the view model slot of the social profile product item; the Impl
 * subclass locates the views and fills them from the model.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.social.profile.ItemListProductsSocialViewModel;

public abstract class ItemSocialProfileProductsBinding extends ViewDataBinding {
    /**
     * The subclass sets this in setVariable and reads it once per binding pass; it is null until
     * then.
     */
    public ItemListProductsSocialViewModel mViewModel;
    public final ImageView productImage;
    public final TextView productTitle;
    public final TextView productPrice;
    public final TextView productPricePartner;

    public ItemSocialProfileProductsBinding(Object _bindingComponent, View _root
        , ImageView productImage, TextView productTitle, TextView productPrice, TextView productPricePartner
    ) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.productPrice = productPrice;
        this.productPricePartner = productPricePartner;
    }
}
