/*
 * Binds one comment row. The model's like-icon drawable goes to the icon view, and a drawable
 * resource id becomes the right compound drawable of the question text. Date, title, question,
 * client name and question colour go to their text views. setVariable stores the model, sets bit
 * 0x1 and schedules a rebind; executeBindings clears the flags under the lock and, if bit 0x1 or
 * 0x2 was set, writes all bound views in one pass. A null model yields no icon, no question
 * drawable, null texts and colour 0. Fields inside the model are not observed.
 */
package com.pelbetro.store.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemCommentsPostViewModel;

/**
 * The inflating constructor sets the full-rebind bit; built from ready-made views nothing is
 * bound until variable id 5 is set.
 */
public class ItemCommentsPostSocialBindingImpl extends ItemCommentsPostSocialBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps nine layout ids to slots 6 to 14 so that mapBindings can place views found by id
        // rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 6);
        sViewsWithIds.put(R.id.linearLayout6, 7);
        sViewsWithIds.put(R.id.ll_content_comment, 8);
        sViewsWithIds.put(R.id.linearLayout7, 9);
        sViewsWithIds.put(R.id.rv_childs, 10);
        sViewsWithIds.put(R.id.gradient_comment, 11);
        sViewsWithIds.put(R.id.tv_num_likes, 12);
        sViewsWithIds.put(R.id.tv_response, 13);
        sViewsWithIds.put(R.id.tv_collpase, 14);
    }


    public ItemCommentsPostSocialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The casts below read the 15-slot array as 0 card, 1 client name, 2 question, 3 date, 4
        // title and 5 like icon; slots 6 to 14 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ItemCommentsPostSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // views without a field of their own, cast only to check their types
        View view11 = (View) bindings[11];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        RecyclerView recyclerView10 = (RecyclerView) bindings[10];
        TextView textView14 = (TextView) bindings[14];
        TextView textView12 = (TextView) bindings[12];
        TextView textView13 = (TextView) bindings[13];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[5]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    public ItemCommentsPostSocialBindingImpl(Object bindingComponent, View root, MaterialCardView cardView, ImageView iconLikeView,
            TextView titleView, TextView questionView, TextView nameClientView, TextView dateView) {
        // Built this way the flags stay at zero, so hasPendingBindings reports false until
        // setVariable or invalidateAll sets a bit.
        super(bindingComponent, root, cardView, iconLikeView, titleView, questionView, nameClientView, dateView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type throws ClassCastException before
        // the field is changed.
        if (5 == variableId) {
            this.mViewModel = (ItemCommentsPostViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps a setVariable made during
        // this pass from being lost, because its bit survives and its rebind request triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIconLike = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelQuestion = null;
        com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemCommentsPostViewModel viewModel = mViewModel;
        int viewModelQuestionColor = 0;
        java.lang.String viewModelNameClient = null;
        java.lang.String viewModelDate = null;
        java.lang.Integer viewModelQuestionDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconLike
                    viewModelIconLike = viewModel.getIconLike();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.question
                    viewModelQuestion = viewModel.getQuestion();
                    // read viewModel.questionColor
                    viewModelQuestionColor = viewModel.getQuestionColor();
                    // read viewModel.nameClient
                    viewModelNameClient = viewModel.getNameClient();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.questionDrawable
                    viewModelQuestionDrawable = viewModel.getQuestionDrawable();
                }
        }
        // Both blocks share the 0x3 test, so a new model or an invalidation rewrites every bound
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable clears the like icon.
            this.iconLikeView.setImageDrawable(viewModelIconLike);
            // questionDrawable is a drawable resource id (0 = none), shown as the end drawable of
            // the question text
            Drawable questionEndDrawable = viewModelQuestionDrawable != null && viewModelQuestionDrawable != 0
                    ? AppCompatResources.getDrawable(this.questionView.getContext(), viewModelQuestionDrawable) : null;
            if (questionEndDrawable != null) {
                // setCompoundDrawables uses each drawable's bounds as they are, so the bounds are
                // set to the intrinsic size first; left empty, the drawable would draw at zero
                // size.
                questionEndDrawable.setBounds(0, 0, questionEndDrawable.getIntrinsicWidth(), questionEndDrawable.getIntrinsicHeight());
            }
            // The array is ordered left, top, right, bottom, and only index 2 is replaced, so
            // other compound drawables set in the layout stay. For example, a questionDrawable of
            // 0 removes the right drawable and keeps the rest.
            Drawable[] compoundDrawables = this.questionView.getCompoundDrawables();
            this.questionView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], questionEndDrawable, compoundDrawables[3]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameClientView, viewModelNameClient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, viewModelQuestion);
            // The colour is an ARGB int; the 0 from a null model is fully transparent.
            this.questionView.setTextColor(viewModelQuestionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelDate);
        }
    }
    // dirty bits: 0x1 view model changed
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 passes the 0x3 mask, so the next executeBindings rewrites every bound
                // view even without a model.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
