/*
 * Binds one child comment row: date, title, question, client name and question colour go to text
 * views, and two visibility ints from the model go to the author icon and a divider line.
 * setVariable stores the model, sets bit 0x1 and schedules a rebind. executeBindings reads and
 * clears the flags under the lock and, if bit 0x1 or 0x2 was set, writes all seven view properties
 * in one pass. The model's own fields are not observed, so its changes show only after setVariable
 * or invalidateAll.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemChidCommentsPostViewModel;

public class ItemChildCommentsPostSocialBindingImpl extends ItemChildCommentsPostSocialBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps two layout ids to binding slots 7 and 8 so that mapBindings can place views that
        // are found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 7);
        sViewsWithIds.put(R.id.linearLayout6, 8);
    }
    public final ImageView authorImageView;
    public final View lineView;
    public final TextView titleView;
    public final TextView dateView;

    public ItemChildCommentsPostSocialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array, and the casts below fix the order: 0 card, 1 line, 2
        // client name, 3 author icon, 4 question, 5 date, 6 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemChildCommentsPostSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.lineView = (View) bindings[1];
        this.lineView.setTag(null);
        this.authorImageView = (ImageView) bindings[3];
        this.authorImageView.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.questionView.setTag(null);
        this.nameClientView.setTag(null);
        setRootTag(root);
        // The all-ones field value is set once super returns. It is narrowed here to 0x2 alone, so
        // the first executeBindings() passes the 0x3 mask and binds even with no view model.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        if (5 == variableId) {
            this.mViewModel = (ItemChidCommentsPostViewModel) variable;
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
        // Reading and zeroing the flags in one locked step means a setVariable made during this
        // pass sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemChidCommentsPostViewModel viewModel = mViewModel;
        int viewModelQuestionColor = 0;
        java.lang.Integer viewModelIsVisibleDrawableAuthorGetValue = null;
        int viewModelShowLine = 0;
        java.lang.String viewModelTitle = null;
        int authorVisibility = 0;
        java.lang.String viewModelNameClient = null;
        java.lang.String viewModelQuestion = null;

        // Both blocks test 0x3, so either a new model (0x1) or an invalidation (0x2) rereads and
        // rewrites every bound view; no single property is tracked.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.question
                    viewModelQuestion = viewModel.getQuestion();
                    // read viewModel.questionColor
                    viewModelQuestionColor = viewModel.getQuestionColor();
                    // read viewModel.nameClient
                    viewModelNameClient = viewModel.getNameClient();
                    // read viewModel.showLine()
                    viewModelShowLine = viewModel.showLine();
                    // read viewModel.isVisibleDrawableAuthor
                    viewModelIsVisibleDrawableAuthorGetValue = viewModel.isVisibleDrawableAuthor();
                }

                // a missing value leaves the author icon at visibility 0
                if (viewModelIsVisibleDrawableAuthorGetValue != null) {
                    // Unboxing happens only after the null check; a model returning null here
                    // would otherwise throw NullPointerException.
                    authorVisibility = viewModelIsVisibleDrawableAuthorGetValue;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.authorImageView.setVisibility(authorVisibility);
            // showLine() goes straight to setVisibility, so it is expected to return a View
            // visibility constant such as VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.lineView.setVisibility(viewModelShowLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameClientView, viewModelNameClient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, viewModelQuestion);
            // The colour is an ARGB int; with a null model it stays 0, which is fully transparent.
            this.questionView.setTextColor(viewModelQuestionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // dirty bits: 0x1 view model changed, 0x2 initial bind requested by the constructor
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // 0x2 alone passes the 0x3 mask, forcing a full rewrite on the next pass even if no model
        // was ever set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
