package com.pelbetro.store.ui.fragments.social.profile;

import com.pelbetro.store.ui.fragments.vending.VendingFragment;
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragment;
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragment;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * One consumer type serves subscriptions across the social and vending screens. classId selects
 * which static handler receives the emitted item along with the stored action. Ids are positional
 * and fixed wherever the consumer is built, so inserting or reordering cases silently reroutes
 * existing callers.
 */
public final class FragmentActionConsumer implements Consumer {
    public final int classId;
    public final Function1 action;

    /**
     * Consumer and Function1 are raw types, so nothing here checks obj or action against what the
     * chosen handler expects. A mismatch only surfaces inside that handler.
     */
    public FragmentActionConsumer(int i, Function1 action) {
        this.classId = i;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        Function1 action = this.action;
        // 0 belongs to the staggered post adapter. 1–10 cover vending, 11–14 card recurring, 15–24
        // pre-requisites, and 25 onward SMS confirmation.
        switch (i) {
            case 0:
                StaggeredPostAdapter.invokeAttachedCallbackOne(obj, action);
                return;
            case 1:
                VendingFragment.invokeFirstConsumer(obj, action);
                return;
            case 2:
                VendingFragment.invokeSecondConsumer(obj, action);
                return;
            case 3:
                VendingFragmentViewModel.dispatchCheckVendingState(obj, action);
                return;
            case 4:
                VendingFragmentViewModel.dispatchCheckVendingStateSuccess(obj, action);
                return;
            case 5:
                VendingFragmentViewModel.dispatchCheckVendingStateError(obj, action);
                return;
            case 6:
                VendingFragmentViewModel.dispatchGetBenefitVendingResult(obj, action);
                return;
            case 7:
                VendingFragmentViewModel.dispatchGetBenefitVending(obj, action);
                return;
            case 8:
                VendingFragmentViewModel.dispatchCheckinVendingResult(obj, action);
                return;
            case 9:
                VendingFragmentViewModel.dispatchCheckinVending(obj, action);
                return;
            case 10:
                VendingFragmentViewModel.dispatchCheckinVendingError(obj, action);
                return;
            case 11:
                CardRecurringFragment.invokeFirstSubscriber(obj, action);
                return;
            case 12:
                CardRecurringFragment.invokeOnResumeCallback(obj, action);
                return;
            case 13:
                CardRecurringFragmentViewModel.invokeInitializeFirst(obj, action);
                return;
            case 14:
                CardRecurringFragmentViewModel.invokeInitializeSecond(obj, action);
                return;
            case 15:
                PreRequisitesFragment.invokeSuccessCallback(obj, action);
                return;
            case 16:
                PreRequisitesFragment.invokeErrorCallback(obj, action);
                return;
            case 17:
                PreRequisitesFragmentViewModel.consumeScheduleById(obj, action);
                return;
            case 18:
                PreRequisitesFragmentViewModel.consumeScheduleByIdStates(obj, action);
                return;
            case 19:
                PreRequisitesFragmentViewModel.consumeCheckPreRequisites(obj, action);
                return;
            case 20:
                PreRequisitesFragmentViewModel.consumeCheckPreRequisitesStates(obj, action);
                return;
            case 21:
                PreRequisitesFragmentViewModel.consumeSitemapByKey(obj, action);
                return;
            case 22:
                PreRequisitesFragmentViewModel.consumeSitemapByKeyStates(obj, action);
                return;
            case 23:
                PreRequisitesFragmentViewModel.consumeSupportInformation(obj, action);
                return;
            case 24:
                PreRequisitesFragmentViewModel.consumeSupportInformationStates(obj, action);
                return;
            case 25:
                SmsConfirmationFragment.invokeResumeConsumerFive(obj, action);
                return;
            case 26:
                SmsConfirmationFragment.invokeResumeConsumerOne(obj, action);
                return;
            case 27:
                SmsConfirmationFragment.invokeResumeConsumerTwo(obj, action);
                return;
            case 28:
                SmsConfirmationFragment.invokeResumeStateCallback(obj, action);
                return;
            // Any id outside 0–28, such as 29 or -1, reaches the contact-validation error handler
            // instead of throwing.
            default:
                SmsConfirmationFragmentViewModel.consumeIsValidContactError(obj, action);
                return;
        }
    }
}
