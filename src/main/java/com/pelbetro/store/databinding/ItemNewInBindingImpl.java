/*
 * Binds a product card from its view model. The constructor maps five tagged slots, hands the
 * image and three text views to the base type and leaves the refresh bit pending. setVariable
 * stores the model and sets 0x1. executeBindings takes the bits under the lock and, on either low
 * bit, loads the image from the thumbnail and full image URLs, then sets the three texts and the
 * visibility of the partner price.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.news.NewInListItemViewModel;
import com.pelbetro.store.ui.fragments.social.profile.ItemListProductsSocialViewModel;

public class ItemNewInBindingImpl extends ItemNewInBinding  {

    public ItemNewInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the card root at 0 and the bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemNewInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.imageView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.pricePartnerView.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        synchronized(this) {
            // Only the initial-refresh bit is pending, so the first executeBindings() pass paints the whole
            // card.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and sets no bit.
        if (5 == variableId) {
            this.mViewModel = (NewInListItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step keeps a bit set during the pass for the next
        // scheduled pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPrice = null;
        String viewModelTitle = null;
        String viewModelUrlThumbnail = null;
        String viewModelUrlImage = null;
        int viewModelShowPricePartner = 0;
        String viewModelPricePartner = null;
        NewInListItemViewModel viewModel = mViewModel;

        // Nonzero for 0x1, 0x2 or both. A null view model leaves every string null and the
        // visibility 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.urlThumbnail
                    viewModelUrlThumbnail = viewModel.getUrlThumbnail();
                    // read viewModel.urlImage
                    viewModelUrlImage = viewModel.getUrlImage();
                    // read viewModel.showPricePartner()
                    viewModelShowPricePartner = viewModel.showPricePartner();
                    // read viewModel.pricePartner
                    viewModelPricePartner = viewModel.getPricePartner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Image loading goes through a static method of a different view model class, which
            // receives both URLs.
            ItemListProductsSocialViewModel.loadImage(this.imageView, viewModelUrlThumbnail, viewModelUrlImage);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.priceView, viewModelPrice);
            TextViewBindingAdapter.setText(this.pricePartnerView, viewModelPricePartner);
            // The int from showPricePartner() is used as a View visibility constant. With a null
            // view model it stays 0, which is View.VISIBLE, so the empty partner price view is
            // shown.
            this.pricePartnerView.setVisibility(viewModelShowPricePartner);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
