/*
 * Fills a full-width product card from a BlockItemListProductViewModel: the image, a name shown in
 * two text views, the reference and current price, the label text with its layout's visibility,
 * and the product view's visibility. setVariable and invalidateAll record bits in dirtyFlags and
 * request a rebind. executeBindings consumes those bits under the lock and then writes the views.
 * No field of the view model is observed, so updates arrive only through those two calls.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel;

public class ItemBlockProdFullBindingImpl extends ItemBlockProdFullBinding {
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; either bit makes executeBindings write
     * every view.
     */
    public long dirtyFlags;

    public final LinearLayout labelLayout;

    public final TextView labelView;

    public final TextView secondaryNameView;

    public final LinearLayout contentLayout;

    public final View productView;

    public ItemBlockProdFullBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's 10 tagged views into an array indexed by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, null));
    }

    @Override
    public final void executeBindings() {
        String priceText;
        String priceReferenceText;
        String displayName;
        String labelText;
        String imageUrl;
        int labelLayoutVisibility;
        int productVisibility;
        long dirtyFlags;
        // Swapping the flags out inside the lock keeps the bit from a setVariable that arrives
        // mid-pass, so it drives the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListProductViewModel viewModel = this.viewModel;
        // Without a view model, the texts and the image URL become null and both visibilities
        // become 0 (View.VISIBLE); no label background or icon is bound in this layout.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            priceText = null;
            priceReferenceText = null;
            displayName = null;
            labelText = null;
            imageUrl = null;
            productVisibility = 0;
            labelLayoutVisibility = 0;
        } else {
            priceText = viewModel.getPriceText();
            priceReferenceText = viewModel.getPriceReferenceText();
            displayName = viewModel.getDisplayName();
            labelText = viewModel.getLabelText();
            imageUrl = viewModel.getImageUrl();
            // hidden (INVISIBLE) when the product has no id
            productVisibility = viewModel.productValue.getId() != null ? 0 : 4;
            labelLayoutVisibility = viewModel.getLabelVisibility();
        }
        if ((dirtyFlags & 3) != 0) {
            BlockItemListImageViewModel.loadImage(this.imageView, imageUrl);
            this.productView.setVisibility(productVisibility);
            this.labelLayout.setVisibility(labelLayoutVisibility);
            TextViewBindingAdapter.setText(this.labelView, labelText);
            // The same display name goes to secondaryNameView here and to nameView below.
            TextViewBindingAdapter.setText(this.secondaryNameView, displayName);
            // contentLayout is made visible on every pass.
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
        // Only variable id 5 is accepted; other ids return false and change nothing.
        if (5 != i) {
            return false;
        }
        this.viewModel = (BlockItemListProductViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }

    private ItemBlockProdFullBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 0, 1, 7, 8 and 9 go to the superclass; slots 2 to 6 fill the fields declared here.
        super(dataBindingComponent, view, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        this.card.setTag(null);
        this.imageView.setTag(null);
        View view2 = (View) bindings[2];
        this.productView = view2;
        view2.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        this.labelLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.labelView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.secondaryNameView = textView2;
        textView2.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[6];
        this.contentLayout = linearLayout2;
        linearLayout2.setTag(null);
        this.nameView.setTag(null);
        this.priceReferenceView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Because bit 2 is set, the first pass binds everything; until a view model arrives,
            // it writes null values.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with bit 2 alone, which still passes the mask and
                // rebinds every view.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
}
