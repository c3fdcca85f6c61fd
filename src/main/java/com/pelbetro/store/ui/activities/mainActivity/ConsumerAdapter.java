/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so a plain function can be handed to a
 * subscription. accept() passes each emitted item straight to the wrapped function and drops
 * whatever the function returns. The kind tag is kept alongside the function, but every branch of
 * the switch makes the same invoke(obj) call. So behaviour is set entirely by which function was
 * supplied.
 */
package com.pelbetro.store.ui.activities.mainActivity;


import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    // Selects which view model callback accept() invokes.
    public final int kind;
    /**
     * Called once per emitted item; any exception it throws propagates out of accept() to the
     * caller.
     */
    public final Function1 function;

    /**
     * Argument order is kind first, then the function. The function is stored as given, so a null
     * one fails with NullPointerException only when accept() first runs.
     */
    public ConsumerAdapter(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Cases 0 through 28 and the default all make the same call. For example, kind 5 and kind
        // 40 both end in function.invoke(obj) with the item unchanged.
        switch (this.kind) {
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
