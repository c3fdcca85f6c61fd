/*
 * Holds three labels of the fragment_dev_options layout as final fields set in the constructor. It
 * offers inflate and bind through ViewDataBinding with the default binding component, and declares
 * no accessor for a layout variable.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelbetro.store.R;

public abstract class FragmentDevOptionsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    @NonNull
    public final TextView ambLabel;

    @NonNull
    public final TextView urlLabel;

    @NonNull
    public final TextView visitorHashLabel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * All three parameters are TextView, so only the subclass's casts decide which view reaches
     * which field: tv_amb, tv_url and tv_visitor_hash, in that order.
     */
    public FragmentDevOptionsBinding(Object _bindingComponent, View _root,
            TextView ambLabel, TextView urlLabel, TextView visitorHashLabel) {
        super(_bindingComponent, _root, 0);
        this.ambLabel = ambLabel;
        this.urlLabel = urlLabel;
        this.visitorHashLabel = visitorHashLabel;
    }

    public static FragmentDevOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_options, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDevOptionsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_options, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_dev_options.
     */
    public static FragmentDevOptionsBinding bind(View view) {
        return (FragmentDevOptionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dev_options);
    }
}
