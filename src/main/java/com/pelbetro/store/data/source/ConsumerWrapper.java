/*
 * Adapts a Kotlin one-argument function into an RxJava Function: apply hands the input to the
 * stored callback and returns whatever it returns, cast to R. The kind number picks a switch
 * branch, but every branch, including the default for values outside 0 to 28, makes the same call,
 * so kind does not change the result.
 */
package com.pelbetro.store.data.source;

import com.pelbetro.store.data.source.remote.RemoteDataSource;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel;
import com.pelbetro.store.ui.activities.splash.SplashViewModel;
import com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel;
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel;
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.VendingFragment;
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ConsumerWrapper<T, R>
implements Function<T, R> {
    /**
     * Raw Function1: neither the input nor the result is type-checked against T or R here. A null
     * callback is not rejected at construction and only fails with NullPointerException when apply
     * runs.
     */
    public final Function1 callback;
    /**
     * Stored as given; any int is accepted.
     */
    public final int kind;

    /**
     * Kind comes first, then the callback, the same order as the CallbackConsumer constructor.
     */
    public ConsumerWrapper(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final R apply(T value) {
        // Because R is a type variable, the cast to R is unchecked and erased: a result of the
        // wrong type is not caught here but where the caller uses it. A null result is also
        // returned as is.
        switch (this.kind) {
            default: {
                // For example, kind 40 lands here and kind 3 lands in case 3; both return
                // callback.invoke(value) for the same value. Exceptions thrown by the callback
                // pass out of apply unchanged.
                return (R)this.callback.invoke(value);
            }
            case 28: {
                return (R)this.callback.invoke(value);
            }
            case 27: {
                return (R)this.callback.invoke(value);
            }
            case 26: {
                return (R)this.callback.invoke(value);
            }
            case 25: {
                return (R)this.callback.invoke(value);
            }
            case 24: {
                return (R)this.callback.invoke(value);
            }
            case 23: {
                return (R)this.callback.invoke(value);
            }
            case 22: {
                return (R)this.callback.invoke(value);
            }
            case 21: {
                return (R)this.callback.invoke(value);
            }
            case 20: {
                return (R)this.callback.invoke(value);
            }
            case 19: {
                return (R)this.callback.invoke(value);
            }
            case 18: {
                return (R)this.callback.invoke(value);
            }
            case 17: {
                return (R)this.callback.invoke(value);
            }
            case 16: {
                return (R)this.callback.invoke(value);
            }
            case 15: {
                return (R)this.callback.invoke(value);
            }
            case 14: {
                return (R)this.callback.invoke(value);
            }
            case 13: {
                return (R)this.callback.invoke(value);
            }
            case 12: {
                return (R)this.callback.invoke(value);
            }
            case 11: {
                return (R)this.callback.invoke(value);
            }
            case 10: {
                return (R)this.callback.invoke(value);
            }
            case 9: {
                return (R)this.callback.invoke(value);
            }
            case 8: {
                return (R)this.callback.invoke(value);
            }
            case 7: {
                return (R)this.callback.invoke(value);
            }
            case 6: {
                return (R)this.callback.invoke(value);
            }
            case 5: {
                return (R)this.callback.invoke(value);
            }
            case 4: {
                return (R)this.callback.invoke(value);
            }
            case 3: {
                return (R)this.callback.invoke(value);
            }
            case 2: {
                return (R)this.callback.invoke(value);
            }
            case 1: {
                return (R)this.callback.invoke(value);
            }
            // Case 0 has no body and falls out of the switch to the return after it.
            case 0: 
        }
        return (R)this.callback.invoke(value);
    }
}
