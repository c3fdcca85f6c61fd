/*
 * Shows an image block. setVariable keeps the view model and flags it dirty. executeBindings trims
 * the image URL path and hands it, with the ImageView, to the static
 * BlockItemListImageViewModel.loadImage. Dirty bit 1 marks a new view model and bit 2 a full
 * refresh; the construction path sets bit 2 and requests a rebind, so the image is loaded on the
 * first pass.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel;

import kotlin.text.StringsKt;

public class ItemBlockImageBindingImpl extends ItemBlockImageBinding  {

    public long dirtyFlags;

    public ItemBlockImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBlockImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockImageBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,ImageView imageView) {
        super(bindingComponent, root, cardView,imageView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                        return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            viewModel = (BlockItemListImageViewModel) variable;
            synchronized (this) {
                // Bit 1 records the new view model; requestRebind then asks the library to
                // schedule executeBindings.
                dirtyFlags |= 1L;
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
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a change that arrives mid-pass is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListImageViewModel viewModel = this.viewModel;
        // The path is computed only when a bit under 0x3 is set and a view model exists. Otherwise
        // loadImage is still called, with null, as after invalidateAll with no view model set.
        String _stringViewModelImageUrlPath = (dirtyFlags & 0x3L) != 0 && viewModel != null
                ? StringsKt.trim(viewModel.image.getUrlPath()).toString() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            BlockItemListImageViewModel.loadImage(this.imageView, _stringViewModelImageUrlPath);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
