/*
 * Adapts callbacks to RxJava Consumers so that values emitted by a stream can be handed to them.
 * The constructor takes an untyped target and an id. accept casts the target according to the id
 * and passes the emitted value through, returning nothing. Ids 0 to 16 all invoke the target as a
 * Kotlin Function1 with the value. Any other id treats the target as a CategoriesFragment and
 * calls its actionMenu.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation;

import com.pelbetro.store.ui.fragments.categories.CategoriesFragment;
import com.pelbetro.store.utils.event.PelbetroEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several consumers, selected by id; the target is a callback or, for the last case, a fragment.
public final class SmsValidationConsumer implements Consumer {
    public final int id;
    /**
     * Held as Object because its real type depends on the id. A target that does not match its id
     * fails with ClassCastException only when accept first runs, not at construction.
     */
    public final Object target;

    public SmsValidationConsumer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The id selects only the cast. For 0 to 16 the call is the same whatever the id.
        switch (this.id) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            case 1:
                ((Function1) this.target).invoke(obj);
                return;
            case 2:
                ((Function1) this.target).invoke(obj);
                return;
            case 3:
                ((Function1) this.target).invoke(obj);
                return;
            case 4:
                ((Function1) this.target).invoke(obj);
                return;
            case 5:
                ((Function1) this.target).invoke(obj);
                return;
            case 6:
                ((Function1) this.target).invoke(obj);
                return;
            case 7:
                ((Function1) this.target).invoke(obj);
                return;
            case 8:
                ((Function1) this.target).invoke(obj);
                return;
            case 9:
                ((Function1) this.target).invoke(obj);
                return;
            case 10:
                ((Function1) this.target).invoke(obj);
                return;
            // Ids 11 to 16 go to PelbetroEvent in success/error pairs for log, visualization and
            // navigation.
            case 11:
                ((Function1) this.target).invoke(obj);
                return;
            case 12:
                ((Function1) this.target).invoke(obj);
                return;
            case 13:
                ((Function1) this.target).invoke(obj);
                return;
            case 14:
                ((Function1) this.target).invoke(obj);
                return;
            case 15:
                ((Function1) this.target).invoke(obj);
                return;
            case 16:
                ((Function1) this.target).invoke(obj);
                return;
            // Negative ids and any id above 16 all land here.
            default:
                ((CategoriesFragment) this.target).actionMenu(obj);
                return;
        }
    }
}
