package com.pelbetro.store.ui.activities.mainActivity;

import com.pelbetro.store.ui.activities.splash.SplashViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Raw RxJava Consumer shared by MainViewModel and SplashViewModel; kind picks the handler, which
 * receives the emitted item and the stored function.
 */
public final class ConsumerAdapter implements Consumer {
    // Selects which view model callback accept() invokes.
    public final int kind;
    public final Function1 function;

    /**
     * The code comes first and the function second; the function is not checked here.
     */
    public ConsumerAdapter(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Codes 0 to 18 go to MainViewModel and do not follow handler names: free shipping
            // uses 4 for doOnError, 14 for success and 16 for failure.
            case 0:
                MainViewModel.acceptPostalCodeDoOnError(obj, this.function);
                return;
            case 1:
                MainViewModel.acceptPostalCodeFailure(obj, this.function);
                return;
            case 2:
                MainViewModel.acceptServiceShippingSuccess(obj, this.function);
                return;
            case 3:
                MainViewModel.acceptServiceShippingFailure(obj, this.function);
                return;
            case 4:
                MainViewModel.acceptFreeShippingDoOnError(obj, this.function);
                return;
            case 5:
                MainViewModel.acceptServiceShippingDoOnError(obj, this.function);
                return;
            case 6:
                MainViewModel.acceptGenerateURLPartnerSuccess(obj, this.function);
                return;
            case 7:
                MainViewModel.acceptGenerateURLPartnerFailure(obj, this.function);
                return;
            case 8:
                MainViewModel.acceptAddressesDoOnError(obj, this.function);
                return;
            case 9:
                MainViewModel.acceptAddressesSuccess(obj, this.function);
                return;
            case 10:
                MainViewModel.acceptAddressesFailure(obj, this.function);
                return;
            case 11:
                MainViewModel.acceptSendDataOnResumeSuccess(obj, this.function);
                return;
            case 12:
                MainViewModel.acceptSendDataOnResumeFailure(obj, this.function);
                return;
            case 13:
                MainViewModel.acceptTokenUsageSuccess(obj, this.function);
                return;
            case 14:
                MainViewModel.acceptFreeShippingSuccess(obj, this.function);
                return;
            case 15:
                MainViewModel.acceptTokenUsageFailure(obj, this.function);
                return;
            case 16:
                MainViewModel.acceptFreeShippingFailure(obj, this.function);
                return;
            case 17:
                MainViewModel.acceptRefreshableIndicatorsSuccess(obj, this.function);
                return;
            case 18:
                MainViewModel.acceptRefreshableIndicatorsFailure(obj, this.function);
                return;
            // From 19 onward every handler belongs to SplashViewModel.
            case 19:
                SplashViewModel.invokeLoginResult(obj, this.function);
                return;
            case 20:
                SplashViewModel.invokeLogin(obj, this.function);
                return;
            case 21:
                SplashViewModel.invokeEmptyListResult(obj, this.function);
                return;
            case 22:
                SplashViewModel.invokeEmptyListError(obj, this.function);
                return;
            case 23:
                SplashViewModel.invokeRefreshTokenResult(obj, this.function);
                return;
            case 24:
                SplashViewModel.invokeRefreshToken(obj, this.function);
                return;
            case 25:
                SplashViewModel.invokeForceUpdate(obj, this.function);
                return;
            case 26:
                SplashViewModel.invokeForceUpdateError(obj, this.function);
                return;
            case 27:
                SplashViewModel.invokeInitialConfigError(obj, this.function);
                return;
            case 28:
                SplashViewModel.invokeInitialConfigResult(obj, this.function);
                return;
            // Codes 29 and above, and negative ones, all run the categories handler instead of
            // throwing.
            default:
                SplashViewModel.invokeCategoriesResult(obj, this.function);
                return;
        }
    }
}
