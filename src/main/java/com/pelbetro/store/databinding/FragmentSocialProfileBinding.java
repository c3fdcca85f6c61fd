/*
 * Binds the social profile layout to typed final fields: a ConstraintLayout profile section, an
 * included no-results page with its own nested binding, and two RecyclerViews for posts and
 * products. bind looks these up in a fixed order and converts the include's root into a
 * DefaultPageNoResultsBinding as soon as it is found. The binding is built only after all four
 * lookups succeed. getRoot returns the LinearLayout that bind received.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the social profile fragment.
 */
public final class FragmentSocialProfileBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ConstraintLayout clProfileSocial;

    public final DefaultPageNoResultsBinding includeNoResults;

    public final RecyclerView recyclerPosts;

    public final RecyclerView recyclerProducts;

    /**
     * Stores the arguments as given; only bind guarantees that they are non-null.
     */
    public FragmentSocialProfileBinding(LinearLayout rootView, ConstraintLayout clProfileSocial, DefaultPageNoResultsBinding includeNoResults, RecyclerView recyclerPosts, RecyclerView recyclerProducts) {
        this.rootView = rootView;
        this.clProfileSocial = clProfileSocial;
        this.includeNoResults = includeNoResults;
        this.recyclerPosts = recyclerPosts;
        this.recyclerProducts = recyclerProducts;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSocialProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSocialProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent but does not attach. Attachment happens
        // below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_social_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static FragmentSocialProfileBinding bind(View rootView) {
        int id;
// The lookup order is cl_profile_social, include_no_results, recycler_posts, recycler_products,
// and the first one not found stops the search.
missingId: {
            id = R.id.cl_profile_social;
            ConstraintLayout clProfileSocial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clProfileSocial == null) {
                break missingId;
            }

            id = R.id.include_no_results;
            // Kept as a plain View so it can be handed to the nested binding's bind rather than
            // cast.
            View includeNoResultsView = ViewBindings.findChildViewById(rootView, id);
            if (includeNoResultsView == null) {
                break missingId;
            }
            // The nested binding is made right after its root is found, so anything it throws
            // surfaces before recycler_posts and recycler_products are checked.
            DefaultPageNoResultsBinding includeNoResults = DefaultPageNoResultsBinding.bind(includeNoResultsView);

            id = R.id.recycler_posts;
            RecyclerView recyclerPosts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerPosts == null) {
                break missingId;
            }

            id = R.id.recycler_products;
            RecyclerView recyclerProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerProducts == null) {
                break missingId;
            }

            // Both RecyclerViews share one type, so only their ids keep them apart; swapping the
            // argument order here would swap the fields without any error.
            return new FragmentSocialProfileBinding((LinearLayout) rootView, clProfileSocial, includeNoResults, recyclerPosts, recyclerProducts);
        }
        // For example, if recycler_posts is missing, the message names that id even when
        // recycler_products is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
