/*
 * Binds the dialog_generic layout, giving typed access to its cancel and ok buttons, close image,
 * message text and title text. The inflate overloads parse the layout and pass its root to bind.
 * bind resolves each of the five ids and throws a NullPointerException naming the first one it
 * cannot find. After that, getRoot returns the LinearLayout root.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the generic message dialog.
 */
public final class DialogGenericBinding implements ViewBinding {
    /**
     * The view returned by getRoot. It is the same object that was passed to bind.
     */
    public final LinearLayout rootView;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnOk;

    public final ImageView close;

    public final TextView message;

    public final TextView titleMsg;

    public DialogGenericBinding(LinearLayout rootView, AppCompatButton btnCancel, AppCompatButton btnOk, ImageView close, TextView message, TextView titleMsg) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.close = close;
        this.message = message;
        this.titleMsg = titleMsg;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent for the layout's root params.
     */
    public static DialogGenericBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGenericBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView gives the same result as
        // attaching, but keeps the root available to pass to bind.
        View root = inflater.inflate(R.layout.dialog_generic, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogGenericBinding bind(View rootView) {
        // Records which id was tried last, so the exception below can name it.
        int id;
// The lookups run in a fixed order: btn_cancel, btn_ok, close, message, title_msg. The first
// absent id stops the sequence.
missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title_msg;
            TextView titleMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleMsg == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the view given to bind is not a
            // LinearLayout.
            return new DialogGenericBinding((LinearLayout) rootView, btnCancel, btnOk, close, message, titleMsg);
        }
        // For example, if close and message are both absent, the break happens at close, so only
        // close is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
