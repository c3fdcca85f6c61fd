package com.pelbetro.store.ui.fragments.news;

import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment;
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragmentViewModel;
import com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocial;
import com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocialViewModel;
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment;
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewModel;
import com.pelbetro.store.ui.fragments.social.profile.StaggeredPostAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Shared Rx consumer; index selects the static handler that receives the value. */
public final class NewInConsumer implements Consumer<Object> {
  public final Function1 function;

  public final int index;

  /**
   * The function is forwarded unchanged to the chosen handler. This class never calls it itself.
   */
  public NewInConsumer(int index, Function1 function) {
    this.index = index;
    this.function = function;
  }

  /**
   * Each number is a fixed routing key shared by several screens. Renumbering or inserting a case
   * redirects callers that construct this with a literal index.
   */
  @Override
  public final void accept(Object obj) {
    // Groups: 0–2 news fragment, 3–4 post fragment, 5–10 post view model, 11–12 social dialog,
    // 13–20 dialog view model, 21–22 profile fragment, 23–28 profile view model.
    switch (index) {
      case 0:
        NewInFragment.invokeRefreshCallback(obj, function);
        return;
      case 1:
        NewInFragment.invokeResumeCallback(obj, function);
        return;
      case 2:
        NewInFragment.invokeResumeSubscriber(obj, function);
        return;
      case 3:
        SocialPostFragment.subscribeAction(obj, function);
        return;
      case 4:
        SocialPostFragment.subscribeConsumer(obj, function);
        return;
      case 5:
        SocialPostFragmentViewModel.dispatchProfileDetailResult(obj, function);
        return;
      case 6:
        SocialPostFragmentViewModel.dispatchProfileDetail(obj, function);
        return;
      case 7:
        SocialPostFragmentViewModel.dispatchPostComments(obj, function);
        return;
      case 8:
        SocialPostFragmentViewModel.dispatchPostCommentsResult(obj, function);
        return;
      case 9:
        SocialPostFragmentViewModel.dispatchPostDetail(obj, function);
        return;
      case 10:
        SocialPostFragmentViewModel.dispatchPostDetailResult(obj, function);
        return;
      case 11:
        PelbetroDialogSocial.applyConsumer0(obj, function);
        return;
      case 12:
        PelbetroDialogSocial.applyConsumer1(obj, function);
        return;
      case 13:
        PelbetroDialogSocialViewModel.dispatchPostSocialPostComments(obj, function);
        return;
      case 14:
        PelbetroDialogSocialViewModel.dispatchPostSocialPostCommentsAlt(obj, function);
        return;
      case 15:
        PelbetroDialogSocialViewModel.dispatchSocialPostCommentsAlt(obj, function);
        return;
      case 16:
        PelbetroDialogSocialViewModel.dispatchSocialPostComments(obj, function);
        return;
      case 17:
        PelbetroDialogSocialViewModel.dispatchPutChildCommentPost(obj, function);
        return;
      case 18:
        PelbetroDialogSocialViewModel.dispatchPutChildCommentPostAlt(obj, function);
        return;
      case 19:
        PelbetroDialogSocialViewModel.dispatchPendingCommentsPost(obj, function);
        return;
      case 20:
        PelbetroDialogSocialViewModel.dispatchPendingCommentsPostAlt(obj, function);
        return;
      // Index 21 maps to the second state handler and 22 to the first. The numbering does not
      // follow the handler names.
      case 21:
        SocialProfileFragment.invokeSecondStateHandler(obj, function);
        return;
      case 22:
        SocialProfileFragment.invokeFirstStateHandler(obj, function);
        return;
      case 23:
        SocialProfileFragmentViewModel.invokeSocialProfileProductsSuccess(obj, function);
        return;
      case 24:
        SocialProfileFragmentViewModel.invokeSocialProfileProductsError(obj, function);
        return;
      case 25:
        SocialProfileFragmentViewModel.invokeSocialListPostSuccess(obj, function);
        return;
      case 26:
        SocialProfileFragmentViewModel.invokeSocialListPostError(obj, function);
        return;
      case 27:
        SocialProfileFragmentViewModel.invokeSocialProfileDetailSuccess(obj, function);
        return;
      case 28:
        SocialProfileFragmentViewModel.invokeSocialProfileDetailError(obj, function);
        return;
      // Every index outside 0–28, negative included, lands in the staggered adapter callback. A
      // mistyped index is not rejected.
      default:
        StaggeredPostAdapter.invokeAttachedCallbackZero(obj, function);
        return;
    }
  }
}
