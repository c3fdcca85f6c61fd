/*
 * Adapts a Kotlin Function1 to an RxJava Function so it can be passed where RxJava expects one.
 * The id is stored, but every branch, the default included, does the same thing: it invokes the
 * wrapped function with the input and returns its result as is.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites;

import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragment;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragment;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several mapping functions, selected by id.
public final class PreRequisitesFunction implements Function {
    public final int id;
    public final Function1 function;

    public PreRequisitesFunction(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Because all branches are identical, the id never changes the outcome. A null function
        // fails with NullPointerException for any id, and anything the function throws reaches the
        // caller.
        switch (this.id) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            case 2:
                return this.function.invoke(obj);
            case 3:
                return this.function.invoke(obj);
            case 4:
                return this.function.invoke(obj);
            case 5:
                return this.function.invoke(obj);
            case 6:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
