/*
 * Binds an ItemListProductsSocialViewModel to a product card whose root is a MaterialCardView.
 * Construction maps five slots, clears their tags and requests a full rebind. setVariable stores
 * the model and marks it changed. executeBindings takes the dirty bits under the lock, then writes
 * the image, title, price and partner price, along with the partner price's visibility.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportListItemViewModel;
import com.pelbetro.store.ui.fragments.social.profile.ItemListProductsSocialViewModel;

public class ItemSocialProfileProductsBindingImpl extends ItemSocialProfileProductsBinding {

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemSocialProfileProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the card root, 1 the image, 2 the title, 3 the price and 4 the partner
        // price. No id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemSocialProfileProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.productImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.productTitle.setTag(null);
        this.productPrice.setTag(null);
        this.productPricePartner.setTag(null);
        // Child tags are cleared first, then the root gets this binding's tag, then the
        // full-rebind bit is set and a pass is requested.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while either bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is bound; any other id returns false and changes no state.
        if (5 == variableId) {
            this.mViewModel = (ItemListProductsSocialViewModel) variable;
            synchronized(this) {
                // OR keeps a full-rebind bit that is already queued.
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
        // Snapshot and reset happen together under the lock, so a model set in the middle of a
        // pass marks a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemListProductsSocialViewModel viewModel = mViewModel;
        String viewModelPrice = null;
        String viewModelTitle = null;
        String viewModelUrlImage = null;
        String viewModelPricePartner = null;
        int viewModelShowPricePartner = 0;

        // A null view model keeps nulls and 0, and 0 is View.VISIBLE, so productPricePartner stays shown.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                    viewModelTitle = viewModel.getTitle();
                    viewModelUrlImage = viewModel.getUrlImage();
                    viewModelShowPricePartner = viewModel.showPricePartner();
                    viewModelPricePartner = viewModel.getPricePartner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes through MenuSupportListItemViewModel's static loader, with a null URL
            // when no model is set.
            MenuSupportListItemViewModel.loadImage(this.productImage, viewModelUrlImage);
            TextViewBindingAdapter.setText(this.productTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.productPrice, viewModelPrice);
            // Only the partner price has a visibility driven by the model; this binding never
            // changes the title's or the price's visibility.
            this.productPricePartner.setVisibility(viewModelShowPricePartner);
            TextViewBindingAdapter.setText(this.productPricePartner, viewModelPricePartner);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so the next pass re-reads and re-applies every
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class registers no observed fields (it passes 0), so this always declines.
        return false;
    }
}
