/*
 * Wraps a Kotlin Function1 as an RxJava Consumer, so the callback can be passed to a subscribe
 * call that expects a Consumer. accept forwards each value to the stored callback through a switch
 * on id. All 29 numbered cases and the default make the identical call, so the id never changes
 * what happens. Both fields are set once in the constructor and do not change afterwards.
 */
package com.pelbetro.store.ui.fragments.menu;

import com.pelbetro.store.ui.fragments.menu.help.HelpSupportFragment;
import com.pelbetro.store.ui.fragments.menu.help.HelpSupportViewModel;
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallFragment;
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel;
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragment;
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.help.message.MessageFragment;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeFragment;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeViewModel;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes each emitted value, with the given callback, to one of several handlers chosen by id.
public final class MenuFragmentActionConsumer implements Consumer {
   /**
    * Switch key read on every accept; any int, including negatives or values above 28, reaches the
    * same callback.
    */
   public final int id;
   /**
    * Callback run for every value; if it is null, each accept throws NullPointerException when it
    * calls invoke.
    */
   public final Function1 function;

   /**
    * Stores both arguments without checks, so a null callback only fails later, at the first
    * accept.
    */
   public MenuFragmentActionConsumer(int id, Function1 function) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      switch(this.id) {
      case 0:
         // The result of invoke is dropped because accept returns void, and an exception thrown by
         // the callback propagates out of accept.
         this.function.invoke(value);
         return;
      case 1:
         this.function.invoke(value);
         return;
      case 2:
         this.function.invoke(value);
         return;
      case 3:
         this.function.invoke(value);
         return;
      case 4:
         this.function.invoke(value);
         return;
      case 5:
         this.function.invoke(value);
         return;
      case 6:
         this.function.invoke(value);
         return;
      case 7:
         this.function.invoke(value);
         return;
      case 8:
         this.function.invoke(value);
         return;
      case 9:
         this.function.invoke(value);
         return;
      case 10:
         this.function.invoke(value);
         return;
      case 11:
         this.function.invoke(value);
         return;
      case 12:
         this.function.invoke(value);
         return;
      case 13:
         this.function.invoke(value);
         return;
      case 14:
         this.function.invoke(value);
         return;
      case 15:
         this.function.invoke(value);
         return;
      case 16:
         this.function.invoke(value);
         return;
      case 17:
         this.function.invoke(value);
         return;
      case 18:
         this.function.invoke(value);
         return;
      case 19:
         this.function.invoke(value);
         return;
      case 20:
         this.function.invoke(value);
         return;
      case 21:
         this.function.invoke(value);
         return;
      case 22:
         this.function.invoke(value);
         return;
      case 23:
         this.function.invoke(value);
         return;
      case 24:
         this.function.invoke(value);
         return;
      case 25:
         this.function.invoke(value);
         return;
      case 26:
         this.function.invoke(value);
         return;
      case 27:
         this.function.invoke(value);
         return;
      case 28:
         this.function.invoke(value);
         return;
      // Takes every id outside 0 to 28, for example -1 or 29, and still makes the same call as the
      // numbered cases.
      default:
         this.function.invoke(value);
         return;
      }
   }
}
