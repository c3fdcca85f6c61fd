/*
 * Renders a horizontal menu card from a MenuBlocksListItemViewModel: card colour, title, icon
 * visibility, description text and an end drawable on the description. setVariable stores the
 * model and sets dirty bit 1, while construction and invalidateAll set bit 2. executeBindings
 * reads and clears the bits under the lock, gathers every value from the getters and then writes
 * them to the views.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.menu.MenuBlocksListItemViewModel;

public class ItemBlockMenuHorizontalBindingImpl extends ItemBlockMenuHorizontalBinding  {

    public long dirtyFlags;

    public ItemBlockMenuHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four-slot array holds the card in slot 0, the icon in 1, the title in 2 and the
        // description in 3, all found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemBlockMenuHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockMenuHorizontalBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,TextView titleView,ImageView iconView,TextView descriptionView) {
        super(bindingComponent, root, cardView,titleView,iconView,descriptionView);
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
            viewModel = (MenuBlocksListItemViewModel) variable;
            synchronized (this) {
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
            // Taking the snapshot and resetting under one lock keeps a change that arrives
            // mid-pass for the next pass.
            this.dirtyFlags = 0L;
        }
        MenuBlocksListItemViewModel viewModel = this.viewModel;
        String _stringViewModelDescription = null;
        String _stringViewModelTitle = null;
        Drawable _drawableViewModelDrawableTextView = null;
        int _integerViewModelShowPhoto = 0;
        int _integerViewModelBackground = 0;
        // Mask 0x3 takes either bit. With no view model, every value stays null or 0, so the end
        // drawable is removed and the icon gets visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                _drawableViewModelDrawableTextView = viewModel.getDrawableTextView();
                _stringViewModelDescription = viewModel.getDescription();
                _stringViewModelTitle = viewModel.getTitle();
                _integerViewModelBackground = viewModel.getBackground();
                _integerViewModelShowPhoto = viewModel.showPhoto();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(_integerViewModelBackground);
            TextViewBindingAdapter.setText(this.titleView, _stringViewModelTitle);
            // showPhoto returns a visibility int that is passed straight to setVisibility, which
            // takes View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.iconView.setVisibility(_integerViewModelShowPhoto);
            TextView descriptionView = this.descriptionView;
            if (_drawableViewModelDrawableTextView != null) {
                // setCompoundDrawablesRelative uses the drawable's current bounds, so the bounds
                // are first set to the intrinsic size; a drawable whose bounds were never set
                // would draw at zero size.
                _drawableViewModelDrawableTextView.setBounds(0, 0, _drawableViewModelDrawableTextView.getIntrinsicWidth(),
                        _drawableViewModelDrawableTextView.getIntrinsicHeight());
            }
            // Only the end drawable is replaced; the other compound drawables are kept
            Drawable[] compoundDrawablesRelative = descriptionView.getCompoundDrawablesRelative();
            // Index 0 is start, 1 top, 2 end and 3 bottom; passing null in slot 2 clears the end
            // drawable.
            descriptionView.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    _drawableViewModelDrawableTextView, compoundDrawablesRelative[3]);
            TextViewBindingAdapter.setText(this.descriptionView, _stringViewModelDescription);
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
