/*
 * Binds a BlockItemListProductViewModel to a product card: image, name, reference and current
 * price, an optional label with its background and icon, and the product view's visibility.
 * setVariable or invalidateAll set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, reads every value from the view model and
 * writes it to the views. Without a view model, that pass writes null texts and image URLs and
 * leaves the views visible. Nothing inside the view model is observed, so new values reach the
 * screen only through setVariable or invalidateAll.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.comm.retrofit.dto.homepage.product.LabelData;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel;

public class ItemBlockProd80VerticalBindingImpl extends ItemBlockProd80VerticalBinding {
    /**
     * Bit 1 means a new view model was set and bit 2 means a full rebind; executeBindings only
     * looks at these two bits (mask 3).
     */
    public long dirtyFlags;

    public final LinearLayout labelLayout;

    public final ImageView labelIconView;

    public final View productView;

    public final LinearLayout contentLayout;

    public ItemBlockProd80VerticalBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 10-slot array with views by index;
        // the private constructor takes views out of it by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, null));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock keeps a bit that setVariable adds during
        // this pass; that bit triggers the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListProductViewModel viewModel = this.viewModel;
        String labelIconUrl = null;
        Drawable labelBackground = null;
        String priceText;
        int labelVisibility;
        String priceReferenceText;
        String displayName;
        String labelText;
        String imageUrl;
        int productVisibility;
        // Example: after setVariable(5, null), dirtyFlags is 1 and 1 & 3 is non-zero, but the view
        // model is null, so every value falls back to null or 0 (View.VISIBLE).
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            priceText = null;
            priceReferenceText = null;
            displayName = null;
            labelText = null;
            imageUrl = null;
            labelVisibility = 0;
            productVisibility = 0;
        } else {
            priceText = viewModel.getPriceText();
            labelVisibility = viewModel.getLabelVisibility();
            priceReferenceText = viewModel.getPriceReferenceText();
            labelBackground = viewModel.getBackgroundLabel();
            // labelIconUrl stays null when the product has no label data, and bindImageOrHide then
            // receives null.
            LabelData labelData = viewModel.productValue.getLabelData();
            if (labelData != null) {
                labelIconUrl = labelData.getIcon();
            }
            displayName = viewModel.getDisplayName();
            labelText = viewModel.getLabelText();
            imageUrl = viewModel.getImageUrl();
            // hidden (INVISIBLE) when the product has no id
            productVisibility = viewModel.productValue.getId() != null ? 0 : 4;
        }
        // Views are written only when bit 1 or 2 was set; otherwise the pass leaves them as they
        // are.
        if ((dirtyFlags & 3) != 0) {
            BlockItemListImageViewModel.loadImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.labelView, labelText);
            this.labelLayout.setBackground(labelBackground);
            this.labelLayout.setVisibility(labelVisibility);
            BlockItemListProductViewModel.bindImageOrHide(this.labelIconView, labelIconUrl);
            this.productView.setVisibility(productVisibility);
            // contentLayout is made visible on every pass, whatever the view model holds.
            this.contentLayout.setVisibility(0);
            TextViewBindingAdapter.setText(this.nameView, displayName);
            TextViewBindingAdapter.setText(this.priceReferenceView, priceReferenceText);
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id other than 5 is rejected without touching state; an object of another
        // type fails the cast with ClassCastException.
        if (5 != i) {
            return false;
        }
        this.viewModel = (BlockItemListProductViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 5 and schedules executeBindings instead of running it at
        // once.
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }

    private ItemBlockProd80VerticalBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 0, 1, 4, 7, 8 and 9 go to the inherited card, imageView, labelView, nameView,
        // priceReferenceView and priceView; slots 2, 3, 5 and 6 are kept in this class's fields.
        super(dataBindingComponent, view, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        // Clearing each view's tag removes the marker that mapBindings used to find that view.
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.labelLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView iconView = (ImageView) bindings[3];
        this.labelIconView = iconView;
        iconView.setTag(null);
        View view2 = (View) bindings[5];
        this.productView = view2;
        view2.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[6];
        this.contentLayout = linearLayout2;
        linearLayout2.setTag(null);
        this.nameView.setTag(null);
        this.priceReferenceView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 makes the first executeBindings write every view, even before any view model
            // is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        // Replaces any pending bits with the full-rebind bit; bit 1 is lost, but bit 2 still
        // passes the mask and triggers a complete pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind; this binding has no
        // local fields to observe.
        return false;
    }
}
