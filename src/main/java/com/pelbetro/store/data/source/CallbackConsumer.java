/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so RxJava can deliver each item
 * to it. Each accepted value goes straight to the stored callback, and the callback's return value
 * is dropped. The kind number is stored at construction and switched on in accept, but every
 * branch makes the same call.
 */
package com.pelbetro.store.data.source;

import com.pelbetro.store.ui.activities.mainActivity.MainActivity;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer<T>
implements Consumer<T> {
    /**
     * Raw Function1, so any value is handed over without a type check here; the constructor does
     * not check for null, so a null callback only fails, with NullPointerException, when accept
     * first runs.
     */
    public final Function1 callback;
    /**
     * Fixed at construction; any int works, since values outside 0 to 28 take the default branch,
     * which behaves the same as the numbered ones.
     */
    public final int kind;

    /**
     * Arguments are stored as given; kind comes first, then the callback.
     */
    public CallbackConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void accept(T value) {
        // For example, kind 5 with value x reaches case 5 and calls callback.invoke(x); kind 99
        // reaches default and makes the identical call. Anything the callback throws passes out of
        // accept unchanged.
        switch (this.kind) {
            default: {
                this.callback.invoke(value);
                return;
            }
            case 28: {
                this.callback.invoke(value);
                return;
            }
            case 27: {
                this.callback.invoke(value);
                return;
            }
            case 26: {
                this.callback.invoke(value);
                return;
            }
            case 25: {
                this.callback.invoke(value);
                return;
            }
            case 24: {
                this.callback.invoke(value);
                return;
            }
            case 23: {
                this.callback.invoke(value);
                return;
            }
            case 22: {
                this.callback.invoke(value);
                return;
            }
            case 21: {
                this.callback.invoke(value);
                return;
            }
            case 20: {
                this.callback.invoke(value);
                return;
            }
            case 19: {
                this.callback.invoke(value);
                return;
            }
            case 18: {
                this.callback.invoke(value);
                return;
            }
            case 17: {
                this.callback.invoke(value);
                return;
            }
            case 16: {
                this.callback.invoke(value);
                return;
            }
            case 15: {
                this.callback.invoke(value);
                return;
            }
            case 14: {
                this.callback.invoke(value);
                return;
            }
            case 13: {
                this.callback.invoke(value);
                return;
            }
            case 12: {
                this.callback.invoke(value);
                return;
            }
            case 11: {
                this.callback.invoke(value);
                return;
            }
            case 10: {
                this.callback.invoke(value);
                return;
            }
            case 9: {
                this.callback.invoke(value);
                return;
            }
            case 8: {
                this.callback.invoke(value);
                return;
            }
            case 7: {
                this.callback.invoke(value);
                return;
            }
            case 6: {
                this.callback.invoke(value);
                return;
            }
            case 5: {
                this.callback.invoke(value);
                return;
            }
            case 4: {
                this.callback.invoke(value);
                return;
            }
            case 3: {
                this.callback.invoke(value);
                return;
            }
            case 2: {
                this.callback.invoke(value);
                return;
            }
            case 1: {
                this.callback.invoke(value);
                return;
            }
            // Case 0 has no body, so it falls out of the switch to the invoke after it.
            case 0: 
        }
        this.callback.invoke(value);
    }
}
