/*
 * Wraps a Kotlin Function1 as an RxJava Function for use in map-style operators, returning
 * whatever the action returns.
 */
package com.pelbetro.store.ui.fragments.menu.orders;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Applies one of the search mappings, selected by the case index.
public final class OrdersSearchMapper implements Function {
    public final int switching_field;
    public final Function1 action;

    public OrdersSearchMapper(int caseIndex, Function1 function1) {
        this.switching_field = caseIndex;
        this.action = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Case 0 and default both call action, so the index never changes the result.
        switch (this.switching_field) {
            case 0:
                return this.action.invoke(obj);
            default:
                return this.action.invoke(obj);
        }
    }
}
