/*
 * Holds typed references to the editable controls of the fragment_dev_ambient_endpoints layout:
 * one button, four text fields and three spinners. Each is a final field set once by the
 * constructor. The static inflate and bind methods pass the layout id and the default binding
 * component to ViewDataBinding, which returns the concrete subclass that supplies these views. No
 * layout variable is declared.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelbetro.store.R;

public abstract class FragmentDevAmbientEndpointsBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_ID;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final EditText apiEditText;

    @NonNull
    public final EditText apiUserAgentEditText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinnerPartner;

    @NonNull
    public final Spinner spinnerAmbienteSite;

    @NonNull
    public final EditText siteUrlEditText;

    @NonNull
    public final EditText userAgentEditText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameter order differs from field order: userAgentEditText comes before the spinners and
     * siteUrlEditText comes last, so a positional caller must follow this signature, not the field
     * list. The 0 passed to super is the number of observed local fields.
     */
    public FragmentDevAmbientEndpointsBinding(Object _bindingComponent, View _root,
            AppCompatButton applyButton, EditText apiEditText,
            EditText apiUserAgentEditText, EditText userAgentEditText, Spinner spinner,
            Spinner spinnerAmbienteSite, Spinner spinnerPartner, EditText siteUrlEditText) {
        super(_bindingComponent, _root, 0);
        this.applyButton = applyButton;
        this.apiEditText = apiEditText;
        this.apiUserAgentEditText = apiUserAgentEditText;
        this.userAgentEditText = userAgentEditText;
        this.spinner = spinner;
        this.spinnerAmbienteSite = spinnerAmbienteSite;
        this.spinnerPartner = spinnerPartner;
        this.siteUrlEditText = siteUrlEditText;
    }

    public static FragmentDevAmbientEndpointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_ambient_endpoints, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDevAmbientEndpointsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_ambient_endpoints, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_dev_ambient_endpoints.
     */
    public static FragmentDevAmbientEndpointsBinding bind(View view) {
        return (FragmentDevAmbientEndpointsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dev_ambient_endpoints);
    }
}
