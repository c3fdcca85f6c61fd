package com.pelbetro.store.ui.activities.splash;

import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity;
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineViewModel;
import com.pelbetro.store.ui.fragments.categories.CategoriesFragment;
import com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel;
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragment;
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel;
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared Consumer whose type selects which handler receives the value and callback.
public final class SplashActionConsumer implements Consumer {

    /**
     * Selects the handler in accept. Values 0 to 28 map to fixed handlers, and any other value,
     * negative included, falls through to ProductListFragment.
     */
    public final int type;

    /**
     * Passed unchanged to the selected handler. This class never calls it itself.
     */
    public final Function1 callback;

    public SplashActionConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Each case binds one code to one static handler, so renumbering a case reroutes every
        // consumer built with that code. Result and error handlers sit on adjacent codes, for
        // example 8 and 9 for categories.
        switch (this.type) {
            case 0:
                // obj is whatever the subscribed stream emits. Consumer is raw here, so nothing
                // checks at compile time that the handler accepts that type.
                SplashViewModel.invokeCallback(obj, this.callback);
                return;
            case 1:
                VendingMachineActivity.invokeResultCallback(obj, this.callback);
                return;
            case 2:
                VendingMachineActivity.invokeErrorCallback(obj, this.callback);
                return;
            case 3:
                VendingMachineViewModel.invokeResultCallback(obj, this.callback);
                return;
            case 4:
                VendingMachineViewModel.invokeErrorCallback(obj, this.callback);
                return;
            case 5:
                CategoriesFragment.invokeResultCallback(obj, this.callback);
                return;
            case 6:
                CategoriesFragment.invokeErrorCallback(obj, this.callback);
                return;
            case 7:
                CategoriesFragment.invokeUpdateCallback(obj, this.callback);
                return;
            case 8:
                CategoriesFragmentViewModel.invokeCategoriesCallback(obj, this.callback);
                return;
            case 9:
                CategoriesFragmentViewModel.invokeCategoriesErrorCallback(obj, this.callback);
                return;
            case 10:
                CategoriesFragmentViewModel.invokeProductsCallback(obj, this.callback);
                return;
            case 11:
                CategoriesFragmentViewModel.invokeProductsErrorCallback(obj, this.callback);
                return;
            case 12:
                CategoriesFragmentViewModel.invokeBannersCallback(obj, this.callback);
                return;
            case 13:
                CategoriesFragmentViewModel.invokeBannersErrorCallback(obj, this.callback);
                return;
            case 14:
                CategoriesFragmentViewModel.invokeFavouritesCallback(obj, this.callback);
                return;
            case 15:
                CategoriesFragmentViewModel.invokeFavouritesErrorCallback(obj, this.callback);
                return;
            case 16:
                CategoriesFragmentViewModel.invokeFiltersCallback(obj, this.callback);
                return;
            case 17:
                CategoriesFragmentViewModel.invokeFiltersErrorCallback(obj, this.callback);
                return;
            case 18:
                CategoriesFragmentViewModel.invokeBrandsCallback(obj, this.callback);
                return;
            case 19:
                CategoriesFragmentViewModel.invokeBrandsErrorCallback(obj, this.callback);
                return;
            case 20:
                CategoriesFragmentViewModel.invokeSearchCallback(obj, this.callback);
                return;
            case 21:
                CategoriesFragmentViewModel.invokeSearchErrorCallback(obj, this.callback);
                return;
            case 22:
                CategoryDetailFragment.invokeResultCallback(obj, this.callback);
                return;
            case 23:
                CategoryDetailFragment.invokeErrorCallback(obj, this.callback);
                return;
            case 24:
                CategoryDetailFragment.invokeUpdateCallback(obj, this.callback);
                return;
            case 25:
                CategoryDetailFragment.invokeStateCallback(obj, this.callback);
                return;
            case 26:
                CategoryDetailFragmentViewModel.invokeResultCallback(obj, this.callback);
                return;
            case 27:
                CategoryDetailFragmentViewModel.invokeErrorCallback(obj, this.callback);
                return;
            case 28:
                CategoryDetailFragmentViewModel.invokeUpdateCallback(obj, this.callback);
                return;
            // Catches every code above 28 as well as negative ones, so a mistyped code reaches
            // ProductListFragment rather than failing.
            default:
                ProductListFragment.invokeCallback(obj, this.callback);
                return;
        }
    }
}
