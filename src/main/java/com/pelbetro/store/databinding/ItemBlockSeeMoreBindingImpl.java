/*
 * Fills a see-more card from a BlockItemListSeeMoreViewModel: the title and subtitle text, their
 * colors, and the card's background color. Each text falls back from the block item to the view
 * model's default and then to a fixed literal. Each color is resolved through
 * ContextKt.resolveColor with R.color.greyIcons and a string from the view model's colors.
 * setVariable and invalidateAll mark dirtyFlags and request a rebind, and executeBindings consumes
 * the flags under the lock before writing the views.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSeeMoreViewModel;
import com.pelbetro.store.utils.extensions.ContextKt;

import kotlin.text.StringsKt;

public class ItemBlockSeeMoreBindingImpl extends ItemBlockSeeMoreBinding {
    /**
     * The inflating constructor sets the full-rebind bit; built from ready-made views nothing is
     * bound until setVariable() sets a view model.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        String title;
        String subtitle;
        int subtitleColor;
        int backgroundColor;
        int titleColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlockItemListSeeMoreViewModel viewModel = this.viewModel;
        // Without a view model, both texts are null and all three colors are int 0 (fully
        // transparent), and the card and text views receive these values as they are.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            title = null;
            subtitle = null;
            subtitleColor = 0;
            backgroundColor = 0;
            titleColor = 0;
        } else {
            // block title, then the view model's default, then a fixed fallback
            title = viewModel.item.getTitle();
            // Example: if the item title and defaultTitle are both null, the trimmed literal is
            // used; a non-null empty title is kept, since only null triggers the fallback.
            if (title == null) {
                title = viewModel.defaultTitle;
                if (title == null) {
                    title = StringsKt.trim("Ver mais").toString();
                }
            }
            subtitle = viewModel.item.getSubtitle();
            if (subtitle == null) {
                subtitle = viewModel.defaultSubtitle;
                if (subtitle == null) {
                    subtitle = StringsKt.trim("Ver todos os Produtos").toString();
                }
            }
            // The subtitle color comes from the see-more info value, the background from the block
            // background value, and the title color from the see-more title value.
            String info = viewModel.colors.getSeeMore().getInfo();
            subtitleColor = ContextKt.resolveColor(viewModel.context, R.color.greyIcons, info);
            String background = viewModel.colors.getBackground();
            backgroundColor = ContextKt.resolveColor(viewModel.context, R.color.greyIcons, background);
            String seeMoreTitle = viewModel.colors.getSeeMore().getTitle();
            titleColor = ContextKt.resolveColor(viewModel.context, R.color.greyIcons, seeMoreTitle);
        }
        if ((dirtyFlags & 3) != 0) {
            // The background is set on the card, and each text is set before its color.
            this.card.setCardBackgroundColor(backgroundColor);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 5 is handled; other ids return false with no change of state.
        if (5 != i) {
            return false;
        }
        this.viewModel = (BlockItemListSeeMoreViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }


      public ItemBlockSeeMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
          // mapBindings gathers the 3 tagged views: the card, the title and the subtitle.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
      }
  
      private ItemBlockSeeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // Slot 2 becomes subtitleView and slot 1 becomes titleView, following the superclass's
          // parameter order.
          this(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
          ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
          synchronized(this) {
                  dirtyFlags = 2L;
          }
          requestRebind();
      }
  
    public ItemBlockSeeMoreBindingImpl(Object component, View view, MaterialCardView materialCardView, TextView textView, TextView textView2) {
        super(component, view, materialCardView, textView, textView2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets pending bits to bit 2 only, which still forces texts and colors to be
                // recomputed.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field notifications never cause a rebind.
        return false;
    }
}
