/*
 * Wires the app's shared objects together and fills dependency fields on objects that callers
 * create themselves. A caller sets the app, network, room and media modules on the Builder and
 * calls build(). The component then wraps each module factory in a Dagger DoubleCheck provider, so
 * each binding is created lazily on its first get() and reused after that. Accessor methods return
 * single cached objects, and each inject overload routes to a private helper that pulls the cached
 * Moshi, Repository, DAOs, Context or media factory into the given instance. All of this state
 * lives in one component instance, and a second build() gives a second, independent set of
 * provider caches.
 */
package com.pelbetro.store.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.pelbetro.store.comm.interfaces.APIService;
import com.pelbetro.store.data.source.Repository;
import com.pelbetro.store.data.source.local.LocalDataSource;
import com.pelbetro.store.data.source.local.LocalDataSource_MembersInjector;
import com.pelbetro.store.data.source.local.PelbetroRoomDb;
import com.pelbetro.store.data.source.local.dao.CategoryDao;
import com.pelbetro.store.data.source.local.dao.LastSearchesDao;
import com.pelbetro.store.data.source.local.dao.MostSearchesDao;
import com.pelbetro.store.data.source.local.dao.UserDao;
import com.pelbetro.store.data.source.remote.RemoteDataSource;
import com.pelbetro.store.data.source.remote.RemoteDataSource_MembersInjector;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel_MembersInjector;
import com.pelbetro.store.ui.activities.splash.SplashViewModel;
import com.pelbetro.store.ui.activities.splash.SplashViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel;
import com.pelbetro.store.ui.fragments.categories.CategoriesFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel;
import com.pelbetro.store.ui.fragments.categories.categoryDetails.CategoryDetailFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragmentViewModel;
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.favorites.FavouritesFragmentViewModel;
import com.pelbetro.store.ui.fragments.favorites.FavouritesFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel;
import com.pelbetro.store.ui.fragments.home.HomeFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.MenuFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.MenuFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.help.HelpSupportViewModel;
import com.pelbetro.store.ui.fragments.menu.help.HelpSupportViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel;
import com.pelbetro.store.ui.fragments.menu.help.freeCall.FreeCallViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.help.menuSupport.MenuSupportFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.help.message.MessageViewModel;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeViewModel;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.ReturnsExchangeViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderViewModel;
import com.pelbetro.store.ui.fragments.menu.help.trackingOrder.TrackingOrderViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.history_notification.HistoryNotificationFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.orders.OrdersFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel;
import com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.mypack.MyPackFragmentViewModel;
import com.pelbetro.store.ui.fragments.mypack.MyPackFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.news.NewFragmentViewModel;
import com.pelbetro.store.ui.fragments.news.NewFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.search.SearchFragmentViewModel;
import com.pelbetro.store.ui.fragments.search.SearchFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragmentViewModel;
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocialViewModel;
import com.pelbetro.store.ui.fragments.social.post.dialog.PelbetroDialogSocialViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewModel;
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragmentViewModel;
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragmentViewModel_MembersInjector;
import com.pelbetro.store.ui.view.blocksManager.BlockAdapterViewModel;
import com.pelbetro.store.ui.view.blocksManager.BlocksManagerViewModel;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlockAdapterViewModel;
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapterViewModel;
import com.pelbetro.store.ui.view.blocksManager.unique.StaggeredUniqueAdapterViewModel;
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockAdapterViewModel;
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockFragmentViewModel;
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlocksManagerViewModel;
import com.pelbetro.store.utils.devOptions.PelbetroDevOptionsFragViewModel;
import com.pelbetro.store.utils.devOptions.customNavigation.PelbetroDevCustomNavigationViewModel;
import com.pelbetro.store.utils.devOptions.deeplink.PelbetroDevDeeplinkResponseViewModel;
import com.pelbetro.store.utils.event.PelbetroEvent;
import com.pelbetro.store.utils.event.PelbetroEvent_MembersInjector;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFragViewModel;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragCategoriesViewModel;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragSeacrhViewModel;
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFragViewModel;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Serves only as a holder for the Builder and the component implementation. The private
 * constructor below stops anyone from instantiating it, so builder() is the single way in.
 */
@DaggerGenerated
public final class DaggerPelbetroStoreComponent {
  private DaggerPelbetroStoreComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so modules set on one builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules before construction. Setters may be called in any order, and a later
   * call for the same module replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() then rejects the null rather than
     * constructing a component with a missing module.
     */
    private AppModule appModule;

    private NetModule netModule;

    private RoomModule roomModule;

    private MediaModule mediaModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull. A module
     * passed as null therefore fails here at the setter, while a module that is never set fails
     * later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required, like appModule. The NetModule object given here backs both the APIService and the
     * Repository providers.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Unlike the other three setters, calling this is optional, because build() falls back to a
     * new RoomModule when it is skipped.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Required: build() throws if this module was never supplied, even when every other module is
     * set.
     */
    public Builder mediaModule(MediaModule mediaModule) {
      this.mediaModule = Preconditions.checkNotNull(mediaModule);
      return this;
    }

    /**
     * Checks the required modules in the order app, net, media, and throws IllegalStateException
     * from checkBuilderRequirement for the first one still null. For example,
     * builder().appModule(a).netModule(n).build() passes the first two checks, defaults
     * roomModule, then fails at the media check, so no component is created.
     */
    public PelbetroStoreComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      // The default is stored back on the builder, so a second build() on the same builder reuses
      // this RoomModule object instead of making another.
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      Preconditions.checkBuilderRequirement(mediaModule, MediaModule.class);
      // Every build() makes a new component. Two components built from the same builder share
      // module objects, but each keeps its own DoubleCheck caches.
      return new PelbetroStoreComponentImpl(appModule, netModule, roomModule, mediaModule);
    }
  }

  /**
   * Holds one provider per binding and is the object callers keep. Every accessor and inject
   * helper reads these fields, so all of them must be assigned before any use; the constructor
   * does this through initialize.
   */
  public static final class PelbetroStoreComponentImpl implements PelbetroStoreComponent {
    private final PelbetroStoreComponentImpl pelbetroStoreComponentImpl = this;

    /**
     * Cached Moshi. Besides view model injection, it is handed as a provider to both the
     * APIService and the Repository factories.
     */
    private Provider<Moshi> providesMoshiProvider;

    /**
     * Supplies the Application to the APIService, Repository and room database factories. Those
     * factories capture this provider when they are created, so it has to be assigned before them.
     */
    private Provider<Application> providesApplicationProvider;

    /**
     * Context provider, kept apart from the Application one. It backs context(), the media cache
     * chain and the Context injected into CategoriesFragmentViewModel.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Source of the APIService returned by apiService() and injected into RemoteDataSource; it is
     * built from the Moshi and Application providers.
     */
    private Provider<APIService> provideRetrofitProvider;

    /**
     * The four DAO providers are read only by injectLocalDataSource; none of them is handed to a
     * view model here.
     */
    private Provider<CategoryDao> providesCategoryDaoProvider;

    /**
     * Room database provider. Its only readers are the four DAO factories, and nothing else in the
     * component calls get() on it.
     */
    private Provider<PelbetroRoomDb> providesRoomDataBaseProvider;

    private Provider<MostSearchesDao> providesMostSearchesDaoProvider;

    private Provider<UserDao> providesUserDaoProvider;

    private Provider<LastSearchesDao> providesLastSearchesDaoProvider;

    /**
     * Repository provider behind most view model injectors. Every injected object that stores a
     * repository therefore receives this component's one cached Repository.
     */
    private Provider<Repository> providesLoginRepositoryProvider;

    /**
     * Read only by sharedPreferences(); no inject helper uses it.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Media cache used only as an input to the data source factory provider below; nothing else
     * reads it.
     */
    private Provider<SimpleCache> provideCacheProvider;

    /**
     * CacheDataSource.Factory for media; MainViewModel is the only injected type that receives it.
     */
    private Provider<CacheDataSource.Factory> provideDataSourceFactoryProvider;

    /**
     * Private, so only Builder.build() constructs the component, after it has checked the modules.
     */
    private PelbetroStoreComponentImpl(AppModule appModuleParam, NetModule netModuleParam,
        RoomModule roomModuleParam, MediaModule mediaModuleParam) {

      initialize(appModuleParam, netModuleParam, roomModuleParam, mediaModuleParam);

    }

    /**
     * Assigns every provider field. Order matters because each Factory.create call captures the
     * current value of the provider fields it is given. If providesRoomDataBaseProvider were
     * assigned after the DAO lines, for instance, those factories would hold null and fail on
     * first use. Nothing is built here, since DoubleCheck only calls its wrapped factory on the
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
        final RoomModule roomModuleParam, final MediaModule mediaModuleParam) {
      // Moshi and Application come first because the APIService and Repository factories below
      // take both of them.
      this.providesMoshiProvider = DoubleCheck.provider(AppModule_ProvidesMoshiFactory.create(appModuleParam));
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // Takes providers, not values, so Moshi and the Application are not created until the first
      // apiService() call or RemoteDataSource injection.
      this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, providesMoshiProvider, providesApplicationProvider));
      // Needs only the Application provider. It must come before the four DAO providers that take
      // it as input.
      this.providesRoomDataBaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDataBaseFactory.create(roomModuleParam, providesApplicationProvider));
      // All four DAO providers take the same database provider, so every DAO comes from one
      // PelbetroRoomDb instance.
      this.providesCategoryDaoProvider = DoubleCheck.provider(RoomModule_ProvidesCategoryDaoFactory.create(roomModuleParam, providesRoomDataBaseProvider));
      this.providesMostSearchesDaoProvider = DoubleCheck.provider(RoomModule_ProvidesMostSearchesDaoFactory.create(roomModuleParam, providesRoomDataBaseProvider));
      // UserDao is delivered only to LocalDataSource, like the other DAOs.
      this.providesUserDaoProvider = DoubleCheck.provider(RoomModule_ProvidesUserDaoFactory.create(roomModuleParam, providesRoomDataBaseProvider));
      this.providesLastSearchesDaoProvider = DoubleCheck.provider(RoomModule_ProvidesLastSearchesDaoFactory.create(roomModuleParam, providesRoomDataBaseProvider));
      // Built from the same Moshi and Application providers as the APIService, but through its own
      // DoubleCheck. The Repository and the APIService are therefore separate cached objects.
      this.providesLoginRepositoryProvider = DoubleCheck.provider(NetModule_ProvidesLoginRepositoryFactory.create(netModuleParam, providesMoshiProvider, providesApplicationProvider));
      // Assigned before the cache and data source providers, which both capture it.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // SimpleCache depends on the Context provider alone, and it is created only when the data
      // source factory first asks for it.
      this.provideCacheProvider = DoubleCheck.provider(MediaModule_ProvideCacheFactory.create(mediaModuleParam, provideContextProvider));
      // Takes both the Context provider and the cache provider, so its first get() can also
      // trigger creation of the SimpleCache.
      this.provideDataSourceFactoryProvider = DoubleCheck.provider(MediaModule_ProvideDataSourceFactoryFactory.create(mediaModuleParam, provideContextProvider, provideCacheProvider));
      // Depends on no other provider, so it can sit anywhere in this sequence.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam));
    }

    /**
     * The first call builds the APIService and, through it, any Moshi or Application not yet
     * created; later calls return the cached object.
     */
    @Override
    public APIService apiService() {
      return provideRetrofitProvider.get();
    }

    /**
     * Returns the cached Application, the same provider given to the APIService, Repository and
     * database factories.
     */
    @Override
    public Application app() {
      return providesApplicationProvider.get();
    }

    /**
     * Returns the Context binding, which can differ from app() because it comes from a separate
     * AppModule factory.
     */
    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    /**
     * Creates the SharedPreferences on the first call and caches it; no inject helper uses this
     * binding.
     */
    @Override
    public SharedPreferences sharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    /**
     * Field injection only: the caller creates the RemoteDataSource and passes it in, and the
     * component fills its APIService field.
     */
    @Override
    public void inject(RemoteDataSource source) {
      injectRemoteDataSource(source);
    }

    /**
     * Fills all four DAOs on a LocalDataSource the caller already created. Asking for the first
     * DAO is what first creates the room database.
     */
    @Override
    public void inject(LocalDataSource source) {
      injectLocalDataSource(source);
    }

    /**
     * Each public inject overload only delegates to a private helper. Java picks the overload from
     * the argument's static type, so an object held in a variable of a parent type that has its
     * own overload gets the parent's injection, not the subclass's.
     */
    @Override
    public void inject(SplashViewModel splashViewModel) {
      injectSplashViewModel(splashViewModel);
    }

    /**
     * MainViewModel is the one view model that also receives the media data source factory, so
     * injecting it can create the whole media cache chain.
     */
    @Override
    public void inject(MainViewModel mainViewModel) {
      injectMainViewModel(mainViewModel);
    }

    /**
     * Besides Moshi and Repository, this view model is the only one here that is given the
     * Context.
     */
    @Override
    public void inject(CategoriesFragmentViewModel categoriesFragmentViewModel) {
      injectCategoriesFragmentViewModel(categoriesFragmentViewModel);
    }

    @Override
    public void inject(HistoryNotificationFragmentViewModel historyNotificationFragmentViewModel) {
      injectHistoryNotificationFragmentViewModel(historyNotificationFragmentViewModel);
    }

    @Override
    public void inject(HomeFragmentViewModel homeFragmentViewModel) {
      injectHomeFragmentViewModel(homeFragmentViewModel);
    }

    @Override
    public void inject(CategoryDetailFragmentViewModel categoryDetailFragmentViewModel) {
      injectCategoryDetailFragmentViewModel(categoryDetailFragmentViewModel);
    }

    @Override
    public void inject(MyPackFragmentViewModel myPackFragmentViewModel) {
      injectMyPackFragmentViewModel(myPackFragmentViewModel);
    }

    @Override
    public void inject(MenuFragmentViewModel menuFragmentViewModel) {
      injectMenuFragmentViewModel(menuFragmentViewModel);
    }

    @Override
    public void inject(NewFragmentViewModel newFragmentViewModel) {
      injectNewFragmentViewModel(newFragmentViewModel);
    }

    @Override
    public void inject(OrdersFragmentViewModel ordersFragmentViewModel) {
      injectOrdersFragmentViewModel(ordersFragmentViewModel);
    }

    @Override
    public void inject(NotificationsPrefsFragmentViewModel notificationsPrefsFragmentViewModel) {
      injectNotificationsPrefsFragmentViewModel(notificationsPrefsFragmentViewModel);
    }

    @Override
    public void inject(OrderTrackingDetailsFragmentViewModel orderTrackingDetailsFragmentViewModel) {
      injectOrderTrackingDetailsFragmentViewModel(orderTrackingDetailsFragmentViewModel);
    }

    @Override
    public void inject(ProductListFragmentViewModel productListFragmentViewModel) {
      injectProductListFragmentViewModel(productListFragmentViewModel);
    }

    @Override
    public void inject(SearchFragmentViewModel searchFragmentViewModel) {
      injectSearchFragmentViewModel(searchFragmentViewModel);
    }

    @Override
    public void inject(CardRecurringFragmentViewModel cardRecurringFragmentViewModel) {
      injectCardRecurringFragmentViewModel(cardRecurringFragmentViewModel);
    }

    @Override
    public void inject(SmsConfirmationFragmentViewModel smsConfirmationFragmentViewModel) {
      injectSmsConfirmationFragmentViewModel(smsConfirmationFragmentViewModel);
    }

    @Override
    public void inject(SmsValidationFragmentViewModel smsValidationFragmentViewModel) {
      injectSmsValidationFragmentViewModel(smsValidationFragmentViewModel);
    }

    @Override
    public void inject(VendingFragmentViewModel vendingFragmentViewModel) {
      injectVendingFragmentViewModel(vendingFragmentViewModel);
    }

    /**
     * The WebView view model overloads in this group route to helpers that store nothing on the
     * instance.
     */
    @Override
    public void inject(
        PelbetroFullScreenWebViewFragSeacrhViewModel pelbetroFullScreenWebViewFragSeacrhViewModel) {
      injectPelbetroFullScreenWebViewFragSeacrhViewModel(pelbetroFullScreenWebViewFragSeacrhViewModel);
    }

    @Override
    public void inject(
        PelbetroFullScreenWebViewCheckoutFragViewModel pelbetroFullScreenWebViewCheckoutFragViewModel) {
      injectPelbetroFullScreenWebViewCheckoutFragViewModel(pelbetroFullScreenWebViewCheckoutFragViewModel);
    }

    @Override
    public void inject(
        PelbetroFullScreenWebViewFragViewModel pelbetroFullScreenWebViewFragViewModel) {
      injectPelbetroFullScreenWebViewFragViewModel(pelbetroFullScreenWebViewFragViewModel);
    }

    @Override
    public void inject(OrdersDetailsFragmentViewModel ordersDetailsFragmentViewModel) {
      injectOrdersDetailsFragmentViewModel(ordersDetailsFragmentViewModel);
    }

    @Override
    public void inject(PelbetroEvent pelbetroEvent) {
      injectPelbetroEvent(pelbetroEvent);
    }

    /**
     * Routes to a helper that writes public fields directly instead of going through a
     * members-injector class.
     */
    @Override
    public void inject(BlocksManagerViewModel blocksManagerViewModel) {
      injectBlocksManagerViewModel(blocksManagerViewModel);
    }

    @Override
    public void inject(BlockAdapterViewModel blockAdapterViewModel) {
      injectBlockAdapterViewModel(blockAdapterViewModel);
    }

    @Override
    public void inject(MagicCartBlocksManagerViewModel magicCartBlocksManagerViewModel) {
      injectMagicCartBlocksManagerViewModel(magicCartBlocksManagerViewModel);
    }

    @Override
    public void inject(
        PelbetroFullScreenWebViewFragCategoriesViewModel pelbetroFullScreenWebViewFragCategoriesViewModel) {
      injectPelbetroFullScreenWebViewFragCategoriesViewModel(pelbetroFullScreenWebViewFragCategoriesViewModel);
    }

    @Override
    public void inject(PreRequisitesFragmentViewModel preRequisitesFragmentViewModel) {
      injectPreRequisitesFragmentViewModel(preRequisitesFragmentViewModel);
    }

    @Override
    public void inject(
        WalkthroughVendingMachineFragmentViewModel walkthroughVendingMachineFragmentViewModel) {
      injectWalkthroughVendingMachineFragmentViewModel(walkthroughVendingMachineFragmentViewModel);
    }

    @Override
    public void inject(
        ShippingAddressFragmentViewModel shippingAddressFragmentViewModel) {
      injectShippingAddressFragmentViewModel(shippingAddressFragmentViewModel);
    }

    @Override
    public void inject(HelpSupportViewModel helpSupportViewModel) {
      injectHelpSupportViewModel(helpSupportViewModel);
    }

    @Override
    public void inject(MenuSupportFragmentViewModel menuSupportFragmentViewModel) {
      injectMenuSupportFragmentViewModel(menuSupportFragmentViewModel);
    }

    @Override
    public void inject(FreeCallViewModel freeCallViewModel) {
      injectFreeCallViewModel(freeCallViewModel);
    }

    @Override
    public void inject(ReturnsExchangeViewModel returnsExchangeViewModel) {
      injectReturnsExchangeViewModel(returnsExchangeViewModel);
    }

    @Override
    public void inject(TrackingOrderViewModel trackingOrderViewModel) {
      injectTrackingOrderViewModel(trackingOrderViewModel);
    }

    @Override
    public void inject(MagicCartBlockFragmentViewModel magicCartBlockFragmentViewModel) {
      injectMagicCartBlockFragmentViewModel(magicCartBlockFragmentViewModel);
    }

    @Override
    public void inject(
        StaggeredProductAdapterViewModel staggeredProductAdapterViewModel) {
      injectStaggeredProductAdapterViewModel(staggeredProductAdapterViewModel);
    }

    @Override
    public void inject(StaggeredBlockAdapterViewModel staggeredBlockAdapterViewModel) {
      injectStaggeredBlockAdapterViewModel(staggeredBlockAdapterViewModel);
    }

    @Override
    public void inject(MagicCartBlockAdapterViewModel magicCartBlockAdapterViewModel) {
      injectMagicCartBlockAdapterViewModel(magicCartBlockAdapterViewModel);
    }

    @Override
    public void inject(SocialPostFragmentViewModel socialPostFragmentViewModel) {
      injectSocialPostFragmentViewModel(socialPostFragmentViewModel);
    }

    @Override
    public void inject(SocialProfileFragmentViewModel socialProfileFragmentViewModel) {
      injectSocialProfileFragmentViewModel(socialProfileFragmentViewModel);
    }

    @Override
    public void inject(FavouritesFragmentViewModel favouritesFragmentViewModel) {
      injectFavouritesFragmentViewModel(favouritesFragmentViewModel);
    }

    @Override
    public void inject(MessageViewModel messageViewModel) {
    }

    @Override
    public void inject(PelbetroDevOptionsFragViewModel pelbetroDevOptionsFragViewModel) {
      injectPelbetroDevOptionsFragViewModel(pelbetroDevOptionsFragViewModel);
    }

    @Override
    public void inject(
        PelbetroDevCustomNavigationViewModel pelbetroDevCustomNavigationViewModel) {
      injectPelbetroDevCustomNavigationViewModel(pelbetroDevCustomNavigationViewModel);
    }

    @Override
    public void inject(
        PelbetroDevDeeplinkResponseViewModel pelbetroDevDeeplinkResponseViewModel) {
      injectPelbetroDevDeeplinkResponseViewModel(pelbetroDevDeeplinkResponseViewModel);
    }

    @Override
    public void inject(StaggeredUniqueAdapterViewModel staggeredUniqueAdapterViewModel) {
      injectStaggeredUniqueAdapterViewModel(staggeredUniqueAdapterViewModel);
    }

    @Override
    public void inject(PelbetroDialogSocialViewModel pelbetroDialogSocialViewModel) {
      injectPelbetroDialogSocialViewModel(pelbetroDialogSocialViewModel);
    }

    /**
     * Returns the same instance it was given; the return value is there for chaining and is
     * ignored by the inject(RemoteDataSource) overload.
     */
    @CanIgnoreReturnValue
    private RemoteDataSource injectRemoteDataSource(RemoteDataSource instance) {
      RemoteDataSource_MembersInjector.injectApiService(instance, provideRetrofitProvider.get());
      return instance;
    }

    /**
     * Calling this twice on one LocalDataSource writes the same cached DAO objects again, so
     * repeated injection leaves it unchanged.
     */
    @CanIgnoreReturnValue
    private LocalDataSource injectLocalDataSource(LocalDataSource instance) {
      LocalDataSource_MembersInjector.injectCategoryDao(instance, providesCategoryDaoProvider.get());
      LocalDataSource_MembersInjector.injectMostSearchesDao(instance, providesMostSearchesDaoProvider.get());
      LocalDataSource_MembersInjector.injectUserDao(instance, providesUserDaoProvider.get());
      LocalDataSource_MembersInjector.injectLastSearchesDao(instance, providesLastSearchesDaoProvider.get());
      return instance;
    }

    /**
     * Each get() returns this component's cached object, so the splash and main view models end up
     * holding the same Moshi and Repository instances.
     */
    @CanIgnoreReturnValue
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      SplashViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      SplashViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets three dependencies. The data source factory get() is the call that may build the media
     * cache and SimpleCache on first use.
     */
    @CanIgnoreReturnValue
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      MainViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      MainViewModel_MembersInjector.injectDataSource(instance, provideDataSourceFactoryProvider.get());
      return instance;
    }

    /**
     * The Context comes from provideContextProvider, not the Application provider, so it is
     * whatever AppModule's context binding returns.
     */
    @CanIgnoreReturnValue
    private CategoriesFragmentViewModel injectCategoriesFragmentViewModel(
        CategoriesFragmentViewModel instance) {
      CategoriesFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      CategoriesFragmentViewModel_MembersInjector.injectContext(instance, provideContextProvider.get());
      CategoriesFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Follows the common pattern of these helpers: Moshi first, then Repository, both from this
     * component's caches, passed through the type's members-injector class.
     */
    @CanIgnoreReturnValue
    private HistoryNotificationFragmentViewModel injectHistoryNotificationFragmentViewModel(
        HistoryNotificationFragmentViewModel instance) {
      HistoryNotificationFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      HistoryNotificationFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * A view model injected twice keeps the same Moshi and Repository, since both come from
     * DoubleCheck caches.
     */
    @CanIgnoreReturnValue
    private HomeFragmentViewModel injectHomeFragmentViewModel(HomeFragmentViewModel instance) {
      HomeFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      HomeFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Takes no Context, unlike CategoriesFragmentViewModel in the same area; only Moshi and
     * Repository are passed.
     */
    @CanIgnoreReturnValue
    private CategoryDetailFragmentViewModel injectCategoryDetailFragmentViewModel(
        CategoryDetailFragmentViewModel instance) {
      CategoryDetailFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      CategoryDetailFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Same two dependencies; the Repository here is the one also held by every other view model
     * injected by this component.
     */
    @CanIgnoreReturnValue
    private MyPackFragmentViewModel injectMyPackFragmentViewModel(MyPackFragmentViewModel instance) {
      MyPackFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      MyPackFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MenuFragmentViewModel injectMenuFragmentViewModel(MenuFragmentViewModel instance) {
      MenuFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      MenuFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewFragmentViewModel injectNewFragmentViewModel(NewFragmentViewModel instance) {
      NewFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      NewFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Orders, order details and order tracking helpers all receive the same Repository object, so
     * state kept inside it is visible across them.
     */
    @CanIgnoreReturnValue
    private OrdersFragmentViewModel injectOrdersFragmentViewModel(OrdersFragmentViewModel instance) {
      OrdersFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      OrdersFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsPrefsFragmentViewModel injectNotificationsPrefsFragmentViewModel(
        NotificationsPrefsFragmentViewModel instance) {
      NotificationsPrefsFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      NotificationsPrefsFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Moshi and Repository only; no APIService reaches view models directly, only through
     * RemoteDataSource.
     */
    @CanIgnoreReturnValue
    private OrderTrackingDetailsFragmentViewModel injectOrderTrackingDetailsFragmentViewModel(
        OrderTrackingDetailsFragmentViewModel instance) {
      OrderTrackingDetailsFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      OrderTrackingDetailsFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductListFragmentViewModel injectProductListFragmentViewModel(
        ProductListFragmentViewModel instance) {
      ProductListFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      ProductListFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * The search view model gets the Repository but not the search DAOs, which only
     * LocalDataSource receives.
     */
    @CanIgnoreReturnValue
    private SearchFragmentViewModel injectSearchFragmentViewModel(SearchFragmentViewModel instance) {
      SearchFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      SearchFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * The vending flow helpers (card recurring, SMS confirmation and validation, vending,
     * prerequisites, walkthrough) all share one Moshi and one Repository.
     */
    @CanIgnoreReturnValue
    private CardRecurringFragmentViewModel injectCardRecurringFragmentViewModel(
        CardRecurringFragmentViewModel instance) {
      CardRecurringFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      CardRecurringFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmsConfirmationFragmentViewModel injectSmsConfirmationFragmentViewModel(
        SmsConfirmationFragmentViewModel instance) {
      SmsConfirmationFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      SmsConfirmationFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmsValidationFragmentViewModel injectSmsValidationFragmentViewModel(
        SmsValidationFragmentViewModel instance) {
      SmsValidationFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      SmsValidationFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * The first of these helpers to run on a fresh component triggers creation of Moshi and the
     * Repository; later ones reuse them.
     */
    @CanIgnoreReturnValue
    private VendingFragmentViewModel injectVendingFragmentViewModel(VendingFragmentViewModel instance) {
      VendingFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      VendingFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Leaves the instance unchanged. The get() calls only force the Moshi and Repository
     * singletons to exist if they have not been built yet.
     */
    @CanIgnoreReturnValue
    private PelbetroFullScreenWebViewFragSeacrhViewModel injectPelbetroFullScreenWebViewFragSeacrhViewModel(
        PelbetroFullScreenWebViewFragSeacrhViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private PelbetroFullScreenWebViewCheckoutFragViewModel injectPelbetroFullScreenWebViewCheckoutFragViewModel(
        PelbetroFullScreenWebViewCheckoutFragViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private PelbetroFullScreenWebViewFragViewModel injectPelbetroFullScreenWebViewFragViewModel(
        PelbetroFullScreenWebViewFragViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Passes Moshi and Repository through OrdersDetailsFragmentViewModel_MembersInjector, as the
     * other orders helpers do.
     */
    @CanIgnoreReturnValue
    private OrdersDetailsFragmentViewModel injectOrdersDetailsFragmentViewModel(
        OrdersDetailsFragmentViewModel instance) {
      OrdersDetailsFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      OrdersDetailsFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * PelbetroEvent is not a view model, yet it takes the same pair of Moshi and the shared
     * Repository.
     */
    @CanIgnoreReturnValue
    private PelbetroEvent injectPelbetroEvent(PelbetroEvent instance) {
      PelbetroEvent_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      PelbetroEvent_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Writes the moshi and repository fields directly. BlocksManagerViewModel lives in another
     * package, so both fields must stay public; making them private would break this assignment at
     * compile time.
     */
    @CanIgnoreReturnValue
    private BlocksManagerViewModel injectBlocksManagerViewModel(
        BlocksManagerViewModel instance) {
      instance.moshi = providesMoshiProvider.get();
      instance.repository = providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private BlockAdapterViewModel injectBlockAdapterViewModel(BlockAdapterViewModel instance) {
      // Moshi is resolved but not stored on the view model.
      providesMoshiProvider.get();
      // Direct write to a public field in another package, so the repository field on
      // BlockAdapterViewModel must stay accessible here.
      instance.repository = providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private MagicCartBlocksManagerViewModel injectMagicCartBlocksManagerViewModel(
        MagicCartBlocksManagerViewModel instance) {
      // Moshi is resolved but not stored on the view model.
      providesMoshiProvider.get();
      // Only the repository is written, straight to the field, so MagicCartBlocksManagerViewModel
      // needs no members-injector class.
      instance.repository = providesLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Like the other WebView helpers, this one only makes sure the singletons exist and returns
     * the instance unchanged.
     */
    @CanIgnoreReturnValue
    private PelbetroFullScreenWebViewFragCategoriesViewModel injectPelbetroFullScreenWebViewFragCategoriesViewModel(
        PelbetroFullScreenWebViewFragCategoriesViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Prerequisites, walkthrough and shipping address helpers use members-injector classes rather
     * than direct field writes.
     */
    @CanIgnoreReturnValue
    private PreRequisitesFragmentViewModel injectPreRequisitesFragmentViewModel(
        PreRequisitesFragmentViewModel instance) {
      PreRequisitesFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      PreRequisitesFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WalkthroughVendingMachineFragmentViewModel injectWalkthroughVendingMachineFragmentViewModel(
        WalkthroughVendingMachineFragmentViewModel instance) {
      WalkthroughVendingMachineFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      WalkthroughVendingMachineFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShippingAddressFragmentViewModel injectShippingAddressFragmentViewModel(
        ShippingAddressFragmentViewModel instance) {
      ShippingAddressFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      ShippingAddressFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * The help screens (help support, menu support, free call, returns and exchange, tracking
     * order) all receive the same cached Moshi and Repository.
     */
    @CanIgnoreReturnValue
    private HelpSupportViewModel injectHelpSupportViewModel(HelpSupportViewModel instance) {
      HelpSupportViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      HelpSupportViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MenuSupportFragmentViewModel injectMenuSupportFragmentViewModel(
        MenuSupportFragmentViewModel instance) {
      MenuSupportFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      MenuSupportFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FreeCallViewModel injectFreeCallViewModel(FreeCallViewModel instance) {
      FreeCallViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      FreeCallViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnsExchangeViewModel injectReturnsExchangeViewModel(
        ReturnsExchangeViewModel instance) {
      ReturnsExchangeViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      ReturnsExchangeViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrackingOrderViewModel injectTrackingOrderViewModel(TrackingOrderViewModel instance) {
      TrackingOrderViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      TrackingOrderViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Also resolves the Context, so this call can create the Context singleton even though nothing
     * receives it.
     */
    @CanIgnoreReturnValue
    private MagicCartBlockFragmentViewModel injectMagicCartBlockFragmentViewModel(
        MagicCartBlockFragmentViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      provideContextProvider.get();
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * Returns the instance untouched; the only effect is that Moshi and the Repository are created
     * if they were not already.
     */
    @CanIgnoreReturnValue
    private StaggeredProductAdapterViewModel injectStaggeredProductAdapterViewModel(
        StaggeredProductAdapterViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private StaggeredBlockAdapterViewModel injectStaggeredBlockAdapterViewModel(
        StaggeredBlockAdapterViewModel instance) {
      // Moshi is resolved but not stored on the view model.
      providesMoshiProvider.get();
      // Direct field write, so StaggeredBlockAdapterViewModel must keep a public repository field.
      instance.repository = providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private MagicCartBlockAdapterViewModel injectMagicCartBlockAdapterViewModel(
        MagicCartBlockAdapterViewModel instance) {
      // Moshi is resolved but not stored on the view model.
      providesMoshiProvider.get();
      // Same shape as the staggered block helper: one direct public field write for the
      // Repository.
      instance.repository = providesLoginRepositoryProvider.get();
      return instance;
    }

    /**
     * The social post, profile and dialog helpers go through members-injector classes for both
     * Moshi and Repository.
     */
    @CanIgnoreReturnValue
    private SocialPostFragmentViewModel injectSocialPostFragmentViewModel(
        SocialPostFragmentViewModel instance) {
      SocialPostFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      SocialPostFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SocialProfileFragmentViewModel injectSocialProfileFragmentViewModel(
        SocialProfileFragmentViewModel instance) {
      SocialProfileFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      SocialProfileFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * Favourites gets Moshi and Repository only; no DAO reaches it directly.
     */
    @CanIgnoreReturnValue
    private FavouritesFragmentViewModel injectFavouritesFragmentViewModel(
        FavouritesFragmentViewModel instance) {
      FavouritesFragmentViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      FavouritesFragmentViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }

    /**
     * The developer option helpers store nothing here except in the deeplink one, which keeps the
     * Repository.
     */
    @CanIgnoreReturnValue
    private PelbetroDevOptionsFragViewModel injectPelbetroDevOptionsFragViewModel(
        PelbetroDevOptionsFragViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private PelbetroDevCustomNavigationViewModel injectPelbetroDevCustomNavigationViewModel(
        PelbetroDevCustomNavigationViewModel instance) {
      // Dependencies are resolved but not stored on the view model.
      providesMoshiProvider.get();
      providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private PelbetroDevDeeplinkResponseViewModel injectPelbetroDevDeeplinkResponseViewModel(
        PelbetroDevDeeplinkResponseViewModel instance) {
      // Moshi is resolved but not stored on the view model.
      providesMoshiProvider.get();
      // Direct public field write for the Repository on PelbetroDevDeeplinkResponseViewModel.
      instance.repository = providesLoginRepositoryProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private StaggeredUniqueAdapterViewModel injectStaggeredUniqueAdapterViewModel(
        StaggeredUniqueAdapterViewModel instance) {
      // Only the repository is stored; the other dependencies are just resolved.
      providesMoshiProvider.get();
      // Public field write; the get() calls around it have no effect on the instance apart from
      // creating those singletons on first use.
      instance.repository = providesLoginRepositoryProvider.get();
      provideContextProvider.get();
      // Resolving the Application here can be the first request for it, which creates the cached
      // Application shared with the network and database factories.
      providesApplicationProvider.get();
      return instance;
    }

    /**
     * Last helper. Like the other social ones, it hands Moshi and Repository through the type's
     * members-injector class.
     */
    @CanIgnoreReturnValue
    private PelbetroDialogSocialViewModel injectPelbetroDialogSocialViewModel(
        PelbetroDialogSocialViewModel instance) {
      PelbetroDialogSocialViewModel_MembersInjector.injectMoshi(instance, providesMoshiProvider.get());
      PelbetroDialogSocialViewModel_MembersInjector.injectRepository(instance, providesLoginRepositoryProvider.get());
      return instance;
    }
  }
}
