/*
 * Binds one row of the notification history list. The constructor takes the row's views from the
 * array mapBindings builds out of the inflated layout, clears their binding tags and requests a
 * first pass. setVariable stores a HistoryNotificationsListItemViewModel, and executeBindings
 * later copies its body, date, image name and title into the views. Both mutators only set flag
 * bits and call requestRebind, so several changes made before a pass are written together in one
 * executeBindings call.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationsListItemViewModel;

public class ItemHistoryNotificationsBindingImpl extends ItemHistoryNotificationsBinding
{
    /**
     * Assigns the ll_switch view slot 5 of the six-slot array; slots 0 to 4 are found by binding
     * tag, while this one is found by id and is not read here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means a new view model was set, and bit 0x2 means the first bind after construction.
     * executeBindings() tests both through mask 0x3.
     */
    public long mDirtyFlags = -1L;
    public final ImageView notificationImageView;
    public final TextView dateTextView;
    
    static {
        sViewsWithIds.put(R.id.ll_switch, 5);
    }
    
    public ItemHistoryNotificationsBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }
    
    private ItemHistoryNotificationsBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 3 becomes primaryTextView and slot 2 becomes secondaryTextView; executeBindings
        // writes the body into the first and the title into the second.
        super(dataBindingComponent, view, (TextView)array[3], (TextView)array[2]);
        // Each tag is cleared once the view is held, removing the binding tag that mapBindings
        // used to find it.
        this.primaryTextView.setTag(null);
        ((LinearLayout)array[0]).setTag(null);
        this.notificationImageView = (ImageView)array[1];
        this.notificationImageView.setTag(null);
        this.dateTextView = (TextView)array[4];
        this.dateTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        // Links the root view to this binding so library lookups on the root return it.
        setRootTag(view);
        synchronized (this) {
            // Flag 2 makes the first executeBindings() bind even before any view model is set, because 2 & 0x3 =
            // 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under one lock, so a bit set by setVariable() after this point survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HistoryNotificationsListItemViewModel mViewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        String body = null;
        String date = null;
        String imageNotification = null;
        String title = null;
        // A set flag with a null model leaves all four values null and still writes them; for
        // example, changed = 2 on the first pass with no model writes null into every view.
        if (changed != 0x0L && mViewModel != null) {
            body = mViewModel.getBody();
            date = mViewModel.getDate();
            imageNotification = mViewModel.getImageNotification();
            title = mViewModel.getTitle();
        }
        if (changed != 0x0L) {
            TextViewBindingAdapter.setText(this.primaryTextView, body);
            HistoryNotificationsListItemViewModel.setImageViewResourceNotification(this.notificationImageView, imageNotification);
            TextViewBindingAdapter.setText(this.dateTextView, date);
            TextViewBindingAdapter.setText(this.secondaryTextView, title);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Any id other than 5 returns false and changes nothing; a value of another type fails the
        // cast with ClassCastException, while null is stored and later binds nulls.
        boolean b = true;
        // Variable id 5 binds the view model
        if (5 == variableId) {
            this.mViewModel = (HistoryNotificationsListItemViewModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bit 1, but 2 & 0x3 is still nonzero, so the
                // next pass rewrites every view.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
