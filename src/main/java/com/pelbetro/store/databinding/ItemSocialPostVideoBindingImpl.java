/*
 * Binds a SocialPostListItemViewModel to a video post item whose root is a ScrollView.
 * Construction maps the layout's views into an array, clears their binding tags, marks a full
 * rebind and schedules it. setVariable stores a new view model and sets the change bit.
 * executeBindings then reads every value from that model and pushes the values into the text,
 * image, like, product and player views. The dirty bits are the only state these paths share, and
 * they are read and written under the instance lock.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.ui.PlayerView;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

public class ItemSocialPostVideoBindingImpl extends ItemSocialPostVideoBinding {

    /**
     * Puts three views that have no binding expression into slots 9–11 of the bindings array;
     * mapBindings fills the other slots from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.numb_like,            9);
        sViewsWithIds.put(R.id.img_comments,         10);
        sViewsWithIds.put(R.id.img_mute,             11);
    }

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    public long dirtyFlags;


    public ItemSocialPostVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 12 slots, one for each index from 0 to 11 that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemSocialPostVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: 0 is the root ScrollView, 1 the player, 2 the post image,
        // 3 the like icon, 4 the comment count, 5 the products icon, 6 the product count, 7 the
        // description and 8 the date. The delegated constructor only stores the views; tag
        // clearing and the rebind request follow here.
        this(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (PlayerView) bindings[1], (TextView) bindings[8], (ScrollView) bindings[0]);
        // views without a field of their own, cast only to check their types
        ImageView imageView10 = (ImageView) bindings[10];
        ImageView imageView11 = (ImageView) bindings[11];
        TextView textView9 = (TextView) bindings[9];
        ((TextView) bindings[7]).setTag(null);
        ((ImageView) bindings[2]).setTag(null);
        ((ImageView) bindings[3]).setTag(null);
        ((ImageView) bindings[5]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[6]).setTag(null);
        ((PlayerView) bindings[1]).setTag(null);
        ((TextView) bindings[8]).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Every mapped child has its binding tag cleared before the root is tagged with this
        // binding.
        setRootTag(root);
        // Replaces the flags with the full-rebind bit, so the first pass runs with whatever
        // viewModel holds at that moment, which here is still null.
        synchronized(this) {
                dirtyFlags = 2L;
        }
        // Asks the base class to run executeBindings, which fills the views.
        requestRebind();
    }

    /**
     * Takes views already resolved by the caller; dirtyFlags starts at 0, so nothing is bound
     * until a view model is set through setVariable().
     */
    public ItemSocialPostVideoBindingImpl(Object bindingComponent, View root, TextView description,
                                          ImageView image, ImageView likeIcon, ImageView productsIcon, TextView numbOfComments,
                                          TextView numbOfProducts, PlayerView player, TextView publishedDate, ScrollView scrollview) {
        super(bindingComponent, root, description, image, likeIcon, productsIcon, numbOfComments, numbOfProducts, player, publishedDate, scrollview);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setVariable that arrives while
        // the views are being written sets its bit again and triggers another pass, so the change
        // is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one view model even if setVariable swaps
        // it in the meantime.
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

        // Mask 0x3 covers both bits, so a model change and a full rebind take the same path, and
        // every getter is read in either case.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the locals keep their defaults: null texts and URLs, isFull
                // false, and 0 for each visibility. Because 0 equals View.VISIBLE, every view
                // stays shown.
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
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textDescription, description);
            this.textDescription.setVisibility(showDescription);
            this.imgPost.setVisibility(showImage);
            SocialPostListItemViewModel.loadImage(this.imgPost, urlImage);
            SocialPostListItemViewModel.setLayoutHeightImageView(this.imgPost, isFull);
            // The like value goes straight into a ColorDrawable; the default of 0 gives a fully
            // transparent drawable.
            this.imgLike.setImageDrawable(new ColorDrawable(iconLike));
            // The products icon and the product count share one visibility value, so they show or
            // hide together.
            this.imgProducts.setVisibility(showNumbOfProducts);
            TextViewBindingAdapter.setText(this.textNumbComments, numbOfComments);
            TextViewBindingAdapter.setText(this.textNumbProducts, numbOfProducts);
            this.textNumbProducts.setVisibility(showNumbOfProducts);
            // The player's visibility and height are set before loadVideo receives the URL and the
            // cache factory.
            this.playerView.setVisibility(showPlayer);
            SocialPostListItemViewModel.setLayoutHeightPlayerView(this.playerView, isFull);
            SocialPostListItemViewModel.loadVideo(this.playerView, urlVideo, videoCache);
            TextViewBindingAdapter.setText(this.textPublishedDate, publishedDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Either remaining bit, 0x1 or 0x2, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. A value that is not a SocialPostListItemViewModel fails
        // the cast with ClassCastException, while null is stored and later bound as the defaults.
        if (5 == variableId) {
            this.viewModel = (SocialPostListItemViewModel) variable;
            synchronized (this) {
                // ORing the model bit keeps a full-rebind bit that is already pending.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            // Any other id leaves the model and the flags untouched and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit; any non-zero value already forces
                // the full pass, so no pending work is dropped.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding tracks no observable fields, so a field change never marks it dirty.
        return false;
    }
}
