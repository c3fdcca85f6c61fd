/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a lambda can be passed wherever
 * a Consumer is expected. Every branch of accept, cases 0 through 28 and the default, calls the
 * stored function with the emitted value and drops its return value. The index therefore has no
 * effect on what happens. Any exception thrown by the function leaves accept and reaches the Rx
 * code that delivered the value.
 */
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
  /**
   * The function is held as a raw type, so the types of its argument and result are not checked
   * here. A value of the wrong type fails inside the function, not at this call.
   */
  public final Function1 function;

  /**
   * Because every case does the same thing, any int is accepted, including values above 28 or
   * below 0, which go to the default.
   */
  public final int index;

  public NewInConsumer(int index, Function1 function) {
    this.index = index;
    this.function = function;
  }

  @Override
  public final void accept(Object obj) {
    // All thirty branches make the same call, so a new index needs no new case. For example, index
    // 7 and index 100 both end in function.invoke(obj).
    switch (index) {
      case 0:
        this.function.invoke(obj);
        return;
      case 1:
        this.function.invoke(obj);
        return;
      case 2:
        this.function.invoke(obj);
        return;
      case 3:
        this.function.invoke(obj);
        return;
      case 4:
        this.function.invoke(obj);
        return;
      case 5:
        this.function.invoke(obj);
        return;
      case 6:
        this.function.invoke(obj);
        return;
      case 7:
        this.function.invoke(obj);
        return;
      case 8:
        this.function.invoke(obj);
        return;
      case 9:
        this.function.invoke(obj);
        return;
      case 10:
        this.function.invoke(obj);
        return;
      case 11:
        this.function.invoke(obj);
        return;
      case 12:
        this.function.invoke(obj);
        return;
      case 13:
        this.function.invoke(obj);
        return;
      case 14:
        this.function.invoke(obj);
        return;
      case 15:
        this.function.invoke(obj);
        return;
      case 16:
        this.function.invoke(obj);
        return;
      case 17:
        this.function.invoke(obj);
        return;
      case 18:
        this.function.invoke(obj);
        return;
      case 19:
        this.function.invoke(obj);
        return;
      case 20:
        this.function.invoke(obj);
        return;
      case 21:
        this.function.invoke(obj);
        return;
      case 22:
        this.function.invoke(obj);
        return;
      case 23:
        this.function.invoke(obj);
        return;
      case 24:
        this.function.invoke(obj);
        return;
      case 25:
        this.function.invoke(obj);
        return;
      case 26:
        this.function.invoke(obj);
        return;
      case 27:
        this.function.invoke(obj);
        return;
      case 28:
        this.function.invoke(obj);
        return;
      default:
        this.function.invoke(obj);
        return;
    }
  }
}
