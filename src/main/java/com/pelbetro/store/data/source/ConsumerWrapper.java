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

/**
 * Maps each value through one handler, chosen by kind, along with the stored callback. The kind is
 * fixed when the instance is built.
 */
public final class ConsumerWrapper<T, R>
implements Function<T, R> {
    public final Function1 callback;
    public final int kind;

    /**
     * Kinds are matched by their number, so callers that pass a literal kind depend on the case
     * numbers below staying as they are.
     */
    public ConsumerWrapper(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final R apply(T value) {
        // Kinds 1 to 28 have their own branches, and kind 0 leaves the switch to reach the
        // categories call at the end. Any number outside 0 to 28 falls to the default branch, the
        // support-information mapping, without an error. For example, a kind of 29 is mapped as
        // support information.
        switch (this.kind) {
            default: {
                return (R)PreRequisitesFragmentViewModel.mapSupportInformation(value, this.callback);
            }
            case 28: {
                return (R)PreRequisitesFragmentViewModel.mapSitemapByKey(value, this.callback);
            }
            case 27: {
                return (R)PreRequisitesFragmentViewModel.mapCheckPreRequisites(value, this.callback);
            }
            case 26: {
                return (R)PreRequisitesFragment.mapToViewState(value, this.callback);
            }
            case 25: {
                return (R)VendingFragmentViewModel.dispatchGetBenefitVendingMapped(value, this.callback);
            }
            case 24: {
                return (R)VendingFragment.mapViewState(value, this.callback);
            }
            case 23: {
                return (R)NotificationsPrefsFragmentViewModel.mapRemoteTopicsStatesAlt(value, this.callback);
            }
            case 22: {
                return (R)NotificationsPrefsFragmentViewModel.mapRemoteTopicsStates(value, this.callback);
            }
            case 21: {
                return (R)NotificationsPrefsFragmentViewModel.mapActiveGdprStatesAlt(value, this.callback);
            }
            case 20: {
                return (R)NotificationsPrefsFragmentViewModel.mapActiveGdprStates(value, this.callback);
            }
            case 19: {
                return (R)FreeCallViewModel.mapCountryIndicativesError(value, this.callback);
            }
            case 18: {
                return (R)FreeCallViewModel.mapCountryIndicatives(value, this.callback);
            }
            case 17: {
                return (R)HomeFragmentViewModel.applyUrlPartnerFallback(value, this.callback);
            }
            case 16: {
                return (R)HomeFragmentViewModel.applyOriginTrafficFallback(value, this.callback);
            }
            case 15: {
                return (R)CategoriesFragmentViewModel.forwardInvalidCategories18(value, this.callback);
            }
            case 14: {
                return (R)SplashViewModel.invokeLoginStates(value, this.callback);
            }
            case 13: {
                return (R)SplashViewModel.invokeCategoriesUpdate(value, this.callback);
            }
            case 12: {
                return (R)SplashViewModel.invokeInitialConfigState(value, this.callback);
            }
            case 11: {
                return (R)SplashViewModel.invokeRefreshTokenStates(value, this.callback);
            }
            case 10: {
                return (R)SplashViewModel.invokeRefreshTokenState(value, this.callback);
            }
            case 9: {
                return (R)SplashViewModel.invokeEmptyListCheck(value, this.callback);
            }
            case 8: {
                return (R)SplashViewModel.invokeLoginState(value, this.callback);
            }
            case 7: {
                return (R)SplashViewModel.invokeForceUpdateResult(value, this.callback);
            }
            case 6: {
                return (R)MainViewModel.mapRefreshableIndicatorsResult(value, this.callback);
            }
            case 5: {
                return (R)MainViewModel.mapRefreshableIndicatorsFallback(value, this.callback);
            }
            case 4: {
                return (R)MainViewModel.mapGenerateURLPartner(value, this.callback);
            }
            case 3: {
                return (R)MainViewModel.mapOriginTraffic(value, this.callback);
            }
            case 2: {
                return (R)RemoteDataSource.mapBlocks(value, this.callback);
            }
            case 1: {
                return (R)Repository.flatMapMostSearches(value, this.callback);
            }
            case 0: 
        }
        // Only kind 0 gets here, because every case above returns.
        return (R)Repository.flatMapCategories(value, this.callback);
    }
}
