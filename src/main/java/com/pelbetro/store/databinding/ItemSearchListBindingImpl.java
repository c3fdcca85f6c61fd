/*
 * Binds one search result row to its view model: an image with a tinted background, an optional
 * label inside its own layout, an optional icon, a title, a partner price and a price that can be
 * hidden. Visibility values come straight from the view model as ints passed to setVisibility().
 * State is one bit mask under synchronized(this): setVariable() ORs in 0x1, the constructor and
 * invalidateAll() set 0x2, and executeBindings() snapshots and zeroes it. All reads of the view
 * model happen in that pass, after the lock is released.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.search.SearchListItemViewModel;

public class ItemSearchListBindingImpl extends ItemSearchListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // linearLayout3 has no binding expression; its id places it in slot 8, the last of the
        // nine slots.
        sViewsWithIds.put(R.id.linearLayout3, 8);
    }

    // views
    public final ImageView iconImageView;
    public final LinearLayoutCompat labelLayout;
    // status bit map
    public long mDirtyFlags = -1L;

    public ItemSearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 7 are tagged views, and 8 is the id-only view mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: labelText is slot 4, titleText 5,
        // partnerPriceText 7 and priceText 6; each cast must match the view type at its slot or
        // construction throws ClassCastException.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                );
        // These two views exist only in this class, not in the base; executeBindings() drives both.
        this.iconImageView = (ImageView) bindings[3];
        this.iconImageView.setTag(null);
        this.imageView.setTag(null);
        this.labelLayout = (LinearLayoutCompat) bindings[2];
        this.labelLayout.setTag(null);
        this.labelText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.partnerPriceText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        synchronized (this) {
            // 0x2 makes the first executeBindings() pass bind every view; a new view model adds 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Example: setVariable(5, vm) returns true and moves the mask from 0x2 to 0x3; setVariable(3,
     * x) returns false and leaves it unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.mViewModel = (SearchListItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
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
            // The snapshot and reset share one lock, so a bit set during this pass survives for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPrice = null;
        // The int defaults of 0 are what setVisibility() receives when there is no view model; 0
        // is View.VISIBLE, so a null view model leaves every optional view shown.
        int viewModelShowPrice = 0;
        String viewModelLabel = null;
        int viewModelShowIcon = 0;
        String viewModelUrlIcon = null;
        String viewModelTitle = null;
        SearchListItemViewModel viewModel = mViewModel;
        // Tint defaults to 0, which as a color is fully transparent.
        int viewModelTint = 0;
        int viewModelShowllLabel = 0;
        int viewModelShowLabel = 0;
        String viewModelUrlImage = null;
        String viewModelPricePartner = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.showPrice()
                    viewModelShowPrice = viewModel.showPrice();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.showIcon()
                    viewModelShowIcon = viewModel.showIcon();
                    // read viewModel.urlIcon
                    viewModelUrlIcon = viewModel.getUrlIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.tint
                    viewModelTint = viewModel.getTint();
                    // read viewModel.showllLabel()
                    viewModelShowllLabel = viewModel.showllLabel();
                    // read viewModel.showLabel()
                    viewModelShowLabel = viewModel.showLabel();
                    // read viewModel.urlImage
                    viewModelUrlImage = viewModel.getUrlImage();
                    // read viewModel.pricePartner
                    viewModelPricePartner = viewModel.getPricePartner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A new ColorDrawable is built on each pass, replacing the earlier background, and is
            // set before the image is loaded into the same view.
            this.imageView.setBackground(new ColorDrawable(viewModelTint));
            SearchListItemViewModel.loadImage(this.imageView, viewModelUrlImage);
            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
            // The label text and its surrounding layout take separate visibility values, so one
            // can be hidden while the other stays shown.
            this.labelText.setVisibility(viewModelShowLabel);
            this.labelLayout.setVisibility(viewModelShowllLabel);
            // The icon goes through the same static loader as the main image, with its own URL.
            SearchListItemViewModel.loadImage(this.iconImageView, viewModelUrlIcon);
            this.iconImageView.setVisibility(viewModelShowIcon);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.partnerPriceText, viewModelPricePartner);
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            // Price visibility is set after its text, both from the same snapshot of the view
            // model.
            this.priceText.setVisibility(viewModelShowPrice);
        }
    }

    /**
     * Resets the mask to 0x2, dropping any pending 0x1; the next pass still rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
