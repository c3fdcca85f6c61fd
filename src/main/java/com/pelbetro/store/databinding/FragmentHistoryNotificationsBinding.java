/*
 * Exposes the views of the fragment_history_notifications layout: an animated image, two retry
 * buttons, the empty, loading and no-results panels, and the list as the app's EmptyRecyclerView.
 * The inflate overloads create the tree and defer to bind. bind resolves the seven ids in a fixed
 * order, stops at the first one absent and reports it, and otherwise builds the binding around the
 * LinearLayout root. Every field is final and set only in the constructor, so one binding matches
 * one view tree for its whole life.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;
import com.pelbetro.store.utils.EmptyRecyclerView;

/**
 * View binding for the notifications history fragment.
 */
public final class FragmentHistoryNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView animatedImageHistoryNotifications;

    /**
     * A separate view from btnTryAgainNoResults; each button is found under its own id and stored
     * in its own field.
     */
    public final AppCompatButton btnTryAgain;

    public final AppCompatButton btnTryAgainNoResults;

    public final LinearLayout llEmptyNotifications;

    public final LinearLayout llLoadingHistoryNotifications;

    public final LinearLayout llNoResultsNotifications;

    /**
     * Typed as EmptyRecyclerView rather than RecyclerView, so the cast in bind fails with a
     * ClassCastException if the layout declares a different class under rv_history_notifications.
     */
    public final EmptyRecyclerView rvHistoryNotifications;

    public FragmentHistoryNotificationsBinding(LinearLayout rootView, ImageView animatedImageHistoryNotifications, AppCompatButton btnTryAgain, AppCompatButton btnTryAgainNoResults, LinearLayout llEmptyNotifications, LinearLayout llLoadingHistoryNotifications, LinearLayout llNoResultsNotifications, EmptyRecyclerView rvHistoryNotifications) {
        this.rootView = rootView;
        this.animatedImageHistoryNotifications = animatedImageHistoryNotifications;
        this.btnTryAgain = btnTryAgain;
        this.btnTryAgainNoResults = btnTryAgainNoResults;
        this.llEmptyNotifications = llEmptyNotifications;
        this.llLoadingHistoryNotifications = llLoadingHistoryNotifications;
        this.llNoResultsNotifications = llNoResultsNotifications;
        this.rvHistoryNotifications = rvHistoryNotifications;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentHistoryNotificationsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, for callers that place the root themselves.
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate never attaches the layout itself; addView below does that, so with
        // attachToParent true a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_history_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentHistoryNotificationsBinding bind(View rootView) {
        int id;
// id tracks the lookup in progress; breaking out of this block leaves it at the failing id for the
// message below.
missingId: {
            id = R.id.animated_image_history_notifications;
            ImageView animatedImageHistoryNotifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (animatedImageHistoryNotifications == null) {
                break missingId;
            }

            id = R.id.btn_try_again;
            AppCompatButton btnTryAgain = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            // Worked example: if btn_try_again_no_results is absent, id equals
            // R.id.btn_try_again_no_results at the break, and the four lookups after it (three
            // panels and the list) never run.
            id = R.id.btn_try_again_no_results;
            AppCompatButton btnTryAgainNoResults = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgainNoResults == null) {
                break missingId;
            }

            id = R.id.ll_empty_notifications;
            LinearLayout llEmptyNotifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmptyNotifications == null) {
                break missingId;
            }

            id = R.id.ll_loading_history_notifications;
            LinearLayout llLoadingHistoryNotifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoadingHistoryNotifications == null) {
                break missingId;
            }

            id = R.id.ll_no_results_notifications;
            LinearLayout llNoResultsNotifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoResultsNotifications == null) {
                break missingId;
            }

            id = R.id.rv_history_notifications;
            EmptyRecyclerView rvHistoryNotifications = (EmptyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryNotifications == null) {
                break missingId;
            }

            return new FragmentHistoryNotificationsBinding((LinearLayout) rootView, animatedImageHistoryNotifications, btnTryAgain, btnTryAgainNoResults, llEmptyNotifications, llLoadingHistoryNotifications, llNoResultsNotifications, rvHistoryNotifications);
        }
        // getResourceName returns the "package:type/entry" form, so the message names the view by
        // its layout id rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
