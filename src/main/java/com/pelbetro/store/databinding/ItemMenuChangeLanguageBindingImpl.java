/*
 * Binds a language-choice row. The two-argument constructor maps the layout into a six-slot array,
 * hands the card and two text views to the base type, and marks a full refresh with bit 2L.
 * setVariable stores the view model and sets bit 0x1. executeBindings swaps the bits out under the
 * lock and, when either bit is set, copies the background color, the country and the language into
 * the views.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.MenuListItemChangeLanguageViewModel;

public class ItemMenuChangeLanguageBindingImpl extends ItemMenuChangeLanguageBinding  {

    /**
     * Sends the ids of the map image and the two title labels to slots 3 to 5, after the card root
     * at 0 and the bound texts at 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_map, 3);
        sViewsWithIds.put(R.id.tv_title_country, 4);
        sViewsWithIds.put(R.id.tv_title_language, 5);
    }


    public ItemMenuChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMenuChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Chains to the public view-taking constructor, so the base fields are filled before the
        // tags are cleared below.
        this(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        // views without a field of their own, cast only to check their types
        ImageView imageView3 = (ImageView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        TextView textView5 = (TextView) bindings[5];
        ((CardView) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        // Lets the binding be found later from its root view.
        setRootTag(root);
        synchronized(this) {
                // 2L is the refresh-all bit, so the first pass paints every view even before a
                // view model is set.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Takes ready-made views and sets no dirty bit. mDirtyFlags starts at 0, so hasPendingBindings() reports false
     * until setVariable() sets bit 0x1.
     */
    public ItemMenuChangeLanguageBindingImpl(Object bindingComponent, View root, CardView cardView, TextView countryView, TextView languageView) {
        super(bindingComponent, root, cardView, countryView, languageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (5 == variableId) {
            this.mViewModel = (MenuListItemChangeLanguageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock, so a bit set during the pass
        // triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLanguage = null;
        String viewModelCountry = null;
        int viewModelBackground = 0;
        MenuListItemChangeLanguageViewModel viewModel = mViewModel;

        // With a null view model the background stays 0, a fully transparent color, and both texts
        // are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.language
                    viewModelLanguage = viewModel.getLanguage();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.country
                    viewModelCountry = viewModel.getCountry();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(viewModelBackground);
            TextViewBindingAdapter.setText(this.countryView, viewModelCountry);
            TextViewBindingAdapter.setText(this.languageView, viewModelLanguage);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
