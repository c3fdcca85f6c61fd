/*
 * Binds a MainCategoryListItemViewModel to a card, giving the card the model's background colour
 * and the title view its title. The inflating constructor maps two views and passes them to the
 * view constructor. It then clears their tags, registers the binding on the root, marks bit 2 and
 * requests a rebind. setVariable() marks bit 1, and executeBindings() writes both values whenever
 * either bit is set.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.ui.fragments.categories.MainCategoryListItemViewModel;

public class ItemCategoryBodyMainColorBindingImpl extends ItemCategoryBodyMainColorBinding {


    /**
     * The inflating constructor sets bit 2; built from ready-made views executeBindings() binds
     * nothing until setVariable() marks bit 1.
     */
    public long mDirtyFlags;



      public ItemCategoryBodyMainColorBindingImpl(DataBindingComponent bindingComponent, View root) {
          // Maps the two tagged views, the card at slot 0 and the title at slot 1, and hands the
          // array to the private constructor.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
      }
  
      private ItemCategoryBodyMainColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          this(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[1]);
          ((CardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
          synchronized(this) {
                  mDirtyFlags = 2L;
          }
          requestRebind();
      }
  
    public ItemCategoryBodyMainColorBindingImpl(Object bindingComponent, View root, CardView cardView, TextView titleText) {
        super(bindingComponent, root, cardView, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and clear the flags under the lock, so a bit set by setVariable() during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainCategoryListItemViewModel item = this.viewModel;
        int background = 0;
        String titleString = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                titleString = item.getTitle();
                background = item.getBackground();
            }
        }
        // With no model, the card gets colour 0, which is transparent, and the title gets null
        // text.
        if ((dirtyFlags & 3) != 0) {
            this.cardView.setCardBackgroundColor(background);
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // variable id 5 holds the item's view model
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Ids other than 5 return false and leave the flags alone.
        if (5 == variableId) {
            this.viewModel = (MainCategoryListItemViewModel) variable;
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
                // Overwriting with 2 drops a pending bit 1, but the pass rereads the model, so the
                // views come out the same.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields inside the model are observed.
        return false;
    }
}
