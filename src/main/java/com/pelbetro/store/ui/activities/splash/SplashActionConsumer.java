/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so that values emitted by a stream are handed to
 * that function. The constructor stores a type code and the callback, and accept switches on the
 * code. Every branch makes the same call, passing the received value to the callback and
 * returning; this holds for the 29 numbered cases from 0 to 28 and for the default. The callback's
 * return value is discarded, so only its side effects matter.
 */
package com.pelbetro.store.ui.activities.splash;


import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared Consumer whose type selects which handler receives the value and callback.
public final class SplashActionConsumer implements Consumer {

    /**
     * Case selector read by accept. Any int is accepted, and values outside 0 to 28 fall to the
     * default branch, which still forwards the value to the callback.
     */
    public final int type;

    /**
     * Function that receives each value passed to accept, invoked once per call. If it is null,
     * accept throws a NullPointerException on its first value.
     */
    public final Function1 callback;

    public SplashActionConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Example: type 7 and type 99 send a value to the same callback.invoke, because the case
        // bodies are identical.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            case 18:
                this.callback.invoke(obj);
                return;
            case 19:
                this.callback.invoke(obj);
                return;
            case 20:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 22:
                this.callback.invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 24:
                this.callback.invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            case 26:
                this.callback.invoke(obj);
                return;
            case 27:
                this.callback.invoke(obj);
                return;
            case 28:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
