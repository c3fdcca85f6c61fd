/*
 * Renders a category tile. setVariable stores the view model and marks it dirty. executeBindings,
 * scheduled through requestRebind, trims the category name into the TextView and parses the
 * category's colour string into the card background. Bit 1 of dirtyFlags means the view model
 * changed and bit 2 means everything is stale; both are reset together in one locked step.
 */
package com.pelbetro.store.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListCategoryViewModel;

import kotlin.text.StringsKt;

public class ItemBlockCategoryBindingImpl extends ItemBlockCategoryBinding  {

    public long dirtyFlags;

    public ItemBlockCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the views' binding tags: slot 0 is the card and
        // slot 1 is the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBlockCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockCategoryBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,TextView nameView) {
        super(bindingComponent, root, cardView,nameView);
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
            viewModel = (BlockItemListCategoryViewModel) variable;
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
            // Reading and clearing the flags under one lock means a setVariable that arrives while
            // the views are being updated sets bit 1 again and requests another pass, instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListCategoryViewModel viewModel = this.viewModel;
        String _stringViewModelCategoryName = null;
        int _intValueOfCategoryBgColor = 0;
        // Mask 0x3 takes both bits. For example, construction sets 2 and setVariable ORs in 1,
        // giving 3, so the card and text are rewritten. With a null view model, the card gets
        // colour 0 (fully transparent) and the text gets null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            _stringViewModelCategoryName = StringsKt.trim(viewModel.category.getName()).toString();
            // Color.parseColor accepts forms such as #RRGGBB, so "#FF5722" becomes 0xFFFF5722; it
            // throws IllegalArgumentException on a string it cannot parse.
            _intValueOfCategoryBgColor = Color.parseColor(viewModel.category.getBgColor());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(_intValueOfCategoryBgColor);
            TextViewBindingAdapter.setText(this.nameView, _stringViewModelCategoryName);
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
