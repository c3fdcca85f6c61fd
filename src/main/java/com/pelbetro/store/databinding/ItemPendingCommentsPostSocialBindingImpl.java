/*
 * Binds an ItemCommentsPostViewModel to a comment card: a like icon drawable and the title, client
 * name and date texts. mapBindings fills nineteen slots, 5 to 18 through the ids in sViewsWithIds
 * and 0 to 4 through binding tags. Only slots 0 to 4 reach the superclass fields; the id-mapped
 * views are cast and then dropped. setVariable and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings writes all four values at once when any bit is set.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelbetro.store.R;

public class ItemPendingCommentsPostSocialBindingImpl extends ItemPendingCommentsPostSocialBinding {

  // view ids mapped to their binding slots
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout4, 5);
    sViewsWithIds.put(R.id.linearLayout6, 6);
    sViewsWithIds.put(R.id.textView4, 7);
    sViewsWithIds.put(R.id.ll_content_comment, 8);
    sViewsWithIds.put(R.id.linearLayout7, 9);
    sViewsWithIds.put(R.id.rv_childs, 10);
    sViewsWithIds.put(R.id.gradient_comment, 11);
    sViewsWithIds.put(R.id.tv_num_likes, 12);
    sViewsWithIds.put(R.id.tv_response, 13);
    sViewsWithIds.put(R.id.tv_collpase, 14);
    sViewsWithIds.put(R.id.ll_response_comment, 15);
    sViewsWithIds.put(R.id.edt_comment, 16);
    sViewsWithIds.put(R.id.imageView_close, 17);
    sViewsWithIds.put(R.id.imageView4, 18);
  }

  /**
   * Starts at 0, so a binding built with the public view-taking constructor reports no pending
   * bindings and binds nothing until setVariable or invalidateAll is called. The inflating path
   * sets 0x2 instead.
   */
  public long mDirtyFlags;


    public ItemPendingCommentsPostSocialBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ItemPendingCommentsPostSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // views without a field of their own, cast only to check their types
        EditText editText16 = (EditText) bindings[16];
        View view11 = (View) bindings[11];
        FrameLayout frameLayout18 = (FrameLayout) bindings[18];
        ImageView imageView17 = (ImageView) bindings[17];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
        ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
        RecyclerView recyclerView10 = (RecyclerView) bindings[10];
        TextView textView7 = (TextView) bindings[7];
        TextView textView14 = (TextView) bindings[14];
        TextView textView12 = (TextView) bindings[12];
        TextView textView13 = (TextView) bindings[13];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ImageView) bindings[4]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        // Runs after the setTag(null) calls have cleared the tags that mapBindings matched, and
        // stores this binding on the root view.
        setRootTag(root);
        // 0x2 makes the first pass run even with no view model, which clears the image and sets
        // all three texts to null.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
  public ItemPendingCommentsPostSocialBindingImpl(Object bindingComponent, View root,
      MaterialCardView card, ImageView image, TextView titleView, TextView nameView,
      TextView dateView) {
    super(bindingComponent, root, card, image, titleView, nameView, dateView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 5 is the binding variable id of the view model
    if (5 == variableId) {
      // Any other type throws ClassCastException; null is accepted.
      this.mViewModel = (com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemCommentsPostViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      requestRebind();
    } else {
      // Any id other than 5 returns false and leaves the flags alone.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing in one locked step lets a change made during the writes below set
      // fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    com.pelbetro.store.ui.fragments.social.post.dialog.comments.ItemCommentsPostViewModel viewModel = mViewModel;
    java.lang.String viewModelNameClient = null;
    java.lang.String viewModelDate = null;
    android.graphics.drawable.Drawable viewModelIconLike = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // Without a view model all four locals stay null.
      if (viewModel != null) {
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
        // read viewModel.nameClient
        viewModelNameClient = viewModel.getNameClient();
        // read viewModel.date
        viewModelDate = viewModel.getDate();
        // read viewModel.iconLike
        viewModelIconLike = viewModel.getIconLike();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The like icon is a ready Drawable set directly, and a null clears the image view.
      this.image.setImageDrawable(viewModelIconLike);
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.titleView, viewModelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.nameView, viewModelNameClient);
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(this.dateView, viewModelDate);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/

    @Override
    public void invalidateAll() {
        // Overwriting with 0x2 drops any pending 0x1 bit, which has no effect since both bits
        // trigger the same full pass.
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
