/*
 * Declares the Retrofit contract for a backend whose paths all start with
 * ecommerce-sysinternal-private or ecommerce-sysinternal-public, so that Retrofit can generate an
 * implementation turning each call into an HTTP request. Most methods return an RxJava Observable
 * that sends its request when subscribed and emits the decoded response once. Two methods,
 * loginCall and refreshToken, return a Call instead, which runs through execute() or enqueue().
 * Scoped endpoints put channelId, storeId and languageId as the first segments after the version,
 * and most methods add a visitorHash and a token sent under the query key userToken. The methods
 * share no state: each call builds its own request from its arguments, and bodies and results are
 * converted by whatever converters the Retrofit instance was built with.
 */
package com.pelbetro.store.comm.interfaces

import com.pelbetro.store.comm.retrofit.body.AskContactValidationBody
import com.pelbetro.store.comm.retrofit.body.BenefitVendingBody
import com.pelbetro.store.comm.retrofit.body.CancelOrderBody
import com.pelbetro.store.comm.retrofit.body.CheckForceUpdateBody
import com.pelbetro.store.comm.retrofit.body.CheckVendingMachineTransactionStateBody
import com.pelbetro.store.comm.retrofit.body.CheckinVendingBody
import com.pelbetro.store.comm.retrofit.body.DuplicateOrdersBody
import com.pelbetro.store.comm.retrofit.body.InitialConfigurationBody
import com.pelbetro.store.comm.retrofit.body.InsertKeyRedisBody
import com.pelbetro.store.comm.retrofit.body.IsValidContactBody
import com.pelbetro.store.comm.retrofit.body.LoginBody
import com.pelbetro.store.comm.retrofit.body.OrderTrackingDetailsBody
import com.pelbetro.store.comm.retrofit.body.ParamsBody
import com.pelbetro.store.comm.retrofit.body.ParamsBodyRelativePath
import com.pelbetro.store.comm.retrofit.body.PostCommentBody
import com.pelbetro.store.comm.retrofit.body.PostPostalCodeBody
import com.pelbetro.store.comm.retrofit.body.PreRequisitesBody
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
import com.pelbetro.store.comm.retrofit.body.newIn.NewInBody
import com.pelbetro.store.comm.retrofit.body.notifications.ChangePreferencesNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.CheckTokenUsageBody
import com.pelbetro.store.comm.retrofit.body.notifications.HistoryNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.PreferencesNotificationBody
import com.pelbetro.store.comm.retrofit.body.notifications.RegisterPreferencesNotificationBody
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

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Suppress("FunctionName", "FunctionParameterNaming")
interface APIService {
    /**
     * DUPLICATE ORDERS
     */
    @POST("ecommerce-sysinternal-private/1.0/duplicateOrder")
    fun duplicateOrder(
        @Body paramsBody: DuplicateOrdersBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<DuplicateOrdersDto>

    /**
     * ORDER COMMENTS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/comment/product/{customerId}")
    fun commentOrder(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("customerId") customerId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CommentProductOrderDto>

    /**
     * ORDER INVOICE
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/order/invoice/download/{orderId}")
    fun orderInvoice(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("orderId") orderId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<OrderInvoiceDto>

    /**
     * ORDERS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/order")
    fun getOrders(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customerId: String,
        @Query("dateEnd") dateEnd: String?,
        @Query("dateStart") dateStart: String?,
        @Query("orderId") orderId: String?,
        @Query("origin") origin: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("perPage") perPage: Int,
        @Query("sorting") sorting: String?,
        @Query("sortingDirection") sortingDirection: String?,
        @Query("state") state: String?,
        @Query("valueEnd") valueEnd: Double?,
        @Query("valueStart") valueStart: Double?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<OrdersDto>

    /**
     * ORDERS DETAILS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/order/{orderId}/detail")
    fun getOrdersDetails(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("orderId") orderId: String,
        @Query("customerId") customer: String,
        @Query("fullPath") fullPath: Boolean,
        @Query("imageHeight") imageHeight: Int,
        @Query("imageWidth") imageWidth: Int,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<OrderDetailsDto>

    /**
     * PRODUCT HISTORY
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/purchase/{customerId}")
    fun getProductHistory(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("customerId") customerId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ProductHistoryDto>

    /**
     * CANCEL ORDER
     */
    @POST("ecommerce-sysinternal-private/1.0/cancelOrderMainDB")
    fun cancelOrder(
        @Body paramsBody: CancelOrderBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CancelOrderDto>

    /**
     * Sends the tracking request in the POST body, not the path, while visitorHash and userToken
     * go in the query string and are dropped when null. A reply with a status outside 2xx reaches
     * the subscriber as an HttpException error, not as an emitted OrderTrackingDetailsDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/getOrderTrackingDetails")
    fun getOrderTrackingDetails(
            @Body paramsBody: OrderTrackingDetailsBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<OrderTrackingDetailsDto>

    /**
     * Lists a customer's unpaid orders. customerId is a path segment, so it must be non-null. The
     * optional orderId narrows the request only when it is given, because a null orderId is left
     * out. Path values are URL-encoded, so a slash inside customerId becomes %2F and does not add
     * a segment.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/order/ordersWithoutPayment/{customerId}")
    fun ordersWithoutPayment(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("customerId") customerId: String,
        @Query("orderId") orderId: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<OrdersWithoutPaymentDto>

    /**
     * AUTHENTICATION
     */
    @POST("ecommerce-sysinternal-public/1.0/ws_sysinternal/login")
    @Headers("No-Authentication: true")
    fun login(
        @Body login: LoginBody,
        @Query("userToken") applicationToken: String?
    ): Observable<LoginDto>
    /**
     * Sends the same request as login but returns a Call, so nothing goes out until execute()
     * blocks for the reply or enqueue() hands it to a callback. This suits code that cannot
     * subscribe to an Observable. A Call instance runs only once, so use clone() to retry. The
     * fixed header No-Authentication: true is added exactly as it is for login.
     */
    @POST("ecommerce-sysinternal-public/1.0/ws_sysinternal/login")
    @Headers("No-Authentication: true")
    fun loginCall(
        @Body login: LoginBody,
        @Query("userToken") applicationToken: String?
    ): Call<LoginDto>

    /**
     * Exchanges a RefreshTokenBody for a RefreshDto and carries the same No-Authentication: true
     * header as the login endpoints. As a Call it can run with execute() on the caller's thread.
     * After that, response.body() holds the RefreshDto only for a successful status and is null
     * otherwise, while errorBody() holds the failure payload.
     */
    @POST("ecommerce-sysinternal-public/1.0/ws_sysinternal/refresh")
    @Headers("No-Authentication: true")
    fun refreshToken(
        @Body refreshToken: RefreshTokenBody,
        @Query("userToken") applicationToken: String?
    ): Call<RefreshDto>

    /**
     * Uses the same endpoint, body and header as refreshToken, but wrapped as an Observable so it
     * can be chained with other RxJava streams. Each subscription sends a new refresh request, so
     * subscribing twice posts the refresh body twice.
     */
    @POST("ecommerce-sysinternal-public/1.0/ws_sysinternal/refresh")
    @Headers("No-Authentication: true")
    fun refreshTokenObservable(
        @Body refreshToken: RefreshTokenBody,
        @Query("userToken") applicationToken: String?
    ): Observable<RefreshDto>

    /**
     * MAGIC CART
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/magic/cart/promotion/{promotionId}")
    fun getProductsMagicCart(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("promotionId") promotionId: String,
        @Query("customerId") customerId: String?,
        @QueryMap queryMap: HashMap<String, String>?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<BlockProductDto>

    /**
     * Fetches the ordered promotion blocks for the cart. Unlike most methods here, visitorHash is
     * a non-null String, so it is always sent. customerId, page, pageId and userToken are dropped
     * when null. For example, page set to "home" with a null pageId and a null customerId sends
     * only visitorHash, page and, if present, userToken.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/magic/cart/promotion/order")
    fun getBlocksMagicCart(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Query("visitorHash") visitorHash: String,
            @Query("customerId") customerId: String?,
            @Query("page") page: String?,
            @Query("pageId") pageId: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<MagicCartDto>

    /**
     * visitorHash is the last path segment here rather than a query value, so it is required and
     * URL-encoded into the path. customerId and userToken stay optional query values that are left
     * out when null.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/magic/cart/promotion/need-call/{visitorHash}")
    fun checkNeedUpdateMagicCart(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("visitorHash") visitorHash: String,
            @Query("customerId") customerId: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<NextCallPromotionDto>

    /**
     * Both visitorHash and customerId are non-null in this method, so the server always receives
     * them. Only userToken may be left out of the query string.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/magic/cart/promotion/behavior")
    fun checkBehaviorMagicCart(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Query("visitorHash") visitorHash: String,
            @Query("customerId") customerId: String,
            @Query("userToken") applicationToken: String?
    ): Observable<BehaviorPromotionDto>

    /**
     * FORCE UPDATE
     */
    @POST("ecommerce-sysinternal-private/1.0/checkLaunchMessages")
    fun checkForceUpdate(
        @Body paramsBody: CheckForceUpdateBody
    ): Observable<CheckForceUpdateDto>

    /**
     * PALETTE COLOR
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/layout/palette/color")
    fun getPalette(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("id") id: String?,
        @Query("order") order: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<PaletteDto>

    /**
     * MENU
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/menu")
    fun getMenu(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customerId: String,
        @Query("operatingSystem") operatingSystem: String,
        @Query("relativePath") relativePath: String,
        @Query("version") version: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<MenuDto>

    /**
     * SHIPPING
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/freeshipping/country/{countryId}")
    fun getFreeShipping(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("countryId") countryId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<FreeShippingDto>

    /**
     * Lists shipping service types for one country named in the path. postalCode is optional: when
     * it is null, only visitorHash and userToken, if set, follow the country segment. The same
     * countryId can therefore be asked about with or without a postal code.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/service/type/country/{countryId}")
    fun getServiceShipping(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("countryId") countryId: String,
        @Query("postalCode") postalCode: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ShippingServiceDto>

    /**
     * Reads the traffic origins stored for one partner customer. customerId sits in the path after
     * partner, so it is required and encoded as a single segment. Only the session values may be
     * left out.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/partner/{customerId}/traffic/origin")
    fun getOriginTrafficRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("customerId") customerId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ListOriginTrafficDto>

    /**
     * BLOCK HOMEPAGE
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/{platformId}/{context}/blocksOrder")
    fun getBlocks(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("platformId") platformId: String,
        @Path("context") context: String,
        @Query("customerId") customer: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<Response<BlockHomePageDto>>

    /**
     * BLOCK BANNER
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/homepage/block/banner")
    fun getBannerBlock(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customer: String?,
        @Query("priceId") priceId: Int?,
        @Query("gender") gender: String?,
        @Query("entityGroup") entityGroup: String?,
        @QueryMap queryMap: HashMap<String, String>?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<BlockBannerDto>

    /**
     * CATEGORY DETAILS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/category/{categoryId}/detail")
    fun getCategoryDetail(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("categoryId") categoryId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CategoryDetailDto>

    /**
     * BLOCK CATEGORY
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/homepage/block/category")
    fun getCategoryBlock(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("templateId") template: String,
        @Query("templateChecksum") checksum: String,
        @Query("customerId") customer: String?,
        @Query("priceId") priceId: Int?,
        @Query("gender") gender: String?,
        @Query("entityGroup") entityGroup: String?,
        @QueryMap queryMap: HashMap<String, String>?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<BlockCategoryDto>

    /**
     * BLOCK PRODUCT
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/block/product/{template}/template")
    fun getProductsBlock(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("template") template: String,
        @Query("checksum") checksum: String,
        @Query("customerId") customer: String?,
        @Query("priceId") priceId: Int?,
        @Query("gender") gender: String?,
        @Query("entityGroup") entityGroup: String?,
        @QueryMap queryMap: HashMap<String, String>?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<BlockProductDto>

    /**
     * Sends exactly the same request as getProductsBlock: the same path, the same parameters in
     * the same order and the same BlockProductDto result. The template path segment and the
     * checksum select the block. Query order is checksum, customerId, priceId, gender,
     * entityGroup, then the queryMap entries, then visitorHash and userToken. For example, priceId
     * 3 with null gender and a map {a=b} gives checksum=…&priceId=3&entityGroup=…&a=b.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/block/product/{template}/template")
    fun getCombosBlock(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("template") template: String,
            @Query("checksum") checksum: String,
            @Query("customerId") customer: String?,
            @Query("priceId") priceId: Int?,
            @Query("gender") gender: String?,
            @Query("entityGroup") entityGroup: String?,
            @QueryMap queryMap: HashMap<String, String>?,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<BlockProductDto>

    /**
     * BLOCK TEMPLATE
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/layout/template/{id}")
    fun getTemplateBlocks(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("id") id: String,
        @Query("checksum") checksum: Int?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<TemplateBlockDto>

    /**
     * INTERNAL
     */
    @GET("ecommerce-sysinternal-private/1.0/getAllCountryPhoneIndicatives")
    fun getAllCountryPhoneIndicatives(
        @Query("userToken") applicationToken: String?,
        @Query("visitorHash") visitorHash: String?
    ): Observable<CountryPhoneIndicativesDto>

    /**
     * Posts a ParamsBodyRelativePath to get the category navigation. The request data travels in
     * the body, while visitorHash and userToken are optional query values. getMostSearched posts
     * the same body type to a different endpoint, so one built body can feed both.
     */
    @POST("ecommerce-sysinternal-private/1.0/getCategoriesNavigation")
    fun getCategories(
        @Body paramsBody: ParamsBodyRelativePath,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CategoriesDto>

    /**
     * Posts an InitialConfigurationBody and receives an InitialConfigurationDto. sendDataOnResume
     * posts the same body type to its own endpoint and returns a SendDataOnResumeDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/getInitialConfiguration")
    fun getInitialConfiguration(
        @Body paramsBody: InitialConfigurationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<InitialConfigurationDto>

    /**
     * Loads account info for one customer. Every identifier here is a path segment and so must be
     * non-null; only visitorHash and userToken are optional.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/account/{customerId}/info")
    fun getCustomerInfo(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("customerId") customerId: String,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<GetCustomerInfoDto>

    /**
     * Reads a customer's address book. The customer is named in the path, while countryId is a
     * required query value that is always sent.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/account/{customerId}/address/book")
    fun getAddresses(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("customerId") customerId: String,
            @Query("countryId") countryId: String,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<AddressDto>

    /**
     * Posts a plain ParamsBody to get the categories reported as invalid for navigation. The same
     * body type also drives getSupportInformation.
     */
    @POST("ecommerce-sysinternal-private/1.0/getInvalidCategoriesNavigation")
    fun getInvalidCategories(
        @Body paramsBody: ParamsBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<InvalidCategoriesDto>

    /**
     * Reads the stored postal code for a visitor in one country. visitorHash is a path segment
     * here and customerId is a non-null query value, so both are always sent; only userToken can
     * be left out.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/ws_postal_code/country/{countryId}/{visitorHash}")
    fun getPostalCode(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("countryId") countryId: String,
        @Path("visitorHash") visitorHash: String,
        @Query("customerId") customerId: String,
        @Query("userToken") applicationToken: String?
    ): Observable<GetPostalCodeDto>

    /**
     * Records a postal code by serializing a PostPostalCodeBody into the request body, scoped by
     * the three path segments. The parameter keeps the name preferencesNotificationBody, although
     * its type is PostPostalCodeBody.
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/ws_postal_code/record")
    fun postPostalCode(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Body preferencesNotificationBody: PostPostalCodeBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<PostPostalCodeDto>

    /**
     * Requests benefit details for a customer. Unlike the other scoped endpoints, the path starts
     * with vending_machines before the channel, store and language segments, and customerId
     * follows benefit.
     */
    @POST("ecommerce-sysinternal-private/1.0/vending_machines/{channelId}/{storeId}/{languageId}/benefit/{customerId}/detail")
    fun getBenefitVending(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("customerId") customerId: String,
        @Body benefitVendingBody: BenefitVendingBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<BenefitVendingDto>

    /**
     * Posts a PreRequisitesBody to a fixed vending_machines path and returns a PreRequisitesDto.
     * No scope segments are used, so any channel or store data must travel inside the body.
     */
    @POST("ecommerce-sysinternal-private/1.0/vending_machines/checkUserUsageRequirements")
    fun checkPreRequisites(
        @Body preRequisitesBody: PreRequisitesBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<PreRequisitesDto>

    /**
     * Posts a CheckinVendingBody to the vending check-in path. As with the other vending calls,
     * visitorHash and userToken are optional query values.
     */
    @POST("ecommerce-sysinternal-private/1.0/vending_machines/checkInVendingMachine")
    fun checkinVending(
        @Body checkinVendingBody: CheckinVendingBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CheckinVendingDto>

    /**
     * Each subscription sends one POST, and the Observable emits a single state. Polling the
     * transaction state therefore means subscribing again, for example through repeat operators,
     * rather than waiting for further emissions.
     */
    @POST("ecommerce-sysinternal-private/1.0/vending_machines/checkVendingMachineTransactionState")
    fun checkVendingMachineTransactionState(
        @Body checkVendingMachineTransactionStateBody: CheckVendingMachineTransactionStateBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CheckVendingMachineTransactionStateDto>

    /**
     * Posts a GenerateURLPartnerBody under the channel, store and language scope given by the
     * path, and returns a GenerateURLPartnerDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/partner/generate/url")
    fun generateURLPartner(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Body generateURLPartnerBody: GenerateURLPartnerBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<GenerateURLPartnerDto>

    /**
     * Posts one SendEventBody to the scoped event path and returns a SendEventDto. eventInit uses
     * the sibling path event/init with its own body and reply types.
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/event")
    fun sendEvent(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Body paramsBody: SendEventBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<SendEventDto>

    /**
     * Posts an EventInitBody to event/init under the same scope as sendEvent and returns an
     * EventInitDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/event/init")
    fun eventInit(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Body paramsBody: EventInitBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<EventInitDto>

    /**
     * The whole list of EventDiamondBody items is serialized as one request body, so several
     * events travel in a single call. The Unit result discards the response body: the stream only
     * reports success by emitting Unit, or fails with an error.
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/membership/diamond/event")
    fun sendEventDiamond(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Body logBody: List<EventDiamondBody>,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<Unit>

    /**
     * LOG
     */
    @POST("ecommerce-sysinternal-private/1.0/log")
    fun sendLog(
            @Body logBody: LogBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<Unit>

    /**
     * Posts an IsValidContactBody under the sms prefix and returns an IsValidContactDto;
     * visitorHash and userToken are optional.
     */
    @POST("ecommerce-sysinternal-private/1.0/sms/isValidContact")
    fun isValidContact(
            @Body isValidContactBody: IsValidContactBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<IsValidContactDto>

    /**
     * Shares the sms path prefix with isValidContact but takes its own AskContactValidationBody
     * and returns an AskContactValidationDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/sms/askContactValidation")
    fun askContactValidation(
            @Body askContactValidationBody: AskContactValidationBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<AskContactValidationDto>

    /**
     * Both countryId and phoneNumber are path segments, so both must be non-null. They are
     * URL-encoded as path values, so a slash inside phoneNumber becomes %2F and stays within one
     * segment.
     */
    @GET("ecommerce-sysinternal-private/1.0/validatePhoneNumberForCountry/{countryId}/{phoneNumber}")
    fun validPhoneNumber(
            @Path("countryId") countryId: String,
            @Path("phoneNumber") phoneNumber: String,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<ValidPhoneNumberDto>


    /**
     * LIKES
     */
    @GET("ecommerce-sysinternal-private/1.0/likes/customerLikes/{userId}/{type}")
    fun getLikes(
        @Path("type") type: String,
        @Path("userId") userId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<LikesDto>

    /**
     * The path is identical to postLike's, so only the DELETE verb tells the two requests apart.
     * type, id and customerId fill path segments, while email is an optional query value that is
     * dropped when null.
     */
    @DELETE("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/likes/type/{type}/id/{id}/customerId/{customerId}")
    fun deleteLike(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("type") type: String,
        @Path("id") id: String?,
        @Path("customerId") customerId: String,
        @Query("email") email: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<DefaultResultDto>

    /**
     * Counts likes for one item of a given type. Unlike postLike and deleteLike, customerId is a
     * query value here and the path ends at the item id.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/likes/type/{type}/id/{id}")
    fun getCountLike(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("type") type: String,
        @Path("id") id: String?,
        @Query("customerId") customerId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CountLikesDto>

    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/likes/type/{type}/id/{id}/customerId/{customerId}")
    fun postLike(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("type") type: String,
        @Path("id") id: String?,
        @Path("customerId") customerId: String,
        @Query("email") email: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<DefaultResultDto>

    /**
     * NEW IN
     */
    @POST("ecommerce-sysinternal-private/1.0/getAllNewInVariants")
    fun getNewIn(
        @Body paramsBody: NewInBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<NewInDto>

    /**
     * DEEP_LINKING
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/deeplinking")
    fun getDeepLinking(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("oldUrl") url: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("customerId") customerId: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<DeepLinkingDto>

    /**
     * REDIS
     */
    @POST("ecommerce-sysinternal-private/1.0/redis/insertKey")
    fun insertKeyRedis(
        @Query("context") context: String,
        @Body paramsBody: InsertKeyRedisBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<InsertKeyRedisDto>

    /**
     * CATEGORY FILTER
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list/filter")
    fun getListFiltersRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("category") catId: String,
        @Query("campaign") campaignId: String,
        @Query("customerId") customer: String?,
        @QueryMap filter: Map<String, String>?,
        @Query("hash") hash: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?,
        @QueryMap queryMap: HashMap<String, String>?
    ): Observable<ListFilterDto>

    /**
     * CATEGORY PRODUCTS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list")
    fun getListProducts(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("pp") numProd: Int,
        @Query("category") catId: String,
        @Query("campaign") campaignId: String,
        @Query("iw") width: String,
        @Query("ih") height: String,
        @Query("page") page: Int,
        @Query("priceId") priceId: Int?,
        @Query("sort") sort: String?,
        @QueryMap filter: Map<String, String>?,
        @Query("psort") psort: String?,
        @Query("customerId") customerId: String?,
        @Query("hash") hash: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?,
        @QueryMap queryMap: HashMap<String, String>?
    ): Observable<ListProductsDto>

    /**
     * CATEGORY SORT
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list/sort")
    fun getListSortsRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("category") catId: String,
        @Query("campaign") campaignId: String,
        @Query("hash") hash: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?,
        @QueryMap queryMap: HashMap<String, String>?
    ): Observable<ListSortDto>

    /**
     * SUPPORT INFORMATION
     */
    @POST("ecommerce-sysinternal-private/1.0/getSupportInformation")
    @Headers("API-VERSION: 9")
    fun getSupportInformation(
        @Body paramsBody: ParamsBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<SupportInformationDto>

    /**
     * MODAL SUPPORT MENU
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/ws_support/menu")
    fun getSupportMenu(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<HelpSupportDto>

    /**
     * MODAL SUPPORT CALL
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/ws_support/call")
    fun postSupportCall(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("phone") phone: String?,
        @Query("country") country: String?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<HelpSupportCallDto>

    /**
     * CAMPAIGN DETAILS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/campaign/{campaignId}/detail/version/2")
    fun campaignDetails(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("campaignId") campaignId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CampaignDetailDto>

    /**
     * PUSH NOTIFICATIONS
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/changePreferences")
    fun changeTopicsNotifications(
        @Body changePreferencesNotificationBody: ChangePreferencesNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ChangesPreferencesNotificationDto>

    /**
     * Reads the notification preferences by posting a PreferencesNotificationBody.
     * changeTopicsNotifications writes to the sibling changePreferences path with its own body
     * type.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/getPreferences")
    fun getTopicsNotifications(
        @Body preferencesNotificationBody: PreferencesNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<PreferencesNotificationDto>

    /**
     * Posts a HistoryNotificationBody to the history path. The parameter is named
     * preferencesNotificationBody, but its type fixes what is serialized.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/history")
    fun getHistoryNotification(
        @Body preferencesNotificationBody: HistoryNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<HistoryNotificationDto>

    /**
     * Posts a CheckTokenUsageBody to checkTokenUsage and returns a CheckTokenUsageDto, with the
     * session values as optional query values.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/checkTokenUsage")
    fun checkTokenUsage(
        @Body checkTokenUsageBody: CheckTokenUsageBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<CheckTokenUsageDto>

    /**
     * registerDevice, unregisterDevice, notificationPermissions and
     * activateGDPRPushNotificationRole all take a RegisterPreferencesNotificationBody. One built
     * body can therefore be sent to any of them.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/registerDevice")
    fun registerDeviceNotifications(
        @Body preferencesNotificationBody: RegisterPreferencesNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<RegisterPreferencesNotificationDto>

    /**
     * Uses the same body type as registration and returns the same
     * RegisterPreferencesNotificationDto, so both replies can be handled by one code path.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/unregisterDevice")
    fun unregisterDeviceNotifications(
        @Body preferencesNotificationBody: RegisterPreferencesNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<RegisterPreferencesNotificationDto>

    /**
     * Sends the registration body but returns a different type,
     * HasRegisterPreferencesNotificationDto, so its reply cannot be read as a
     * RegisterPreferencesNotificationDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/notificationPermissions")
    fun hasDeviceRegisteredNotifications(
        @Body preferencesNotificationBody: RegisterPreferencesNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<HasRegisterPreferencesNotificationDto>

    /**
     * Posts the registration body to activateGDPRPushNotificationRole and returns the registration
     * reply type, like registerDevice.
     */
    @POST("ecommerce-sysinternal-private/1.0/push_notifications/activateGDPRPushNotificationRole")
    fun activeGDPRPushNotifications(
        @Body preferencesNotificationBody: RegisterPreferencesNotificationBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<RegisterPreferencesNotificationDto>

    /**
     * Reuses InitialConfigurationBody as its body but posts to sendDataOnResume and returns a
     * SendDataOnResumeDto rather than an InitialConfigurationDto.
     */
    @POST("ecommerce-sysinternal-private/1.0/sendDataOnResume")
    fun sendDataOnResume(
            @Body paramsBody: InitialConfigurationBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<SendDataOnResumeDto>

    /**
     * Posts a CheckRefreshableIndicatorsBody and returns a CheckRefreshableIndicatorsDto;
     * visitorHash and userToken are left out when null.
     */
    @POST("ecommerce-sysinternal-private/1.0/checkRefreshableIndicators")
    fun checkRefreshableIndicators(
            @Body checkRefreshableIndicatorsBody: CheckRefreshableIndicatorsBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<CheckRefreshableIndicatorsDto>

    /**
     * SEARCH SUGGESTION
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/search/suggestion")
    fun getSearchSuggestionRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customerId: String?,
        @Query("maxResults") maxResults: Int?,
        @Query("type") type: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ListTermRecentSearchedDto>


    /**
     * SEARCH PRODUCTS
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list")
    fun getSearch(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customer: String?,
        @Query("pp") numProd: Int,
        @Query("text") text: String,
        @Query("iw") width: String,
        @Query("ih") height: String,
        @Query("page") page: Int,
        @Query("priceId") priceId: Int?,
        @Query("sort") sort: String?,
        @QueryMap filter: Map<String, String>?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ListProductsDto>

    /**
     * SEARCH FILTER
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list/filter")
    fun getSearchFiltersRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customer: String?,
        @Query("text") text: String,
        @QueryMap filter: Map<String, String>?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ListFilterDto>

    /**
     * SEARCH SORT
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list/sort")
    fun getSearchSortsRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customer: String?,
        @Query("text") text: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<ListSortDto>

    /**
     * REGISTER TERM SEARCHED
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/search/recent/searched")
    fun registerTermSearchedRemote(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customerId: String,
        @Body registerTermSearchedBody: RegisterTermSearchedBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<RegisterTermSearchedDto>

    /**
     * MOST SEARCHED
     */
    @POST("ecommerce-sysinternal-private/1.0/getMostSearched")
    fun getMostSearched(
        @Body paramsBody: ParamsBodyRelativePath,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<MostSearchedDto>

    /**
     * SITEMAP KEY
     */
    @POST("ecommerce-sysinternal-private/1.0/getSitemapByKey")
    fun getSitemapByKey(
        @Body paramsBody: SitemapByKeyBody,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<SitemapByKeyDto>

    /**
     * SCHEDULE ID
     */
    @POST("ecommerce-sysinternal-private/1.0/getScheduleById")
    fun getScheduleById(
            @Body scheduleByIdBody: ScheduleByIdBody,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ):Observable<ScheduleByIdDto>

    /**
     * The profile id is a required path segment, while username is an optional query value that is
     * left out when null.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/{id}/detail")
    fun getSocialProfileDetail(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("id") id: String,
            @Query("username") username: String?,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<ProfileDetailDto>

    /**
     * Reads the campaigns for one social profile id. Every identifier is in the path, so only
     * visitorHash and userToken can be omitted.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/{id}/campaign")
    fun getSocialProfileCampaign(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("id") id: String,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<ProfileCampaignDto>

    /**
     * The postId segment is filled from the argument named id. pageNumber, perPage, maxDepth and
     * recursive are all nullable, and each is dropped when null. For example, pageNumber 2,
     * perPage 20 and recursive true, with maxDepth null, give
     * pageNumber=2&perPage=20&recursive=true.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/post/{postId}/comment")
    fun getSocialPostComments(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("postId") id: String,
            @Query("pageNumber") pageNumber: Int?,
            @Query("perPage") perPage: Int?,
            @Query("maxDepth") maxDepth: Int?,
            @Query("recursive") recursive: Boolean?,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<PostCommentsDto>

    /**
     * pageNumber and perPage are non-null Int values here, so both are always sent, unlike the
     * nullable paging of the comment and product methods.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/{socialProfileId}/post")
    fun getSocialListPost(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("socialProfileId") socialProfileId: String,
            @Query("pageNumber") pageNumber: Int,
            @Query("perPage") perPage: Int,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<ListPostDto>

    /**
     * The body comes first in the parameter list, ahead of the path arguments, so positional
     * callers must pass the PostCommentBody first. The parameter is named checkTokenUsageBody, but
     * its type is PostCommentBody.
     */
    @POST("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/post/{postId}/comment")
    fun postSocialPostComments(
        @Body checkTokenUsageBody: PostCommentBody,
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("postId") id: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<PostCommentDto>

    /**
     * Both postId and customerId are path segments and required; pageNumber and perPage are
     * optional and omitted when null.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/post/{postId}/comment/pending/customer/{customerId}")
    fun pendingCommentsPost(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("postId") id: String,
            @Path("customerId") customerId: String,
            @Query("pageNumber") pageNumber: Int?,
            @Query("perPage") perPage: Int?,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<PendingCommentsDto>

    /**
     * Sends a PostCommentBody with PUT to comment/{commentId}. It returns PostCommentsDto, the
     * type used by getSocialPostComments, not the PostCommentDto of postSocialPostComments.
     */
    @PUT("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/post/{postId}/comment/{commentId}")
    fun putChildCommentPost(
        @Body checkTokenUsageBody: PostCommentBody,
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Path("postId") id: String,
        @Path("commentId") commentId: String,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<PostCommentsDto>

    /**
     * Reads one post by id. profileId and username are optional query values, so either can be
     * left out without changing the path.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/post/{id}/detail")
    fun getSocialPostDetail(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("id") id: String,
            @Query("profileId") profileId: String?,
            @Query("username") username: String?,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<PostDetailDto>

    /**
     * The socialProfileId path segment is filled from the argument named id, and the paging values
     * are optional.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/profile/{socialProfileId}/products")
    fun getSocialProfileProducts(
            @Path("channelId") channelId: String,
            @Path("storeId") storeId: String,
            @Path("languageId") languageId: String,
            @Path("socialProfileId") id: String,
            @Query("pageNumber") pageNumber: Int?,
            @Query("perPage") perPage: Int?,
            @Query("visitorHash") visitorHash: String?,
            @Query("userToken") applicationToken: String?
    ): Observable<ProfileProductsDto>

    /**
     * customerId is a required query value here, while pageNumber and perPage are dropped when
     * null.
     */
    @GET("ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/social/favourite")
    fun getSocialFavourite(
        @Path("channelId") channelId: String,
        @Path("storeId") storeId: String,
        @Path("languageId") languageId: String,
        @Query("customerId") customerId: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("perPage") perPage: Int?,
        @Query("visitorHash") visitorHash: String?,
        @Query("userToken") applicationToken: String?
    ): Observable<SocialFavouritesDto>

    /**
     * The empty companion object gives the interface an APIService.Companion, to which members or
     * extension functions can be attached.
     */
    companion object

}
