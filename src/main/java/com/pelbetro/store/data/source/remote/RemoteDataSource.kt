/*
 * Forwards the data layer's remote requests to the injected APIService, one method per endpoint,
 * and hands back the Observable that APIService returns. Callers supply per-request values such as
 * customer ids, paging, filters and visitorHash. Each method adds the current store, language,
 * country and apiKey from PelbetroStoreApplication.mPrefs, either as positional arguments or
 * inside a request body such as ParamsValuesBody. Only getBlocks reshapes the result. No method
 * here catches, retries or caches, so any error reaches the caller. The object has to be built
 * with a PelbetroStoreApplication whose component performs injection before any request method
 * runs.
 */
package com.pelbetro.store.data.source.remote

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.interfaces.APIService
import com.pelbetro.store.comm.retrofit.body.AskContactValidationBody
import com.pelbetro.store.comm.retrofit.body.BenefitVendingBody
import com.pelbetro.store.comm.retrofit.body.CancelOrderBody
import com.pelbetro.store.comm.retrofit.body.CheckForceUpdateBody
import com.pelbetro.store.comm.retrofit.body.CheckVendingMachineTransactionStateBody
import com.pelbetro.store.comm.retrofit.body.CheckinVendingBody
import com.pelbetro.store.comm.retrofit.body.DeviceInformationBody
import com.pelbetro.store.comm.retrofit.body.DuplicateOrdersBody
import com.pelbetro.store.comm.retrofit.body.InitialConfigurationBody
import com.pelbetro.store.comm.retrofit.body.InsertKeyRedisBody
import com.pelbetro.store.comm.retrofit.body.IsValidContactBody
import com.pelbetro.store.comm.retrofit.body.LoginBody
import com.pelbetro.store.comm.retrofit.body.OrderTrackingDetailsBody
import com.pelbetro.store.comm.retrofit.body.ParamsBody
import com.pelbetro.store.comm.retrofit.body.ParamsBodyRelativePath
import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody
import com.pelbetro.store.comm.retrofit.body.PostCommentBody
import com.pelbetro.store.comm.retrofit.body.PostPostalCodeBody
import com.pelbetro.store.comm.retrofit.body.PreRequisitesBody
import com.pelbetro.store.comm.retrofit.body.PushDataBody
import com.pelbetro.store.comm.retrofit.body.RefreshTokenBody
import com.pelbetro.store.comm.retrofit.body.RegisterTermSearchedBody
import com.pelbetro.store.comm.retrofit.body.ScheduleByIdBody
import com.pelbetro.store.comm.retrofit.body.SitemapByKeyBody
import com.pelbetro.store.comm.retrofit.body.checkRefreshableIndicators.CheckRefreshableIndicatorsBody
import com.pelbetro.store.comm.retrofit.body.events.EventDiamondBody
import com.pelbetro.store.comm.retrofit.body.events.EventInitBody
import com.pelbetro.store.comm.retrofit.body.events.LogBody
import com.pelbetro.store.comm.retrofit.body.events.SendEventBody
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.GenerateURLPartnerBody
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.body.newIn.NewInBody
import com.pelbetro.store.comm.retrofit.body.newIn.PaggingBody
import com.pelbetro.store.comm.retrofit.body.newIn.SizeImagesBody
import com.pelbetro.store.comm.retrofit.body.notifications.ChangePreferencesNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.CheckTokenUsageBody
import com.pelbetro.store.comm.retrofit.body.notifications.Device
import com.pelbetro.store.comm.retrofit.body.notifications.HistoryNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.Paging
import com.pelbetro.store.comm.retrofit.body.notifications.PreferenceValueBody
import com.pelbetro.store.comm.retrofit.body.notifications.PreferencesNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.PreferencesNotificationDeviceBody
import com.pelbetro.store.comm.retrofit.body.notifications.PreferencesNotificationUserBody
import com.pelbetro.store.comm.retrofit.body.notifications.RegisterPreferencesNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.User
import com.pelbetro.store.comm.retrofit.dto.AddressDto
import com.pelbetro.store.comm.retrofit.dto.AskContactValidationDto
import com.pelbetro.store.comm.retrofit.dto.BenefitVendingDto
import com.pelbetro.store.comm.retrofit.dto.CategoriesDto
import com.pelbetro.store.comm.retrofit.dto.CheckRefreshableIndicatorsDto
import com.pelbetro.store.comm.retrofit.dto.CheckVendingMachineTransactionStateDto
import com.pelbetro.store.comm.retrofit.dto.CheckinVendingDto
import com.pelbetro.store.comm.retrofit.dto.CountLikesDto
import com.pelbetro.store.comm.retrofit.dto.CountryPhoneIndicativesDto
import com.pelbetro.store.comm.retrofit.dto.DefaultResultDto
import com.pelbetro.store.comm.retrofit.dto.FreeShippingDto
import com.pelbetro.store.comm.retrofit.dto.GetPostalCodeDto
import com.pelbetro.store.comm.retrofit.dto.InsertKeyRedisDto
import com.pelbetro.store.comm.retrofit.dto.InvalidCategoriesDto
import com.pelbetro.store.comm.retrofit.dto.IsValidContactDto
import com.pelbetro.store.comm.retrofit.dto.LikesDto
import com.pelbetro.store.comm.retrofit.dto.LoginDto
import com.pelbetro.store.comm.retrofit.dto.MenuDto
import com.pelbetro.store.comm.retrofit.dto.MostSearchedDto
import com.pelbetro.store.comm.retrofit.dto.PostPostalCodeDto
import com.pelbetro.store.comm.retrofit.dto.PreRequisitesDto
import com.pelbetro.store.comm.retrofit.dto.RefreshDto
import com.pelbetro.store.comm.retrofit.dto.ShippingServiceDto
import com.pelbetro.store.comm.retrofit.dto.SupportInformationDto
import com.pelbetro.store.comm.retrofit.dto.ValidPhoneNumberDto
import com.pelbetro.store.comm.retrofit.dto.categoryDetail.CategoryDetailDto
import com.pelbetro.store.comm.retrofit.dto.checkUsageToken.CheckTokenUsageDto
import com.pelbetro.store.comm.retrofit.dto.deeplinking.DeepLinkingDto
import com.pelbetro.store.comm.retrofit.dto.events.EventInitDto
import com.pelbetro.store.comm.retrofit.dto.events.SendEventDto
import com.pelbetro.store.comm.retrofit.dto.favourites.ProductHistoryDto
import com.pelbetro.store.comm.retrofit.dto.favourites.social.SocialFavouritesDto
import com.pelbetro.store.comm.retrofit.dto.forceUpdate.CheckForceUpdateDto
import com.pelbetro.store.comm.retrofit.dto.generateURLPartnerDto.GenerateURLPartnerDto
import com.pelbetro.store.comm.retrofit.dto.getCustomerInfo.GetCustomerInfoDto
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockHomePageDto
import com.pelbetro.store.comm.retrofit.dto.homepage.banner.BlockBannerDto
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.BlockCategoryDto
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.BlockProductDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockDto
import com.pelbetro.store.comm.retrofit.dto.initialConfigDto.InitialConfigurationDto
import com.pelbetro.store.comm.retrofit.dto.magicCart.BehaviorPromotionDto
import com.pelbetro.store.comm.retrofit.dto.magicCart.MagicCartDto
import com.pelbetro.store.comm.retrofit.dto.magicCart.NextCallPromotionDto
import com.pelbetro.store.comm.retrofit.dto.newIn.NewInDto
import com.pelbetro.store.comm.retrofit.dto.notifications.ChangesPreferencesNotificationDto
import com.pelbetro.store.comm.retrofit.dto.notifications.HasRegisterPreferencesNotificationDto
import com.pelbetro.store.comm.retrofit.dto.notifications.HistoryNotificationDto
import com.pelbetro.store.comm.retrofit.dto.notifications.PreferencesNotificationDto
import com.pelbetro.store.comm.retrofit.dto.notifications.RegisterPreferencesNotificationDto
import com.pelbetro.store.comm.retrofit.dto.onResumeDto.SendDataOnResumeDto
import com.pelbetro.store.comm.retrofit.dto.orders.CancelOrderDto
import com.pelbetro.store.comm.retrofit.dto.orders.DuplicateOrdersDto
import com.pelbetro.store.comm.retrofit.dto.orders.OrderInvoiceDto
import com.pelbetro.store.comm.retrofit.dto.orders.OrdersDto
import com.pelbetro.store.comm.retrofit.dto.orders.orderTrackingDetails.OrderTrackingDetailsDto
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.CommentProductOrderDto
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrdersWithoutPaymentDto
import com.pelbetro.store.comm.retrofit.dto.originTraffic.ListOriginTrafficDto
import com.pelbetro.store.comm.retrofit.dto.productList.ListFilterDto
import com.pelbetro.store.comm.retrofit.dto.productList.ListProductsDto
import com.pelbetro.store.comm.retrofit.dto.productList.ListSortDto
import com.pelbetro.store.comm.retrofit.dto.productList.campaignDetails.CampaignDetailDto
import com.pelbetro.store.comm.retrofit.dto.scheduleById.ScheduleByIdDto
import com.pelbetro.store.comm.retrofit.dto.scheduleById.SitemapByKeyDto
import com.pelbetro.store.comm.retrofit.dto.search.RegisterTermSearchedDto
import com.pelbetro.store.comm.retrofit.dto.search.recentSearch.ListTermRecentSearchedDto
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.PostCommentDto
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.PostCommentsDto
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.PostDetailDto
import com.pelbetro.store.comm.retrofit.dto.social.post.list.ListPostDto
import com.pelbetro.store.comm.retrofit.dto.social.post.pendingComments.PendingCommentsDto
import com.pelbetro.store.comm.retrofit.dto.social.profile.campaign.ProfileCampaignDto
import com.pelbetro.store.comm.retrofit.dto.social.profile.detail.ProfileDetailDto
import com.pelbetro.store.comm.retrofit.dto.social.profile.products.ProfileProductsDto
import com.pelbetro.store.comm.retrofit.dto.support.HelpSupportDto
import com.pelbetro.store.comm.retrofit.dto.support.call.HelpSupportCallDto
import com.pelbetro.store.utils.extensions.isNotificationEnabled
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Wraps every APIService call used by the data layer. Store, language, country and API key are
 * read from PelbetroStoreApplication.mPrefs on each call, so a change to those prefs affects the
 * next request without recreating this class. The one exception is deviceInformationBody, which is
 * fixed when the object is built.
 */
class RemoteDataSource(application: Application) {

    /**
     * Built once from mPrefs.deviceId and the literal "ANDROID", then reused by every body that
     * needs device data. A deviceId written to prefs after construction never reaches those
     * bodies. getMenu and getSupportInformation read deviceId from prefs at call time instead, so
     * after such a change they can send a different id from the rest of this class.
     */
    private val deviceInformationBody = DeviceInformationBody(PelbetroStoreApplication.mPrefs.deviceId, "ANDROID")

    /**
     * Set by the component's inject call in init. Every request method dereferences it, so it has
     * to be assigned before the first call.
     */
    @Inject
    lateinit var apiService: APIService
    /**
     * Kept only so getInitialConfigurationRemote can hand a Context to isNotificationEnabled. It
     * is assigned in init and this class never reassigns it.
     */
    lateinit var mApplication: Application

    /**
     * The cast throws ClassCastException unless the Application is a PelbetroStoreApplication. If
     * component is null, injection is skipped without any error and apiService stays
     * uninitialized. In that case the first call through this class throws
     * UninitializedPropertyAccessException, not this constructor.
     */
    init {
        (application as PelbetroStoreApplication).component?.inject(this)
        // This runs even when component is null, because only the inject call is guarded by the
        // safe call. So mApplication is set even if apiService never is.
        mApplication = application
    }

    /**
     * Puts the order and customer into a CancelOrderBody along with the shared device body and a
     * ParamsValuesBody. The ParamsValuesBody takes store, language and country from prefs, and its
     * last two slots hold the fixed strings "3" and "0". Every ParamsValuesBody built in this
     * class ends with that same pair. Only visitorHash and apiKey travel outside the body. Prefs
     * are read when this method is called, not when the Observable is subscribed, so a store
     * change in between is not seen.
     */
    fun cancelOrder(orderId: String, customer: String, visitorHash: String?): Observable<CancelOrderDto> {
        return apiService.cancelOrder(
            CancelOrderBody(
                orderId,
                customer,
                deviceInformationBody,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ), visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds its body exactly like cancelOrder, with the same device body and ParamsValuesBody,
     * but wraps it in DuplicateOrdersBody for the duplicate endpoint. If the shared
     * ParamsValuesBody layout changes, both methods need the same update.
     */
    fun duplicateOrderRemote(orderId: String, customer: String, visitorHash: String?): Observable<DuplicateOrdersDto> {
        return apiService.duplicateOrder(
            DuplicateOrdersBody(orderId,
                customer,
                deviceInformationBody,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0")),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Passes every filter positionally, in the same order as this method's parameters, after the
     * store, language and country from prefs. apiKey goes last. Null filters go through unchanged,
     * so this method sets no defaults and checks no ranges. For example, pageNumber 0 and perPage
     * 0 reach the server as given.
     */
    fun getOrdersRemote(
        customerId: String, dateEnd: String?, dateStart: String?, orderId: String?,
        origin: String?, pageNumber: Int, perPage: Int, sorting: String?, sortingDirection: String?, state: String?,
        valueEnd: Double?, valueStart: Double?,
        visitorHash: String?
    ): Observable<OrdersDto> {
        return apiService.getOrders(
            PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, customerId, dateEnd,
            dateStart, orderId, origin, pageNumber, perPage, sorting, sortingDirection, state,
            valueEnd, valueStart, visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The prefs storeId goes first, followed by the caller's storeId and languageId. No country is
     * sent. The literal true sits between customer and height. height comes before width here and
     * in the call, so swapping the two Int arguments at a call site would compile and silently
     * switch them.
     */
    fun getOrdersDetailsRemote(
        orderId: String,
        height: Int,
        width: Int,
        customer: String,
        storeId: String,
        languageId: String,
        visitorHash: String?
    ): Observable<OrderDetailsDto> {
        return apiService.getOrdersDetails(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            orderId,
            customer,
            true,
            height,
            width,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Reads nothing from prefs except apiKey. channelId, store and language come entirely from the
     * caller, unlike most methods here, which take them from prefs.
     */
    fun orderInvoice(
        channelId: String,
        store: String,
        language: String,
        orderId: String,
        visitorHash: String?
    ): Observable<OrderInvoiceDto> {
        return apiService.orderInvoice(channelId, store, language, orderId, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Sends only the customer id plus the store, language and country from prefs. The endpoint
     * decides which of that customer's orders it returns.
     */
    fun commentOrderRemote(
        customer: String,
        visitorHash: String?
    ): Observable<CommentProductOrderDto> {
        return apiService.commentOrder(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customer,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Calls the same apiService.getOrders with the same arguments in the same order as
     * getOrdersRemote. For identical inputs both methods produce the same request, so a change to
     * that endpoint's signature must be made in both places.
     */
    fun getOrdersRemoteWithFilter(
        customerId: String,
        dateEnd: String?,
        dateStart: String?,
        orderId: String?,
        origin: String?,
        pageNumber: Int,
        perPage: Int,
        sorting: String?,
        sortingDirection: String?,
        state: String?,
        valueEnd: Double?,
        valueStart: Double?,
        visitorHash: String?
    ): Observable<OrdersDto> {
        return apiService.getOrders(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            dateEnd,
            dateStart,
            orderId,
            origin,
            pageNumber,
            perPage,
            sorting,
            sortingDirection,
            state,
            valueEnd,
            valueStart,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * emailId may be null and goes into the OrderTrackingDetailsBody as it is. The body's store,
     * language and country come from prefs, not from the storeId and languageId parameters. The
     * shared device body is included like in cancelOrder.
     */
    fun getOrderTrackingDetailsRemote(
        orderId: String,
        emailId: String?,
        entityId: String,
        storeId: String,
        languageId: String,
        visitorHash: String?
    ): Observable<OrderTrackingDetailsDto> {
        return apiService.getOrderTrackingDetails(
            OrderTrackingDetailsBody(
                orderId, emailId, entityId, deviceInformationBody, ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ), visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends store, language and country from prefs with the customer and orderId as separate
     * arguments. No body object is built.
     */
    fun ordersWithoutPaymentRemote(
        customer: String,
        orderId: String,
        visitorHash: String?
    ): Observable<OrdersWithoutPaymentDto> {
        return apiService.ordersWithoutPayment(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customer,
            orderId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Looks up traffic origins for one customer. It uses the same positional pattern as
     * commentOrderRemote: three prefs values, then customerId, visitorHash and apiKey.
     */
    fun getOriginTrafficRemote(
        customerId: String,
        visitorHash: String?
    ): Observable<ListOriginTrafficDto> {
        return apiService.getOriginTrafficRemote(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The Device part is built from the fixed "STORE" and the notifications token held in prefs,
     * and the User email comes from mPrefs.customerEmail. Only paging and visitorHash come from
     * the caller. Paging receives offSet first and pageNumber second, the same order as the
     * parameters. Both are Int, so a caller that swaps them still compiles.
     */
    fun getHistoryNotification(offSet: Int, pageNumber: Int, visitorHash: String?): Observable<HistoryNotificationDto>{
        return apiService.getHistoryNotification(
            HistoryNotificationBody(
                Device("STORE", PelbetroStoreApplication.mPrefs.notificationsToken),
                Paging(offSet, pageNumber),
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0"),
                User("", PelbetroStoreApplication.mPrefs.customerEmail)
            ),
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * queryParam goes last, after apiKey, matching the slot APIService declares for it. hash and
     * queryParam may both be null and are forwarded without any check.
     */
    fun getListSortsRemote(
        catId: String,
        campaignId: String,
        hash: String?,
        queryParam: HashMap<String, String>?,
        visitorHash: String?
    ): Observable<ListSortDto> {
        return apiService.getListSortsRemote(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            catId,
            campaignId,
            hash,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey, queryParam
        )
    }

    /**
     * Like getListSortsRemote, but it also forwards customerId and the selected filter map. A null
     * map or an empty map is passed as it stands; nothing here turns one into the other.
     */
    fun getListFiltersRemote(
        catId: String,
        campaignId: String,
        customerId: String?,
        filter: Map<String, String>?,
        hash: String?,
        queryParam: HashMap<String, String>?,
        visitorHash: String?
    ): Observable<ListFilterDto> {
        return apiService.getListFiltersRemote(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            catId,
            campaignId,
            customerId,
            filter,
            hash,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey,
            queryParam
        )
    }

    /**
     * The parameters arrive as page, width, height, but the call passes width, height, page. Each
     * argument is placed by position, so a change to either list must keep this mapping.
     * appVersion from prefs is added after psort. hash, visitorHash, apiKey and queryParam close
     * the call.
     */
    fun getListProductsRemote(
        numProd: Int, catId: String, campaignId: String, page: Int, width: String, height: String, sort: String,
        filter: Map<String, String>?, psort: String?, hash: String?, queryParam: HashMap<String, String>?, visitorHash: String?
    ): Observable<ListProductsDto> {
        // A partnerId of 0 in prefs is sent as null and any other value is sent as it is. For
        // example, partnerId 0 sends null, and partnerId 12 sends 12.
        return apiService.getListProducts(
            PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, numProd, catId,
            campaignId, width, height, page,
            if (PelbetroStoreApplication.mPrefs.partnerId != 0) PelbetroStoreApplication.mPrefs.partnerId else null,
            sort, filter, psort, PelbetroStoreApplication.mPrefs.appVersion,
            hash, visitorHash, PelbetroStoreApplication.mPrefs.apiKey, queryParam
        )
    }

    /**
     * Uses the same reordering as getListProductsRemote: page moves after width and height. It
     * also applies the same rule where a partnerId of 0 becomes null. Unlike the category listing,
     * it sends no appVersion, hash or queryParam.
     */
    fun getSearchRemote(
        customerId: String?, numProd: Int, text: String, page: Int, width: String, height: String, sort: String,
        filter: Map<String, String>?, visitorHash: String?
    ): Observable<ListProductsDto> {
        // The search text sits between numProd and width. customerId may be null for a visitor
        // without an account and is forwarded unchanged.
        return apiService.getSearch(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            numProd,
            text,
            width,
            height,
            page,
            if (PelbetroStoreApplication.mPrefs.partnerId != 0) PelbetroStoreApplication.mPrefs.partnerId else null,
            sort,
            filter,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Returns the filters available for a search term, narrowed by the filters already chosen. It
     * carries the same identifiers as getSearchRemote but no paging or image sizes.
     */
    fun getSearchFiltersRemote(
        customerId: String?,
        text: String,
        filter: Map<String, String>?,
        visitorHash: String?
    ): Observable<ListFilterDto> {
        return apiService.getSearchFiltersRemote(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            text,
            filter,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Returns the sort options for a search term. It has no filter argument, so the options don't
     * depend on the filters the caller has applied.
     */
    fun getSearchSortsRemote(
        customerId: String?,
        text: String,
        visitorHash: String?
    ): Observable<ListSortDto> {
        return apiService.getSearchSortsRemote(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            text,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * maxResults may be null, and the null is forwarded for the endpoint to handle. type is passed
     * through as an opaque string.
     */
    fun getSearchSuggestionRemote(
        customerId: String,
        maxResults: Int?,
        type: String,
        visitorHash: String?
    ): Observable<ListTermRecentSearchedDto> {
        return apiService.getSearchSuggestionRemote(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            maxResults,
            type,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Only the searched term goes in a body, as RegisterTermSearchedBody. The identifiers are
     * positional arguments.
     */
    fun registerTermSearchedRemote(
        customerId: String,
        term: String,
        visitorHash: String?
    ): Observable<RegisterTermSearchedDto> {
        return apiService.registerTermSearchedRemote(PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId, PelbetroStoreApplication.mPrefs.countryId, customerId,
            RegisterTermSearchedBody(term), visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Besides store, language and country, this sends appVersion, the fixed strings "ANDROID" and
     * "true", and mPrefs.deviceId. deviceId is read fresh on each call rather than taken from
     * deviceInformationBody.
     */
    fun getMenu(visitorHash: String?): Observable<MenuDto> {
        return apiService.getMenu(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, PelbetroStoreApplication.mPrefs.appVersion, "ANDROID", "true",
            PelbetroStoreApplication.mPrefs.deviceId, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * The parameters list idLike before type, but the call passes type first. Both are String, so
     * reordering either list compiles and silently swaps the values.
     */
    fun getCountLikes(
        idLike: String,
        type: String,
        customer: String,
        visitorHash: String?
    ): Observable<CountLikesDto> {
        // customer follows idLike and precedes visitorHash, which is the same relative order that
        // postLike and deleteLike use.
        return apiService.getCountLike(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, type, idLike, customer, visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Sends no store, language or country, only type, customer, visitorHash and apiKey. The likes
     * returned therefore don't depend on the current store in prefs.
     */
    fun getLikes(
        type: String,
        customer: String,
        visitorHash: String?
    ): Observable<LikesDto> {
        return apiService.getLikes(type, customer, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * The call passes type, idLike, customer, email, which differs from the parameter order
     * customer, idLike, type, email. All four are String, so a reordered call site would still
     * compile.
     */
    fun postLike(
        customer: String,
        idLike: String,
        type: String,
        email: String,
        visitorHash: String?
    ): Observable<DefaultResultDto> {
        return apiService.postLike(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            type,
            idLike,
            customer,
            email,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds exactly the same argument list as postLike and only calls a different endpoint. Keep
     * the two in step if the like request changes.
     */
    fun deleteLike(
        customer: String,
        idLike: String,
        type: String,
        email: String,
        visitorHash: String?
    ): Observable<DefaultResultDto> {
        return apiService.deleteLike(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            type,
            idLike,
            customer,
            email,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds a RegisterPreferencesNotificationBody from the email, the app id and push token, the
     * shared device body, and a ParamsValuesBody from prefs. unregisterDeviceNotifications,
     * hasDeviceRegisteredNotifications and activeGDPRPushNotifications build the same body, and
     * only the endpoint and result type differ.
     */
    fun registerDeviceNotifications(
        email: String,
        appId: String,
        token: String,
        visitorHash: String?
    ): Observable<RegisterPreferencesNotificationDto> {
        return apiService.registerDeviceNotifications(
            RegisterPreferencesNotificationBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                deviceInformationBody,
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0")
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Same body as registerDeviceNotifications, sent to the unregister endpoint. The token passed
     * here is the one the server removes, not the one in prefs.
     */
    fun unregisterDeviceNotifications(
        email: String,
        appId: String,
        token: String,
        visitorHash: String?
    ): Observable<RegisterPreferencesNotificationDto> {
        return apiService.unregisterDeviceNotifications(
            RegisterPreferencesNotificationBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                deviceInformationBody,
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0")
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Same body as registerDeviceNotifications, sent to the query endpoint. It returns
     * HasRegisterPreferencesNotificationDto rather than the register result type.
     */
    fun hasDeviceRegisteredNotifications(
        email: String,
        appId: String,
        token: String,
        visitorHash: String?
    ): Observable<HasRegisterPreferencesNotificationDto> {
        return apiService.hasDeviceRegisteredNotifications(
            RegisterPreferencesNotificationBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                deviceInformationBody,
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0")
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Uses PreferencesNotificationBody, which has no device body. The topics are looked up by
     * email, app id and token only, plus the prefs ParamsValuesBody.
     */
    fun getRemoteTopicsNotifications(
        email: String,
        appId: String,
        token: String,
        visitorHash: String?
    ): Observable<PreferencesNotificationDto> {
        return apiService.getTopicsNotifications(
            PreferencesNotificationBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0")
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds its body from the same user, device token and ParamsValuesBody parts as
     * getRemoteTopicsNotifications, wrapped in CheckTokenUsageBody.
     */
    fun checkTokenUsage(email: String, appId: String, token: String, visitorHash: String?): Observable<CheckTokenUsageDto> {
        return apiService.checkTokenUsage(
            CheckTokenUsageBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0")
            ),
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * listNotification is appended after the ParamsValuesBody and forwarded as given. An empty
     * list still produces a request.
     */
    fun changeTopicsNotifications(
        email: String,
        appId: String,
        token: String,
        listNotification: List<PreferenceValueBody>,
        visitorHash: String?
    ): Observable<ChangesPreferencesNotificationDto> {
        return apiService.changeTopicsNotifications(
            ChangePreferencesNotificationBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0"),
                listNotification
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends the same body as registerDeviceNotifications to a separate endpoint. The result type
     * is RegisterPreferencesNotificationDto, as with register and unregister.
     */
    fun activeGDPRPushNotifications(
        email: String,
        appId: String,
        token: String,
        visitorHash: String?
    ): Observable<RegisterPreferencesNotificationDto> {
        return apiService.activeGDPRPushNotifications(
            RegisterPreferencesNotificationBody(
                PreferencesNotificationUserBody(email),
                PreferencesNotificationDeviceBody(appId, token),
                deviceInformationBody,
                ParamsValuesBody(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId, "3", "0")
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Sends only the credentials with a fixed false flag and the apiKey. There is no visitorHash
     * and no store, language or country.
     */
    fun loginRemote(user: String, pass: String): Observable<LoginDto> {
        return apiService.login(LoginBody(user, pass, false), PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Sends the token inside RefreshTokenBody with the apiKey and nothing else. No prefs value
     * except apiKey is involved.
     */
    fun refreshTokenRemote(token: String): Observable<RefreshDto> {
        return apiService.refreshTokenObservable(RefreshTokenBody(token), PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * region, language, countryId and domain are all nullable and go into the body as given,
     * without falling back to the values in prefs. The push part pairs the token from prefs with
     * the result of isNotificationEnabled on mApplication. This is the only place mApplication is
     * used.
     */
    fun getInitialConfigurationRemote(
        region: String?,
        language: String?,
        countryId: String?,
        domain: String?,
        visitorHash: String?
    ): Observable<InitialConfigurationDto> {
        // visitorHash appears twice: once inside InitialConfigurationBody and once as a separate
        // argument. A change to how it is sent has to cover both.
        return apiService.getInitialConfiguration(
            InitialConfigurationBody(
                region,
                language,
                countryId,
                domain,
                deviceInformationBody,
                PushDataBody(PelbetroStoreApplication.mPrefs.notificationsToken, isNotificationEnabled(mApplication)),
                PelbetroStoreApplication.mPrefs.appVersion,
                visitorHash
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds the same InitialConfigurationBody as getInitialConfigurationRemote. The only
     * difference is that the push token and the enabled flag come from the caller rather than from
     * prefs and isNotificationEnabled. That lets the caller decide what to report on resume.
     * visitorHash is again sent both inside the body and beside it.
     */
    fun sendDataOnResume(
        region: String?,
        language: String?,
        countryId: String?,
        domain: String?,
        visitorHash: String?,
        notificationsToken: String,
        notificationsAllConditionsOk: Boolean
    ): Observable<SendDataOnResumeDto> {
        return apiService.sendDataOnResume(
            InitialConfigurationBody(
                region, language, countryId, domain, deviceInformationBody, PushDataBody(
                    notificationsToken, notificationsAllConditionsOk
                ), PelbetroStoreApplication.mPrefs.appVersion, visitorHash
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }


    /**
     * The prefs storeId goes first, then the caller's storeId and languageId, a layout all the
     * social methods below share. profileId and username may be null and are forwarded as null.
     */
    fun getSocialPostDetail(
        storeId: String,
        languageId: String,
        id: String,
        profileId: String?,
        username: String?,
        visitorHash: String?
    ): Observable<PostDetailDto> {
        return apiService.getSocialPostDetail(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            profileId,
            username,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * pageNumber and perPage are non-null Int here, unlike the nullable paging in the other social
     * lists. The caller always has to choose a page.
     */
    fun getSocialListPost(
        storeId: String,
        languageId: String,
        socialProfileId: String,
        pageNumber: Int,
        perPage: Int,
        visitorHash: String?
    ): Observable<ListPostDto> {
        return apiService.getSocialListPost(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            socialProfileId,
            pageNumber,
            perPage,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same layout as getSocialPostDetail without a post id. The profile is named by id, with
     * username as an optional extra.
     */
    fun getSocialProfileDetail(
        storeId: String,
        languageId: String,
        id: String,
        username: String?,
        visitorHash: String?
    ): Observable<ProfileDetailDto> {
        return apiService.getSocialProfileDetail(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            username,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Paging is nullable, and null values are forwarded so the endpoint applies its own defaults.
     */
    fun getSocialProfileProducts(
        storeId: String,
        languageId: String,
        id: String,
        pageNumber: Int?,
        perPage: Int?,
        visitorHash: String?
    ): Observable<ProfileProductsDto> {
        return apiService.getSocialProfileProducts(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            pageNumber,
            perPage,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same layout as getSocialProfileDetail but with no username, returning the profile's
     * campaign.
     */
    fun getSocialProfileCampaign(
        storeId: String,
        languageId: String,
        id: String,
        visitorHash: String?
    ): Observable<ProfileCampaignDto> {
        return apiService.getSocialProfileCampaign(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * visitorHash comes before pageNumber and perPage in the parameters but after them in the
     * call. The call's positional order is what APIService receives.
     */
    fun getSocialFavourite(
        storeId: String,
        languageId: String,
        customerId: String,
        visitorHash: String?,
        pageNumber: Int?,
        perPage: Int?
    ): Observable<SocialFavouritesDto> {
        return apiService.getSocialFavourite(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId, languageId, customerId, pageNumber, perPage,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * maxDepth and recursive are nullable and forwarded without defaults. This method never
     * decides how deep the comment tree goes.
     */
    fun getSocialPostComments(
        storeId: String,
        languageId: String,
        id: String,
        pageNumber: Int?,
        perPage: Int?,
        maxDepth: Int?,
        recursive: Boolean?,
        visitorHash: String?
    ): Observable<PostCommentsDto> {
        return apiService.getSocialPostComments(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            pageNumber,
            perPage,
            maxDepth,
            recursive,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The comment body is the first argument, ahead of the prefs storeId, which is a different
     * position from the body-less social calls.
     */
    fun postSocialPostComments(
        storeId: String,
        languageId: String,
        id: String,
        commentBody: PostCommentBody,
        visitorHash: String?
    ): Observable<PostCommentDto> {
        return apiService.postSocialPostComments(
            commentBody,
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same argument layout as postSocialPostComments with commentId added after the post id. It
     * returns PostCommentsDto, the list type, rather than the single-comment type.
     */
    fun putChildCommentPost(
        storeId: String,
        languageId: String,
        id: String,
        commentId: String,
        commentBody: PostCommentBody,
        visitorHash: String?
    ): Observable<PostCommentsDto> {
        return apiService.putChildCommentPost(
            commentBody,
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            commentId,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Lists a customer's pending comments on one post. Paging is nullable and forwarded as given.
     */
    fun pendingCommentsPost(
        storeId: String,
        languageId: String,
        id: String,
        customerId: String,
        pageNumber: Int?,
        perPage: Int?,
        visitorHash: String?
    ): Observable<PendingCommentsDto> {
        return apiService.pendingCommentsPost(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            id,
            customerId,
            pageNumber,
            perPage,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Uses the social layout: the prefs storeId, then the caller's storeId and languageId, then
     * the customer.
     */
    fun getProductHistory(
        storeId: String,
        languageId: String,
        customerId: String,
        visitorHash: String?
    ): Observable<ProductHistoryDto> {
        return apiService.getProductHistory(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            customerId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * A new DeviceInformationBody is built here from mPrefs.deviceId instead of reusing
     * deviceInformationBody. It therefore carries the deviceId in prefs at call time. The
     * ParamsValuesBody reads store, language and country from prefs.
     */
    fun getSupportInformation(
        storeId: String,
        languageId: String,
        visitorHash: String?
    ): Observable<SupportInformationDto> {
        return apiService.getSupportInformation(
            ParamsBody(
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                ),
                DeviceInformationBody(PelbetroStoreApplication.mPrefs.deviceId, "ANDROID")
            ),
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends the prefs storeId followed by the caller's storeId and languageId. There is no body
     * and no country.
     */
    fun getSupportMenu(
        storeId: String,
        languageId: String,
        visitorHash: String?
    ): Observable<HelpSupportDto> {
        return apiService.getSupportMenu(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The phone and countryId come from the caller. The request sends no body, only positional
     * arguments.
     */
    fun postSupportCall(
        storeId: String,
        languageId: String,
        phone: String,
        countryId: String,
        visitorHash: String?
    ): Observable<HelpSupportCallDto> {
        return apiService.postSupportCall(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId, languageId, phone, countryId, visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * visitorHash is non-null here and is sent twice: inside EventInitBody and as the separate
     * argument. Both copies therefore always match.
     */
    fun eventInit(visitorHash: String): Observable<EventInitDto> {
        return apiService.eventInit(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            EventInitBody(visitorHash),
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The body is a ParamsBody pairing a ParamsValuesBody from prefs with the shared device body,
     * the same pairing used in getSupportInformation. Here, though, it uses the device body fixed
     * at construction.
     */
    fun getInvalidCategories(storeId: String, languageId: String, visitorHash: String?): Observable<InvalidCategoriesDto> {
        return apiService.getInvalidCategories(
            ParamsBody(
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                ), deviceInformationBody
            ), visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Uses the prefs storeId, then the caller's storeId and languageId, then the category id. No
     * country is sent.
     */
    fun getCategoryDetail(
        storeId: String,
        languageId: String,
        categoryId: String,
        visitorHash: String?
    ): Observable<CategoryDetailDto> {
        return apiService.getCategoryDetail(PelbetroStoreApplication.mPrefs.storeId, storeId, languageId, categoryId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * The fixed 1 leads the body, and the two Boolean flags follow in parameter order. sendSMS and
     * dailySMSlimit are both Boolean, so swapping them at a call site compiles.
     */
    fun askContactValidation(
        sendSMS: Boolean,
        dailySMSlimit: Boolean,
        contact: String,
        customerId: String,
        appHash: String,
        visitorHash: String?
    ): Observable<AskContactValidationDto>  {
        // An empty appHash is sent as null; any other value is sent unchanged. For example, an
        // empty appHash sends null, and "k9" sends "k9".
        val appHashParsed = if (appHash.isEmpty()) null else appHash
        return apiService.askContactValidation(
            AskContactValidationBody(
                1,
                sendSMS,
                dailySMSlimit,
                contact,
                customerId,
                appHashParsed,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same body shape as askContactValidation, led by the fixed 1. The token sits in the slot
     * where that body puts the flags, followed by contact and customerId.
     */
    fun isValidContact(
        contact: String,
        customerId: String,
        token: String,
        visitorHash: String?
    ): Observable<IsValidContactDto>  {
        return apiService.isValidContact(
            IsValidContactBody(
                1,
                token,
                contact,
                customerId,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Puts the key and the prefs ParamsValuesBody into SitemapByKeyBody. visitorHash and apiKey go
     * alongside, not in the body.
     */
    fun getSitemapByKey(sitemapKey: String, visitorHash: String?): Observable<SitemapByKeyDto>  {
        return apiService.getSitemapByKey(
            SitemapByKeyBody(
                sitemapKey,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * visitorHash is non-null and is sent both inside PostPostalCodeBody and as a separate
     * argument. The countryId in the body comes from the caller, not from prefs.
     */
    fun postPostalCode(
        storeId: String,
        languageId: String,
        countryId: String,
        customerId: String,
        postalCode: String,
        visitorHash: String
    ): Observable<PostPostalCodeDto> {
        return apiService.postPostalCode(
            PelbetroStoreApplication.mPrefs.storeId, storeId, languageId, PostPostalCodeBody(
                countryId,
                customerId,
                postalCode,
                visitorHash
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * In the call, visitorHash comes before customerId, the reverse of the parameter order. Both
     * are String, so positions must be kept in step with APIService.
     */
    fun getPostalCode(
        channelId: String,
        storeId: String,
        languageId: String,
        countryId: String,
        visitorHash: String,
        customerId: String
    ): Observable<GetPostalCodeDto> {
        return apiService.getPostalCode(
            PelbetroStoreApplication.mPrefs.storeId, storeId, languageId, countryId,
            visitorHash, customerId, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends the campaign id with store, language and country from prefs. No body object is built.
     */
    fun campaignDetails(campaignId: String, visitorHash: String?): Observable<CampaignDetailDto> {
        return apiService.campaignDetails(PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId, PelbetroStoreApplication.mPrefs.countryId, campaignId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * The call places visitorHash before customerId. A null customerId is forwarded, so anonymous
     * visitors can resolve a link too.
     */
    fun getDeepLinking(
        url: String, customerId: String?, visitorHash: String?
    ): Observable<DeepLinkingDto>  {
        return apiService.getDeepLinking(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            url,
            visitorHash,
            customerId,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends store, language and country from prefs, then customerId and visitorHash. No body
     * object is built.
     */
    fun getCustomerInfo(customerId: String, visitorHash: String?): Observable<GetCustomerInfoDto> {
        return apiService.getCustomerInfo(
            PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, customerId, visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * queryParam goes before visitorHash and apiKey here, unlike the list calls that put it after
     * apiKey. customer, priceId, gender and entityGroup may all be null and are forwarded as they
     * are.
     */
    fun getBannerBlock(
        customer: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockBannerDto>  {
        return apiService.getBannerBlock(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customer,
            priceId,
            gender,
            entityGroup,
            queryParam,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same layout as getBannerBlock, with template and checksum inserted after country. The
     * checksum is a String here, while getTemplateBlocks takes an Int.
     */
    fun getCategoryBlock(
        template: String,
        checksum: String,
        customer: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockCategoryDto>  {
        return apiService.getCategoryBlock(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            template,
            checksum,
            customer,
            priceId,
            gender,
            entityGroup,
            queryParam,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same argument layout as getCategoryBlock, returning BlockProductDto.
     */
    fun getProductsBlock(
        template: String,
        checksum: String,
        customer: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockProductDto>  {
        return apiService.getProductsBlock(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            template,
            checksum,
            customer,
            priceId,
            gender,
            entityGroup,
            queryParam,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same arguments and result type as getProductsBlock, sent to the combos endpoint.
     */
    fun getCombosBlock(
        template: String,
        checksum: String,
        customer: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockProductDto>  {
        return apiService.getCombosBlock(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            template,
            checksum,
            customer,
            priceId,
            gender,
            entityGroup,
            queryParam,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * visitorHash is non-null and goes before customer in the call. page and pageId may be null
     * and are forwarded unchanged.
     */
    fun getBlocksMagicCart(
        customer: String?,
        visitorHash: String,
        page: String?,
        pageId: String?
    ): Observable<MagicCartDto>  {
        return apiService.getBlocksMagicCart(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            visitorHash,
            customer,
            page,
            pageId,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends visitorHash then customer, both non-null. checkNeedUpdateMagicCart uses the same order
     * but allows a null customer.
     */
    fun checkBehaviorMagicCart(
        customer: String,
        visitorHash: String
    ): Observable<BehaviorPromotionDto>  {
        return apiService.checkBehaviorMagicCart(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            visitorHash,
            customer,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Same layout as checkBehaviorMagicCart. customer may be null, so it can also be used before
     * sign-in.
     */
    fun checkNeedUpdateMagicCart(
        customer: String?,
        visitorHash: String
    ): Observable<NextCallPromotionDto>  {
        return apiService.checkNeedUpdateMagicCart(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            visitorHash,
            customer,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * queryParam goes before visitorHash, as in the homepage block calls, and the result is the
     * same BlockProductDto type those blocks use.
     */
    fun getProductsMagicCart(
        promotionId: String,
        customer: String?,
        visitorHash: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockProductDto>  {
        return apiService.getProductsMagicCart(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            promotionId,
            customer,
            queryParam,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The prefs storeId goes first, then the caller's storeId and languageId. All partner-link
     * details are packed into GenerateURLPartnerBody in parameter order. queryParam here is a list
     * of QueryParam rather than the map the product calls use.
     */
    fun generateURLPartner(
        customerId: String?, fanLinkId: String?, id: String, ot: String,
        queryParam: List<QueryParam>?, type: String, storeId: String, languageId: String, visitorHash: String?
    ): Observable<GenerateURLPartnerDto> {
        return apiService.generateURLPartner(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            GenerateURLPartnerBody(
                customerId,
                fanLinkId,
                id,
                ot,
                queryParam,
                type
            ), visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * checksum is a nullable Int and is forwarded as given. The method passes it through without
     * comparing it to anything.
     */
    fun getTemplateBlocks(id: String, checksum: Int?, visitorHash: String?): Observable<TemplateBlockDto> {
        return apiService.getTemplateBlocks(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            id,
            checksum,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Reads no store, language or country. context goes as the first argument, and key, hash and
     * ttls go in the body exactly as given, including a ttls of zero or less.
     */
    fun insertKeyRedis(context: String, key: String, hash: String, ttls: Int, visitorHash: String?): Observable<InsertKeyRedisDto>  {
        return apiService.insertKeyRedis(
            context, InsertKeyRedisBody(
                key,
                hash,
                ttls
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * id and order are nullable and forwarded as given, after store, language and country from
     * prefs.
     */
    fun getPalette(id: String?, order: String?, visitorHash: String?): Observable<PaletteDto> {
        return apiService.getPalette(
            PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, id, order, visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * checkInId is an Int, taken from the caller, that goes into the body beside customerId and
     * the prefs ParamsValuesBody.
     */
    fun checkVendingMachineTransactionState(
        customerId: String,
        checkInId: Int,
        visitorHash: String?
    ): Observable<CheckVendingMachineTransactionStateDto>  {
        return apiService.checkVendingMachineTransactionState(
            CheckVendingMachineTransactionStateBody(
                customerId,
                checkInId,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds CheckinVendingBody from the customer, the machine id and the prefs ParamsValuesBody,
     * the same shape as checkVendingMachineTransactionState with a String id instead.
     */
    fun checkinVending(customerId: String, vendingMachineId: String, visitorHash: String?): Observable<CheckinVendingDto> {
        return apiService.checkinVending(
            CheckinVendingBody(
                customerId,
                vendingMachineId,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Only the scanned code travels in BenefitVendingBody. customerId and the prefs identifiers
     * are positional.
     */
    fun getBenefitVending(customerId: String, qrCode: String, visitorHash: String?): Observable<BenefitVendingDto> {
        return apiService.getBenefitVending(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            customerId,
            BenefitVendingBody(qrCode),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * mapIndicators is forwarded as given inside the body, so an empty map still produces a
     * request.
     */
    fun checkRefreshableIndicators(
        mapIndicators: Map<String, String>,
        visitorHash: String?
    ): Observable<CheckRefreshableIndicatorsDto> {
        return apiService.checkRefreshableIndicators(
            CheckRefreshableIndicatorsBody(
                mapIndicators,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * The body pairs the shared device body with a ParamsValuesBody from prefs. The call passes
     * that body as its only argument.
     */
    fun checkForceUpdate(
        visitorHash: String?
    ): Observable<CheckForceUpdateDto> {
        return apiService.checkForceUpdate(
            CheckForceUpdateBody(
                deviceInformationBody,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            )
        )
    }

    /**
     * apiKey comes before visitorHash in this call, the reverse of nearly every other method here.
     * Both are String, so the positions must match APIService exactly.
     */
    fun getAllCountryPhoneIndicatives(visitorHash: String?): Observable<CountryPhoneIndicativesDto> =
        apiService.getAllCountryPhoneIndicatives(PelbetroStoreApplication.mPrefs.apiKey, visitorHash)

    /**
     * Neither the countryId nor the phone number is taken from prefs, so the caller chooses which
     * country's rules apply.
     */
    fun validPhoneNumber(countryId: String, phoneNumber: String, visitorHash: String?): Observable<ValidPhoneNumberDto> =
        apiService.validPhoneNumber(countryId, phoneNumber, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)

    /**
     * Sends the prefs storeId, then the caller's storeId, languageId and countryId.
     */
    fun getFreeShipping(
        channelId: String,
        storeId: String,
        languageId: String,
        countryId: String,
        visitorHash: String?
    ): Observable<FreeShippingDto> {
        return apiService.getFreeShipping(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            countryId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * postalCode may be null and is forwarded as null, leaving the endpoint to answer without a
     * code.
     */
    fun getServiceShipping(
        storeId: String,
        languageId: String,
        countryId: String,
        postalCode: String?,
        visitorHash: String?
    ) : Observable<ShippingServiceDto> {
        return apiService.getServiceShipping(
            PelbetroStoreApplication.mPrefs.storeId,
            storeId,
            languageId,
            countryId,
            postalCode,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Puts the schedule id and the prefs ParamsValuesBody into ScheduleByIdBody.
     */
    fun getScheduleById(scheduleId: String, visitorHash: String?): Observable<ScheduleByIdDto>  {
        return apiService.getScheduleById(
            ScheduleByIdBody(
                scheduleId,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Returns Observable<Unit>, so there is no response body to read.
     */
    fun sendLog(logBody: LogBody, visitorHash: String?): Observable<Unit> {
        return apiService.sendLog(logBody, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * The first ParamsValuesBody slot is the prefs storeId, and the next two take the caller's
     * storeId and languageId. In getMostSearchedRemote, which shares this body shape, those two
     * slots take the language and country from prefs. The literal true is the third
     * ParamsBodyRelativePath argument.
     */
    fun getCategoriesRemote(
        storeId: String,
        languageId: String,
        visitorHash: String?
    ): Observable<CategoriesDto> {
        return apiService.getCategories(
            ParamsBodyRelativePath(
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    storeId,
                    languageId,
                    "3",
                    "0"
                ), deviceInformationBody, true
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Builds the same ParamsBodyRelativePath shape as getCategoriesRemote, but every
     * ParamsValuesBody slot except the fixed pair comes from prefs.
     */
    fun getMostSearchedRemote(
        storeId: String,
        languageId: String,
        visitorHash: String?
    ): Observable<MostSearchedDto> {
        return apiService.getMostSearched(
            ParamsBodyRelativePath(
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                ), deviceInformationBody, true
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * partnerId is forwarded as given, so a 0 is sent as 0. This differs from
     * getListProductsRemote and getSearchRemote, which turn a partnerId of 0 in prefs into null.
     */
    fun getNewInRemote(
        pageNumber: Int,
        partnerId: Int?,
        visitorHash: String?
    ): Observable<NewInDto> {
        // Every number in this body is fixed except pageNumber, so two calls differ only in page
        // and partner. For example, pageNumber 2 changes the paging part alone, and 90 and both
        // image sizes stay the same.
        return apiService.getNewIn(
            NewInBody(
                90,
                PaggingBody(pageNumber, 20),
                SizeImagesBody(20, 20),
                SizeImagesBody(750, 750),
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                ),
                partnerId
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Puts the customer and the prefs ParamsValuesBody into PreRequisitesBody. The check itself is
     * left to the endpoint.
     */
    fun checkPreRequisites(customerId: String, visitorHash: String?): Observable<PreRequisitesDto>  {
        return apiService.checkPreRequisites(
            PreRequisitesBody(
                customerId,
                ParamsValuesBody(
                    PelbetroStoreApplication.mPrefs.storeId,
                    PelbetroStoreApplication.mPrefs.languageId,
                    PelbetroStoreApplication.mPrefs.countryId,
                    "3",
                    "0"
                )
            ),
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey
        )
    }

    /**
     * Sends the prefs storeId, then the caller's storeId, languageId, customerId and countryId.
     * The country comes from the caller, not from prefs.
     */
    fun getAddresses(storeId: String, languageId: String, customerId: String, countryId: String, visitorHash: String?): Observable<AddressDto> {
        return apiService.getAddresses(PelbetroStoreApplication.mPrefs.storeId, storeId, languageId, customerId, countryId,
            visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * apiService.getBlocks is called with "3" as a positional argument ahead of context. Each
     * emitted Response is mapped to its body by BlockHomePageResponseMapper, which flags it as
     * cached when OkHttp served it from the cache.
     */
    fun getBlocks(context: String, customer: String?, visitorHash: String?): Observable<BlockHomePageDto> =
        apiService.getBlocks(
            PelbetroStoreApplication.mPrefs.storeId,
            PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId,
            "3",
            context,
            customer,
            visitorHash,
            PelbetroStoreApplication.mPrefs.apiKey
        ).map(BlockHomePageResponseMapper)

    /**
     * The event body goes after store, language and country from prefs and is forwarded unchanged.
     * The result is a SendEventDto, unlike the Unit result of sendEventDiamond.
     */
    fun sendEvent(sendEventBody: SendEventBody, visitorHash: String?): Observable<SendEventDto> {
        return apiService.sendEvent(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, sendEventBody, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }

    /**
     * Also returns Observable<Unit>. eventBody is sent as a list, so an empty list still makes a
     * request.
     */
    fun sendEventDiamond(eventBody: List<EventDiamondBody>, visitorHash: String?): Observable<Unit> {
        return apiService.sendEventDiamond(PelbetroStoreApplication.mPrefs.storeId, PelbetroStoreApplication.mPrefs.languageId,
            PelbetroStoreApplication.mPrefs.countryId, eventBody, visitorHash, PelbetroStoreApplication.mPrefs.apiKey)
    }
}
