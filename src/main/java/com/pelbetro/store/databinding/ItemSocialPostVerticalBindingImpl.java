/*
 * Binds the vertical variant of a social post item to the SocialPostListItemViewModel type,
 * writing comment count, description, product count, date, like color and a sized image into views
 * held by its superclass. One product-count visibility value drives both the products icon and the
 * products text. The two-bit mask, locked with synchronized(this), is set to 0x2 by construction
 * and invalidateAll(), gets 0x1 from setVariable(), and is read and zeroed at the start of
 * executeBindings().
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

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

public class ItemSocialPostVerticalBindingImpl extends ItemSocialPostVerticalBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views without binding expressions, scrollview_post among them, are reached by id
        // at slots 8, 9 and 10.
        sViewsWithIds.put(R.id.scrollview_post, 8);
        sViewsWithIds.put(R.id.numb_like, 9);
        sViewsWithIds.put(R.id.img_comments, 10);
    }
    // status bit map
    public long mDirtyFlags = -1L;

    public ItemSocialPostVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 7 are tagged views, and 8 to 10 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemSocialPostVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; slot 0, the ConstraintLayout, gets no
        // field and only has its tag cleared.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.descriptionText.setTag(null);
        this.imageView.setTag(null);
        this.likeIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.productsIconView.setTag(null);
        this.commentsText.setTag(null);
        this.productsText.setTag(null);
        this.publishedDateText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        synchronized(this) {
            // 0x2 makes the first executeBindings() pass bind every view; setting the view model adds 0x1,
            // giving 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is handled; other ids return false and leave the mask alone.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.mViewModel = (SocialPostListItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding are told variable 5 changed before the rebind is
            // scheduled.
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
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a bit set mid-pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowNumbOfProducts = 0;
        String viewModelNumbOfProducts = null;
        int viewModelShowImage = 0;
        int viewModelShowDescription = 0;
        String viewModelPublishedDate = null;
        int viewModelIconLike = 0;
        String viewModelNumbOfComments = null;
        String viewModelDescription = null;
        SocialPostListItemViewModel viewModel = mViewModel;
        // isFull defaults to false, so without a view model setLayoutHeightImageView receives
        // false.
        boolean viewModelIsFull = false;
        String viewModelUrlImage = null;

        // If mViewModel is null, the strings stay null, the visibility ints stay 0 (View.VISIBLE)
        // and the like color stays 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showNumbOfProducts()
                    viewModelShowNumbOfProducts = viewModel.showNumbOfProducts();
                    // read viewModel.numbOfProducts
                    viewModelNumbOfProducts = viewModel.getNumbOfProducts();
                    // read viewModel.showImage()
                    viewModelShowImage = viewModel.showImage();
                    // read viewModel.showDescription()
                    viewModelShowDescription = viewModel.showDescription();
                    // read viewModel.publishedDate
                    viewModelPublishedDate = viewModel.getPublishedDate();
                    // read viewModel.iconLike
                    viewModelIconLike = viewModel.getIconLike();
                    // read viewModel.numbOfComments
                    viewModelNumbOfComments = viewModel.getNumbOfComments();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.isFull
                    viewModelIsFull = viewModel.getIsFull();
                    // read viewModel.urlImage
                    viewModelUrlImage = viewModel.getUrlImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.commentsText, viewModelNumbOfComments);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            this.descriptionText.setVisibility(viewModelShowDescription);
            // Image height is set before the visibility change and the image load.
            SocialPostListItemViewModel.setLayoutHeightImageView(this.imageView, viewModelIsFull);
            this.imageView.setVisibility(viewModelShowImage);
            SocialPostListItemViewModel.loadImage(this.imageView, viewModelUrlImage);
            this.likeIconView.setImageDrawable(new ColorDrawable(viewModelIconLike));
            // One visibility value drives both the products icon and the products text, keeping
            // them shown or hidden together.
            this.productsIconView.setVisibility(viewModelShowNumbOfProducts);
            TextViewBindingAdapter.setText(this.productsText, viewModelNumbOfProducts);
            this.productsText.setVisibility(viewModelShowNumbOfProducts);
            TextViewBindingAdapter.setText(this.publishedDateText, viewModelPublishedDate);
        }
    }

    /**
     * Resets to 0x2, dropping any 0x1; either bit passes the 0x3 test, so the next pass rebinds
     * all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false because this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
