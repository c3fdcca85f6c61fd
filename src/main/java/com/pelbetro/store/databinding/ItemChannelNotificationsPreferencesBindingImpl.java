/*
 * Binds one preference row by writing the view model's title to the title text view and its
 * checked flag to the switch. setVariable stores the model, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings later reads and zeroes the flags under the lock. If bit 0x1 or 0x2 was
 * set, it reads the model and writes both views, so a null model gives null text and an unchecked
 * switch. No fields are observed, so edits inside the model show only after setVariable or
 * invalidateAll is called again.
 */
package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsListItemViewModel;

/**
 * The inflating constructor sets the full-rebind bit; built from ready-made views the views are
 * not written until a view model is set through variable id 5.
 */
public class ItemChannelNotificationsPreferencesBindingImpl extends ItemChannelNotificationsPreferencesBinding  {


    public ItemChannelNotificationsPreferencesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's bound views into a 3-slot array, in the order the
        // casts of the next constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Slot 0 is the container, 1 the title and 2 the switch; their tags are cleared once the
     * fields are set, and setRootTag lets the binding be found from the root view.
     */
    private ItemChannelNotificationsPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (Switch) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        ((Switch) bindings[2]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemChannelNotificationsPreferencesBindingImpl(Object bindingComponent, View root, Switch channelSwitch, LinearLayout container, TextView titleView) {
        super(bindingComponent, root, channelSwitch, container, titleView);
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
        if (5 == variableId) {
            this.mViewModel = (NotificationsPrefsListItemViewModel) variable;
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
        // Reading and clearing the flags in one locked step means a setVariable that runs during
        // this pass sets a fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsListItemViewModel viewModel = mViewModel;
        boolean viewModelChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // only touch the switch when its state actually differs
            if (this.channelSwitch.isChecked() != viewModelChecked) {
                this.channelSwitch.setChecked(viewModelChecked);
            }
            // TextViewBindingAdapter.setText skips the write when the text content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // dirty bits: 0x1 view model changed
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        // Value 2 is the full-rebind bit; it passes the 0x3 mask even when no model is set.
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
