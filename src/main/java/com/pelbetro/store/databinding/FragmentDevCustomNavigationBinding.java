/*
 * Exposes the controls of the fragment_dev_custom_navigation layout as final fields: three
 * buttons, three check boxes, four text fields, two spinners and one label, each assigned once by
 * the constructor. The static inflate and bind methods delegate to ViewDataBinding with the
 * default binding component, which returns the concrete subclass that casts the inflated views
 * into this constructor. No accessor for a layout variable is declared here.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelbetro.store.R;

public abstract class FragmentDevCustomNavigationBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_ID;

    @NonNull
    public final AppCompatButton addQueryParamsButton;

    @NonNull
    public final AppCompatButton deleteQueryParamsButton;

    @NonNull
    public final AppCompatButton navigateButton;

    @NonNull
    public final CheckBox eventsCheckBox;

    @NonNull
    public final CheckBox onlineCheckBox;

    @NonNull
    public final CheckBox voodooCheckBox;

    /**
     * The subclass fills this from the view with id editTextId.
     */
    @NonNull
    public final EditText functionNameEditText;

    @NonNull
    public final EditText queryKeyEditText;

    @NonNull
    public final EditText queryValueEditText;

    @NonNull
    public final EditText urlEditText;

    @NonNull
    public final Spinner navigationOpenModeSpinner;

    @NonNull
    public final Spinner navigationTypeSpinner;

    /**
     * The only label kept as a field; the subclass takes it from tv_query_params_value at slot 9.
     */
    @NonNull
    public final TextView queryParamsValueLabel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameters are grouped by type and must keep the order the subclass uses. The check boxes
     * come as events, online, voodoo, so swapping two CheckBox or EditText arguments still
     * compiles yet binds the wrong view.
     */
    public FragmentDevCustomNavigationBinding(Object _bindingComponent, View _root,
            AppCompatButton addQueryParamsButton,
            AppCompatButton deleteQueryParamsButton, AppCompatButton navigateButton,
            CheckBox eventsCheckBox, CheckBox onlineCheckBox, CheckBox voodooCheckBox,
            EditText functionNameEditText, EditText queryKeyEditText, EditText queryValueEditText,
            EditText urlEditText, Spinner navigationOpenModeSpinner,
            Spinner navigationTypeSpinner, TextView queryParamsValueLabel) {
        // Zero observed local fields: nothing in this binding is watched for changes.
        super(_bindingComponent, _root, 0);
        this.addQueryParamsButton = addQueryParamsButton;
        this.deleteQueryParamsButton = deleteQueryParamsButton;
        this.navigateButton = navigateButton;
        this.eventsCheckBox = eventsCheckBox;
        this.onlineCheckBox = onlineCheckBox;
        this.voodooCheckBox = voodooCheckBox;
        this.functionNameEditText = functionNameEditText;
        this.queryKeyEditText = queryKeyEditText;
        this.queryValueEditText = queryValueEditText;
        this.urlEditText = urlEditText;
        this.navigationOpenModeSpinner = navigationOpenModeSpinner;
        this.navigationTypeSpinner = navigationTypeSpinner;
        this.queryParamsValueLabel = queryParamsValueLabel;
    }

    public static FragmentDevCustomNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_custom_navigation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDevCustomNavigationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_custom_navigation, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_dev_custom_navigation.
     */
    public static FragmentDevCustomNavigationBinding bind(View view) {
        return (FragmentDevCustomNavigationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dev_custom_navigation);
    }
}
