/*
 * Base for a vending-info row that holds the title and value TextViews handed in by the subclass
 * and the current InfoVendingListItemViewModel; the 0 passed up declares no observable fields to
 * watch.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.vending.vending.info_vending.InfoVendingListItemViewModel;

public abstract class ItemInfoVendingBinding extends ViewDataBinding
{
    public InfoVendingListItemViewModel mViewModel;
    public final TextView titleView;
    public final TextView valueView;
    
    public ItemInfoVendingBinding(final Object o, final View view, final TextView titleView, final TextView valueView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
