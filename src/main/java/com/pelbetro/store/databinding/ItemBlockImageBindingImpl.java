package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel;

import kotlin.text.StringsKt;

public class ItemBlockImageBindingImpl extends ItemBlockImageBinding  {

    public long dirtyFlags;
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
                dirtyFlags |= 1L;
            }
            a();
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
        // Snapshot and clear under the lock, so flags set during this pass trigger another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListImageViewModel viewModel = this.viewModel;
        // Example: flags 1 with a non-null viewModel give the path from image.getUrlPath(). A null
        // viewModel yields null.
        String _stringViewModelImageUrlPath = (dirtyFlags & 0x3L) != 0 && viewModel != null
                ? StringsKt.P(viewModel.image.getUrlPath()).toString() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage still runs when the path is null, so it receives null whenever viewModel
            // is unset.
            BlockItemListImageViewModel.loadImage(this.imageView, _stringViewModelImageUrlPath);
        }
    }
}
