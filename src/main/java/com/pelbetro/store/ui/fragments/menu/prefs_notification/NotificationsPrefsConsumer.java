package com.pelbetro.store.ui.fragments.menu.prefs_notification;

import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragment;
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel;
import com.pelbetro.store.ui.fragments.mypack.MyPackFragment;
import com.pelbetro.store.ui.fragments.news.NewFragmentViewModel;
import com.pelbetro.store.ui.fragments.news.NewInAdapter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Dispatches each emitted item to the callback selected by the case index.
public final class NotificationsPrefsConsumer implements Consumer {
    public final int switching_field;
    public final Function1 action;

    /**
     * The index is one numbering shared across several classes. Every constructor call depends on
     * these exact numbers, so moving or renumbering a case means updating each caller that passes
     * an affected index.
     */
    public NotificationsPrefsConsumer(int caseIndex, Function1 function1) {
        this.switching_field = caseIndex;
        this.action = function1;
    }

    @Override
    public final void accept(Object parameter1) {
        // Indices 0 to 11 call NotificationsPrefsFragmentViewModel and 12 to 13 call
        // ShippingAddressFragment. Indices 14 to 19 call ShippingAddressFragmentViewModel, 20 to
        // 23 call MyPackFragment, 24 to 27 call NewFragmentViewModel, and 28 calls NewInAdapter's
        // first callback. Every other value, negatives and 29 upward, goes to NewInAdapter's
        // second callback, so a wrong index is never rejected.
        switch (this.switching_field) {
            case 0:
                NotificationsPrefsFragmentViewModel.invokeFirstCallback(parameter1, this.action);
                return;
            case 1:
                NotificationsPrefsFragmentViewModel.invokeSecondCallback(parameter1, this.action);
                return;
            case 2:
                NotificationsPrefsFragmentViewModel.invokeThirdCallback(parameter1, this.action);
                return;
            case 3:
                NotificationsPrefsFragmentViewModel.invokeFourthCallback(parameter1, this.action);
                return;
            case 4:
                NotificationsPrefsFragmentViewModel.invokeFifthCallback(parameter1, this.action);
                return;
            case 5:
                NotificationsPrefsFragmentViewModel.invokeSixthCallback(parameter1, this.action);
                return;
            case 6:
                NotificationsPrefsFragmentViewModel.invokeSeventhCallback(parameter1, this.action);
                return;
            case 7:
                NotificationsPrefsFragmentViewModel.invokeEighthCallback(parameter1, this.action);
                return;
            case 8:
                NotificationsPrefsFragmentViewModel.invokeNinthCallback(parameter1, this.action);
                return;
            case 9:
                NotificationsPrefsFragmentViewModel.invokeTenthCallback(parameter1, this.action);
                return;
            case 10:
                NotificationsPrefsFragmentViewModel.invokeEleventhCallback(parameter1, this.action);
                return;
            case 11:
                NotificationsPrefsFragmentViewModel.invokeTwelfthCallback(parameter1, this.action);
                return;
            case 12:
                // From this index on, callbacks belong to classes outside the notification
                // preferences package, imported above.
                ShippingAddressFragment.invokeFirstCallback(parameter1, this.action);
                return;
            case 13:
                ShippingAddressFragment.invokeSecondCallback(parameter1, this.action);
                return;
            case 14:
                ShippingAddressFragmentViewModel.invokeFirstCallback(parameter1, this.action);
                return;
            case 15:
                ShippingAddressFragmentViewModel.invokeSecondCallback(parameter1, this.action);
                return;
            case 16:
                ShippingAddressFragmentViewModel.invokeThirdCallback(parameter1, this.action);
                return;
            case 17:
                ShippingAddressFragmentViewModel.invokeFourthCallback(parameter1, this.action);
                return;
            case 18:
                ShippingAddressFragmentViewModel.invokeFifthCallback(parameter1, this.action);
                return;
            case 19:
                ShippingAddressFragmentViewModel.invokeSixthCallback(parameter1, this.action);
                return;
            case 20:
                MyPackFragment.invokeFirstCallback(parameter1, this.action);
                return;
            case 21:
                MyPackFragment.invokeSecondCallback(parameter1, this.action);
                return;
            case 22:
                MyPackFragment.invokeThirdCallback(parameter1, this.action);
                return;
            case 23:
                MyPackFragment.invokeFourthCallback(parameter1, this.action);
                return;
            case 24:
                NewFragmentViewModel.invokeFirstCallback(parameter1, this.action);
                return;
            case 25:
                NewFragmentViewModel.invokeSecondCallback(parameter1, this.action);
                return;
            case 26:
                NewFragmentViewModel.invokeThirdCallback(parameter1, this.action);
                return;
            case 27:
                NewFragmentViewModel.invokeFourthCallback(parameter1, this.action);
                return;
            case 28:
                NewInAdapter.invokeFirstCallback(parameter1, this.action);
                return;
            // Also reached by any index outside 0 to 28, not only 29.
            default:
                NewInAdapter.invokeSecondCallback(parameter1, this.action);
                return;
        }
    }
}
