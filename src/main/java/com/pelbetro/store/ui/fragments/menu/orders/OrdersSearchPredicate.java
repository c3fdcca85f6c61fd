/*
 * Turns a Kotlin Function1 into an RxJava Predicate for filter-style operators.
 */
package com.pelbetro.store.ui.fragments.menu.orders;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class OrdersSearchPredicate implements Predicate {
    public final Function1 filter;

    public OrdersSearchPredicate(Function1 obj) {
        this.filter = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // A null result fails unboxing with NullPointerException, and a non-Boolean result throws
        // ClassCastException.
        return (Boolean) this.filter.invoke(obj);
    }
}
