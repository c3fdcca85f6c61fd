package com.pelbetro.store.ui.fragments.categories.productList;

import com.pelbetro.store.ui.fragments.favorites.FavouritesFragment;
import com.pelbetro.store.ui.fragments.home.HomeFragment;
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.MenuFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands each emitted item and the function to the handler chosen by kind. */
public final class ProductListConsumer
implements Consumer {
    /**
     * Chooses the handler in accept. The function is passed on unchanged, and the emitted item is
     * never inspected here.
     */
    public final int kind;
    public final Function1 function;

    public ProductListConsumer(int n, Function1 function) {
        this.kind = n;
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        // The default label sits first but only matches kinds that have no case. Anything below 0
        // or above 28 goes to MenuFragment.dispatchFirst.
        switch (this.kind) {
            default: {
                MenuFragment.dispatchFirst(object, this.function);
                return;
            }
            // Kinds 0 and 1 go to the product list fragment, 2 to 13 to its view model, 14 to 17
            // to the favourites fragment, 18 to 21 to the home fragment and 22 to 27 to the home
            // view model.
            case 0: {
                ProductListFragment.invokeSubscriber(object, this.function);
                return;
            }
            case 1: {
                ProductListFragment.invokeStateConsumer(object, this.function);
                return;
            }
            case 2: {
                ProductListFragmentViewModel.callCampaignDetailsHandler(object, this.function);
                return;
            }
            case 3: {
                ProductListFragmentViewModel.callGenerateUrlSuccessHandler(object, this.function);
                return;
            }
            case 4: {
                ProductListFragmentViewModel.callGenerateUrlHandler(object, this.function);
                return;
            }
            case 5: {
                ProductListFragmentViewModel.callCampaignDetailsErrorHandler(object, this.function);
                return;
            }
            case 6: {
                ProductListFragmentViewModel.callOriginTrafficHandler(object, this.function);
                return;
            }
            case 7: {
                ProductListFragmentViewModel.callOriginTrafficErrorHandler(object, this.function);
                return;
            }
            case 8: {
                ProductListFragmentViewModel.callListFiltersHandler(object, this.function);
                return;
            }
            case 9: {
                ProductListFragmentViewModel.callListFiltersErrorHandler(object, this.function);
                return;
            }
            case 10: {
                ProductListFragmentViewModel.callListSortsHandler(object, this.function);
                return;
            }
            case 11: {
                ProductListFragmentViewModel.callListSortsErrorHandler(object, this.function);
                return;
            }
            case 12: {
                ProductListFragmentViewModel.callListProductsHandler(object, this.function);
                return;
            }
            case 13: {
                ProductListFragmentViewModel.callListProductsErrorHandler(object, this.function);
                return;
            }
            case 14: {
                FavouritesFragment.applyResumeError(object, this.function);
                return;
            }
            case 15: {
                FavouritesFragment.applyResumeState(object, this.function);
                return;
            }
            case 16: {
                FavouritesFragment.applyViewCreatedState(object, this.function);
                return;
            }
            case 17: {
                FavouritesFragment.applyViewCreatedError(object, this.function);
                return;
            }
            case 18: {
                HomeFragment.applyFunctionOnResume(object, this.function);
                return;
            }
            case 19: {
                HomeFragment.applyFunctionOnCreate(object, this.function);
                return;
            }
            case 20: {
                HomeFragment.applyFunctionSecond(object, this.function);
                return;
            }
            case 21: {
                HomeFragment.applyFunctionFirst(object, this.function);
                return;
            }
            case 22: {
                HomeFragmentViewModel.acceptServiceShippingLog(object, this.function);
                return;
            }
            case 23: {
                HomeFragmentViewModel.acceptServiceShippingSuccess(object, this.function);
                return;
            }
            case 24: {
                HomeFragmentViewModel.acceptServiceShippingError(object, this.function);
                return;
            }
            case 25: {
                HomeFragmentViewModel.acceptOriginTrafficSuccess(object, this.function);
                return;
            }
            case 26: {
                HomeFragmentViewModel.acceptOriginTrafficError(object, this.function);
                return;
            }
            case 27: {
                HomeFragmentViewModel.acceptUrlPartnerSuccess(object, this.function);
                return;
            }
            // This case is left empty so kind 28 drops out of the switch to the call below. A case
            // added after this label would run for 28 instead.
            case 28: 
        }
        HomeFragmentViewModel.acceptUrlPartnerError(object, this.function);
    }
}
