/*
 * Binds the full-screen social post dialog, exposing fifteen child views and its LinearLayout root
 * as final fields. These are four image views, two EditTexts, four LinearLayouts, three TextViews
 * and two RecyclerViews. inflate creates the layout from its resource and hands it to bind, and
 * bind also accepts a view inflated elsewhere. bind looks up each id in alphabetical field order
 * and builds the binding only when all fifteen exist; otherwise it names the first missing id.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.store.R;

/**
 * View binding for the full-screen social post dialog.
 */
public final class DialogFullSocialBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts its argument to LinearLayout, so a different root type
     * throws ClassCastException.
     */
    public final LinearLayout rootView;

    public final ImageView btn;

    public final ImageView closeSocial;

    /**
     * Both EditText fields are cast from their lookups, so those ids must be declared as EditText
     * or a subclass.
     */
    public final EditText edtChildComment;

    public final EditText edtCommentSocialPost;

    public final ImageView ivSendChildComment;

    public final LinearLayout llComments;

    public final LinearLayout llNoComments;

    public final LinearLayout llQuestion;

    public final LinearLayout llResponseComment;

    public final TextView msgResponseSuccess;

    public final TextView msgSuccess;

    /**
     * The RecyclerViews come back exactly as found. bind sets no adapter or layout manager on
     * them, so callers configure both.
     */
    public final RecyclerView rvComments;

    public final RecyclerView rvProducts;

    public final ImageView sendCommentSocialPost;

    public final TextView titleToolbar;

    /**
     * Stores the root and the fifteen views in the order bind passes them, without null checks.
     */
    public DialogFullSocialBinding(LinearLayout rootView, ImageView btn, ImageView closeSocial, EditText edtChildComment, EditText edtCommentSocialPost, ImageView ivSendChildComment, LinearLayout llComments, LinearLayout llNoComments, LinearLayout llQuestion, LinearLayout llResponseComment, TextView msgResponseSuccess, TextView msgSuccess, RecyclerView rvComments, RecyclerView rvProducts, ImageView sendCommentSocialPost, TextView titleToolbar) {
        this.rootView = rootView;
        this.btn = btn;
        this.closeSocial = closeSocial;
        this.edtChildComment = edtChildComment;
        this.edtCommentSocialPost = edtCommentSocialPost;
        this.ivSendChildComment = ivSendChildComment;
        this.llComments = llComments;
        this.llNoComments = llNoComments;
        this.llQuestion = llQuestion;
        this.llResponseComment = llResponseComment;
        this.msgResponseSuccess = msgResponseSuccess;
        this.msgSuccess = msgSuccess;
        this.rvComments = rvComments;
        this.rvProducts = rvProducts;
        this.sendCommentSocialPost = sendCommentSocialPost;
        this.titleToolbar = titleToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static DialogFullSocialBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static DialogFullSocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the dialog root that bind expects. When
        // attachToParent is true, addView attaches it, and parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_full_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every looked-up view must exist; the id of the first missing one is named in the
     * NullPointerException.
     */
    public static DialogFullSocialBinding bind(View rootView) {
        int id;
// id is reassigned before each lookup, so a break leaves the id of the first missing view. For
// example, the message names ll_question when the seven lookups before it succeed but that one
// fails.
missingId: {
            id = R.id.btn;
            ImageView btn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.close_social;
            ImageView closeSocial = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeSocial == null) {
                break missingId;
            }

            id = R.id.edt_child_comment;
            EditText edtChildComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtChildComment == null) {
                break missingId;
            }

            id = R.id.edt_comment_social_post;
            EditText edtCommentSocialPost = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtCommentSocialPost == null) {
                break missingId;
            }

            id = R.id.iv_send_child_comment;
            ImageView ivSendChildComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSendChildComment == null) {
                break missingId;
            }

            id = R.id.ll_comments;
            LinearLayout llComments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llComments == null) {
                break missingId;
            }

            id = R.id.ll_no_comments;
            LinearLayout llNoComments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoComments == null) {
                break missingId;
            }

            id = R.id.ll_question;
            LinearLayout llQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuestion == null) {
                break missingId;
            }

            id = R.id.ll_response_comment;
            LinearLayout llResponseComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llResponseComment == null) {
                break missingId;
            }

            id = R.id.msg_response_success;
            TextView msgResponseSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgResponseSuccess == null) {
                break missingId;
            }

            id = R.id.msg_success;
            TextView msgSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgSuccess == null) {
                break missingId;
            }

            id = R.id.rv_comments;
            // A view of another class found under rv_comments throws ClassCastException here
            // instead of reaching the null check.
            RecyclerView rvComments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvComments == null) {
                break missingId;
            }

            id = R.id.rv_products;
            RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.send_comment_social_post;
            ImageView sendCommentSocialPost = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendCommentSocialPost == null) {
                break missingId;
            }

            id = R.id.title_toolbar;
            TextView titleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleToolbar == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found. The arguments follow the
            // constructor's parameter order.
            return new DialogFullSocialBinding((LinearLayout) rootView, btn, closeSocial, edtChildComment, edtCommentSocialPost, ivSendChildComment, llComments, llNoComments, llQuestion, llResponseComment, msgResponseSuccess, msgSuccess, rvComments, rvProducts, sendCommentSocialPost, titleToolbar);
        }
        // The numeric id is turned into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
