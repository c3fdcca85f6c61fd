/*
 * Binds the fragment_free_call_support layout, whose root is a LinearLayout, to typed fields: a
 * call button, a phone number input, loader and phone images, a phone-edit row and two text views.
 * inflate builds the tree and calls bind. bind finds seven children by id one after another, stops
 * at the first absent one, and only calls the constructor when all are found. The fields are
 * final, so a binding stays tied to one view tree, and a new tree needs a new bind.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the free call-back support fragment.
 */
public final class FragmentFreeCallSupportBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatButton btnCall;

    public final EditText editPhoneNumber;

    public final ImageView ivLoaderCall;

    public final ImageView ivPhone;

    public final LinearLayout llEditPhoneCall;

    /**
     * Despite its name, this field is typed and cast as a TextView, so only TextView methods are
     * reachable through it.
     */
    public final TextView spinnerCountryFreeCall;

    public final TextView tvDescriptionCall;

    public FragmentFreeCallSupportBinding(LinearLayout rootView, AppCompatButton btnCall, EditText editPhoneNumber, ImageView ivLoaderCall, ImageView ivPhone, LinearLayout llEditPhoneCall, TextView spinnerCountryFreeCall, TextView tvDescriptionCall) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.editPhoneNumber = editPhoneNumber;
        this.ivLoaderCall = ivLoaderCall;
        this.ivPhone = ivPhone;
        this.llEditPhoneCall = llEditPhoneCall;
        this.spinnerCountryFreeCall = spinnerCountryFreeCall;
        this.tvDescriptionCall = tvDescriptionCall;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentFreeCallSupportBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root has no parent-derived layout params
        // until it is placed in a container.
        return inflate(inflater, null, false);
    }

    public static FragmentFreeCallSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflate returns the layout root; addView then attaches
        // it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_free_call_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentFreeCallSupportBinding bind(View rootView) {
        int id;
// Each failed check breaks out with id still set to the view just sought. For example, a missing
// iv_phone leaves id at R.id.iv_phone, and the three lookups after it are skipped.
missingId: {
            id = R.id.btn_call;
            AppCompatButton btnCall = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.edit_phone_number;
            EditText editPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.iv_loader_call;
            ImageView ivLoaderCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoaderCall == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.ll_edit_phone_call;
            LinearLayout llEditPhoneCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEditPhoneCall == null) {
                break missingId;
            }

            id = R.id.spinnerCountryFreeCall;
            TextView spinnerCountryFreeCall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerCountryFreeCall == null) {
                break missingId;
            }

            id = R.id.tv_description_call;
            TextView tvDescriptionCall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionCall == null) {
                break missingId;
            }

            // Reached only once all seven lookups have succeeded; rootView itself is cast rather
            // than looked up, so a root that is not a LinearLayout throws a ClassCastException.
            return new FragmentFreeCallSupportBinding((LinearLayout) rootView, btnCall, editPhoneNumber, ivLoaderCall, ivPhone, llEditPhoneCall, spinnerCountryFreeCall, tvDescriptionCall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
