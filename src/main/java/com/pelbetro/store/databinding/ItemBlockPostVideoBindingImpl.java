/*
 * Shows a video post. executeBindings sends the post's image URL to loadImagepost for the
 * ImageView and its video URL to loadVideo for the PlayerView, both static on
 * BlockItemListPostViewModel. setVariable stores the model and sets dirty bit 1, while
 * construction and invalidateAll set bit 2. The flags are read and cleared under the lock before
 * any view is touched.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListPostViewModel;

public class ItemBlockPostVideoBindingImpl extends ItemBlockPostVideoBinding  {

    public long dirtyFlags;

    public ItemBlockPostVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from binding tags: card, image, player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemBlockPostVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[1], (PlayerView) bindings[2]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((PlayerView) bindings[2]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The value 2 marks a full refresh, so both loaders run on the first pass.
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockPostVideoBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,ImageView imageView,PlayerView playerView) {
        super(bindingComponent, root, cardView,imageView,playerView);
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
                // The cast throws ClassCastException for a wrong type before the flag is set; null
                // passes and later yields null URLs.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListPostViewModel viewModel = this.viewModel;
        String _stringViewModelUrlVideoPost = null;
        String _stringViewModelUrlImagePost = null;
        // Mask 0x3 covers both bits; for example, 2 from construction plus 1 from setVariable
        // gives 3. With no view model, both URLs stay null and both loaders are still called.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                _stringViewModelUrlImagePost = viewModel.getUrlImagePost();
                _stringViewModelUrlVideoPost = viewModel.getUrlVideoPost();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On every pass the image loader is called before the video loader, each with its own
            // view.
            BlockItemListPostViewModel.loadImagepost(this.imageView, _stringViewModelUrlImagePost);
            BlockItemListPostViewModel.loadVideo(this.playerView, _stringViewModelUrlVideoPost);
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
