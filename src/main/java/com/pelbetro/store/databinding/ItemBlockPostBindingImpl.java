/*
 * Shows a post tile's image. setVariable stores the BlockItemListPostViewModel, sets dirty bit 1
 * and requests a rebind. executeBindings passes the ImageView and the post's image URL to the
 * static loadImagepost. Construction and invalidateAll set bit 2, so the first pass calls
 * loadImagepost even before a view model is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListPostViewModel;

public class ItemBlockPostBindingImpl extends ItemBlockPostBinding  {

    public long dirtyFlags;

    public ItemBlockPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBlockPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockPostBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,ImageView imageView) {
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
            viewModel = (BlockItemListPostViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Listeners registered on this binding are told that variable 5 changed before the
            // scheduled rebind runs.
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step keeps a setVariable that arrives
            // mid-pass for the next pass.
            this.dirtyFlags = 0L;
        }
        BlockItemListPostViewModel viewModel = this.viewModel;
        // The URL is used as returned, without trimming. With no view model, loadImagepost still
        // runs with null, for example with flags 2 after construction.
        String _stringViewModelUrlImagePost = (dirtyFlags & 0x3L) != 0 && viewModel != null
                ? viewModel.getUrlImagePost() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            BlockItemListPostViewModel.loadImagepost(this.imageView, _stringViewModelUrlImagePost);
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
