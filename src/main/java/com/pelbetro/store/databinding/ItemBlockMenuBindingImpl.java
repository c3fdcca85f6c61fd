/*
 * Renders a menu block card from a MenuBlocksListItemViewModel: the title text, title colour and
 * card background all come from the view model's getters. setVariable stores the model and sets
 * dirty bit 1, while construction and invalidateAll set bit 2. executeBindings reads and clears
 * the bits under the lock and rewrites all three properties when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.fragments.menu.MenuBlocksListItemViewModel;

public class ItemBlockMenuBindingImpl extends ItemBlockMenuBinding  {

    public long dirtyFlags;

    public ItemBlockMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the layout's binding tags: slot 0 is the card
        // and slot 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBlockMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The value 2 marks a full refresh, so the card is rendered on the first pass even
                // before any setVariable.
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockMenuBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,TextView titleView) {
        super(bindingComponent, root, cardView,titleView);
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
            this.dirtyFlags = 0L;
        }
        MenuBlocksListItemViewModel viewModel = this.viewModel;
        String _stringViewModelTitle = null;
        int _intValueOfViewModelTextColor = 0;
        int _intValueOfViewModelBackground = 0;
        // Mask 0x3 covers both bits. For example, after construction (2) and setVariable (1) the
        // flags are 3 and all getters are read. A null view model leaves the title null and both
        // colours 0, which is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                _stringViewModelTitle = viewModel.getTitle();
                _intValueOfViewModelTextColor = viewModel.getTextColor();
                _intValueOfViewModelBackground = viewModel.getBackground();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The getters return ints, which are applied directly as colours with no parsing step.
            this.cardView.setCardBackgroundColor(_intValueOfViewModelBackground);
            TextViewBindingAdapter.setText(this.titleView, _stringViewModelTitle);
            this.titleView.setTextColor(_intValueOfViewModelTextColor);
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
