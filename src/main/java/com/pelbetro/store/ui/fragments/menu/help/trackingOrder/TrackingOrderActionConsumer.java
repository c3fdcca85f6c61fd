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
    * Set once at construction, this picks the handler for every later emission. The numbering must
    * match whatever code creates these consumers, or values reach the wrong screen.
    */
   public final int id;
   /**
    * Handed unchanged to the selected handler, with no null check here.
    */
   public final Function1 function;

   public TrackingOrderActionConsumer(int id, Function1 function) {
      this.id = id;
      this.function = function;
   }

   /**
    * No exception is caught here, so a failure inside a handler propagates to whoever calls
    * accept.
    */
   @Override
   public final void accept(Object value) {
      // Ids come in blocks per screen. 0-1 are the tracking-order view model, 2-6 history
      // notifications (4-6 its view model), and 7-19 order details (9-19 its view model). 20-24
      // are tracking details (22-24 its view model) and 25-29 notification preferences (27-29 its
      // view model).
      switch(this.id) {
      case 0:
         TrackingOrderViewModel.relayFirst(value, this.function);
         return;
      case 1:
         TrackingOrderViewModel.relaySecond(value, this.function);
         return;
      case 2:
         HistoryNotificationFragment.relayFirst(value, this.function);
         return;
      case 3:
         HistoryNotificationFragment.relaySecond(value, this.function);
         return;
      case 4:
         HistoryNotificationFragmentViewModel.relayFirst(value, this.function);
         return;
      case 5:
         HistoryNotificationFragmentViewModel.relaySecond(value, this.function);
         return;
      case 6:
         HistoryNotificationFragmentViewModel.relayThird(value, this.function);
         return;
      case 7:
         OrdersDetailsFragment.relayFirst(value, this.function);
         return;
      case 8:
         OrdersDetailsFragment.relaySecond(value, this.function);
         return;
      case 9:
         OrdersDetailsFragmentViewModel.relayFirst(value, this.function);
         return;
      case 10:
         OrdersDetailsFragmentViewModel.relaySecond(value, this.function);
         return;
      case 11:
         OrdersDetailsFragmentViewModel.relayThird(value, this.function);
         return;
      case 12:
         OrdersDetailsFragmentViewModel.relayFourth(value, this.function);
         return;
      case 13:
         OrdersDetailsFragmentViewModel.relayFifth(value, this.function);
         return;
      case 14:
         OrdersDetailsFragmentViewModel.relaySixth(value, this.function);
         return;
      case 15:
         OrdersDetailsFragmentViewModel.relaySeventh(value, this.function);
         return;
      case 16:
         OrdersDetailsFragmentViewModel.relayEighth(value, this.function);
         return;
      case 17:
         OrdersDetailsFragmentViewModel.relayNinth(value, this.function);
         return;
      case 18:
         OrdersDetailsFragmentViewModel.relayTenth(value, this.function);
         return;
      case 19:
         OrdersDetailsFragmentViewModel.relayEleventh(value, this.function);
         return;
      case 20:
         OrderTrackingDetailsFragment.relayFirst(value, this.function);
         return;
      case 21:
         OrderTrackingDetailsFragment.relaySecond(value, this.function);
         return;
      case 22:
         OrderTrackingDetailsFragmentViewModel.relayFirst(value, this.function);
         return;
      case 23:
         OrderTrackingDetailsFragmentViewModel.relaySecond(value, this.function);
         return;
      case 24:
         OrderTrackingDetailsFragmentViewModel.relayThird(value, this.function);
         return;
      case 25:
         NotificationsPrefsFragment.relayFirst(value, this.function);
         return;
      case 26:
         NotificationsPrefsFragment.relaySecond(value, this.function);
         return;
      case 27:
         NotificationsPrefsFragmentViewModel.relayFirst(value, this.function);
         return;
      case 28:
         NotificationsPrefsFragmentViewModel.relaySecond(value, this.function);
         return;
      // This branch takes id 29 and also every id outside 0 to 28. A wrong id is not rejected; it
      // quietly reaches the preferences view model's third handler.
      default:
         NotificationsPrefsFragmentViewModel.relayThird(value, this.function);
         return;
      }
   }
}
