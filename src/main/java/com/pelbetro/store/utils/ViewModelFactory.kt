/*
 * Creates the app's ViewModels for ViewModelProvider. create tests the requested class against a
 * fixed list of types from top to bottom and constructs the first match, passing it the
 * Application. Because the tests use isAssignableFrom, a branch also matches when the requested
 * class is a supertype of the listed type, so the order of the branches decides what a broad
 * request returns. A class that no branch accepts raises IllegalArgumentException, so each new
 * ViewModel needs a branch added here.
 */
package com.pelbetro.store.utils

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.splash.SplashViewModel
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineViewModel
import com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragmentViewModel
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.MenuFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel
import com.pelbetro.store.ui.fragments.news.NewFragmentViewModel
import com.pelbetro.store.ui.fragments.search.SearchFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockAdapterViewModel
import com.pelbetro.store.ui.view.blocksManager.BlocksManagerViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapterViewModel
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockAdapterViewModel
import com.pelbetro.store.utils.devOptions.PelbetroDevOptionsFragViewModel
import com.pelbetro.store.utils.event.PelbetroEvent
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFragViewModel
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragCategoriesViewModel
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragSeacrhViewModel
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragViewModel
import com.squareup.moshi.Moshi

/**
 * Only application is kept as a property; repository and moshi are plain constructor parameters
 * without val, so create cannot reach them.
 */
class ViewModelFactory(
    private val application: Application, repository: Repository, moshi: Moshi
    ) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Each unchecked "as T" cast holds only because the branch returns an instance of the class it
     * just tested, which modelClass accepts. For example, a request for HomeFragmentViewModel
     * fails the first eight tests and is built by the ninth.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Evaluation stops at the first true test, so a request that several branches accept
            // is always served by the one listed highest.
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> {
                SplashViewModel(application) as T
            }
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                MainViewModel(application) as T
            }
            modelClass.isAssignableFrom(VendingMachineViewModel::class.java) -> {
                VendingMachineViewModel(application) as T
            }
            modelClass.isAssignableFrom(VendingFragmentViewModel::class.java) -> {
                VendingFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(PreRequisitesFragmentViewModel::class.java) -> {
                PreRequisitesFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(SmsValidationFragmentViewModel::class.java) -> {
                SmsValidationFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(SmsConfirmationFragmentViewModel::class.java) -> {
                SmsConfirmationFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(CardRecurringFragmentViewModel::class.java) -> {
                CardRecurringFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(HomeFragmentViewModel::class.java) -> {
                HomeFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(CategoryDetailFragmentViewModel::class.java) -> {
                CategoryDetailFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(NewFragmentViewModel::class.java) -> {
                NewFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(SearchFragmentViewModel::class.java) -> {
                SearchFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(CategoriesFragmentViewModel::class.java) -> {
                CategoriesFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(MenuFragmentViewModel::class.java) -> {
                MenuFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(OrdersFragmentViewModel::class.java) -> {
                OrdersFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(OrdersDetailsFragmentViewModel::class.java) -> {
                OrdersDetailsFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(OrderTrackingDetailsFragmentViewModel::class.java) -> {
                OrderTrackingDetailsFragmentViewModel(application) as T
            }
            // The four full-screen web-view models each have their own branch; if one of them
            // extends another, a request for the base type is served by whichever branch comes
            // first here.
            modelClass.isAssignableFrom(PelbetroFullScreenWebViewFragViewModel::class.java) -> {
                PelbetroFullScreenWebViewFragViewModel(application) as T
            }
            modelClass.isAssignableFrom(PelbetroFullScreenWebViewFragCategoriesViewModel::class.java) -> {
                PelbetroFullScreenWebViewFragCategoriesViewModel(application) as T
            }
            modelClass.isAssignableFrom(PelbetroFullScreenWebViewFragSeacrhViewModel::class.java) -> {
                PelbetroFullScreenWebViewFragSeacrhViewModel(application) as T
            }
            modelClass.isAssignableFrom(PelbetroFullScreenWebViewCheckoutFragViewModel::class.java) -> {
                PelbetroFullScreenWebViewCheckoutFragViewModel(application) as T
            }
            modelClass.isAssignableFrom(ProductListFragmentViewModel::class.java) -> {
                ProductListFragmentViewModel(application) as T
            }
            // This branch is reached only when a caller asks for PelbetroEvent or a supertype of it.
            // It is built with the Application like the others.
            modelClass.isAssignableFrom(PelbetroEvent::class.java) -> {
                PelbetroEvent(application) as T
            }
            modelClass.isAssignableFrom(BlocksManagerViewModel::class.java) -> {
                BlocksManagerViewModel(application) as T
            }
            modelClass.isAssignableFrom(NotificationsPrefsFragmentViewModel::class.java) -> {
                NotificationsPrefsFragmentViewModel(application) as T
            }
            modelClass.isAssignableFrom(HistoryNotificationFragmentViewModel::class.java) -> {
                HistoryNotificationFragmentViewModel(application) as T
            }
            // The adapter and block-manager models are built the same way as screen models, so a
            // caller requests them through ViewModelProvider with this factory like any other.
            modelClass.isAssignableFrom(BlockAdapterViewModel::class.java) -> {
                BlockAdapterViewModel(application) as T
            }
            modelClass.isAssignableFrom(StaggeredProductAdapterViewModel::class.java) -> {
                StaggeredProductAdapterViewModel(application) as T
            }
            modelClass.isAssignableFrom(MagicCartBlockAdapterViewModel::class.java) -> {
                MagicCartBlockAdapterViewModel(application) as T
            }
            modelClass.isAssignableFrom(PelbetroDevOptionsFragViewModel::class.java) -> {
                PelbetroDevOptionsFragViewModel(application) as T
            }
            else -> {
                // This is reached for any class that none of the thirty branches accepts; the
                // message includes the fully qualified class name to show which type is missing a
                // branch.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }

}
