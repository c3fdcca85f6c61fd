package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the ambient endpoints screen. The subclass fills every view field once, in
 * its constructor, from the inflated view array.
 */
public abstract class FragmentDevAmbientEndpointsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final EditText apiEditText;

    @NonNull
    public final EditText apiUserAgentEditText;

    @NonNull
    public final Spinner endpointSpinner;

    @NonNull
    public final Spinner partnerSpinner;

    @NonNull
    public final Spinner siteSpinner;

    @NonNull
    public final EditText siteUrlEditText;

    @NonNull
    public final EditText userAgentEditText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameter order differs from field order: userAgentEditText comes before the three spinners.
     * Views are passed by position, so swapping two parameters of the same type still compiles but
     * wires the wrong view.
     */
    public FragmentDevAmbientEndpointsBinding(Object _bindingComponent, View _root,
            AppCompatButton applyButton, EditText apiEditText,
            EditText apiUserAgentEditText, EditText userAgentEditText, Spinner endpointSpinner,
            Spinner siteSpinner, Spinner partnerSpinner, EditText siteUrlEditText) {
        super(_bindingComponent, _root, 0);
        this.applyButton = applyButton;
        this.apiEditText = apiEditText;
        this.apiUserAgentEditText = apiUserAgentEditText;
        this.userAgentEditText = userAgentEditText;
        this.endpointSpinner = endpointSpinner;
        this.siteSpinner = siteSpinner;
        this.partnerSpinner = partnerSpinner;
        this.siteUrlEditText = siteUrlEditText;
    }
}
