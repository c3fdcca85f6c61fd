/*
 * Binds a ProductListItemViewModel to a product card: image, label and its container, an icon,
 * title, partner price and price. mapBindings finds eight slots through binding tags with no id
 * map. Slots 1, 7, 2, 4 and 3 become imageView, labelView, titleView, pricePartnerView and
 * priceView; slots 5 and 6 are kept here as mboundView5 and mboundView6, and slot 0 is the root
 * card. setVariable and invalidateAll set bits and request a rebind, and executeBindings reads
 * every view model value at once and writes them when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemProductListBindingImpl extends ItemProductListBinding {

    /**
     * The -1 initializer is always replaced by 0x2 in the private constructor, which is the only
     * path the public constructor takes.
     */
    public long mDirtyFlags = -1L;
    /**
     * Container whose visibility follows showllLabel, separate from the label text's own
     * visibility.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    /**
     * Icon image whose URL and visibility come from getUrlIcon and showIcon.
     */
    public final android.widget.ImageView mboundView6;

    public ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.pricePartnerView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // 0x2 makes the first pass run without a view model: texts and image URLs null and all
        // four visibilities 0, which is View.VISIBLE.
        synchronized(this) {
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
        // 5 is the binding variable id of the view model
        if (5 == variableId) {
            // Any other type throws ClassCastException; null is accepted.
            this.mViewModel = (com.pelbetro.store.ui.fragments.categories.productList.ProductListItemViewModel) variable;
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
        synchronized(this) {
            // Flags are taken and cleared under one lock, so a change made during the writes gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrice = null;
        int viewModelShowPrice = 0;
        com.pelbetro.store.ui.fragments.categories.productList.ProductListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        int viewModelShowIcon = 0;
        java.lang.String viewModelUrlIcon = null;
        java.lang.String viewModelTitle = null;
        int viewModelShowLabellContainer = 0;
        java.lang.String viewModelUrlImage = null;
        java.lang.String viewModelPricePartner = null;
        int viewModelShowLabel = 0;
        int viewModelShowLabellContainerViewVISIBLEViewGONE = 0;
        int viewModelShowLabelViewVISIBLEViewGONE = 0;
        int viewModelShowIconViewVISIBLEViewGONE = 0;
        int viewModelShowPriceViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.showPrice
                    viewModelShowPrice = viewModel.showPrice();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.showIcon
                    viewModelShowIcon = viewModel.showIcon();
                    // read viewModel.urlIcon
                    viewModelUrlIcon = viewModel.getUrlIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.showllLabel
                    viewModelShowLabellContainer = viewModel.showllLabel();
                    // read viewModel.urlImage
                    viewModelUrlImage = viewModel.getUrlImage();
                    // read viewModel.pricePartner
                    viewModelPricePartner = viewModel.getPricePartner();
                    // read viewModel.showLabel
                    viewModelShowLabel = viewModel.showLabel();
                }


                // The four show methods already return visibility ints, which are copied unchanged
                // into setVisibility, so they must return View visibility constants.
                viewModelShowLabellContainerViewVISIBLEViewGONE = viewModelShowLabellContainer;
                viewModelShowLabelViewVISIBLEViewGONE = viewModelShowLabel;
                viewModelShowIconViewVISIBLEViewGONE = viewModelShowIcon;
                viewModelShowPriceViewVISIBLEViewGONE = viewModelShowPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card image and the icon use two different static loaders:
            // MenuSupportListItemViewModel.loadImage here and SearchListItemViewModel.loadImage
            // for mboundView6.
            com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportListItemViewModel.loadImage(this.imageView, viewModelUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelLabel);
            this.labelView.setVisibility(viewModelShowLabelViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowLabellContainerViewVISIBLEViewGONE);
            com.pelbetro.store.ui.fragments.search.SearchListItemViewModel.loadImage(this.mboundView6, viewModelUrlIcon);
            this.mboundView6.setVisibility(viewModelShowIconViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // pricePartnerView only gets text; unlike priceView, its visibility is never set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pricePartnerView, viewModelPricePartner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPrice);
            this.priceView.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which executeBindings handles the same way as
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never has a change to handle.
        return false;
    }
}
