/*
 * Base for a recent-search row that holds its one title TextView and the
 * LastSearchListItemViewModel the subclass reads; the 0 passed up means no observable fields are
 * watched.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.ui.fragments.search.LastSearchListItemViewModel;

public abstract class ItemLastSearchBinding extends ViewDataBinding
{
    public LastSearchListItemViewModel mViewModel;
    public final TextView titleView;
    
    public ItemLastSearchBinding(final Object o, final View view, final TextView titleView) {
        super(o, view, 0);
        this.titleView = titleView;
    }
}
