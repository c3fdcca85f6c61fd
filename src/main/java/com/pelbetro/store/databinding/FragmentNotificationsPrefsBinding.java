/*
 * Collects the eight named views of the notification preferences layout, plus its FrameLayout
 * root, into one holder with final fields. inflate expands R.layout.fragment_notifications_prefs,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each id in declaration
 * order and calls the constructor only after every lookup succeeds. The lookup order matters only
 * for error reporting, because the first absent view ends the search and is the one named.
 * Instances share no state.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the notification preferences fragment.
 */
public final class FragmentNotificationsPrefsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView animatedImageNotifications;

    public final LinearLayout llLoaderPreRequirements;

    public final LinearLayout llMsgNotifications;

    public final TextView msgNotifications;

    public final RecyclerView rvNotificationsPrefs;

    public final AppCompatButton saveTopics;

    /**
     * Declared as a plain View, so any widget type under the shadowDisable id is accepted, and
     * only the null check in bind can fail for it.
     */
    public final View shadowDisable;

    /**
     * This field is the AppCompat SwitchCompat, so a platform Switch placed under switchPref would
     * fail the cast in bind with ClassCastException.
     */
    public final SwitchCompat switchPref;

    public FragmentNotificationsPrefsBinding(FrameLayout rootView, ImageView animatedImageNotifications, LinearLayout llLoaderPreRequirements, LinearLayout llMsgNotifications, TextView msgNotifications, RecyclerView rvNotificationsPrefs, AppCompatButton saveTopics, View shadowDisable, SwitchCompat switchPref) {
        this.rootView = rootView;
        this.animatedImageNotifications = animatedImageNotifications;
        this.llLoaderPreRequirements = llLoaderPreRequirements;
        this.llMsgNotifications = llMsgNotifications;
        this.msgNotifications = msgNotifications;
        this.rvNotificationsPrefs = rvNotificationsPrefs;
        this.saveTopics = saveTopics;
        this.shadowDisable = shadowDisable;
        this.switchPref = switchPref;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentNotificationsPrefsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false, because otherwise
     * parent.addView dereferences null.
     */
    public static FragmentNotificationsPrefsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications_prefs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentNotificationsPrefsBinding bind(View rootView) {
        int id;
// With eight lookups, a layout that lacks both msg_notifications and switchPref reports
// msg_notifications, the fourth lookup, and the search never reaches switchPref.
missingId: {
            id = R.id.animated_image_notifications;
            ImageView animatedImageNotifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageNotifications == null) {
                break missingId;
            }

            id = R.id.ll_loader_pre_requirements;
            LinearLayout llLoaderPreRequirements = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoaderPreRequirements == null) {
                break missingId;
            }

            id = R.id.ll_msg_notifications;
            LinearLayout llMsgNotifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMsgNotifications == null) {
                break missingId;
            }

            id = R.id.msg_notifications;
            TextView msgNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgNotifications == null) {
                break missingId;
            }

            id = R.id.rv_notifications_prefs;
            RecyclerView rvNotificationsPrefs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotificationsPrefs == null) {
                break missingId;
            }

            id = R.id.saveTopics;
            AppCompatButton saveTopics = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (saveTopics == null) {
                break missingId;
            }

            id = R.id.shadowDisable;
            // The View cast cannot fail, because findChildViewById already returns a View subtype;
            // only the null check below can reject this lookup.
            View shadowDisable = (View) ViewBindings.findChildViewById(rootView, id);
            if (shadowDisable == null) {
                break missingId;
            }

            id = R.id.switchPref;
            SwitchCompat switchPref = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchPref == null) {
                break missingId;
            }

            // This call runs only after all eight local references were checked non-null, so no
            // public field of an instance created by bind is null.
            return new FragmentNotificationsPrefsBinding((FrameLayout) rootView, animatedImageNotifications, llLoaderPreRequirements, llMsgNotifications, msgNotifications, rvNotificationsPrefs, saveTopics, shadowDisable, switchPref);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
