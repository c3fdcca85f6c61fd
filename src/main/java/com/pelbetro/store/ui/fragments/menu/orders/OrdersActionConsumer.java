/*
 * Adapts a Kotlin Function1 into an RxJava Consumer so a lambda can receive emitted items. The
 * integer given to the constructor is stored, but every case of the switch, default included,
 * invokes the same action with the same item, so any index, such as 3 or 42, behaves alike.
 */
package com.pelbetro.store.ui.fragments.menu.orders;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Dispatches each emitted item to the callback selected by the case index.
public final class OrdersActionConsumer implements Consumer {
    public final int switching_field;
    /**
     * accept discards its return value, so only the side effects of invoke matter.
     */
    public final Function1 action;

    public OrdersActionConsumer(int caseIndex, Function1 function1) {
        this.switching_field = caseIndex;
        this.action = function1;
    }

    @Override
    public final void accept(Object parameter1) {
        // Cases 0 to 9 and default are identical, and an index outside 0 to 9 falls to default
        // with the same outcome.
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
            default:
                this.action.invoke(parameter1);
                return;
        }
    }
}
