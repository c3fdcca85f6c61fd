/*
 * Binds one social post item: text for comments, description, product count and date, an image
 * whose height and visibility come from the view model, and a like icon filled with a color from
 * the view model. The inflating constructor maps the views, clears their tags and sets bit 0x2;
 * setVariable() adds 0x1; executeBindings() swaps the mask for 0 under the lock and applies every
 * value when either bit was set. A second public constructor takes the views directly and leaves
 * the mask at its default of 0.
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

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.SocialPostListItemViewModel;

public class ItemSocialPostBindingImpl extends ItemSocialPostBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding expression; their ids place them in slots 7, 8 and 9.
        sViewsWithIds.put(R.id.numb_like, 7);
        sViewsWithIds.put(R.id.img_comments, 8);
        sViewsWithIds.put(R.id.img_products, 9);
    }

    // status bit map
    public long mDirtyFlags;


    public ItemSocialPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 6 are the bound views and 7 to 9 the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemSocialPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the view-taking constructor, which hands the views to the base; slot 0 is
        // the ScrollView.
        this(bindingComponent, root, (TextView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (ScrollView) bindings[0]);
        // views without a field of their own, cast only to check their types
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView9 = (ImageView) bindings[9];
        TextView textView7 = (TextView) bindings[7];
        ((TextView) bindings[5]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((ImageView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[6]).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Only this inflating path stores the binding on the root; the view-taking constructor
        // does not.
        setRootTag(root);
        synchronized(this) {
                // 2L is the same full-bind bit as 0x2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Takes views directly and sets no dirty bit, so hasPendingBindings() reports nothing pending until the view
     * model is set.
     */
    public ItemSocialPostBindingImpl(Object bindingComponent, View root, TextView descriptionText, ImageView imageView,
            ImageView likeIconView, TextView commentsText, TextView productsText, TextView publishedDateText,
            ScrollView scrollView) {
        // The views are assigned in the base constructor; nothing here clears tags or calls
        // setRootTag().
        super(bindingComponent, root, descriptionText, imageView, likeIconView, commentsText, productsText,
                publishedDateText, scrollView);
    }

    /**
     * After inflation this returns true until the first executeBindings() pass clears the mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Other ids return false; a value of another type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.mViewModel = (SocialPostListItemViewModel) variable;
            synchronized (this) {
                // Bit 0x1 marks a new view model; executeBindings() acts when either bit of 0x3 is set.
                mDirtyFlags |= 0x1L;
            }
            // Observers hear of the change to variable 5 before the rebind is scheduled.
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing inside the lock means bits set during the pass stay for the next one.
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
        // isFull defaults to false, so with no view model setLayoutHeightImageView receives false.
        boolean viewModelIsFull = false;
        String viewModelUrlImage = null;

        // A null view model leaves every value at its default: null text, visibility 0
        // (View.VISIBLE) and a color of 0.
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
            // Height is adjusted before the visibility change and the image load on the same view.
            SocialPostListItemViewModel.setLayoutHeightImageView(this.imageView, viewModelIsFull);
            this.imageView.setVisibility(viewModelShowImage);
            SocialPostListItemViewModel.loadImage(this.imageView, viewModelUrlImage);
            // The like icon is drawn as a flat ColorDrawable built from getIconLike(), not from an
            // image resource.
            this.likeIconView.setImageDrawable(new ColorDrawable(viewModelIconLike));
            // productsText gets its visibility before its text is set.
            this.productsText.setVisibility(viewModelShowNumbOfProducts);
            TextViewBindingAdapter.setText(this.productsText, viewModelNumbOfProducts);
            TextViewBindingAdapter.setText(this.publishedDateText, viewModelPublishedDate);
        }
    }

    /**
     * Overwrites any pending 0x1 with 2L; the next pass still runs, since 2 passes the 0x3 test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
