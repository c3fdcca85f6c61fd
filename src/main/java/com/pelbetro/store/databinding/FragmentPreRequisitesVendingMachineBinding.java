/*
 * Holds the views of the vending prerequisites layout: the RelativeLayout root, two LinearLayouts,
 * a LottieAnimationView, a RecyclerView and a TextView. inflate builds the layout from
 * R.layout.fragment_pre_requisites_vending_machine and hands it to bind. bind resolves all five
 * children in a fixed order and constructs the binding only when each one is present. Instances
 * keep these references and nothing else.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbetro.store.R;

/**
 * View binding for the vending prerequisites fragment.
 */
public final class FragmentPreRequisitesVendingMachineBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout llBottomSheetSupport;

    /**
     * The ll_loader_pre_requirements id is also resolved by the notification preferences binding.
     * Each bind searches only under the root it is given, so the two lookups do not interfere.
     */
    public final LinearLayout llLoaderPreRequirements;

    /**
     * The cast in bind requires the view under loader_pre_requirements to be a
     * LottieAnimationView; a plain ImageView with that id would throw ClassCastException.
     */
    public final LottieAnimationView loaderPreRequirements;

    public final RecyclerView rvPreRequisites;

    public final TextView titlePreRequirements;

    public FragmentPreRequisitesVendingMachineBinding(RelativeLayout rootView, LinearLayout llBottomSheetSupport, LinearLayout llLoaderPreRequirements, LottieAnimationView loaderPreRequirements, RecyclerView rvPreRequisites, TextView titlePreRequirements) {
        this.rootView = rootView;
        this.llBottomSheetSupport = llBottomSheetSupport;
        this.llLoaderPreRequirements = llLoaderPreRequirements;
        this.loaderPreRequirements = loaderPreRequirements;
        this.rvPreRequisites = rvPreRequisites;
        this.titlePreRequirements = titlePreRequirements;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentPreRequisitesVendingMachineBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no parent-specific layout params, and the caller must
        // attach it before it is shown.
        return inflate(inflater, null, false);
    }

    public static FragmentPreRequisitesVendingMachineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pre_requisites_vending_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentPreRequisitesVendingMachineBinding bind(View rootView) {
        int id;
// The block exits at the first null. For example, if ll_bottom_sheet_support is missing, none of
// the other four lookups run and the message names ll_bottom_sheet_support.
missingId: {
            id = R.id.ll_bottom_sheet_support;
            LinearLayout llBottomSheetSupport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomSheetSupport == null) {
                break missingId;
            }

            id = R.id.ll_loader_pre_requirements;
            LinearLayout llLoaderPreRequirements = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoaderPreRequirements == null) {
                break missingId;
            }

            id = R.id.loader_pre_requirements;
            LottieAnimationView loaderPreRequirements = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loaderPreRequirements == null) {
                break missingId;
            }

            id = R.id.rv_pre_requisites;
            RecyclerView rvPreRequisites = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPreRequisites == null) {
                break missingId;
            }

            id = R.id.title_pre_requirements;
            TextView titlePreRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titlePreRequirements == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here, after all five children were found.
            return new FragmentPreRequisitesVendingMachineBinding((RelativeLayout) rootView, llBottomSheetSupport, llLoaderPreRequirements, loaderPreRequirements, rvPreRequisites, titlePreRequirements);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
