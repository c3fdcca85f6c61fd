/*
 * Binds the full-width banner layout: the root is a MaterialCardView, and the ImageView is found
 * through its id in sViewsWithIds rather than through a binding tag. No view is written from data,
 * because executeBindings only clears dirtyFlags. Construction and invalidateAll mark the binding
 * as pending, and the next pass settles it.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.view.blocksManager.BlockItemListBannerViewModel;

public class ItemBlockBannerFullBindingImpl extends ItemBlockBannerFullBinding  {

    /**
     * Maps the iv_image view id to slot 1 of the array that mapBindings fills. Slot 0 is the root
     * card, so the array size of 2 passed below covers both.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_image, 1);
    }


    public ItemBlockBannerFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemBlockBannerFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0]);
        // views without a field of their own, cast only to check their types
        ImageView imageView1 = (ImageView) bindings[1];
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The value 4 marks the whole binding as pending, so hasPendingBindings reports
                // true until executeBindings has run.
                dirtyFlags = 4L;
        }
        requestRebind();
    }
    public ItemBlockBannerFullBindingImpl(Object bindingComponent, View root,MaterialCardView contentView) {
        super(bindingComponent, root, contentView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
        // IDs 1 and 5 are accepted and cast, so a value of the wrong type throws
        // ClassCastException; any other ID returns false.
        if (1 == variableId) {
            Integer defaultHeight = (Integer) variable;
        }
        else if (5 == variableId) {
            BlockItemListBannerViewModel viewModel = (BlockItemListBannerViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
