/*
 * Shows a profile post tile from a BlockItemListProfileViewModel: the post image, the like icon
 * drawable, the like count and that count's visibility. setVariable and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings takes the bits under the lock and writes the
 * four values. Three more layout views are located through viewsWithIds but receive no values.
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

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListPostViewModel;
import com.pelbetro.store.ui.fragments.social.profile.BlockItemListProfileViewModel;

public class ItemBlockProfileBindingImpl extends ItemBlockProfileBinding {

    /**
     * Maps view ids to array slots 4 to 6, so mapBindings can place views that have an id but no
     * binding expression; slots 0 to 3 come from binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * The inflating constructor sets the full-rebind bit; built from ready-made views it stays 0
     * until setVariable() sets a view model.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bt_like_prof, 4);
        sparseIntArray.put(R.id.cv_like_prof, 5);
        sparseIntArray.put(R.id.fl_like_prof, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListProfileViewModel viewModel = this.viewModel;
        int visibilityCounterLike;
        String urlImagePost;
        Drawable iconLike;
        String numLikes;
        // Example: invalidateAll with no view model leaves flags at 2, so the pass runs with a
        // null image URL, drawable and text, and visibility 0 (View.VISIBLE).
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            visibilityCounterLike = 0;
            urlImagePost = null;
            iconLike = null;
            numLikes = null;
        } else {
            visibilityCounterLike = viewModel.getVisibilityCounterLike();
            urlImagePost = viewModel.getUrlImagePost();
            iconLike = viewModel.getIconLike();
            numLikes = viewModel.getNumLikes();
        }
        if ((dirtyFlags & 3) != 0) {
            // The post image is loaded first, then the icon, the count and its visibility are set;
            // all four are written on every pass that passes the mask.
            BlockItemListPostViewModel.loadImagepost(this.postImageView, urlImagePost);
            this.likeIconView.setImageDrawable(iconLike);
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
        // Variable id 5 is the only one accepted; a non-null object of another type throws
        // ClassCastException at the cast.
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


    public ItemBlockProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the slot array: the four bound views plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private ItemBlockProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the like icon is slot 3 and the likes text is slot
        // 2.
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        // views without a field of their own, cast only to check their types
        FrameLayout frameLayout4 = (FrameLayout) bindings[4];
        MaterialCardView cardView5 = (MaterialCardView) bindings[5];
        FrameLayout frameLayout6 = (FrameLayout) bindings[6];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((ImageView) bindings[3]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockProfileBindingImpl(Object component, View view, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, TextView textView) {
        super(component, view, materialCardView, imageView, imageView2, textView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with bit 2, which forces every view to be rewritten on the
                // next pass.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this returns false for any notification.
        return false;
    }
}
