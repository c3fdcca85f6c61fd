/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a callback can be used where a per-item
 * handler is needed. Each emitted item reaches accept, which passes it unchanged to the stored
 * function and drops the function's return value. The classId switch has cases 0 to 28 plus a
 * default. Every branch makes the same invoke call, so the id never changes what happens.
 */
package com.pelbetro.store.ui.fragments.social.profile;

import com.pelbetro.store.ui.fragments.vending.VendingFragment;
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragment;
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragment;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FragmentActionConsumer implements Consumer {
    public final int classId;
    /**
     * Function1 is a raw type, so items of any type pass through here without a cast. A type
     * mismatch would only surface inside the function's own invoke.
     */
    public final Function1 action;

    /**
     * The id comes first and the function second, unlike the fragment listeners in these packages,
     * which take their target first.
     */
    public FragmentActionConsumer(int i, Function1 action) {
        this.classId = i;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        Function1 action = this.action;
        // Ids 0 to 28 match their own case, and any other value, such as 29 or -1, falls to
        // default. All thirty branches call action.invoke(obj) and return.
        switch (i) {
            case 0:
                // Anything the function throws is not caught here and leaves accept, so the
                // subscription that called it sees the error.
                this.action.invoke(obj);
                return;
            case 1:
                this.action.invoke(obj);
                return;
            case 2:
                this.action.invoke(obj);
                return;
            case 3:
                this.action.invoke(obj);
                return;
            case 4:
                this.action.invoke(obj);
                return;
            case 5:
                this.action.invoke(obj);
                return;
            case 6:
                this.action.invoke(obj);
                return;
            case 7:
                this.action.invoke(obj);
                return;
            case 8:
                this.action.invoke(obj);
                return;
            case 9:
                this.action.invoke(obj);
                return;
            case 10:
                this.action.invoke(obj);
                return;
            case 11:
                this.action.invoke(obj);
                return;
            case 12:
                this.action.invoke(obj);
                return;
            case 13:
                this.action.invoke(obj);
                return;
            case 14:
                this.action.invoke(obj);
                return;
            case 15:
                this.action.invoke(obj);
                return;
            case 16:
                this.action.invoke(obj);
                return;
            case 17:
                this.action.invoke(obj);
                return;
            case 18:
                this.action.invoke(obj);
                return;
            case 19:
                this.action.invoke(obj);
                return;
            case 20:
                this.action.invoke(obj);
                return;
            case 21:
                this.action.invoke(obj);
                return;
            case 22:
                this.action.invoke(obj);
                return;
            case 23:
                this.action.invoke(obj);
                return;
            case 24:
                this.action.invoke(obj);
                return;
            case 25:
                this.action.invoke(obj);
                return;
            case 26:
                this.action.invoke(obj);
                return;
            case 27:
                this.action.invoke(obj);
                return;
            case 28:
                this.action.invoke(obj);
                return;
            default:
                this.action.invoke(obj);
                return;
        }
    }
}
