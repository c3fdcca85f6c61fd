/*
 * Binds one product card in a social post to its view model: the constructor maps the inflated
 * views, and each executeBindings() pass copies the image URL, title, price and reference price
 * into them. A long bit mask, guarded by synchronized(this), records what changed: setVariable()
 * sets 0x1, the constructor and invalidateAll() set 0x2, and executeBindings() takes and clears
 * the mask before touching any view. The calls run in order: construct, setVariable(), then the
 * scheduled rebind, which is the only step that reads the view model's getters.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.dialog.products.ItemProductPostViewModel;

public class ItemProductPostSocialBindingImpl extends ItemProductPostSocialBinding {

    /**
     * Maps R.id.tv_add_cart, a view with no binding expression, to slot 5 of the array mapBindings
     * fills; no field keeps that view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_cart, 5);
    }

    // views
    public final ImageView mboundView1;
    // status bit map
    public long mDirtyFlags = -1L;

    public ItemProductPostSocialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 sizes the array mapBindings returns: slots 0 to 4 hold the tagged views and slot 5
        // the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemProductPostSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]);
        // mapBindings found each view by its tag; clearing the tags here leaves them free for
        // other code.
        this.cardView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.priceReferenceText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        synchronized (this) {
            // 0x2 asks for the first full bind; setting the view model adds 0x1, giving 0x3 until
            // executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings() rather than binding now; a view model set before
        // that pass runs is included in it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5 and returns false for any other id, leaving the mask untouched;
     * an object of another type fails the cast with ClassCastException. A null view model is
     * stored, and the next bind then passes null to every view setter.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            this.mViewModel = (ItemProductPostViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding hear that variable 5 changed before the rebind is
            // scheduled.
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
            // Taking and zeroing the mask in one locked step means a setVariable() that lands
            // during the bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPrice = null;
        String viewModelUrlImageSocialPost = null;
        String viewModelPriceReference = null;
        ItemProductPostViewModel viewModel = mViewModel;
        String viewModelTitle = null;

        // With no view model all four values stay null, so null is what reaches the image loader
        // and the three text views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.urlImageSocialPost
                    viewModelUrlImageSocialPost = viewModel.getUrlImageSocialPost();
                    // read viewModel.priceReference
                    viewModelPriceReference = viewModel.getPriceReference();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Example: after construction and one setVariable() the mask is 0x3, so this branch runs
        // once and the mask is left at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ItemProductPostViewModel.loadImagePostSocial(this.mboundView1, viewModelUrlImageSocialPost);
            TextViewBindingAdapter.setText(this.priceReferenceText, viewModelPriceReference);
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    /**
     * Overwrites the mask with 0x2 rather than OR-ing it in; either bit passes the 0x3 test, so a
     * full bind follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
