/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so that the callback can be supplied where a
 * subscribe call needs a Consumer. Each accepted value passes through a switch on id to the stored
 * callback. Every numbered case from 0 to 28 and the default branch make the same invoke, so the
 * result does not depend on the id. The fields are final and fixed at construction.
 */
package com.pelbetro.store.ui.fragments.menu.help.trackingOrder;

import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragment;
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragment;
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragment;
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Passes each emitted value, with the given callback, to one of several handlers chosen by id.
public final class TrackingOrderActionConsumer implements Consumer {
   /**
    * Picks a switch branch on each accept, though every branch, for any int value, makes the same
    * call.
    */
   public final int id;
   /**
    * Called once per accepted value; a null callback makes each accept throw NullPointerException
    * at invoke.
    */
   public final Function1 function;

   /**
    * Keeps both arguments unchecked, so a null callback is only noticed on the first accept.
    */
   public TrackingOrderActionConsumer(int id, Function1 function) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      switch(this.id) {
      case 0:
         // The callback's return value is ignored because accept is void, and anything it throws
         // leaves accept uncaught.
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
      // Reached for ids below 0 or above 28, such as -5 or 40, and behaves exactly like the
      // numbered cases.
      default:
         this.function.invoke(value);
         return;
      }
   }
}
