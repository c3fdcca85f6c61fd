/*
 * Binds a BlockItemListButtonViewModel to a card and a title view: the card's background comes
 * from the model's colour string, and the title from its name. setVariable() marks bit 1, and the
 * constructor or invalidateAll() marks bit 2. executeBindings() takes and clears those bits under
 * the lock and, if either is set, recomputes both values and writes them. With no model, the card
 * gets colour 0 and the title gets null text.
 */
package com.pelbetro.store.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.view.blocksManager.unique.BlockItemListButtonViewModel;

import kotlin.text.StringsKt;

public class ItemButtonFavouritesBindingImpl extends ItemButtonFavouritesBinding {

    /**
     * Maps view ids that carry no binding tag to slots in the mapBindings array; imageView5 lands
     * in slot 2 of the three.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView5, 2);
    }


    /**
     * The -1 from the initializer lasts only until the constructor body replaces it with 2.
     */
    public long mDirtyFlags  = -1;

    public final TextView titleText;


    public ItemButtonFavouritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (MaterialCardView) mapBindings(bindingComponent, root, 3, null, sViewsWithIds)[0]);
        Object[] args = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ImageView imageView5 = (ImageView) args[2];

        this.cardView.setTag(null);

        this.titleText = (TextView) args[1];
        this.titleText.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 2 is the initial pass. Together with bit 1 from setVariable(), it forms the mask 3 tested
            // in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int topColor = 0;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BlockItemListButtonViewModel viewmodel = this.viewModel;

        if ((dirtyFlags & 3) != 0) {
            if (viewmodel != null) {
                String top = viewmodel.color;
                // A null or empty colour string falls back to the greyIcons colour resource,
                // looked up through the model's context.
                if (top == null || top.equals("")) {
                    topColor = ContextCompat.getColor(viewmodel.context, R.color.greyIcons);
                } else {

                    // A bare hex value gets a leading '#', so "336699" becomes "#336699".
                    // Color.parseColor throws IllegalArgumentException on text it cannot read, and
                    // that exception propagates out of executeBindings().
                    if(!StringsKt.startsWith(top, "#", false)){
                        top = "#"+top;
                    }

                    topColor = Color.parseColor(top);
                }

                title = viewmodel.name;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.cardView.setCardBackgroundColor(topColor);
            TextViewBindingAdapter.setText(this.titleText, title);

        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including the initial 2 before the first pass runs.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    // variable id 5 holds the item's view model
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Any id other than 5 is refused with false and leaves the flags and the model as they
        // were.
        if (5 == variableId) {
            this.viewModel = (BlockItemListButtonViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
