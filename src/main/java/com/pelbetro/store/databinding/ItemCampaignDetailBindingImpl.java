/*
 * Binds a CampaignDetailsListItemViewModel to a campaign card. Two nested cards share the model's
 * background colour, while a coupon card and a conditions text are shown or hidden by the model's
 * visibility values. The title, subtitle, description, coupon and conditions texts take their
 * strings and colours from the model, and the description also shows the model's more-info
 * drawable at its start edge. The constructor maps eleven views, clears their tags, marks bit 2
 * and requests a rebind; setVariable() marks bit 1. executeBindings() takes and clears the flags
 * under the lock and rewrites every view when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.categories.productList.CampaignDetailsListItemViewModel;

public class ItemCampaignDetailBindingImpl extends ItemCampaignDetailBinding {

    /**
     * Slots 9 and 10 of the eleven-entry mapBindings array are filled by view id, because those
     * views carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.iv, 10);
    }


    /**
     * Bit 1 marks a new model, and bit 2 marks the initial or invalidateAll() pass. The -1 lasts
     * only until the constructor sets 2.
     */
    public long mDirtyFlags = -1;

    public final CardView cardInner;

    public final TextView conditionsText;

    public ItemCampaignDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each argument indexes the mapped array: 1 is the outer card, 5 the coupon card, 6 the
        // coupon text, 4 the description, 3 the subtitle and 2 the title. Slot 0 is the root
        // layout, and slots 7 and 8 are taken below.
        super(bindingComponent, root, (CardView) mapBindings(bindingComponent, root, 11, null, sViewsWithIds)[1], (CardView) mapBindings(bindingComponent, root, 11, null, sViewsWithIds)[5], (TextView) mapBindings(bindingComponent, root, 11, null, sViewsWithIds)[6], (TextView) mapBindings(bindingComponent, root, 11, null, sViewsWithIds)[4], (TextView) mapBindings(bindingComponent, root, 11, null, sViewsWithIds)[3], (TextView) mapBindings(bindingComponent, root, 11, null, sViewsWithIds)[2]);
        Object[] args = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        ImageView img = (ImageView) args[10];
        TextView tv_copy = (TextView) args[9];

        this.cardOuter.setTag(null);

        this.couponCard.setTag(null);

        ((LinearLayoutCompat) args[0]).setTag(null);
        this.cardInner = (CardView) args[7];
        this.cardInner.setTag(null);

        this.conditionsText = (TextView) args[8];
        this.conditionsText.setTag(null);

        this.couponText.setTag(null);

        this.descriptionText.setTag(null);

        this.subtitleText.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 2 marks the initial pass, so the first executeBindings() binds even before setVariable() runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CampaignDetailsListItemViewModel item = this.viewModel;
        String subtitle_color2 = null;
        String coupon2 = null;
        String description2 = null;
        String titleBlock = null;
        String conditions2 = null;
        int visibleCoupon2 = 0;
        int visibleConditions2 = 0;
        int drawableColor_icon_item = 0;
        int background_item = 0;
        int titleColor_item = 0;
        int descriptionColor_item = 0;
        Drawable iconMoreInfo = null;
        // With a null model every value keeps its default: null texts and drawable, colour 0
        // (transparent) and visibility 0 (VISIBLE).
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                visibleCoupon2 = item.getVisibleCoupon();
                subtitle_color2 = item.getSubtitle();
                iconMoreInfo = item.getIconMoreInfo();
                drawableColor_icon_item = item.getSubtitleColor();
                coupon2 = item.getCoupon();
                background_item = item.getBackground();
                titleColor_item = item.getTitleColor();
                descriptionColor_item = item.getDescriptionColor();
                description2 = item.getDescription();
                titleBlock = item.getTitle();
                conditions2 = item.getConditions();
                visibleConditions2 = item.visbleConditions();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The outer and inner cards take the same background, and the conditions text reuses
            // the description colour.
            this.cardOuter.setCardBackgroundColor(background_item);
            this.couponCard.setVisibility(visibleCoupon2);
            this.cardInner.setCardBackgroundColor(background_item);
            TextViewBindingAdapter.setText(this.conditionsText, conditions2);
            this.conditionsText.setTextColor(descriptionColor_item);
            this.conditionsText.setVisibility(visibleConditions2);
            TextViewBindingAdapter.setText(this.couponText, coupon2);
            // setCompoundDrawablesRelative() draws a drawable at its current bounds, so they are
            // set to the intrinsic size first. A drawable left with empty bounds would not show.
            if (iconMoreInfo != null) {
                iconMoreInfo.setBounds(0, 0, iconMoreInfo.getIntrinsicWidth(), iconMoreInfo.getIntrinsicHeight());
            }
            // The relative array is ordered start, top, end, bottom. Only the start slot is
            // replaced, so a null icon clears it while the other three stay as they were.
            Drawable[] compoundDrawables_descriptionText = this.descriptionText.getCompoundDrawablesRelative();
            this.descriptionText.setCompoundDrawablesRelative(iconMoreInfo, compoundDrawables_descriptionText[1], compoundDrawables_descriptionText[2], compoundDrawables_descriptionText[3]);
            TextViewBindingAdapter.setText(this.descriptionText, description2);
            this.descriptionText.setTextColor(descriptionColor_item);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle_color2);
            this.subtitleText.setTextColor(drawableColor_icon_item);
            TextViewBindingAdapter.setText(this.titleText, titleBlock);
            this.titleText.setTextColor(titleColor_item);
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
        // Ids other than 5 return false without touching the flags.
        if (5 == variableId) {
            this.viewModel = (CampaignDetailsListItemViewModel) variable;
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
                // Replacing the flags with 2 drops a pending bit 1, but the pass still reads the
                // current model, so the views end up the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
