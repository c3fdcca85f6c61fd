/*
 * Gives typed access to the controls of the fragment_dev_deeplink_response layout: ten buttons,
 * one text field and one label. Each is a public final field assigned once in the constructor.
 * Inflation and binding go through ViewDataBinding with the layout id and the default binding
 * component, which returns the concrete subclass that supplies these views.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelbetro.store.R;

public abstract class FragmentDevDeeplinkResponseBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_ID;

    @NonNull
    public final AppCompatButton loadDeeplinkButton;

    @NonNull
    public final AppCompatButton openDeeplinkButton;

    @NonNull
    public final EditText urlEditText;

    @NonNull
    public final AppCompatButton force403Button;

    @NonNull
    public final AppCompatButton force428Button;

    @NonNull
    public final AppCompatButton navCategoryButton;

    @NonNull
    public final AppCompatButton navProductButton;

    @NonNull
    public final AppCompatButton navUrlExternalButton;

    @NonNull
    public final AppCompatButton navUrlModalButton;

    @NonNull
    public final AppCompatButton navUrlPartButton;

    @NonNull
    public final AppCompatButton newUserButton;

    /**
     * The subclass fills this from tv_deeplink_response.
     */
    @NonNull
    public final TextView responseLabel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Ten of the twelve view parameters are AppCompatButton, so two of them swapped still
     * compiles. The subclass follows this order; for example, its seventh view argument,
     * _views[11] from navProduct, lands in navProductButton.
     */
    public FragmentDevDeeplinkResponseBinding(Object _bindingComponent, View _root,
            AppCompatButton loadDeeplinkButton,
            AppCompatButton openDeeplinkButton, EditText urlEditText,
            AppCompatButton force403Button, AppCompatButton force428Button,
            AppCompatButton navCategoryButton, AppCompatButton navProductButton,
            AppCompatButton navUrlExternalButton, AppCompatButton navUrlModalButton,
            AppCompatButton navUrlPartButton, AppCompatButton newUserButton, TextView responseLabel) {
        // Zero observed local fields, so no change is watched by this binding.
        super(_bindingComponent, _root, 0);
        this.loadDeeplinkButton = loadDeeplinkButton;
        this.openDeeplinkButton = openDeeplinkButton;
        this.urlEditText = urlEditText;
        this.force403Button = force403Button;
        this.force428Button = force428Button;
        this.navCategoryButton = navCategoryButton;
        this.navProductButton = navProductButton;
        this.navUrlExternalButton = navUrlExternalButton;
        this.navUrlModalButton = navUrlModalButton;
        this.navUrlPartButton = navUrlPartButton;
        this.newUserButton = newUserButton;
        this.responseLabel = responseLabel;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; the default component comes from
     * DataBindingUtil.
     */
    public static FragmentDevDeeplinkResponseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_deeplink_response, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDevDeeplinkResponseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_deeplink_response, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_dev_deeplink_response.
     */
    public static FragmentDevDeeplinkResponseBinding bind(View view) {
        return (FragmentDevDeeplinkResponseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dev_deeplink_response);
    }
}
