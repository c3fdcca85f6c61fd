/*
 * Wraps a remote data source and a local data source behind RxJava streams for the rest of the
 * app. Most methods forward their arguments to RemoteDataSource and add the visitor hash stored in
 * PrefsApp, so callers get a cold Observable and never pass that hash themselves; a few methods
 * take the hash as an argument instead. Local reads of categories, searches and the user come back
 * as Flowables from LocalDataSource. updateMostSearches and updateCategories chain a remote fetch
 * into a local write with flatMap, using Mapper to turn DTO values into entities. login and
 * refreshToken use doOnNext to write tokens and computed expiry timestamps into prefs before
 * downstream observers see each response.
 */
package com.pelbetro.store.data.source

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.body.PostCommentBody
import com.pelbetro.store.comm.retrofit.body.events.EventDiamondBody
import com.pelbetro.store.comm.retrofit.body.events.LogBody
import com.pelbetro.store.comm.retrofit.body.events.SendEventBody
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.body.notifications.PreferenceValueBody
import com.pelbetro.store.comm.retrofit.dto.AddressDto
import com.pelbetro.store.comm.retrofit.dto.AskContactValidationDto
import com.pelbetro.store.comm.retrofit.dto.BenefitVendingDto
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
import com.pelbetro.store.data.source.local.LocalDataSource
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.data.source.local.entities.LastSearchesEntity
import com.pelbetro.store.data.source.local.entities.MostSearchesEntity
import com.pelbetro.store.data.source.local.entities.UserEntity
import com.pelbetro.store.data.source.remote.Mapper
import com.pelbetro.store.data.source.remote.RemoteDataSource
import com.pelbetro.store.utils.PrefsApp
import com.squareup.moshi.Moshi

import io.reactivex.Flowable
import io.reactivex.Observable

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class Repository(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val moshi: Moshi,
) {

    /**
     * Read once when the Repository is constructed, so PelbetroStoreApplication.prefs must already
     * be set by then.
     */
    private val prefs: PrefsApp = PelbetroStoreApplication.prefs

    /**
     * Region, language, country and domain may each be null and are forwarded unchanged, with the
     * stored visitor hash appended as the fifth argument.
     */
    fun getInitialConfiguration(
        region: String?,
        language: String?,
        countryId: String?,
        domain: String?,
    ): Observable<InitialConfigurationDto> {
        return remoteDataSource.getInitialConfigurationRemote(
            region,
            language,
            countryId,
            domain,
            prefs.visitorHash
        )
    }

    /**
     * Reads the category count from local storage only, so no network request is made and
     * subscribers get whatever the local Flowable emits.
     */
    fun getSizeCategories(): Flowable<Int> {
        return localDataSource.getSizeCategoriesLocal()
    }

    /**
     * Fetches first, then flatMap subscribes to the local update for each remote response. The
     * Unit emitted downstream therefore comes from the local write, and a remote error ends the
     * stream before anything is stored.
     */
    fun updateMostSearches(region: String, language: String): Observable<Unit> {
        return remoteDataSource.getMostSearchedRemote(region, language, prefs.visitorHash)
            .flatMap { mostSearchedDto ->
                localDataSource.updateMostSearchesLocal(Mapper.fromMostSearchesList(mostSearchedDto.values))
            }
    }

    /**
     * Performs only the remote fetch and stores nothing locally; its arguments are built exactly
     * as in updateNewIn.
     */
    fun resetAndInsertNewIn(pageNumber: Int): Observable<NewInDto> {
        // modelIdPartner of 0 is sent as null and any other value is sent unchanged: 0 gives null,
        // 12 gives 12.
        return remoteDataSource.getNewInRemote(
            pageNumber,
            PelbetroStoreApplication.prefs.modelIdPartner.let { if (it != 0) it else null },
            prefs.visitorHash
        )
    }

    /**
     * Local read of the most-searched entries; updateMostSearches is the method in this class that
     * writes them from the server.
     */
    fun getMostSearches(): Flowable<List<MostSearchesEntity>> {
        return localDataSource.getMostSearchesLocal()
    }

    /**
     * Same remote request and the same 0-to-null rule for modelIdPartner as resetAndInsertNewIn.
     */
    fun updateNewIn(pageNumber: Int): Observable<NewInDto> {
        return remoteDataSource.getNewInRemote(
            pageNumber,
            PelbetroStoreApplication.prefs.modelIdPartner.let { if (it != 0) it else null },
            prefs.visitorHash
        )
    }

    /**
     * The remote fetch is scoped by store and language; an error in either the fetch or the local
     * write reaches the subscriber as onError.
     */
    fun updateCategories(storeId: String, languageId: String): Observable<Unit> {
        return remoteDataSource.getCategoriesRemote(storeId, languageId, prefs.visitorHash)
            .flatMap {
                // Only the values list of the response is mapped and stored; the rest of the DTO
                // is dropped.
                localDataSource.updateCategoriesLocal(Mapper.fromCategoryList(it.values))
            }
    }

    /**
     * Local categories as a Flowable, filled by updateCategories.
     */
    fun getCategories(): Flowable<List<CategoryEntity>> {
        return localDataSource.getCategoriesLocal()
    }

    //REFRESH TOKEN
    fun refreshToken(token: String): Observable<RefreshDto> {
        // The doOnNext block runs for each response before it is passed downstream, so by the time
        // a subscriber's onNext runs, the new tokens and expiry times are already in prefs.
        return remoteDataSource.refreshTokenRemote(token)
            .doOnNext {
                // The access-token lifetime is shortened by five seconds: expiresIn 300 gives 295.
                // If values or expiresIn is null the margin becomes -5, so the stored expiry falls
                // five seconds before now.
                val timeStampWithMargin: Long = (it.values?.expiresIn?.toLong() ?: 0L) - 5

                // Logs the computed seconds together with the current local date-time in the
                // system default zone.
                Timber.i("PelbetroAuthHeaderInterceptor ### refreshToken expiresIn $timeStampWithMargin now ${Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()}")

                // Stored as LocalDateTime.toString() text in the system default zone, with no zone
                // or offset, so any reader has to parse it as a local date-time in that same zone.
                prefs.setString(
                    "ACCESS_TOKEN_TIMESTAMP",
                    Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(timeStampWithMargin)
                        .toLocalDateTime().toString()
                )

                // Reads the value back through PelbetroStoreApplication.prefs rather than the
                // field and logs what accessTokenTimestamp returns right after the write.
                Timber.i("PelbetroAuthHeaderInterceptor ### refreshToken accessTokenTimesTamp ${PelbetroStoreApplication.prefs.accessTokenTimestamp}")
                // values is forced with !! here. If it is null, the exception thrown inside
                // doOnNext is delivered to onError, and the ACCESS_TOKEN_TIMESTAMP written above
                // stays in prefs.
                prefs.setString("ACCESS_TOKEN", it.values!!.accessToken)
                // Both token keys are overwritten on every emission that gets this far.
                prefs.setString("REFRESH_TOKEN", it.values!!.refreshToken)
                // The refresh expiry is stored without the margin; with both tokens stored the
                // token is no longer expired.
                prefs.setString(
                    "REFRESH_ACCESS_TOKEN_TIMESTAMP",
                    Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(it.values!!.refreshExpiresIn.toLong())
                        .toLocalDateTime().toString()
                )
                prefs.setBoolean("EXPIRED_TOKEN", false)
            }
    }

    //LOGIN
    fun login(user: String, pass: String): Observable<LoginDto> {
        // Follows the same steps as refreshToken: the five-second margin, the same prefs keys and
        // the same write order. The difference is that the tokens are read from values.auth rather
        // than values.
        return remoteDataSource.loginRemote(user, pass).doOnNext { loginDto: LoginDto ->
            val timeStampWithMargin: Long = (loginDto.values?.auth?.expiresIn?.toLong() ?: 0L) - 5

            Timber.i("PelbetroAuthHeaderInterceptor ### Login expiresIn $timeStampWithMargin now ${Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()}")

            // The expiry is written before the tokens, so it is already in prefs if a later step
            // in this block throws.
            prefs.setString(
                "ACCESS_TOKEN_TIMESTAMP",
                Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(timeStampWithMargin)
                    .toLocalDateTime().toString()
            )

            // Logs the stored access-token timestamp through the application-wide prefs object, as
            // refreshToken does.
            Timber.i("PelbetroAuthHeaderInterceptor ### Login accessTokenTimesTamp ${PelbetroStoreApplication.prefs.accessTokenTimestamp}")
            // Unlike the safe calls used for expiresIn above, values.auth is dereferenced directly
            // here.
            prefs.setString(
                "ACCESS_TOKEN",
                loginDto.values.auth.accessToken
            )
            // The refresh token is stored under the same key that refreshToken writes, so
            // whichever call emits last decides the stored value.
            prefs.setString(
                "REFRESH_TOKEN", loginDto.values.auth.refreshToken
            )
            // The refresh expiry has no margin applied: refreshExpiresIn 86400 gives exactly 86400
            // seconds from now, local time.
            prefs.setString(
                "REFRESH_ACCESS_TOKEN_TIMESTAMP",
                Instant.now().atZone(ZoneId.systemDefault()).plusSeconds(loginDto.values.auth.refreshExpiresIn.toLong())
                    .toLocalDateTime().toString()
            )
            // EXPIRED_TOKEN is cleared only after both tokens and both timestamps have been
            // written; an exception in any earlier step leaves it untouched.
            prefs.setBoolean("EXPIRED_TOKEN", false)
        }
    }

    /**
     * Streams the stored user from local storage.
     */
    fun getUser(): Flowable<UserEntity> {
        return localDataSource.getUserLocal()
    }

    /**
     * Returns nothing, so callers get no completion or error signal through this method.
     */
    fun clearUser() {
        localDataSource.clearUserLocal()
    }

    /**
     * Hands the entity to the local source directly, with no stream returned.
     */
    fun updateUser(user: UserEntity) {
        localDataSource.updateUserLocal(user)
    }

    //SEARCH
    fun getLastSearches(): Flowable<List<LastSearchesEntity>> {
        // Local list of recent searches as a Flowable.
        return localDataSource.getLastSearchesLocal()
    }

    fun updateLastSearches(list: List<String>): Observable<Unit> {
        // Converts the raw strings to LastSearchesEntity objects through Mapper before the local
        // write.
        return localDataSource.updateLastSearchesLocal(Mapper.fromLastSearchesList(list))
    }

    fun clearLastSearches(): Observable<Unit> {
        // The returned Observable comes from the local source, so the clear runs on whatever terms
        // that source sets.
        return localDataSource.clearLastSearchesLocal()
    }

    /**
     * Unlike most remote calls here, the visitor hash comes from the caller, so a null or
     * different hash may be sent instead of the stored one.
     */
    fun getSearchSuggestion(
        customerId: String,
        maxResults: Int?,
        type: String,
        visitorHash: String?
    ): Observable<ListTermRecentSearchedDto> {
        return remoteDataSource.getSearchSuggestionRemote(
            customerId,
            maxResults,
            type,
            visitorHash
        )
    }

    //BANNERS
    fun getBannerBlock(
        customerId: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockBannerDto> {
        // The caller supplies the visitor hash, and the optional query map is forwarded as given,
        // as in the other block methods below.
        return remoteDataSource.getBannerBlock(
            customerId,
            priceId,
            visitorHash,
            gender,
            entityGroup,
            queryParam
        )
    }

    /**
     * Same arguments as getBannerBlock plus a template and a String checksum, placed first.
     */
    fun getCategoryBlock(
        template: String,
        checksum: String,
        customerId: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockCategoryDto> {
        return remoteDataSource.getCategoryBlock(
            template,
            checksum,
            customerId,
            priceId,
            visitorHash,
            gender,
            entityGroup,
            queryParam
        )
    }

    /**
     * Takes the same arguments as getCategoryBlock but yields BlockProductDto.
     */
    fun getProductsBlock(
        template: String,
        checksum: String,
        customerId: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockProductDto> {
        return remoteDataSource.getProductsBlock(
            template,
            checksum,
            customerId,
            priceId,
            visitorHash,
            gender,
            entityGroup,
            queryParam
        )
    }

    /**
     * Has the same signature and result type as getProductsBlock but calls getCombosBlock on the
     * remote source.
     */
    fun getCombosBlock(
        template: String,
        checksum: String,
        customerId: String?,
        priceId: Int?,
        visitorHash: String?,
        gender: String?,
        entityGroup: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockProductDto> {
        return remoteDataSource.getCombosBlock(
            template,
            checksum,
            customerId,
            priceId,
            visitorHash,
            gender,
            entityGroup,
            queryParam
        )
    }

    //MENU
    fun getMenu(): Observable<MenuDto> {
        // The only argument sent is the stored visitor hash.
        return remoteDataSource.getMenu(prefs.visitorHash)
    }

    fun getBlocks(
        context: String,
        customerId: String?
    ): Observable<BlockHomePageDto> {
        // The customer may be null; context is passed first and the stored hash last.
        return remoteDataSource.getBlocks(context, customerId, prefs.visitorHash)
    }

    fun getRemoteTopicsNotifications(
        email: String,
        appId: String,
        token: String
    ): Observable<PreferencesNotificationDto> {
        // Each notification call in this group passes email, appId and token in that order,
        // followed by the stored hash.
        return remoteDataSource.getRemoteTopicsNotifications(
            email,
            appId,
            token,
            prefs.visitorHash
        )
    }

    fun activeGDPRPushNotifications(
        email: String,
        appId: String,
        token: String
    ): Observable<RegisterPreferencesNotificationDto> {
        // Same argument shape as getRemoteTopicsNotifications; only the remote endpoint and result
        // type differ.
        return remoteDataSource.activeGDPRPushNotifications(
            email,
            appId,
            token,
            prefs.visitorHash
        )
    }

    fun registerDeviceNotifications(
        email: String,
        appId: String,
        token: String
    ): Observable<RegisterPreferencesNotificationDto> {
        // Returns the same DTO type as activeGDPRPushNotifications and
        // unregisterDeviceNotifications.
        return remoteDataSource.registerDeviceNotifications(
            email,
            appId,
            token,
            prefs.visitorHash
        )
    }

    fun unregisterDeviceNotifications(
        email: String,
        appId: String,
        token: String
    ): Observable<RegisterPreferencesNotificationDto> {
        // Mirrors registerDeviceNotifications with the same arguments.
        return remoteDataSource.unregisterDeviceNotifications(
            email,
            appId,
            token,
            prefs.visitorHash
        )
    }

    fun hasDeviceRegisteredNotifications(
        email: String,
        appId: String,
        token: String
    ): Observable<HasRegisterPreferencesNotificationDto> {
        // Yields HasRegisterPreferencesNotificationDto, which is specific to this check.
        return remoteDataSource.hasDeviceRegisteredNotifications(
            email,
            appId,
            token,
            prefs.visitorHash
        )
    }

    fun getHistoryNotification(
        offSet: Int,
        pageNumber: Int
    ): Observable<HistoryNotificationDto> {
        // offSet is passed before pageNumber, so the order matters when calling.
        return remoteDataSource.getHistoryNotification(
            offSet,
            pageNumber,
            prefs.visitorHash
        )
    }

    fun changeTopicsNotifications(
        email: String,
        appId: String,
        token: String,
        listNotification: List<PreferenceValueBody>
    ): Observable<ChangesPreferencesNotificationDto> {
        // The list of preference values goes after the token, and the stored hash comes last.
        return remoteDataSource.changeTopicsNotifications(
            email,
            appId,
            token,
            listNotification,
            prefs.visitorHash
        )
    }

    fun eventInit(visitorHash: String): Observable<EventInitDto> {
        // Uses the caller's visitor hash rather than the stored one.
        return remoteDataSource.eventInit(visitorHash)
    }

    fun getOriginTrafficRemote(
        customerId: String
    ): Observable<ListOriginTrafficDto> {
        // Customer-scoped lookup with the stored hash appended.
        return remoteDataSource.getOriginTrafficRemote(customerId, prefs.visitorHash)
    }

    fun getCategoryDetail(
        storeId: String,
        languageId: String,
        categoryId: String
    ): Observable<CategoryDetailDto> {
        // The category is identified together with store and language.
        return remoteDataSource.getCategoryDetail(
            storeId,
            languageId,
            categoryId,
            prefs.visitorHash
        )
    }

    fun getPalette(
        id: String?,
        order: String?
    ): Observable<PaletteDto> {
        // Both id and order are nullable and forwarded as given.
        return remoteDataSource.getPalette(
            id,
            order,
            prefs.visitorHash
        )
    }

    fun getTemplateBlocks(
        id: String,
        checksum: Int?,
    ): Observable<TemplateBlockDto> {
        // This checksum is a nullable Int, while the block methods above take a non-null String
        // checksum.
        return remoteDataSource.getTemplateBlocks(
            id,
            checksum,
            prefs.visitorHash
        )
    }

    fun checkRefreshableIndicators(mapIndicators: Map<String, String>): Observable<CheckRefreshableIndicatorsDto> {
        // The indicator map is forwarded without changes.
        return remoteDataSource.checkRefreshableIndicators(mapIndicators, prefs.visitorHash)
    }

    fun checkForceUpdate(): Observable<CheckForceUpdateDto> {
        // Takes no arguments other than the stored hash.
        return remoteDataSource.checkForceUpdate(prefs.visitorHash)
    }

    fun campaignDetails(
        campaignId: String
    ): Observable<CampaignDetailDto> {
        // A single campaign id plus the stored hash.
        return remoteDataSource.campaignDetails(campaignId, prefs.visitorHash)
    }

    fun getFreeShipping(
        channelId: String,
        storeId: String,
        languageId: String,
        countryId: String
    ): Observable<FreeShippingDto> {
        // The channel comes first, followed by store, language and country.
        return remoteDataSource.getFreeShipping(channelId, storeId, languageId, countryId, prefs.visitorHash)
    }

    fun getServiceShipping(
        storeId: String,
        languageId: String,
        countryId: String,
        postalCode: String?
    ): Observable<ShippingServiceDto> {
        // postalCode may be null; the other location arguments are required.
        return remoteDataSource.getServiceShipping(storeId, languageId, countryId, postalCode, prefs.visitorHash)
    }

    @Suppress("UNCHECKED_CAST")
    fun getListProductsRemote(
        numProd: Int,
        catId: String,
        campaignId: String,
        page: Int,
        width: String,
        height: String,
        sort: String,
        filter: Map<String, String>?,
        psort: String?,
        hash: String?,
        queryParam: HashMap<String, String>?
    ): Observable<ListProductsDto> {
        // Forwards all eleven arguments in declaration order, then the stored visitor hash. The
        // hash parameter is a separate value from that visitor hash.
        return remoteDataSource.getListProductsRemote(
            numProd,
            catId,
            campaignId,
            page,
            width,
            height,
            sort,
            filter,
            psort,
            hash,
            queryParam,
            prefs.visitorHash
        )
    }

    fun getListFiltersRemote(
        catId: String,
        campaignId: String,
        customerId: String?,
        filter: Map<String, String>?,
        hash: String?,
        queryParam: HashMap<String, String>?
    ): Observable<ListFilterDto> {
        // The customer may be null, and the stored hash follows queryParam.
        return remoteDataSource.getListFiltersRemote(
            catId,
            campaignId,
            customerId,
            filter,
            hash,
            queryParam,
            prefs.visitorHash,
        )
    }

    fun getListSortsRemote(
        catId: String,
        campaignId: String,
        hash: String?,
        queryParam: HashMap<String, String>?
    ): Observable<ListSortDto> {
        // Takes the category and campaign pair plus the optional hash and query map.
        return remoteDataSource.getListSortsRemote(catId, campaignId, hash, queryParam, prefs.visitorHash)
    }

    fun getProductsMagicCart(
        template: String,
        customerId: String?,
        visitorHash: String?,
        queryParam: HashMap<String, String>?
    ): Observable<BlockProductDto> {
        // The caller passes the visitor hash, as in the other magic-cart calls.
        return remoteDataSource.getProductsMagicCart(
            template,
            customerId,
            visitorHash,
            queryParam
        )
    }

    fun getOrdersRemote(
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
        reset: Boolean
    ): Observable<OrdersDto> {
        // Forwards the twelve filter and paging values in order with the stored hash at the end;
        // reset is not among the forwarded arguments.
        return remoteDataSource.getOrdersRemote(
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
            prefs.visitorHash
        )
    }

    fun updateOrdersWithFilter(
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
        valueStart: Double?
    ): Observable<OrdersDto> {
        // Same arguments as getOrdersRemote without reset, sent to getOrdersRemoteWithFilter
        // instead.
        return remoteDataSource.getOrdersRemoteWithFilter(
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
            prefs.visitorHash
        )
    }

    fun sendEvent(sendEventBody: SendEventBody): Observable<SendEventDto> {
        // Sends one event body and returns the remote result DTO.
        return remoteDataSource.sendEvent(sendEventBody, prefs.visitorHash)
    }

    fun sendEventDiamond(event: List<EventDiamondBody>): Observable<Unit> {
        // Sends a whole list of events in one call; the stream emits Unit rather than a result
        // DTO.
        return remoteDataSource.sendEventDiamond(event, prefs.visitorHash)
    }

    fun getSearchRemote(
        customerId: String?,
        numProd: Int,
        text: String,
        page: Int,
        width: String,
        height: String,
        sort: String,
        filter: Map<String, String>?
    ): Observable<ListProductsDto> {
        // The customer and filter may be null; the text is the search term.
        return remoteDataSource.getSearchRemote(
            customerId,
            numProd,
            text,
            page,
            width,
            height,
            sort,
            filter,
            prefs.visitorHash
        )
    }

    fun getSearchFiltersRemote(
        customerId: String?,
        text: String,
        filter: Map<String, String>?
    ): Observable<ListFilterDto> {
        // Search-scoped counterpart of getListFiltersRemote.
        return remoteDataSource.getSearchFiltersRemote(
            customerId,
            text,
            filter,
            prefs.visitorHash
        )
    }

    fun getSearchSortsRemote(
        customerId: String?,
        text: String
    ): Observable<ListSortDto> {
        // Search-scoped counterpart of getListSortsRemote.
        return remoteDataSource.getSearchSortsRemote(customerId, text, prefs.visitorHash)
    }

    fun registerTermSearched(customerId: String, term: String): Observable<RegisterTermSearchedDto> {
        // Records a searched term for the customer on the server; this does not touch
        // getLastSearches.
        return remoteDataSource.registerTermSearchedRemote(customerId, term, prefs.visitorHash)
    }

    fun getBenefitVending(
        customerId: String,
        qrCode: String
    ): Observable<BenefitVendingDto> {
        // The QR code is forwarded as given, with the stored hash appended.
        return remoteDataSource.getBenefitVending(customerId, qrCode, prefs.visitorHash)
    }

    fun insertKeyRedis(
        context: String,
        key: String,
        hash: String,
        ttls: Int
    ): Observable<InsertKeyRedisDto> {
        // ttls is forwarded unchanged after context, key and hash.
        return remoteDataSource.insertKeyRedis(context, key, hash, ttls, prefs.visitorHash)
    }

    fun getAllCountryPhoneIndicatives(): Observable<CountryPhoneIndicativesDto> {
        // Takes no arguments beyond the stored hash.
        return remoteDataSource.getAllCountryPhoneIndicatives(prefs.visitorHash)
    }

    fun getLikes(customer: String, type: String): Observable<LikesDto> {
        // The remote call takes type before customer, so these two arguments are passed in the
        // reverse of this method's parameter order.
        return remoteDataSource.getLikes(type, customer, prefs.visitorHash)
    }

    fun getCountLikes(
        customer: String,
        idLike: String,
        type: String
    ): Observable<CountLikesDto> {
        // Reordered to idLike, type, customer for the remote call.
        return remoteDataSource.getCountLikes(idLike, type, customer, prefs.visitorHash)
    }

    fun deleteLike(
        customer: String,
        idLike: String,
        type: String,
        email: String
    ): Observable<DefaultResultDto> {
        // Same argument order as postLike; the two differ only in the remote endpoint.
        return remoteDataSource.deleteLike(customer, idLike, type, email, prefs.visitorHash)
    }

    fun postLike(
        customer: String,
        idLike: String,
        type: String,
        email: String
    ): Observable<DefaultResultDto> {
        // Customer, like id, type and email are passed straight through.
        return remoteDataSource.postLike(customer, idLike, type, email, prefs.visitorHash)
    }

    fun postSupportCall(
        storeId: String,
        languageId: String,
        phone: String,
        countryId: String
    ): Observable<HelpSupportCallDto> {
        // The phone number sits between language and country in the remote call.
        return remoteDataSource.postSupportCall(storeId, languageId, phone, countryId, prefs.visitorHash)
    }

    fun getSupportMenu(
        storeId: String,
        languageId: String
    ): Observable<HelpSupportDto> {
        // Store and language plus the stored hash.
        return remoteDataSource.getSupportMenu(storeId, languageId, prefs.visitorHash)
    }

    fun getSitemapByKey(
        sitemapKey: String
    ): Observable<SitemapByKeyDto> {
        // The sitemap key plus the stored hash.
        return remoteDataSource.getSitemapByKey(sitemapKey, prefs.visitorHash)
    }

    fun checkBehaviorMagicCart(
        customer: String,
        visitorHash: String
    ): Observable<BehaviorPromotionDto> {
        // The caller passes the visitor hash, and here the customer is required.
        return remoteDataSource.checkBehaviorMagicCart(customer, visitorHash)
    }

    fun checkNeedUpdateMagicCart(
        customer: String?,
        visitorHash: String
    ): Observable<NextCallPromotionDto> {
        // Unlike checkBehaviorMagicCart, the customer may be null.
        return remoteDataSource.checkNeedUpdateMagicCart(customer, visitorHash)
    }

    fun getBlocksMagicCart(
        customer: String?,
        visitorHash: String,
        page: String?,
        pageId: String?
    ): Observable<MagicCartDto> {
        // The customer, page and pageId may be null; the hash is required and comes from the
        // caller.
        return remoteDataSource.getBlocksMagicCart(customer, visitorHash, page, pageId)
    }

    fun checkTokenUsage(
        email: String,
        appId: String,
        token: String
    ): Observable<CheckTokenUsageDto> {
        // Same argument shape as the notification calls above: email, appId, token, then the
        // stored hash.
        return remoteDataSource.checkTokenUsage(email, appId, token, prefs.visitorHash)
    }

    fun getProductHistory(
        storeId: String,
        languageId: String,
        customerId: String
    ): Observable<ProductHistoryDto> {
        // Customer-scoped history, with the stored hash last.
        return remoteDataSource.getProductHistory(storeId, languageId, customerId, prefs.visitorHash)
    }

    fun getSocialFavourite(
        storeId: String,
        languageId: String,
        customerId: String,
        pageNumber: Int?,
        perPage: Int?
    ): Observable<SocialFavouritesDto> {
        // Here the stored hash comes before the paging arguments, not last.
        return remoteDataSource.getSocialFavourite(
            storeId,
            languageId,
            customerId,
            prefs.visitorHash,
            pageNumber,
            perPage
        )
    }

    fun postPostalCode(
        storeId: String,
        languageId: String,
        countryId: String,
        customerId: String,
        postalCode: String,
        visitorHash: String
    ): Observable<PostPostalCodeDto> {
        // Uses the caller's visitor hash; all six arguments are forwarded in order.
        return remoteDataSource.postPostalCode(storeId, languageId, countryId, customerId, postalCode, visitorHash)
    }

    fun getPostalCode(
        channelId: String,
        storeId: String,
        languageId: String,
        countryId: String,
        visitorHash: String,
        customerId: String,

        ): Observable<GetPostalCodeDto> {
        // The caller's hash is placed before customerId in both signatures.
        return remoteDataSource.getPostalCode(channelId, storeId, languageId, countryId, visitorHash, customerId)
    }


    //ADDRESSES
    fun getAddresses(
        storeId: String,
        languageId: String,
        customerId: String,
        countryId: String,
    ): Observable<AddressDto> {
        // The country is passed after the customer, and the stored hash is appended.
        return remoteDataSource.getAddresses(storeId, languageId, customerId, countryId, prefs.visitorHash)
    }

    //ORDERS
    fun cancelOrder(
        orderId: String,
        customer: String
    ): Observable<CancelOrderDto> {
        // Takes orderId first, then the customer.
        return remoteDataSource.cancelOrder(orderId, customer, prefs.visitorHash)
    }

    fun getOrderDetails(
        orderId: String,
        height: Int,
        width: Int,
        customer: String,
        storeId: String,
        languageId: String
    ): Observable<OrderDetailsDto> {
        // Height is passed before width, matching the parameter order of this method.
        return remoteDataSource.getOrdersDetailsRemote(orderId, height, width, customer, storeId, languageId, prefs.visitorHash)
    }

    fun orderInvoice(
        channelId: String,
        store: String,
        language: String,
        orderId: String
    ): Observable<OrderInvoiceDto> {
        // The channel is passed first, and the order id comes last before the hash.
        return remoteDataSource.orderInvoice(channelId, store, language, orderId, prefs.visitorHash)
    }

    fun commentOrder(
        customer: String
    ): Observable<CommentProductOrderDto> {
        // Only the customer and the stored hash are sent.
        return remoteDataSource.commentOrderRemote(customer, prefs.visitorHash)
    }

    fun getInvalidCategories(
        storeId: String,
        languageId: String
    ): Observable<InvalidCategoriesDto> {
        // Store and language plus the stored hash.
        return remoteDataSource.getInvalidCategories(storeId, languageId, prefs.visitorHash)
    }

    fun duplicateOrder(
        orderId: String,
        customer: String
    ): Observable<DuplicateOrdersDto> {
        // Same argument order as cancelOrder.
        return remoteDataSource.duplicateOrderRemote(orderId, customer, prefs.visitorHash)
    }

    fun generateURLPartner(
        customerId: String?,
        fanLinkId: String?,
        id: String,
        ot: String,
        queryParam: List<QueryParam>?,
        type: String,
        storeId: String,
        languageId: String
    ): Observable<GenerateURLPartnerDto> {
        // queryParam is a list of QueryParam bodies here, not the string map used by the block and
        // list calls.
        return remoteDataSource.generateURLPartner(
            customerId,
            fanLinkId,
            id,
            ot,
            queryParam,
            type,
            storeId,
            languageId,
            prefs.visitorHash
        )
    }

    fun getDeepLinking(
        url: String
    ): Observable<DeepLinkingDto> {
        // Reads both customerId and visitorHash from prefs at call time, so the result depends on
        // what is stored when this method runs.
        return remoteDataSource.getDeepLinking(url, prefs.customerId, prefs.visitorHash)
    }

    fun sendDataOnResume(
        region: String?,
        language: String?,
        countryId: String?,
        domain: String?,
        notificationsToken: String,
        notificationsAllConditionsOk: Boolean
    ): Observable<SendDataOnResumeDto> {
        // The stored hash is inserted between domain and the notification arguments rather than
        // appended.
        return remoteDataSource.sendDataOnResume(
            region, language, countryId, domain, prefs.visitorHash,
            notificationsToken, notificationsAllConditionsOk,
        )
    }

    fun sendLog(
        logBody: LogBody
    ): Observable<Unit> {
        // The stream emits Unit rather than a result DTO.
        return remoteDataSource.sendLog(logBody, prefs.visitorHash)
    }

    fun checkVendingMachineTransactionState(
        customerId: String,
        checkInId: Int
    ): Observable<CheckVendingMachineTransactionStateDto> {
        // checkInId is an Int, passed with the customer and the stored hash.
        return remoteDataSource.checkVendingMachineTransactionState(customerId, checkInId, prefs.visitorHash)
    }

    fun checkinVending(
        customerId: String,
        vendingMachineId: String
    ): Observable<CheckinVendingDto> {
        // The vending machine id is a String here.
        return remoteDataSource.checkinVending(customerId, vendingMachineId, prefs.visitorHash)
    }

    fun ordersWithoutPayment(
        customer: String,
        orderId: String
    ): Observable<OrdersWithoutPaymentDto> {
        // Takes the customer before orderId, the reverse of cancelOrder.
        return remoteDataSource.ordersWithoutPaymentRemote(customer, orderId, prefs.visitorHash)
    }

    fun getOrderTrackingDetails(
        orderId: String,
        emailId: String?,
        entityId: String,
        storeId: String,
        languageId: String
    ): Observable<OrderTrackingDetailsDto> {
        // emailId may be null; entityId, store and language are required.
        return remoteDataSource.getOrderTrackingDetailsRemote(orderId, emailId, entityId, storeId, languageId, prefs.visitorHash)
    }

    //SOCIAL
    fun getSocialListPost(
        storeId: String,
        languageId: String,
        socialProfileId: String,
        pageNumber: Int,
        perPage: Int,
        visitorHash: String?
    ): Observable<ListPostDto> {
        // Uses the caller's nullable visitor hash instead of the stored one.
        return remoteDataSource.getSocialListPost(storeId, languageId, socialProfileId, pageNumber, perPage, visitorHash)
    }

    fun getSocialPostDetail(
        storeId: String,
        languageId: String,
        id: String,
        profileId: String?,
        username: String?,
        visitorHash: String?
    ): Observable<PostDetailDto> {
        // profileId, username and the caller's hash may each be null.
        return remoteDataSource.getSocialPostDetail(storeId, languageId, id, profileId, username, visitorHash)
    }

    fun getSocialProfileCampaign(
        storeId: String,
        languageId: String,
        id: String
    ): Observable<ProfileCampaignDto> {
        // Store, language and profile id plus the stored hash.
        return remoteDataSource.getSocialProfileCampaign(storeId, languageId, id, prefs.visitorHash)
    }

    fun getSocialProfileDetail(
        storeId: String,
        languageId: String,
        id: String,
        username: String?
    ): Observable<ProfileDetailDto> {
        // username may be null.
        return remoteDataSource.getSocialProfileDetail(storeId, languageId, id, username, prefs.visitorHash)
    }

    fun getSocialProfileProducts(
        storeId: String,
        languageId: String,
        id: String,
        pageNumber: Int?,
        perPage: Int?
    ): Observable<ProfileProductsDto> {
        // Page and size may be null and are passed through as given.
        return remoteDataSource.getSocialProfileProducts(storeId, languageId, id, pageNumber, perPage, prefs.visitorHash)
    }

    fun getSocialPostComments(
        storeId: String,
        languageId: String,
        id: String,
        pageNumber: Int?,
        perPage: Int?,
        maxDepth: Int?,
        recursive: Boolean?
    ): Observable<PostCommentsDto> {
        // All four paging and depth options are nullable and forwarded in order before the stored
        // hash.
        return remoteDataSource.getSocialPostComments(storeId, languageId, id, pageNumber, perPage, maxDepth, recursive, prefs.visitorHash)
    }

    fun postSocialPostComments(
        storeId: String,
        languageId: String,
        id: String,
        commentBody: PostCommentBody
    ): Observable<PostCommentDto> {
        // Creates a comment on a post and yields PostCommentDto.
        return remoteDataSource.postSocialPostComments(storeId, languageId, id, commentBody, prefs.visitorHash)
    }

    fun putChildCommentPost(
        storeId: String,
        languageId: String,
        id: String,
        commentId: String,
        commentBody: PostCommentBody
    ): Observable<PostCommentsDto> {
        // Addresses a parent comment by commentId and yields PostCommentsDto, not the
        // single-comment DTO that postSocialPostComments returns.
        return remoteDataSource.putChildCommentPost(storeId, languageId, id, commentId, commentBody, prefs.visitorHash)
    }

    fun pendingCommentsPost(
        storeId: String,
        languageId: String,
        id: String,
        customerId: String,
        pageNumber: Int?,
        perPage: Int?
    ): Observable<PendingCommentsDto> {
        // The customer comes before the paging arguments, which may be null.
        return remoteDataSource.pendingCommentsPost(storeId, languageId, id, customerId, pageNumber, perPage, prefs.visitorHash)
    }

    fun validPhoneNumber(
        countryId: String,
        phoneNumber: String
    ): Observable<ValidPhoneNumberDto> {
        // Country and number plus the stored hash.
        return remoteDataSource.validPhoneNumber(countryId, phoneNumber, prefs.visitorHash)
    }

    fun askContactValidation(
        sendSMS: Boolean,
        dailySMSlimit: Boolean,
        contact: String,
        customerId: String,
        appHash: String
    ): Observable<AskContactValidationDto> {
        // Two Boolean flags come first, then contact, customer and appHash, with the stored hash
        // last.
        return remoteDataSource.askContactValidation(sendSMS, dailySMSlimit, contact, customerId, appHash, prefs.visitorHash)
    }

    fun isValidContact(
        contact: String,
        customerId: String,
        token: String
    ): Observable<IsValidContactDto> {
        // The token is passed after contact and customer.
        return remoteDataSource.isValidContact(contact, customerId, token, prefs.visitorHash)
    }

    fun checkPreRequisites(
        customerId: String
    ): Observable<PreRequisitesDto> {
        // Customer id plus the stored hash.
        return remoteDataSource.checkPreRequisites(customerId, prefs.visitorHash)
    }

    fun getCustomerInfo(
        customerId: String
    ): Observable<GetCustomerInfoDto> {
        // Customer id plus the stored hash.
        return remoteDataSource.getCustomerInfo(customerId, prefs.visitorHash)
    }

    fun getSupportInformation(
        storeId: String,
        languageId: String
    ): Observable<SupportInformationDto> {
        // Store and language plus the stored hash.
        return remoteDataSource.getSupportInformation(storeId, languageId, prefs.visitorHash)
    }

    fun getScheduleById(scheduleId: String): Observable<ScheduleByIdDto> {
        // A single schedule id plus the stored hash.
        return remoteDataSource.getScheduleById(scheduleId, prefs.visitorHash)
    }
}
