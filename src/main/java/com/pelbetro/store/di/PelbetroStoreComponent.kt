/*
 * Declares the app's object graph. The provision methods give out the APIService, Application,
 * Context and SharedPreferences, and each inject overload fills the @Inject members of an object
 * that was created outside the graph. NetModule has no no-argument constructor, since it takes a
 * base URL, so under Dagger's rules the builder must be given a NetModule instance or build()
 * fails. RoomModule takes no arguments and can be created by Dagger itself. The APIService comes
 * from NetModule.provideRetrofit, and every DAO comes from RoomModule's database.
 */
package com.pelbetro.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.pelbetro.store.comm.interfaces.APIService
import com.pelbetro.store.data.source.local.LocalDataSource
import com.pelbetro.store.data.source.remote.RemoteDataSource
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.splash.SplashViewModel
import com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragmentViewModel
import com.pelbetro.store.ui.fragments.favorites.FavouritesFragmentViewModel
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.MenuFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.help.HelpSupportViewModel
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.help.message.MessageViewModel
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeViewModel
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderViewModel
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel
import com.pelbetro.store.ui.fragments.mypack.MyPackFragmentViewModel
import com.pelbetro.store.ui.fragments.news.NewFragmentViewModel
import com.pelbetro.store.ui.fragments.search.SearchFragmentViewModel
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragmentViewModel
import com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocialViewModel
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragmentViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockAdapterViewModel
import com.pelbetro.store.ui.view.blocksManager.BlocksManagerViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlockAdapterViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapterViewModel
import com.pelbetro.store.ui.view.blocksManager.unique.StaggeredUniqueAdapterViewModel
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockAdapterViewModel
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockFragmentViewModel
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlocksManagerViewModel
import com.pelbetro.store.utils.devOptions.PelbetroDevOptionsFragViewModel
import com.pelbetro.store.utils.devOptions.customNavigation.PelbetroDevCustomNavigationViewModel
import com.pelbetro.store.utils.devOptions.deeplink.PelbetroDevDeeplinkResponseViewModel
import com.pelbetro.store.utils.event.PelbetroEvent
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFragViewModel
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragCategoriesViewModel
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragSeacrhViewModel
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragViewModel
import dagger.Component
import javax.inject.Singleton

/**
 * The app's object graph; DaggerPelbetroStoreComponent implements it. Every binding is a
 * singleton of the component, which PelbetroStoreApplication builds once.
 */
@Singleton
@Component(modules = [AppModule::class, NetModule::class, RoomModule::class, MediaModule::class])
interface PelbetroStoreComponent {

    /**
     * Returns the instance NetModule.provideRetrofit builds. That method reads the stored base URL
     * while building, so the first request for the service fixes the URL for the life of the
     * component.
     */
    fun apiService(): APIService

    /**
     * Application bound in the graph; RoomModule and NetModule receive this same binding for the
     * database, the HTTP cache directory and the interceptors.
     */
    fun app(): Application

    fun context(): Context

    fun sharedPreferences(): SharedPreferences

    fun inject(source: RemoteDataSource)

    fun inject(source: LocalDataSource)

    /**
     * No method here returns a view model, so each view model below gets its dependencies only
     * through its own inject call. Dagger picks the overload by the argument's declared type at
     * compile time. It fills only that type's members and those of its supertypes, so a subclass
     * needs its own overload.
     */
    fun inject(splashViewModel: SplashViewModel)

    fun inject(mainViewModel: MainViewModel)

    fun inject(categoriesFragmentViewModel: CategoriesFragmentViewModel)

    fun inject(historyNotificationFragmentViewModel: HistoryNotificationFragmentViewModel)

    fun inject(homeFragmentViewModel: HomeFragmentViewModel)

    fun inject(categoryDetailFragmentViewModel: CategoryDetailFragmentViewModel)

    fun inject(myPackFragmentViewModel: MyPackFragmentViewModel)

    fun inject(menuFragmentViewModel: MenuFragmentViewModel)

    fun inject(newFragmentViewModel: NewFragmentViewModel)

    /**
     * If an injected property is declared lateinit, reading it before this call throws
     * UninitializedPropertyAccessException.
     */
    fun inject(ordersFragmentViewModel: OrdersFragmentViewModel)

    fun inject(notificationsPrefsFragmentViewModel: NotificationsPrefsFragmentViewModel)

    fun inject(orderTrackingDetailsFragmentViewModel: OrderTrackingDetailsFragmentViewModel)

    fun inject(productListFragmentViewModel: ProductListFragmentViewModel)

    fun inject(searchFragmentViewModel: SearchFragmentViewModel)

    fun inject(cardRecurringFragmentViewModel: CardRecurringFragmentViewModel)

    fun inject(smsConfirmationFragmentViewModel: SmsConfirmationFragmentViewModel)

    fun inject(smsValidationFragmentViewModel: SmsValidationFragmentViewModel)

    fun inject(vendingFragmentViewModel: VendingFragmentViewModel)

    fun inject(pelbetroFullScreenWebViewFragSeacrhViewModel: PelbetroFullScreenWebViewFragSeacrhViewModel)

    fun inject(pelbetroFullScreenWebViewCheckoutFragViewModel: PelbetroFullScreenWebViewCheckoutFragViewModel)

    fun inject(pelbetroFullScreenWebViewFragViewModel: PelbetroFullScreenWebViewFragViewModel)

    fun inject(ordersDetailsFragmentViewModel: OrdersDetailsFragmentViewModel)

    /**
     * PelbetroEvent is filled the same way. Calling inject again on one instance only reassigns
     * the same scoped objects.
     */
    fun inject(pelbetroEvent: PelbetroEvent)

    fun inject(blocksManagerViewModel: BlocksManagerViewModel)

    fun inject(blockAdapterViewModel: BlockAdapterViewModel)

    fun inject(magicCartBlocksManagerViewModel: MagicCartBlocksManagerViewModel)

    fun inject(pelbetroFullScreenWebViewFragCategoriesViewModel: PelbetroFullScreenWebViewFragCategoriesViewModel)

    fun inject(preRequisitesFragmentViewModel: PreRequisitesFragmentViewModel)

    fun inject(walkthroughVendingMachineFragmentViewModel: WalkthroughVendingMachineFragmentViewModel)

    fun inject(shippingAddressFragmentViewModel: ShippingAddressFragmentViewModel)

    fun inject(helpSupportViewModel: HelpSupportViewModel)

    fun inject(menuSupportFragmentViewModel: MenuSupportFragmentViewModel)

    fun inject(freeCallViewModel: FreeCallViewModel)

    fun inject(returnsExchangeViewModel: ReturnsExchangeViewModel)

    fun inject(trackingOrderViewModel: TrackingOrderViewModel)

    fun inject(magicCartBlockFragmentViewModel: MagicCartBlockFragmentViewModel)

    /**
     * Adapter view models are members-injected like the screen view models. Each call fills only
     * the instance passed in, so every new adapter instance needs its own call.
     */
    fun inject(staggeredProductAdapterViewModel: StaggeredProductAdapterViewModel)

    fun inject(staggeredBlockAdapterViewModel: StaggeredBlockAdapterViewModel)

    fun inject(magicCartBlockAdapterViewModel: MagicCartBlockAdapterViewModel)

    fun inject(socialPostFragmentViewModel: SocialPostFragmentViewModel)

    fun inject(socialProfileFragmentViewModel: SocialProfileFragmentViewModel)

    fun inject(favouritesFragmentViewModel: FavouritesFragmentViewModel)

    fun inject(messageViewModel: MessageViewModel)

    /**
     * A base URL changed through the dev options takes effect only when the APIService is first
     * built. NetModule reads the stored value once, and the service is kept for the component's
     * lifetime.
     */
    fun inject(pelbetroDevOptionsFragViewModel: PelbetroDevOptionsFragViewModel)

    fun inject(pelbetroDevCustomNavigationViewModel: PelbetroDevCustomNavigationViewModel)

    fun inject(pelbetroDevDeeplinkResponseViewModel: PelbetroDevDeeplinkResponseViewModel)

    fun inject(staggeredUniqueAdapterViewModel: StaggeredUniqueAdapterViewModel)

    fun inject(pelbetroDialogSocialViewModel: PelbetroDialogSocialViewModel)
}
