/*
 * Adapts a Kotlin Function1 into an RxJava Consumer so a lambda can receive emitted items. The
 * constructor stores an integer and the action, and accept switches on that integer across cases 0
 * to 28 plus default. Every branch calls the same action with the same item and discards its
 * return value. An index of 0, 17 or 100 therefore produces one identical call, and only what the
 * supplied action does matters.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification;

import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragment;
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel;
import com.pelbetro.store.ui.fragments.mypack.MyPackFragment;
import com.pelbetro.store.ui.fragments.news.NewFragmentViewModel;
import com.pelbetro.store.ui.fragments.news.NewInAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Dispatches each emitted item to the callback selected by the case index.
public final class NotificationsPrefsConsumer implements Consumer {
    /**
     * Read only by the switch in accept, and it has no effect on what runs because all branches
     * match.
     */
    public final int switching_field;
    /**
     * The callback that receives each item. Its result is ignored, so only its side effects carry
     * through.
     */
    public final Function1 action;

    /**
     * Neither argument is checked: a negative index is accepted, and a null function fails only
     * when accept runs, with NullPointerException.
     */
    public NotificationsPrefsConsumer(int caseIndex, Function1 function1) {
        this.switching_field = caseIndex;
        this.action = function1;
    }

    /**
     * Runs on whatever thread delivers the item, and any exception thrown by action propagates out
     * of accept to its caller.
     */
    @Override
    public final void accept(Object parameter1) {
        // Cases 0 through 28 are listed one by one, and any other value, negatives included,
        // reaches default.
        switch (this.switching_field) {
            case 0:
                this.action.invoke(parameter1);
                return;
            case 1:
                this.action.invoke(parameter1);
                return;
            case 2:
                this.action.invoke(parameter1);
                return;
            case 3:
                this.action.invoke(parameter1);
                return;
            case 4:
                this.action.invoke(parameter1);
                return;
            case 5:
                this.action.invoke(parameter1);
                return;
            case 6:
                this.action.invoke(parameter1);
                return;
            case 7:
                this.action.invoke(parameter1);
                return;
            case 8:
                this.action.invoke(parameter1);
                return;
            case 9:
                this.action.invoke(parameter1);
                return;
            case 10:
                this.action.invoke(parameter1);
                return;
            case 11:
                this.action.invoke(parameter1);
                return;
            case 12:
                this.action.invoke(parameter1);
                return;
            case 13:
                this.action.invoke(parameter1);
                return;
            case 14:
                this.action.invoke(parameter1);
                return;
            case 15:
                this.action.invoke(parameter1);
                return;
            case 16:
                this.action.invoke(parameter1);
                return;
            case 17:
                this.action.invoke(parameter1);
                return;
            case 18:
                this.action.invoke(parameter1);
                return;
            case 19:
                this.action.invoke(parameter1);
                return;
            case 20:
                this.action.invoke(parameter1);
                return;
            case 21:
                this.action.invoke(parameter1);
                return;
            case 22:
                this.action.invoke(parameter1);
                return;
            case 23:
                this.action.invoke(parameter1);
                return;
            case 24:
                this.action.invoke(parameter1);
                return;
            case 25:
                this.action.invoke(parameter1);
                return;
            case 26:
                this.action.invoke(parameter1);
                return;
            case 27:
                this.action.invoke(parameter1);
                return;
            case 28:
                this.action.invoke(parameter1);
                return;
            // Same call as every numbered case: index 29 or -1 invokes action(parameter1) exactly
            // as index 5 would.
            default:
                this.action.invoke(parameter1);
                return;
        }
    }
}
