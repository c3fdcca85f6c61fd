package com.pelbetro.store.ui.fragments.vending.sms_validation;

import com.pelbetro.store.ui.fragments.categories.CategoriesFragment;
import com.pelbetro.store.utils.event.PelbetroEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several consumers, selected by id; the target is a callback or, for the last case, a fragment.
public final class SmsValidationConsumer implements Consumer {
    public final int id;
    /**
     * Declared as Object because its real type depends on the id: a Function1 for ids 0 to 16, a
     * CategoriesFragment for any other id.
     */
    public final Object target;

    public SmsValidationConsumer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Each case casts the target only when a value arrives. A target of the wrong type for its
        // id passes construction and then fails with ClassCastException on the first accept.
        switch (this.id) {
            case 0:
                SmsConfirmationFragmentViewModel.consumeIsValidContactSuccess(obj, (Function1) this.target);
                return;
            case 1:
                SmsConfirmationFragmentViewModel.consumeIsValidContactDoOnError(obj, (Function1) this.target);
                return;
            case 2:
                SmsConfirmationFragmentViewModel.consumeAskContactValidationDoOnError(obj, (Function1) this.target);
                return;
            case 3:
                SmsConfirmationFragmentViewModel.consumeAskContactValidationError(obj, (Function1) this.target);
                return;
            case 4:
                SmsConfirmationFragmentViewModel.consumeAskContactValidationSuccess(obj, (Function1) this.target);
                return;
            case 5:
                SmsValidationFragment.acceptValue(obj, (Function1) this.target);
                return;
            case 6:
                SmsValidationFragment.acceptAction(obj, (Function1) this.target);
                return;
            case 7:
                SmsValidationFragmentViewModel.acceptAllCountryPhoneIndicativesFirst(obj, (Function1) this.target);
                return;
            case 8:
                SmsValidationFragmentViewModel.acceptAllCountryPhoneIndicativesSecond(obj, (Function1) this.target);
                return;
            case 9:
                SmsValidationFragmentViewModel.acceptValidPhoneNumberFirst(obj, (Function1) this.target);
                return;
            case 10:
                SmsValidationFragmentViewModel.acceptValidPhoneNumberSecond(obj, (Function1) this.target);
                return;
            // Ids 11 to 16 go to PelbetroEvent in success/error pairs for log, visualization and
            // navigation.
            case 11:
                PelbetroEvent.invokeLogSuccess(obj, (Function1) this.target);
                return;
            case 12:
                PelbetroEvent.invokeLogError(obj, (Function1) this.target);
                return;
            case 13:
                PelbetroEvent.invokeVisualizationSuccess(obj, (Function1) this.target);
                return;
            case 14:
                PelbetroEvent.invokeVisualizationError(obj, (Function1) this.target);
                return;
            case 15:
                PelbetroEvent.invokeNavigationSuccess(obj, (Function1) this.target);
                return;
            case 16:
                PelbetroEvent.invokeNavigationError(obj, (Function1) this.target);
                return;
            // Every id outside 0 to 16 lands here, so the target must be a CategoriesFragment.
            // Unlike the other cases, the target comes first and the value second.
            default:
                CategoriesFragment.handleActionMenuItem((CategoriesFragment) this.target, obj);
                return;
        }
    }
}
