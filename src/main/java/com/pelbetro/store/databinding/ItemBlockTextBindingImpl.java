/*
 * Binds a BlockItemListTextViewModel to a card holding two text views: the card gets a resolved
 * background colour, and each text view gets a trimmed string and a resolved text colour.
 * setVariable() marks bit 1 of mDirtyFlags and requests a rebind, while the inflating constructor
 * and invalidateAll() mark bit 2. executeBindings() takes and clears the flags under the lock.
 * When either bit is set, it reads all values from the model and writes every view in one pass.
 * Changes inside the model are not observed.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListTextViewModel;
import com.pelbetro.store.utils.extensions.ContextKt;

import kotlin.text.StringsKt;

public class ItemBlockTextBindingImpl extends ItemBlockTextBinding {

    /**
     * The inflating constructor sets bit 2; built from ready-made views executeBindings() binds
     * nothing until setVariable() marks bit 1.
     */
    public long mDirtyFlags;


      public ItemBlockTextBindingImpl(DataBindingComponent bindingComponent, View root) {
          // Maps the three tagged views of the inflated layout into an array and hands it to the
          // private constructor, which casts each entry.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
      }
  
      private ItemBlockTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // Index 0 is the card, index 2 becomes titleText and index 1 becomes subtitleText. Each
          // tag is cleared once mapped, and setRootTag() stores this binding on the root view so
          // DataBindingUtil can find it from that view.
          this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
          ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
          synchronized(this) {
                  mDirtyFlags = 2L;
          }
          requestRebind();
      }
  
    public ItemBlockTextBindingImpl(Object bindingComponent, View root, MaterialCardView cardView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, cardView, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        long flag;
        // Read and clear the flags under the lock, so a bit set by setVariable() while binding runs is kept
        // for the next pass instead of being wiped.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BlockItemListTextViewModel item = this.viewModel;
        int textColor_subtile = 0;
        String titleStr = null;
        int textColor = 0;
        int backgroundColor = 0;
        String subtitleStr = null;
        // Either bit triggers a full pass. With a null model the texts get null and every colour
        // stays 0, which is transparent.
        if ((flag & 0x3) != 0) {
            if (item != null) {
                // Trimming drops surrounding whitespace, so a title of "  Sale " is shown as
                // "Sale".
                titleStr = StringsKt.trim(item.text.getTitle()).toString();
                subtitleStr = StringsKt.trim(item.text.getSubtitle()).toString();

                textColor_subtile = ContextKt.resolveColor(item.context, R.color.greyIcons, item.palette.getText().getSubtitle());
                backgroundColor = ContextKt.resolveColor(item.context, R.color.greyIcons, item.palette.getBackground());
                textColor = ContextKt.resolveColor(item.context, R.color.greyIcons, item.palette.getText().getTitle());
            }
        }
        if ((flag & 0x3) != 0) {
            this.cardView.setCardBackgroundColor(backgroundColor);
            TextViewBindingAdapter.setText(this.titleText, subtitleStr);
            this.titleText.setTextColor(textColor_subtile);
            TextViewBindingAdapter.setText(this.subtitleText, titleStr);
            this.subtitleText.setTextColor(textColor);

        }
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

    // variable id 5 holds the item's view model
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only id 5 is accepted. Any other id returns false and leaves the flags untouched, so the
        // caller knows this layout has no such variable.
        if (5 == variableId) {
            this.viewModel = (BlockItemListTextViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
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
                // Writing 2 replaces a pending bit 1, but the mask 3 still triggers a pass that
                // rereads every value from the current model, so nothing is lost.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this always reports that no rebind is needed. Only
     * setVariable() or invalidateAll() bring fresh values.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
