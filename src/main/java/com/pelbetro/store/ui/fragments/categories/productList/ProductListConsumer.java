/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each item a stream emits goes
 * straight to that function. A numeric kind is stored next to the function, but every branch of
 * accept makes the same call, so the kind never changes what happens. The function's return value
 * is dropped. Both fields are final, so an instance keeps the values it was built with.
 */
package com.pelbetro.store.ui.fragments.categories.productList;

import com.pelbetro.store.ui.fragments.favorites.FavouritesFragment;
import com.pelbetro.store.ui.fragments.home.HomeFragment;
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.MenuFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands each emitted item and the function to the handler chosen by kind. */
public final class ProductListConsumer
implements Consumer {
    /**
     * Selects a branch in accept. Any int is allowed, including negatives and values above 28, and
     * all of them lead to the same call.
     */
    public final int kind;
    /**
     * Called once per accepted item, with that item as its only argument. If this is null, each
     * accept throws NullPointerException.
     */
    public final Function1 function;

    public ProductListConsumer(int n, Function1 function) {
        this.kind = n;
        this.function = function;
    }

    /**
     * Runs on whatever thread the stream delivers items on. An exception thrown by the function
     * propagates out of accept to RxJava.
     */
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Listed first, yet it only catches kinds outside 0 to 28, because label order does
            // not affect which label matches.
            default: {
                this.function.invoke(object);
                return;
            }
            case 0: {
                this.function.invoke(object);
                return;
            }
            case 1: {
                this.function.invoke(object);
                return;
            }
            case 2: {
                this.function.invoke(object);
                return;
            }
            case 3: {
                this.function.invoke(object);
                return;
            }
            case 4: {
                this.function.invoke(object);
                return;
            }
            case 5: {
                this.function.invoke(object);
                return;
            }
            case 6: {
                this.function.invoke(object);
                return;
            }
            case 7: {
                this.function.invoke(object);
                return;
            }
            case 8: {
                this.function.invoke(object);
                return;
            }
            case 9: {
                this.function.invoke(object);
                return;
            }
            case 10: {
                this.function.invoke(object);
                return;
            }
            case 11: {
                this.function.invoke(object);
                return;
            }
            case 12: {
                this.function.invoke(object);
                return;
            }
            case 13: {
                this.function.invoke(object);
                return;
            }
            case 14: {
                this.function.invoke(object);
                return;
            }
            case 15: {
                this.function.invoke(object);
                return;
            }
            case 16: {
                this.function.invoke(object);
                return;
            }
            case 17: {
                this.function.invoke(object);
                return;
            }
            case 18: {
                this.function.invoke(object);
                return;
            }
            case 19: {
                this.function.invoke(object);
                return;
            }
            case 20: {
                this.function.invoke(object);
                return;
            }
            case 21: {
                this.function.invoke(object);
                return;
            }
            case 22: {
                this.function.invoke(object);
                return;
            }
            case 23: {
                this.function.invoke(object);
                return;
            }
            case 24: {
                this.function.invoke(object);
                return;
            }
            case 25: {
                this.function.invoke(object);
                return;
            }
            case 26: {
                this.function.invoke(object);
                return;
            }
            case 27: {
                this.function.invoke(object);
                return;
            }
            // Kind 28 has no body and falls through to the call after the switch, which is the
            // same call the other branches make.
            case 28: 
        }
        this.function.invoke(object);
    }
}
