/*
 * Binds the dialog_partner_url layout, giving typed access to its cancel and copy buttons, an
 * inner LinearLayout, two spinners and three text views. The inflate overloads parse the layout
 * and call bind with its root. bind looks up the eight ids in a fixed order and throws a
 * NullPointerException naming the first missing one. getRoot then returns the outer LinearLayout.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the partner link dialog.
 */
public final class DialogPartnerUrlBinding implements ViewBinding {
    /**
     * Outer LinearLayout, distinct from the nested llOt layout found by id.
     */
    public final LinearLayout rootView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnCopy;

    /**
     * A LinearLayout found inside the root, not the root itself.
     */
    public final LinearLayout llOt;

    public final Spinner spinner;

    public final Spinner spinnerLanguage;

    public final TextView titleMsg;

    public final TextView urlLabel;

    public final TextView urlString;

    public DialogPartnerUrlBinding(LinearLayout rootView, AppCompatButton btnCancel, AppCompatButton btnCopy, LinearLayout llOt, Spinner spinner, Spinner spinnerLanguage, TextView titleMsg, TextView urlLabel, TextView urlString) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCopy = btnCopy;
        this.llOt = llOt;
        this.spinner = spinner;
        this.spinnerLanguage = spinnerLanguage;
        this.titleMsg = titleMsg;
        this.urlLabel = urlLabel;
        this.urlString = urlString;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the result is not attached.
     */
    public static DialogPartnerUrlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPartnerUrlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When a parent is given, it only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.dialog_partner_url, parent, false);
        // Attaching needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogPartnerUrlBinding bind(View rootView) {
        // Set before each of the eight lookups, so after a break it identifies the one that
        // failed.
        int id;
// Only when all eight lookups succeed does control reach the return inside this block.
missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            AppCompatButton btnCopy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.ll_ot;
            LinearLayout llOt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOt == null) {
                break missingId;
            }

            id = R.id.spinner;
            // The two spinners are found by separate ids, spinner and spinnerLanguage. Each must
            // be present.
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinnerLanguage;
            Spinner spinnerLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerLanguage == null) {
                break missingId;
            }

            id = R.id.title_msg;
            TextView titleMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleMsg == null) {
                break missingId;
            }

            id = R.id.url_label;
            TextView urlLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (urlLabel == null) {
                break missingId;
            }

            id = R.id.url_string;
            // Lookups cover views beneath rootView. An id found nowhere in that subtree yields
            // null.
            TextView urlString = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (urlString == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new DialogPartnerUrlBinding((LinearLayout) rootView, btnCancel, btnCopy, llOt, spinner, spinnerLanguage, titleMsg, urlLabel, urlString);
        }
        // For example, if spinnerLanguage is absent, its resource name is reported even when later
        // ids such as url_label are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
