/*
 * Renders the free-shipping block from the view model's freeShipping text and palette colours.
 * setVariable stores the view model, sets dirty bit 1 and requests a rebind, while construction
 * and invalidateAll set bit 2. executeBindings then takes a snapshot of the bits and computes
 * every value first. It writes the card colour, both texts and the title colour in one pass.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListFreeShippingViewModel;
import com.pelbetro.store.utils.extensions.ContextKt;

import kotlin.text.StringsKt;

public class ItemBlockFreeShippingBindingImpl extends ItemBlockFreeShippingBinding  {

    /**
     * The icon view is found by its id rather than by a binding tag and lands in slot 3 of the
     * four-slot array. It is only type-checked, never written.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 3);
    }

    public long dirtyFlags;

    public ItemBlockFreeShippingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBlockFreeShippingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title and slot 2 the subtitle, which is why the arguments here run card,
        // subtitle, title.
        this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // views without a field of their own, cast only to check their types
        ImageView imageView3 = (ImageView) bindings[3];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemBlockFreeShippingBindingImpl(Object bindingComponent, View root,MaterialCardView cardView,TextView subtitleView,TextView titleView) {
        super(bindingComponent, root, cardView,subtitleView,titleView);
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
            viewModel = (BlockItemListFreeShippingViewModel) variable;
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
        BlockItemListFreeShippingViewModel viewModel = this.viewModel;
        String _stringViewModelFreeShippingSubtitle = null;
        String _htmlToPlainTextViewModelFreeShippingTitle = null;
        int _intValueOfPaletteBackground = 0;
        int _intValueOfPaletteDeliveryTitle = 0;
        // Both dirty bits share mask 0x3: bit 2 followed by bit 1 gives 3 and triggers the update.
        // With no view model, every value stays null or 0, so both texts clear and the card and
        // title colours become 0.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            String _stringViewModelFreeShippingTitle = viewModel.freeShipping.getTitle();
            // The title is trimmed only when present and is then passed through
            // ContextKt.htmlToPlainText, which receives null when the title is null. For example,
            // "  Free shipping " reaches it as "Free shipping".
            _htmlToPlainTextViewModelFreeShippingTitle = ContextKt.htmlToPlainText(
                    _stringViewModelFreeShippingTitle != null ? StringsKt.trim(_stringViewModelFreeShippingTitle).toString() : null);
            String subtitle = viewModel.freeShipping.getSubtitle();
            if (subtitle != null) {
                // A null subtitle skips trimming and stays null, which leaves the subtitle view
                // empty.
                _stringViewModelFreeShippingSubtitle = StringsKt.trim(subtitle).toString();
            }
            String _stringViewModelPaletteBackground = viewModel.palette.getBackground();
            // Each palette colour string is resolved with ContextKt.resolveColor against the view
            // model's context, with R.color.greyIcons passed as the resource argument.
            _intValueOfPaletteBackground = ContextKt.resolveColor(viewModel.context, R.color.greyIcons, _stringViewModelPaletteBackground);
            String _stringViewModelPaletteDeliveryTitle = viewModel.palette.getDelivery().getTitle();
            _intValueOfPaletteDeliveryTitle = ContextKt.resolveColor(viewModel.context, R.color.greyIcons, _stringViewModelPaletteDeliveryTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(_intValueOfPaletteBackground);
            TextViewBindingAdapter.setText(this.subtitleView, _stringViewModelFreeShippingSubtitle);
            TextViewBindingAdapter.setText(this.titleView, _htmlToPlainTextViewModelFreeShippingTitle);
            this.titleView.setTextColor(_intValueOfPaletteDeliveryTitle);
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
