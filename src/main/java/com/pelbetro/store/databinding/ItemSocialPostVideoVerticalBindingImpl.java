/*
 * Binds a SocialPostListItemViewModel to the vertical video post item, whose root is a
 * ConstraintLayout. It follows the same cycle as the ScrollView variant. Construction maps 13
 * slots, clears their tags and requests a full rebind. setVariable stores the model and sets the
 * change bit. executeBindings takes and clears the bits under the lock, reads every model value,
 * and writes it to the description, image, like, product, player and date views.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.ui.PlayerView;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

public class ItemSocialPostVideoVerticalBindingImpl extends ItemSocialPostVideoVerticalBinding {

    /**
     * Slots 9–12 come from these ids; none of those four views, the post scroll view included, is
     * cast or kept by this binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollview_post, 9);
        sViewsWithIds.put(R.id.numb_like, 10);
        sViewsWithIds.put(R.id.img_comments, 11);
        sViewsWithIds.put(R.id.img_mute, 12);
    }

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemSocialPostVideoVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemSocialPostVideoVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 1 is the post image and slot 2 the player, the reverse of the ScrollView
        // variant. Slot 3 is the like icon, 4 the comment count, 5 the products icon, 6 the
        // product count, 7 the description and 8 the date. The super call stores these views, so
        // the fields can be used directly below.
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[4]
            , (TextView) bindings[6], (PlayerView) bindings[2], (TextView) bindings[8]);
        textDescription.setTag(null);
        imgPost.setTag(null);
        imgLike.setTag(null);
        imgProducts.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textNumbComments.setTag(null);
        textNumbProducts.setTag(null);
        playerView.setTag(null);
        textPublishedDate.setTag(null);
        // The root is tagged only after every child tag has been cleared.
        setRootTag(root);
        // The flags start at -1 with every bit set, so hasPendingBindings() reports pending during construction;
        // this narrows them to the full-rebind bit before requestRebind() runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while either bit is set.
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
        // Variable id 5 is the only one handled. A value of another type fails the cast, while
        // null is stored and bound as the default values.
        if (5 == variableId) {
            this.mViewModel = (SocialPostListItemViewModel) variable;
            synchronized(this) {
                // OR keeps a full-rebind bit that is still pending.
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
        // Reading and zeroing under the lock means bits set during this pass schedule a fresh pass
        // rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps the whole pass on one model.
        SocialPostListItemViewModel viewModel = mViewModel;
        String viewModelDescription = null;
        String viewModelUrlVideo = null;
        String viewModelUrlImage = null;
        String viewModelNumbOfProducts = null;
        int viewModelIconLike = 0;
        int viewModelShowImage = 0;
        CacheDataSource.Factory viewModelCache = null;
        int viewModelShowDescription = 0;
        String viewModelNumbOfComments = null;
        String viewModelPublishedDate = null;
        int viewModelShowPlayer = 0;
        boolean viewModelIsFull = false;
        int viewModelShowNumbOfProducts = 0;

        // Either bit of 0x3 triggers a read of every getter; no property is read on its own.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, texts and URLs stay null, isFull is false, the like value is
                // 0, and every visibility is 0, which is View.VISIBLE.
                if (viewModel != null) {
                    viewModelUrlVideo = viewModel.getUrlVideo();
                    viewModelShowImage = viewModel.showImage();
                    viewModelPublishedDate = viewModel.getPublishedDate();
                    viewModelIconLike = viewModel.getIconLike();
                    viewModelNumbOfComments = viewModel.getNumbOfComments();
                    viewModelDescription = viewModel.getDescription();
                    viewModelUrlImage = viewModel.getUrlImage();
                    viewModelIsFull = viewModel.getIsFull();
                    viewModelShowNumbOfProducts = viewModel.showNumbOfProducts();
                    viewModelNumbOfProducts = viewModel.getNumbOfProducts();
                    viewModelShowDescription = viewModel.showDescription();
                    viewModelCache = viewModel.getCache();
                    viewModelShowPlayer = viewModel.showVideo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textDescription, viewModelDescription);
            this.textDescription.setVisibility(viewModelShowDescription);
            this.imgPost.setVisibility(viewModelShowImage);
            SocialPostListItemViewModel.loadImage(this.imgPost, viewModelUrlImage);
            SocialPostListItemViewModel.setLayoutHeightImageView(this.imgPost, viewModelIsFull);
            // A like value of 0 yields a transparent ColorDrawable.
            this.imgLike.setImageDrawable(new ColorDrawable(viewModelIconLike));
            this.imgProducts.setVisibility(viewModelShowNumbOfProducts);
            TextViewBindingAdapter.setText(this.textNumbComments, viewModelNumbOfComments);
            // The products icon and the product count share viewModelShowNumbOfProducts, so they
            // appear and disappear together.
            this.textNumbProducts.setVisibility(viewModelShowNumbOfProducts);
            TextViewBindingAdapter.setText(this.textNumbProducts, viewModelNumbOfProducts);
            // Unlike the ScrollView variant, the player's height is set before its visibility;
            // loadVideo still runs after both.
            SocialPostListItemViewModel.setLayoutHeightPlayerView(this.playerView, viewModelIsFull);
            this.playerView.setVisibility(viewModelShowPlayer);
            SocialPostListItemViewModel.loadVideo(this.playerView, viewModelUrlVideo, viewModelCache);
            TextViewBindingAdapter.setText(this.textPublishedDate, viewModelPublishedDate);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and discards the others, which is enough because
                // any non-zero value runs the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed individually, so this never requests a rebind.
        return false;
    }
}
