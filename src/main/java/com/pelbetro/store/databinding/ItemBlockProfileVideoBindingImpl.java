/*
 * Binds a profile video tile from a BlockItemListProfileViewModel: a still post image, the like
 * icon and count, and a PlayerView fed with the video URL and the view model's
 * CacheDataSource.Factory. setVariable and invalidateAll mark dirtyFlags and request a rebind.
 * executeBindings reads the bits under the lock, fetches all six values together and hands them to
 * the views and to loadVideo. Four id-only views from viewsWithIds are found but never written.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListPostViewModel;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListProfileViewModel;

public class ItemBlockProfileVideoBindingImpl extends ItemBlockProfileVideoBinding {

    /**
     * Gives view ids slots 5 to 8, so mapBindings can collect those untagged views; tagged views
     * fill slots 0 to 4.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * The inflating constructor sets the full-rebind bit; built from ready-made views the first
     * pass waits for setVariable().
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bt_like_prof, 5);
        sparseIntArray.put(R.id.cv_like_prof, 6);
        sparseIntArray.put(R.id.fl_like_prof, 7);
        sparseIntArray.put(R.id.tv_nu, 8);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside the lock keeps a bit set by a concurrent setVariable
        // for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListProfileViewModel viewModel = this.viewModel;
        int visibilityCounterLike;
        CacheDataSource.Factory cache;
        String urlVideoPost;
        String urlImagePost;
        Drawable iconLike;
        String numLikes;
        // Without a view model, the cache and both URLs stay null and loadVideo receives them as
        // null.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            visibilityCounterLike = 0;
            cache = null;
            urlVideoPost = null;
            urlImagePost = null;
            iconLike = null;
            numLikes = null;
        } else {
            visibilityCounterLike = viewModel.getVisibilityCounterLike();
            cache = viewModel.getCache();
            urlVideoPost = viewModel.getUrlVideoPost();
            urlImagePost = viewModel.getUrlImagePost();
            iconLike = viewModel.getIconLike();
            numLikes = viewModel.getNumLikes();
        }
        if ((dirtyFlags & 3) != 0) {
            BlockItemListPostViewModel.loadImagepost(this.postImageView, urlImagePost);
            this.likeIconView.setImageDrawable(iconLike);
            // loadVideo runs on every pass that passes the mask, including full rebinds from
            // invalidateAll when the view model is unchanged.
            BlockItemListProfileViewModel.loadVideo(this.playerView, urlVideoPost, cache);
            TextViewBindingAdapter.setText(this.likesView, numLikes);
            this.likesView.setVisibility(visibilityCounterLike);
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
        // Returns false for any id except 5, leaving the view model and flags unchanged.
        if (5 != i) {
            return false;
        }
        this.viewModel = (BlockItemListProfileViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }


    public ItemBlockProfileVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: five bound views plus four views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private ItemBlockProfileVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the PlayerView and slot 2 the post image, so slot order and parameter order
        // differ.
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[4], (PlayerView) bindings[1], (TextView) bindings[3]);
        // views without a field of their own, cast only to check their types
        FrameLayout frameLayout5 = (FrameLayout) bindings[5];
        MaterialCardView cardView6 = (MaterialCardView) bindings[6];
        FrameLayout frameLayout7 = (FrameLayout) bindings[7];
        TextView textView8 = (TextView) bindings[8];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[2]).setTag(null);
        ((ImageView) bindings[4]).setTag(null);
        ((PlayerView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockProfileVideoBindingImpl(Object component, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, PlayerView playerView, TextView textView) {
        super(component, view, materialCardView, imageView, imageView2, playerView, textView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops pending bits in favour of bit 2 alone; the mask still passes, so every
                // view, the video included, is rebound.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields were registered for observation.
        return false;
    }
}
