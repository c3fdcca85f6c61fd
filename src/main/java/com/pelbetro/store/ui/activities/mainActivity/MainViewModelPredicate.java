/*
 * Adapts a Kotlin Function1 that returns a Boolean to a java.util.function.Predicate. Both
 * branches call the function and unbox its result in the same way.
 */
package com.pelbetro.store.ui.activities.mainActivity;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class MainViewModelPredicate implements Predicate {
    // Selects which MainViewModel check test() invokes.
    public final int kind;
    public final Function1 function;

    public MainViewModelPredicate(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException if the function returns null. The cast
                // throws ClassCastException if it returns something other than a Boolean.
                return (Boolean) this.function.invoke(obj);
            default:
                return (Boolean) this.function.invoke(obj);
        }
    }
}
