package com.pelbetro.store.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.ui.PlayerView;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

/**
 * Binds one social post with a video from a SocialPostListItemViewModel; every bound view is
 * refreshed together on each pass.
 */
public class ItemSocialPostVideoBindingImpl extends ItemSocialPostVideoBinding {

    /**
     * Maps id-only views to slots 9 to 11, after the bound views that take the lower slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.numb_like,            9);
        sViewsWithIds.put(R.id.img_comments,         10);
        sViewsWithIds.put(R.id.img_mute,             11);
    }

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    public long dirtyFlags;

    /**
     * Takes views already resolved by the caller; dirtyFlags starts at 0, so nothing is bound
     * until a view model is set through n().
     */
    public ItemSocialPostVideoBindingImpl(Object bindingComponent, View root, TextView description,
                                          ImageView image, ImageView likeIcon, ImageView productsIcon, TextView numbOfComments,
                                          TextView numbOfProducts, PlayerView player, TextView publishedDate, ScrollView scrollview) {
        super(bindingComponent, root, description, image, likeIcon, productsIcon, numbOfComments, numbOfProducts, player, publishedDate, scrollview);
    }

    /**
     * Copies and clears the flags under the lock, so a bit set while binding runs stays pending
     * for the next pass instead of being lost.
     */
    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SocialPostListItemViewModel viewModel = this.viewModel;
        String description = null;
        String urlVideo = null;
        String urlImage = null;
        String numbOfProducts = null;
        int showPlayer = 0;
        int showImage = 0;
        CacheDataSource.Factory videoCache = null;
        int showDescription = 0;
        String numbOfComments = null;
        String publishedDate = null;
        boolean isFull = false;
        int iconLike = 0;
        int showNumbOfProducts = 0;

        // Either bit forces every getter to be read again; with a null view model each value keeps
        // its default.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    urlVideo = viewModel.getUrlVideo();
                    showImage = viewModel.showImage();
                    publishedDate = viewModel.getPublishedDate();
                    iconLike = viewModel.getIconLike();
                    numbOfComments = viewModel.getNumbOfComments();
                    description = viewModel.getDescription();
                    isFull = viewModel.getIsFull();
                    urlImage = viewModel.getUrlImage();
                    showNumbOfProducts = viewModel.showNumbOfProducts();
                    numbOfProducts = viewModel.getNumbOfProducts();
                    showDescription = viewModel.showDescription();
                    videoCache = viewModel.getCache();
                    showPlayer = viewModel.showVideo();
                }
        }
        // With a null view model the visibilities stay 0, which equals View.VISIBLE, so all views
        // show, and the loaders receive a null URL and a null cache.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.a(this.textDescription, description);
            this.textDescription.setVisibility(showDescription);
            this.imgPost.setVisibility(showImage);
            SocialPostListItemViewModel.loadImage(this.imgPost, urlImage);
            SocialPostListItemViewModel.setLayoutHeightImageView(this.imgPost, isFull);
            this.imgLike.setImageDrawable(new ColorDrawable(iconLike));
            this.imgProducts.setVisibility(showNumbOfProducts);
            TextViewBindingAdapter.a(this.textNumbComments, numbOfComments);
            TextViewBindingAdapter.a(this.textNumbProducts, numbOfProducts);
            this.textNumbProducts.setVisibility(showNumbOfProducts);
            this.playerView.setVisibility(showPlayer);
            SocialPostListItemViewModel.setLayoutHeightPlayerView(this.playerView, isFull);
            SocialPostListItemViewModel.loadVideo(this.playerView, urlVideo, videoCache);
            TextViewBindingAdapter.a(this.textPublishedDate, publishedDate);
        }
    }

    /**
     * True while any dirty bit is still set.
     */
    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and its value must be a SocialPostListItemViewModel or the
     * cast throws; any other id returns false and changes nothing.
     */
    @Override
    public final boolean n(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.viewModel = (SocialPostListItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            a();
            k();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
