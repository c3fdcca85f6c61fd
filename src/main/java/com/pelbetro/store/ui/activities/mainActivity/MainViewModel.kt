/*
 * Keeps the main activity's session state: like counts and liked ids, colour palettes per screen
 * context, shipping services, free-shipping values and the cart badge drawable. Most methods start
 * an Rx request through the injected repository. They store the result in a field or in prefs,
 * then report the outcome by posting a MainViewStates event. initialize must run first: it builds
 * convertJson and starts the palette, visitor hash, customer info, postal code and likes requests.
 * getPostalCode chains into getFreeShipping and getServiceShipping, and the resulting shipping
 * list feeds chooseScheduler, getEndDate and shippingSevice.
 */
package com.pelbetro.store.ui.activities.mainActivity

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.LayerDrawable
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.datasource.cache.CacheDataSource
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.PelbetroStoreApplication.Companion.prefs
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.FreeShippingValuesDto
import com.pelbetro.store.comm.retrofit.dto.ShippingServiceValueDto
import com.pelbetro.store.comm.retrofit.dto.generateURLPartnerDto.GenerateURLPartnerDto
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.originTraffic.ListOriginTrafficDto
import com.pelbetro.store.comm.retrofit.dto.originTraffic.OriginTrafficDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.utils.NetworkConnectivityLiveData
import com.pelbetro.store.utils.extensions.isNotificationEnabled
import com.pelbetro.store.utils.extensions.generateUniqueId
import com.pelbetro.store.widget.WidgetCounter
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLDecoder
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

/**
 * Events reach observers through postEvent, inherited from BaseViewModel, and are typed as
 * MainViewStates.
 */
class MainViewModel(val app: Application) : BaseViewModel<MainViewStates>(app) {

    /**
     * The MENU_ strings are the values screenActive holds and isScreenActive compares against.
     */
    companion object {
        const val NONE = "NONE"
        const val DELETE_CUSTOMER = "DELETE_CUSTOMER"
        const val KERR_CANT_CANCEL_ORDER = "kERR_CANT_CANCEL_ORDER"
        const val KERR_DOC_ALREADY_CANCELED = "kERR_DOC_ALREADY_CANCELED"

        const val MENU_NEWS = "bottom_navigation_menu_diamond"
        const val MENU_BUY = "bottom_navigation_menu_buy"
        const val MENU_SEARCH = "bottom_navigation_menu_search"
        const val MENU_CATEGORIES = "bottom_navigation_menu_categories"
        const val MENU_PLUS = "bottom_navigation_menu_more"
    }

    /**
     * Built in initialize; buildDefaultPalette, postOrDeleteLike and updateUser read it, and
     * reading it before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var convertJson: ConvertJson
    /**
     * A fresh random UUID is assigned on every initialize call.
     */
    lateinit var uuidDiamond: String
    /**
     * Set only by a successful getFreeShipping response; check freeShippingIsInitialized before
     * reading it.
     */
    lateinit var freeShipping: FreeShippingValuesDto

    /**
     * Assigned through setIconCartCount; until then setCartCount does nothing.
     */
    private lateinit var iconCartCount: LayerDrawable
    /**
     * Stored by initialize from its restorePopUp argument.
     */
    private var mRestorePopUp = false

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var dataSource: CacheDataSource.Factory

    init {
        (getApplication() as PelbetroStoreApplication).component?.inject(this)
    }

    /**
     * Last count passed to setCartCount, kept so changeColorCart can redraw the badge without a
     * new count.
     */
    private var countItemsCart: String = "0"
    /**
     * Maps a url to the local time of its last allowed call; groupAllCalls writes it and
     * preventSendMultipleCallSameTime reads it.
     */
    private val mapCalls = mutableMapOf<String, LocalDateTime>()
    /**
     * Starts on MENU_BUY and is compared by plain string equality in isScreenActive.
     */
    var screenActive: String = MENU_BUY
    /**
     * Keys are a ContextPalette name or, for colour groups, the context joined with the group by
     * generateContextColorGroup.
     */
    val mapPalette = mutableMapOf<String, MutableList<PaletteValueDto>>()
    /**
     * Replaced as a whole on each successful getServiceShipping; chooseScheduler scans it in
     * order, so earlier services win.
     */
    private val listShippingServices: MutableList<ShippingServiceValueDto> = mutableListOf()
    /**
     * Maps a like type to the liked ids; applyLikes and changeLikes swap in a modified copy, and
     * getMyLikes replaces the list outright.
     */
    val mapCustomerLikes = mutableMapOf<String, MutableList<String>>()
    /**
     * Entries are mutated in place by applyLikes and changeLikes, so a dto returned earlier by
     * getCountIdLike reflects later changes until the entry is replaced.
     */
    val mapCountLikes = mutableMapOf<String, CountLikeValueDto>()
    /**
     * Replaced by each successful updateOriginTraffic call.
     */
    var listOT: List<OriginTrafficDto> = mutableListOf()

    /**
     * Fed by keyboardCallback through postValue, which makes the callback usable from any thread.
     */
    private val _keyboardActive = MutableLiveData<Int>()

    /**
     * Exposed read-only through isConnected.
     */
    private val networkConnectivityLiveData = NetworkConnectivityLiveData(app)

    // Hides (8) or shows (0) views depending on whether the keyboard is open
    val keyboardCallback: (Boolean) -> Unit = { _keyboardActive.postValue(if (it) 8 else 0) }

    /**
     * Names converted with toString serve as mapPalette keys and as the contextScreen values
     * compared throughout the palette methods.
     */
    enum class ContextPalette { DEFAULT, MAGIC_CART }

    /**
     * Process-wide object, so any component can push a MainViewStates into the relay. The relay is
     * created on first access. As a PublishRelay it delivers only to subscribers present at the
     * time of the event and never terminates.
     */
    object BusBaseViewModel {
        val mainViewModelBus: PublishRelay<MainViewStates> by lazy { PublishRelay.create<MainViewStates>() }

        /**
         * Events are dropped when nobody is subscribed at that moment.
         */
        fun postEventMainVM(event: MainViewStates) {
            mainViewModelBus.accept(event)
        }
    }

    /**
     * Each constant carries its own id string, which is distinct from the constant's name.
     */
    enum class SetUserOrigin(val id: String) {
        LOGIN("login"),
        LOGOUT("logout"),
        CHANGE_STORE("chnageStore"),
        NAVIGATION("navigation")
    }

    @SuppressLint("CheckResult")
    fun getFreeShipping(countryId: String) {
        // The guard checks the stored country, while the request itself uses the countryId
        // argument; getPostalCode passes prefs.countryId.
        if (prefs.countryId != "") {
            // No observeOn is applied here, so both callbacks run on whatever thread the
            // repository stream emits on.
            repository.getFreeShipping(prefs.channelId, prefs.store, prefs.language, countryId)
                .doOnError {}
                .subscribe({ item ->
                    freeShipping = item.values
                    // freeShipping is assigned before the event goes out, so listeners may read it
                    // at once.
                    postEvent(MainViewStates.GetFreeShippingSuccess)
                }, {
                    postEvent(MainViewStates.GetFreeShippingInsuccess)
                    Timber.e("MainViewModel  FreeShipping ${it.message}")
                })
        }
    }

    /**
     * Reports whether freeShipping has been assigned yet.
     */
    fun freeShippingIsInitialized(): Boolean = this::freeShipping.isInitialized

    // Picks the first service open right now, otherwise the first one without a schedule
    private fun chooseScheduler(list: List<ShippingServiceValueDto>): ShippingServiceValueDto? {
        // The copy is shallow, so the service objects are only read: only today's days are looked
        // at while iterating, and the caller's schedules stay whole.
        val services = list.toMutableList()
        // One clock reading is used for the whole scan, so every slot is tested against the same
        // instant.
        val now = LocalDateTime.now()
        val dayOfWeek = getDayOfWeek(now)
        // Example: service A is open Monday 09:00–18:00 and service B has no scheduler. On Monday
        // at 10:00 A is returned; at 19:00 no slot matches and B is returned.
        services.map { service ->
            if (service.scheduler != null) {
                service.scheduler.days.map { day ->
                    if (dayOfWeek == day.dayOfWeek) {
                        day.times.map { time ->
                            val start = LocalTime.parse(time.startTime)
                            val end = LocalTime.parse(time.endTime)
                            if (isOpen(start, end, now.toLocalTime())) {
                                return service
                            }
                        }
                    }
                }
            }
        }
        // The second pass runs only when no scheduled service is open now, and it falls back to
        // the first service without a scheduler.
        list.map { service ->
            if (service.scheduler == null) {
                return service
            }
        }
        return null
    }

    // Maps to Calendar-style day numbers (Sunday = 1, Saturday = 7)
    private fun getDayOfWeek(now: LocalDateTime): Int {
        // The resulting number is compared with day.dayOfWeek in chooseScheduler and getEndDate; a
        // Wednesday gives 4.
        return when (now.dayOfWeek) {
            DayOfWeek.MONDAY -> 2
            DayOfWeek.TUESDAY -> 3
            DayOfWeek.WEDNESDAY -> 4
            DayOfWeek.THURSDAY -> 5
            DayOfWeek.FRIDAY -> 6
            DayOfWeek.SATURDAY -> 7
            DayOfWeek.SUNDAY -> 1
            else -> 0
        }
    }

    /**
     * Local like state has already been changed by postOrDeleteLike; this request does not undo it
     * on failure.
     */
    private fun deleteLike(idLike: String, type: String) {
        Timber.i("####   deleteLike")
        disposables.add(repository.deleteLike(prefs.customerId, idLike, type, prefs.applicationToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postEvent(MainViewStates.DeleteLikesSuccess)
            }, {
                Timber.d(it)
                // The event carries the id and type, letting a listener tell which like failed to
                // delete.
                postEvent(MainViewStates.DeleteLikesInsuccess(idLike, type))
            })
        )
    }

    /**
     * Sends the like to the server; on failure the event carries the id and type, letting a
     * listener identify the like.
     */
    private fun postLike(idLike: String, type: String) {
        Timber.i("####   postLike")
        disposables.add(repository.postLike(prefs.customerId, idLike, type, prefs.applicationToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postEvent(MainViewStates.PostLikesSuccess)
            }, {
                Timber.d(it)
                postEvent(MainViewStates.PostLikesInsuccess(idLike, type))
            })
        )
    }

    // VISITOR
    private fun generateVisitorHash() {
        // Both prefs keys are written before registration starts, so the next initialize sees a
        // fresh timestamp even if registration fails.
        val visitorHash = generateUniqueId()
        prefs.setString("VISITOR_HASH", visitorHash)
        val offset = OffsetDateTime.now().offset
        // With the current offset this equals the current Unix time in seconds;
        // checkInstantVisitorHash converts it back with the offset in force at its own call.
        val visitorHashDateTimestamp = LocalDateTime.now().toEpochSecond(offset).toString()
        prefs.setString("VISITOR_HASH_TIMESTAMP", visitorHashDateTimestamp)
        registerVisitorHash(visitorHash)
    }

    @SuppressLint("CheckResult")
    private fun registerVisitorHash(visitorHash: String) {
        // The response is ignored; errors are only logged.
        repository.eventInit(visitorHash)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                Timber.d(it)
            })
    }

    private fun sendDataOnResume(notificationsAllConditionsOk: Boolean) {
        // Store and language are lowercased with Locale.ROOT, so the result does not depend on the
        // device locale.
        disposables.add(repository.sendDataOnResume(
            prefs.store.lowercase(Locale.ROOT),
            prefs.language.lowercase(Locale.ROOT),
            prefs.countryId,
            prefs.notificationsToken,
            prefs.deviceToken,
            notificationsAllConditionsOk
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                // Failures are only logged; no event is posted.
                Timber.d(it)
            })
        )
    }

    private fun getTypeGenerateURL(contextType: String): String? {
        // Returns null when the MAP_TYPES map is absent or lacks the key, in which case
        // generateURLPartner sends nothing.
        return prefs.getMap("MAP_TYPES")?.get(contextType)
    }

    /**
     * Takes the server's count as given rather than adjusting it; mCount must be an integer
     * string, or toInt throws NumberFormatException. An existing entry keeps its old formatted
     * text, so mCountFormatted is used only when a new entry is created.
     */
    fun applyLikes(idLike: String, hasLike: Boolean, type: String, mCount: String, mCountFormatted: String) {
        if (mapCountLikes.containsKey(idLike)) {
            mapCountLikes[idLike]?.let {
                it.count = mCount.toInt()
                it.customerHasLike = hasLike
            }
        } else {
            mapCountLikes[idLike] = CountLikeValueDto(hasLike, idLike, mCount.toInt(), mCountFormatted)
        }
        Timber.i("#### hasLike $idLike   ${mapCountLikes[idLike]} ")
        Timber.i("### applyLikes ${mapCountLikes[idLike]}")
        // The list is copied, changed and put back. add does not check for duplicates, so liking
        // the same id twice stores it twice; remove drops only the first occurrence.
        if (mapCustomerLikes.containsKey(type)) {
            val likes = mapCustomerLikes[type]!!.toMutableList()
            if (hasLike) {
                likes.add(idLike)
            } else {
                likes.remove(idLike)
            }
            mapCustomerLikes[type] = likes
        } else {
            mapCustomerLikes[type] = if (hasLike) mutableListOf(idLike) else mutableListOf()
        }
        // Flags the homepage block for reload, because counts shown there may now be stale.
        prefs.setBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", true)
    }

    fun buildDefaultPalette(contextScreen: String) {
        // A null result from convertJson leaves mapPalette unchanged, and the palette getters then
        // find no list for this context.
        val list = convertJson.getPaletteDefault(contextScreen)?.toMutableList()
        // Only the magic cart list is ordered by id; getPaletteFirst later picks from it by
        // position.
        if (contextScreen == ContextPalette.MAGIC_CART.toString() && list != null && list.size > 1) {
            list.sortBy { it.id }
        }
        if (list != null) {
            mapPalette[contextScreen] = list
        }
    }

    fun changeColorCart(pageType: String, mCtx: MainActivity) {
        // Records the page type on the activity, then redraws the badge with the last stored
        // count.
        mCtx.pageTypeApplied = pageType
        setCartCount(countItemsCart, mCtx)
    }

    /**
     * Adjusts the local count by one instead of waiting for the server. Example: a count of 5
     * becomes 6 on a like and 4 on an unlike. A count of 0 stays at 0 on an unlike.
     */
    fun changeLikes(idLike: String, hasLike: Boolean, type: String) {
        if (mapCountLikes.containsKey(idLike)) {
            val count = mapCountLikes[idLike]?.count ?: 0
            mapCountLikes[idLike]?.let {
                it.count = if (hasLike) count + 1 else if (count != 0) count - 1 else 0
                it.customerHasLike = hasLike
            }
        } else {
            // A new entry starts at 1 or 0 with empty formatted text.
            mapCountLikes[idLike] = CountLikeValueDto(hasLike, idLike, if (hasLike) 1 else 0, "")
        }
        Timber.i("#### changeLikes $idLike  hasLike $hasLike  ${mapCountLikes[idLike]} ")
        Timber.i("### changeLikes ${mapCountLikes[idLike]}")
        // Same copy, add or remove, then store sequence as applyLikes, with the same duplicate
        // behaviour.
        if (mapCustomerLikes.containsKey(type)) {
            val likes = mapCustomerLikes[type]!!.toMutableList()
            if (hasLike) {
                likes.add(idLike)
            } else {
                likes.remove(idLike)
            }
            mapCustomerLikes[type] = likes
        } else {
            mapCustomerLikes[type] = if (hasLike) mutableListOf(idLike) else mutableListOf()
        }
        prefs.setBoolean("HOMEPAGE_BLOCK_NEED_UPDATE", true)
        Timber.i("### mapLykes ${mapCustomerLikes[type]}")
    }

    /**
     * Marks the homepage, categories, menu, favorites and search caches as needing a reload.
     */
    fun changePrefs() {
        prefs.setContextNeedUpdate("HOMEPAGE", true)
        prefs.setCategoriesNeedUpdate(true)
        prefs.setMenuNeedUpdate(true)
        prefs.setBoolean("FAVORITES_NEED_UPDATE", true)
        prefs.setBoolean("SEARCH_NEED_UPDATE", true)
    }

    /**
     * Order matters: caches are flagged first, then the login status event is sent, then addresses
     * are fetched (when logged in) and customer info is fetched. The postal code chain follows,
     * and PendingNavigation is posted last and only when logged in.
     */
    fun changePrefsAndData() {
        changePrefs()
        postEvent(MainViewStates.ChangeStatus(prefs.isLogged))
        if (prefs.isLogged) {
            getAddresses()
        }
        getCustomerInfo()
        getPostalCode(prefs.countryId)
        if (prefs.isLogged) {
            postEvent(MainViewStates.PendingNavigation)
        }
    }

    @SuppressLint("CheckResult")
    fun checkBehaviorMagicCart(customer: String, visitorHash: String, hashAlarm: Int) {
        // hashAlarm is echoed unchanged in both success and failure events, letting a listener
        // tell which request answered.
        repository.checkBehaviorMagicCart(customer, visitorHash)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postEvent(MainViewStates.GetBehaviorMagicCartSuccess(it.values, hashAlarm))
                Timber.i("MainViewModel  checkBehaviorMagicCart $it")
            }, {
                postEvent(MainViewStates.GetBehaviorMagicCartInsuccess(it.toString(), hashAlarm))
                Timber.w("MainViewModel  checkBehaviorMagicCart  ${it.message}")
            })
    }

    fun checkConditionsRegisterNotifications() {
        // Registration state is only logged; the enabled flag is what gets sent.
        Timber.i("checkConditionsRegisterNotifications ${prefs.isNotificationsRegistered} ${isNotificationEnabled(app)}")
        sendDataOnResume(isNotificationEnabled(app))
    }

    // True when there is no stored timestamp or it is older than two years
    fun checkInstantVisitorHash(visitorHashTimestamp: String): Boolean {
        // Example: a timestamp from three years ago plus two years is still before now, so the
        // method returns true and initialize creates a new hash. A non-numeric value makes toLong
        // throw NumberFormatException.
        return if (visitorHashTimestamp != "") {
            val offset = OffsetDateTime.now().offset
            LocalDateTime.ofEpochSecond(visitorHashTimestamp.toLong(), 0, offset).plusYears(2L)
                .isBefore(LocalDateTime.now())
        } else {
            true
        }
    }

    fun checkRefreshableIndicators() {
        // Falls back to a fixed instant when nothing is stored; Instant.toString gives ISO-8601
        // text.
        val timestamp = prefs.getString("TIMESTAMP_NEW_IN_NEED_UPDATE", Instant.ofEpochMilli(962622225000L).toString())
        val map = mapOf("NEWIN" to timestamp)
        // Both outcomes become an event: success is mapped to the success state, and onErrorReturn
        // turns upstream errors into the failure state. The error callback therefore sees only
        // errors raised after that point.
        disposables.add(repository.checkRefreshableIndicators(map)
            .map<MainViewStates> { CheckRefreshableIndicatorsSuccess(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { CheckRefreshableIndicatorsFailure(it) }
            .subscribe({
                postEvent(it)
            }, {
                Timber.d(it)
            })
        )
    }

    fun checkTokenUsage() {
        // Fire-and-forget request with no observeOn; failures are only logged.
        disposables.add(repository.checkTokenUsage(prefs.applicationToken, "STORE", prefs.deviceToken)
            .subscribe({
            }, {
                Timber.d(it)
            })
        )
    }

    /**
     * Prefs are cleared synchronously. repository.clearUser runs on a new thread, so it may finish
     * after this method returns.
     */
    fun clearUser() {
        prefs.setString("NAME_USER", "")
        prefs.setCustomerId("")
        prefs.setString("IMAGE_USER", "")
        prefs.setInt(0, "MODEL_ID_PARTNER")
        Thread {
            repository.clearUser()
            Timber.i("   ActionWebView.ActionSetUser  clearUser running from lambda: ${Thread.currentThread()}")
        }.start()
    }

    /**
     * Example: ("HOME", "RED") gives "HOMERED", and ("HOME", null) gives "HOME"; the result is
     * used as a mapPalette key.
     */
    fun generateContextColorGroup(context: String, colorGroup: String?): String {
        return if (colorGroup != null) context + colorGroup else context
    }

    @SuppressLint("CheckResult")
    fun generateURLPartner(
        ot: String,
        queryParam: List<QueryParam>?,
        storeId: String,
        languageId: String,
        id: String,
        contextType: String
    ) {
        Timber.i("#### generateURLPartner $ot $contextType")
        // The type comes from the MAP_TYPES map in prefs; when it is missing, no request is made
        // and no event is posted.
        val type = getTypeGenerateURL(contextType)
        Timber.i("#### generateURLPartner $ot $contextType $id $type")
        if (type != null) {
            // Errors are turned into a value by GenerateURLPartnerFailureMapper before subscribe.
            repository.generateURLPartner(null, null, id, ot, queryParam, type, storeId, languageId)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { GenerateURLPartnerFailureMapper(it) }
                .subscribe({
                    Timber.i("#### generateURLPartner success")
                    // A null or empty url is treated like a failure, and the insuccess event
                    // carries every input, letting a listener repeat the call.
                    if (it.values.url == null || it.values.url == "") {
                        postEvent(MainViewStates.GetURLPartnersInsuccess(id, ot, queryParam, type, storeId, languageId, id, contextType))
                    } else {
                        postEvent(MainViewStates.GetURLPartnersSuccess(it.values.url))
                    }
                }, {
                    postEvent(MainViewStates.GetURLPartnersInsuccess(id, ot, queryParam, type, storeId, languageId, id, contextType))
                })
        }
    }

    fun getCountIdLike(idLike: String, type: String): CountLikeValueDto {
        // Creates a zero, not-liked entry on first lookup, so the result is never null. Later
        // changeLikes calls then mutate this same object.
        if (mapCountLikes[idLike] == null) {
            mapCountLikes[idLike] = CountLikeValueDto(false, idLike, 0, "")
        }
        Timber.w("likeData mainViewModel ${mapCountLikes[idLike]}")
        return mapCountLikes[idLike]!!
    }

    fun getCountLike(idLike: String, type: String, count: Int? = null) {
        Timber.i("getCountLikesProduct $idLike $type $count")
        // With a known count, the entry is built locally from the liked-ids list, with empty
        // formatted text. Without one, the server reply replaces the whole entry, and dtos
        // returned earlier are no longer the ones in the map.
        if (count != null) {
            mapCountLikes[idLike] = CountLikeValueDto(searchLikes(type, idLike), idLike, count, "")
        } else {
            Timber.i("getCountLikesProduct $idLike $type")
            disposables.add(repository.getCountLikes(prefs.customerId, idLike, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mapCountLikes[idLike] = it.values
                    postEvent(MainViewStates.GetLikeCountSuccess)
                }, {
                    Timber.d(it)
                    postEvent(MainViewStates.GetLikeCountInsuccess)
                })
            )
        }
    }

    @SuppressLint("CheckResult")
    fun getAddresses() {
        // No observeOn, so callbacks run on the repository stream's thread; on success the address
        // book is sent with the event.
        repository.getAddresses(prefs.store, prefs.language, prefs.customerId, prefs.countryId)
            .doOnError {}
            .subscribe({
                postEvent(MainViewStates.GetAddressSuccess(it.values.addressBook))
            }, {
                postEvent(MainViewStates.GetAddressInsuccess)
                Timber.e("MainViewStates  getAddresses ${it.message}")
            })
    }

    fun getCustomerInfo() {
        // Requires both the logged-in flag and a stored customer id; otherwise the else branch
        // wipes the stored user data.
        if (prefs.isLogged && prefs.customerId != "") {
            disposables.add(repository.getCustomerInfo(prefs.customerId)
                .subscribe({
                    // A null partnerDashboard is stored as false.
                    prefs.setBoolean("PARTNER_DASHBOARD", if (it.values.partnerDashboard != null) it.values.partnerDashboard else false)
                    // toString on a null value stores the text "null"; the same applies to image
                    // and entityGroup below.
                    prefs.setString("CART_ID", it.values.cartId.toString())
                    // URLDecoder turns '+' into a space and decodes %xx sequences. Malformed input
                    // throws IllegalArgumentException, which RxJava routes from this lambda to the
                    // error callback below.
                    prefs.setString("NAME_USER", URLDecoder.decode(it.values.customer_info.firstname, "UTF-8"))
                    prefs.setString("EMAIL_USER", it.values.customer_info.email_address)
                    prefs.setString("IMAGE_USER", it.values.image.toString())
                    prefs.setCustomerId(it.values.customer_info.customer_id)
                    prefs.setBoolean("ACCESS_VENDING_MACHINE", it.values.accessVendingMachine)
                    prefs.setInt(it.values.leadInfo?.priceId ?: 0, "MODEL_ID_PARTNER")
                    prefs.setString("USER_GENDER", it.values.customer_info.gender)
                    prefs.setString("ENTITY_GROUP", it.values.leadInfo?.entityGroup.toString())
                    prefs.setString("POSTAL_CODE_SHOW_SNACKBAR_TIMESTAMP", "")
                    prefs.setString("FREE_SHIPPING_SHOW_SNACKBAR_TIMESTAMP", "")

                    // Runs after the customer id is stored, so the like requests use the id just
                    // returned.
                    getLikes()
                    postEvent(MainViewStates.GetCustomerInfoSuccess)

                    Timber.i("MainViewModel getCustomerInfo success ${it.values} ${it.values.hasDiamondAccess}")
                }, {
                    Timber.e("MainViewModel getCustomerInfo  insuccess ")
                    postEvent(MainViewStates.GetCustomerInfoInsuccess(it.toString()))
                })
            )
        } else {
            // Reached when not logged in or with no customer id; every user-related pref is reset
            // before the event.
            prefs.setString("APPLICATION_TOKEN", "")
            prefs.setBoolean("PARTNER_DASHBOARD", false)
            prefs.setString("CART_ID", "")
            prefs.setString("NAME_USER", "")
            prefs.setString("EMAIL_USER", "")
            prefs.setCustomerId("")
            prefs.setBoolean("ACCESS_VENDING_MACHINE", false)
            prefs.setInt(0, "MODEL_ID_PARTNER")
            prefs.setString("USER_GENDER", "")
            prefs.setString("ENTITY_GROUP", "")
            prefs.setString("POSTAL_CODE_SHOW_SNACKBAR_TIMESTAMP", "")
            prefs.setString("FREE_SHIPPING_SHOW_SNACKBAR_TIMESTAMP", "")

            // A null message marks the not-logged-in case, while network failures carry the error
            // text.
            postEvent(MainViewStates.GetCustomerInfoInsuccess(null))
            Timber.e("MainViewModel getCustomerInfo  insuccess ")
        }
    }

    fun getDeepLinking(url: String) {
        Timber.i("getDeepLinking before call service URL   $url")
        // Errors are passed to a GetDeepLinkingErrorHandler built from the url and this view
        // model.
        disposables.add(repository.getDeepLinking(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postEvent(MainViewStates.GetDeepLinkingSuccess(it.values))
                Timber.i("#### getDeepLinking $it")
            }, { GetDeepLinkingErrorHandler(url, this)(it) })
        )
    }

    // Seconds from now until the next occurrence of the given end time
    @RequiresApi
    fun getDifferenceDateEnd(timeEnd: String?): Long {
        // A null end returns 0; parse failures are caught and also return 0.
        var difference = 0L
        if (timeEnd == null) {
            return 0L
        }
        try {
            val now = Instant.now().atZone(ZoneId.systemDefault())
            // The pattern requires seconds, so "18:30" fails to parse and yields 0, while
            // "18:30:00" parses; getEndDate produces that form.
            val end = LocalTime.parse(timeEnd, DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US))
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()
            calendar.set(Calendar.HOUR_OF_DAY, end.hour)
            calendar.set(Calendar.MINUTE, end.minute)
            calendar.set(Calendar.SECOND, end.second)
            if (calendar.timeInMillis < now.toInstant().toEpochMilli()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // The end is set on today's date, or on tomorrow's when already past, so a range
            // crossing midnight counts down to its end. At 14:00:00, an end of 18:30:00 gives
            // 16200 and an end of 10:00:00 gives 72000.
            val until = now.until(
                Instant.ofEpochSecond(calendar.toInstant().epochSecond).atZone(ZoneId.systemDefault()),
                ChronoUnit.SECONDS
            )
            // Used only in the log line below.
            val endDateTime = Instant.ofEpochSecond(calendar.toInstant().epochSecond).atZone(ZoneId.systemDefault())
            Timber.i("### postalCode getDifferenceDateEnd nowCustomize result $until $now $end $endDateTime ")
            difference = until
        } catch (e: Exception) {
            Timber.e("### postalCode getDifferenceDateEnd $e")
        }
        return difference
    }

    @RequiresApi
    fun getEndDate(): String? {
        // Uses the same choice as shippingSevice, then looks for the slot open right now. It
        // returns that slot's end formatted with ISO_TIME, for example "18:30:00". It returns null
        // when the chosen service has no scheduler or nothing is chosen.
        val service = chooseScheduler(listShippingServices)
        if (service != null) {
            val now = LocalDateTime.now()
            val dayOfWeek = getDayOfWeek(now)
            if (service.scheduler != null) {
                service.scheduler.days.map { day ->
                    if (dayOfWeek == day.dayOfWeek) {
                        day.times.map { time ->
                            val start = LocalTime.parse(time.startTime)
                            val end = LocalTime.parse(time.endTime)
                            val formatter = DateTimeFormatter.ISO_TIME
                            if (isOpen(start, end, now.toLocalTime())) {
                                return end.format(formatter)
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun getIdGenerateURL(contextId: String): String? {
        // Returns null when the MAP_CONTEXT map is absent or lacks the id.
        return prefs.getMap("MAP_CONTEXT")?.get(contextId)
    }

    fun getLikes() {
        // Loads the four like types in parallel; nothing is requested when logged out.
        if (prefs.isLogged) {
            getMyLikes("SC_MENTION_ID")
            getMyLikes("PRODUCT")
            getMyLikes("SC_FOLLOW_PROFILE_ID")
            getMyLikes("AUTHOR")
        }
    }

    fun getMyLikes(type: String) {
        // A successful reply replaces the stored list for the type without posting any event; only
        // failures post an event.
        disposables.add(repository.getLikes(prefs.customerId, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mapCustomerLikes[type] = it.values.toMutableList()
            }, {
                Timber.d(it)
                postEvent(MainViewStates.GetLikesInsuccess)
            })
        )
    }

    @SuppressLint("CheckResult")
    fun getPalette(paletteId: String?, contextScreen: String) {
        // The magic cart context sends an extra name with the request; other contexts send null.
        repository.getPalette(paletteId, if (contextScreen == ContextPalette.MAGIC_CART.toString()) "paletteMagicCartOrder" else null)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {}
            .subscribe({
                mapPalette[contextScreen] = it.values.toMutableList()
                postEvent(MainViewStates.GetPalleteSuccess)
            }, {
                Timber.e("BlockAdapterViewStates.getPalette  $it")
                // On failure the defaults are loaded before the event, so listeners still find a
                // list for this context.
                buildDefaultPalette(contextScreen)
                postEvent(MainViewStates.GetPalleteInsuccess)
            })
    }

    // Outside the magic cart the first palette is rotated to the end, so palettes alternate
    fun getPaletteFirst(contextScreen: String, position: Int): PaletteValueDto {
        // The list must exist and be non-empty after this: a missing list throws on the !!, and an
        // empty one throws on first() or on the division below.
        if (mapPalette[contextScreen] == null) {
            buildDefaultPalette(contextScreen)
        }
        val palette: PaletteValueDto
        if (contextScreen != ContextPalette.MAGIC_CART.toString()) {
            val list = mapPalette[contextScreen]!!
            // Rotation changes the shared list in mapPalette. Example: [A, B, C] returns A and
            // leaves [B, C, A].
            palette = list.first()
            list.remove(palette)
            list.add(list.size, palette)
        } else {
            // Wraps the position around the list size. Example: a size of 3 and position 7 gives
            // turns 2 and index 1.
            if (mapPalette[contextScreen]!!.size <= position) {
                val turns = position / mapPalette[contextScreen]!!.size
                val index = position - mapPalette[contextScreen]!!.size * turns
                palette = mapPalette[contextScreen]!![index]
            } else {
                palette = mapPalette[contextScreen]!![position]
            }
        }
        return palette
    }

    /**
     * A missing context throws on the !! and an unmatched id throws on first; both are caught and
     * return null.
     */
    fun getPaletteFromList(paletteId: String?, contextScreen: String): PaletteValueDto? {
        return try {
            mapPalette[contextScreen]!!.first { it.id == paletteId }
        } catch (e: Exception) {
            Timber.e("getPaletteFromList  paletteId  $paletteId element ${mapPalette[contextScreen]} $e ")
            null
        }
    }

    fun getPalettePosition(contextScreen: String, position: Int): PaletteValueDto? {
        // Returns null for a missing context; an out-of-range position throws
        // IndexOutOfBoundsException, which is not caught.
        return mapPalette[contextScreen]?.get(position)
    }

    fun getPaletteProduct(
        paletteId: String?,
        defaultPaletteColorId: String?,
        contextScreen: String,
        position: Int
    ): PaletteValueDto {
        // With no ids and a loaded list, the palette comes from getPaletteFirst. Otherwise it is
        // looked up by paletteId, falling back to defaultPaletteColorId, and a failed lookup falls
        // back to getPaletteFirst. Example: ids null and "P2" look up "P2".
        val palette = if (paletteId == null && defaultPaletteColorId == null && mapPalette[contextScreen] != null) {
            getPaletteFirst(contextScreen, position)
        } else {
            getPaletteFromList(paletteId ?: defaultPaletteColorId, contextScreen)
        }
        return palette ?: getPaletteFirst(contextScreen, position)
    }

    fun getPaletteProductColorGroup(
        paletteId: String?,
        defaultPaletteColorId: String?,
        contextScreen: String,
        position: Int,
        colorGroup: String?
    ): PaletteValueDto {
        val palette = if (paletteId == null && defaultPaletteColorId == null && mapPalette[contextScreen] != null) {
            // With no ids, the DEFAULT context is rotated whatever contextScreen is. Otherwise the
            // colour-group context is searched when its list exists, and the plain context when it
            // does not.
            getPaletteFirst(ContextPalette.DEFAULT.toString(), position)
        } else if (mapPalette[generateContextColorGroup(contextScreen, colorGroup)] == null) {
            getPaletteFromList(paletteId ?: defaultPaletteColorId, contextScreen)
        } else {
            getPaletteFromList(paletteId ?: defaultPaletteColorId, generateContextColorGroup(contextScreen, colorGroup))
        }
        // The last fallback rotates the colour-group context, which getPaletteFirst fills with
        // defaults when it is absent.
        return palette ?: getPaletteFirst(generateContextColorGroup(contextScreen, colorGroup), position)
    }

    @SuppressLint("CheckResult")
    fun getPostalCode(countryId: String) {
        if (prefs.countryId != "") {
            // Both branches go on to fetch free shipping and shipping services, so those run even
            // when the postal code call fails.
            repository.getPostalCode(prefs.channelId, prefs.store, prefs.language, countryId, prefs.visitorHash, prefs.customerId)
                .doOnError {}
                .subscribe({
                    // The postal code is stored before getServiceShipping, which reads
                    // prefs.postalCode. An empty values list throws here, and RxJava routes that
                    // to the error callback.
                    prefs.setString("POSTAL_CODE", it.values[0].postalCode)
                    getFreeShipping(prefs.countryId)

                    getServiceShipping()
                    postEvent(MainViewStates.GetPostalCodeSuccess(prefs.postalCode))
                }, {
                    Timber.e("MainViewModel country getPostalCode ${it.message}")
                    getFreeShipping(prefs.countryId)
                    getServiceShipping()
                    postEvent(MainViewStates.GetPostalCodeInsuccess)
                })
        }
    }

    @SuppressLint("CheckResult")
    fun getServiceShipping() {
        Timber.i("   getServiceShipping  prefs.countryId  ${prefs.countryId}")
        // No request is made without a stored country; the previous services then stay in place.
        if (prefs.countryId != "") {
            repository.getServiceShipping(prefs.store, prefs.language, prefs.countryId, prefs.postalCode)
                .doOnError {}
                .subscribe({
                    Timber.i("   getServiceShipping $it")
                    // Results replace the services from the previous call.
                    listShippingServices.clear()
                    listShippingServices.addAll(it.values)
                    postEvent(MainViewStates.GetShippingServiceSuccess)
                }, {
                    postEvent(MainViewStates.GetShippingServiceInsuccess)
                    Timber.e("   getServiceShipping ${it.message}")
                })
        }
    }

    /**
     * Recomputed on every read against the current clock, so the result can change between reads.
     */
    val shippingSevice: ShippingServiceValueDto? get() = chooseScheduler(listShippingServices)

    /**
     * Records the time of a call when preventSendMultipleCallSameTime lets it through, so a repeat
     * of the same url within 300 ms is refused by that check. The return value is true in every
     * case.
     */
    fun groupAllCalls(url: String, busViewModelId: String?): Boolean {
        if (preventSendMultipleCallSameTime(url)) {
            if (mapCalls.containsKey(url)) {
                mapCalls.remove(url)
            }
            mapCalls[url] = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()
        }
        return true
    }

    @OptIn
    fun initialize(restorePopUp: Boolean) {
        // Each initialize call gives a new uuidDiamond.
        uuidDiamond = UUID.randomUUID().toString()
        mRestorePopUp = restorePopUp
        // Must come before getPalette, whose failure path calls buildDefaultPalette, which reads
        // convertJson.
        convertJson = ConvertJson(moshi)
        getPalette(null, ContextPalette.DEFAULT.toString())
        getPalette(null, ContextPalette.MAGIC_CART.toString())
        // A new hash is created when none is stored or it is older than two years; otherwise the
        // stored hash is registered again.
        if (checkInstantVisitorHash(prefs.getString("VISITOR_HASH_TIMESTAMP", ""))) {
            generateVisitorHash()
        } else {
            registerVisitorHash(prefs.visitorHash)
        }
        Timber.i(
            "MagicCartAlarmReceiver  behavior initialize MainViewModel ${prefs.customerId != "" && prefs.applicationToken != ""}" +
                " customer ${prefs.customerId} applicationToken ${prefs.applicationToken}"
        )
        // Customer info is fetched only with both a stored customer id and an application token;
        // otherwise CallCheckNeedSetAlarm is posted instead.
        if (prefs.customerId != "" && prefs.applicationToken != "") {
            getCustomerInfo()
        } else {
            postEvent(MainViewStates.CallCheckNeedSetAlarm)
            Timber.e("prefsApp.customerId  ${prefs.customerId} ")
        }
        Timber.i("getPostalCode  prefs.countryId  ${prefs.countryId}")
        getPostalCode(prefs.countryId)
        getLikes()
    }

    fun initializedIconCartCount(): Boolean = this::iconCartCount.isInitialized

    @SuppressLint("CheckResult")
    fun insertKeyRedis(context: String, key: String, hash: String, ttls: Int) {
        // On success the event echoes the key and hash; ttls is passed through to the repository
        // unchanged.
        repository.insertKeyRedis(context, key, hash, ttls)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("insertKeyRedis $it")
                postEvent(MainViewStates.InsertKeyRedisSuccess(key, hash))
            }, {
                Timber.d(it)
            })
    }

    /**
     * The returned value is the connectivity LiveData itself, typed as read-only.
     */
    fun isConnected(): LiveData<Boolean> = networkConnectivityLiveData

    // A start after the end means the range crosses midnight
    fun isOpen(start: LocalTime, end: LocalTime, time: LocalTime): Boolean {
        // Both ends count as open. Example: 22:00–02:00 is open at 23:00 and at 01:30 but not at
        // 12:00.
        return if (start.isAfter(end)) {
            !time.isBefore(start) || !time.isAfter(end)
        } else {
            !time.isBefore(start) && !time.isAfter(end)
        }
    }

    fun isScreenActive(screen: String): Boolean = screenActive == screen

    fun postOrDeleteLike(idLike: String, hasLike: Boolean, type: String, mCtx: MainActivity) {
        // The server request, the redis write and the local change all start without waiting for
        // each other. Local counts and lists change at once, whatever the server answers.
        if (hasLike) {
            postLike(idLike, type)
        } else {
            deleteLike(idLike, type)
        }
        // Each write uses a new random UUID as its key, and the value comes from convertJson.
        mCtx.writeRedis(UUID.randomUUID().toString(), convertJson.generateStringRedisNewIn(idLike, hasLike, type))
        changeLikes(idLike, hasLike, type)
    }

    // Excluded URLs always pass; others only if the last call is older than 300 ms
    fun preventSendMultipleCallSameTime(url: String): Boolean {
        // Matching is a case-sensitive substring test against the excluded_urls string array.
        val excludedUrls = (getApplication() as PelbetroStoreApplication).resources.getStringArray(R.array.excluded_urls)
        for (excludedUrl in excludedUrls) {
            if (url.contains(excludedUrl, false)) {
                return true
            }
        }
        // Example: with a last call at 10:00:00.000, a call at 10:00:00.200 is refused and one at
        // 10:00:00.301 passes.
        val lastCall = mapCalls[url]
        return if (lastCall != null) {
            Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()
                .isAfter(lastCall.plus(300L, ChronoUnit.MILLIS))
        } else {
            true
        }
    }

    /**
     * Returns false when the type's list has never been loaded.
     */
    fun searchLikes(type: String, id: String): Boolean {
        var found = false
        if (mapCustomerLikes.containsKey(type)) {
            Timber.i("### mapLykes ${mapCustomerLikes[type]}")
            found = mapCustomerLikes[type]!!.contains(id)
        }
        return found
    }

    fun setCartCount(count: String, mCtx: MainActivity) {
        // Until setIconCartCount has run, nothing happens and the count is not stored either.
        if (this::iconCartCount.isInitialized) {
            countItemsCart = count
            mCtx.pageTypeApplied
            val cartDrawable = AppCompatResources.getDrawable(mCtx, R.drawable.ic_cart)!!
            val badgeEmpty = iconCartCount.findDrawableByLayerId(R.id.ic_badge_empty)
            val badge = iconCartCount.findDrawableByLayerId(R.id.ic_badge)
            // mutate gives this drawable its own state, so the layer changes do not affect other
            // drawables loaded from the same resource.
            iconCartCount.mutate()
            iconCartCount.setDrawableByLayerId(R.id.ic_badge_empty, cartDrawable)
            iconCartCount.setDrawableByLayerId(R.id.ic_badge, cartDrawable)
            badgeEmpty.invalidateSelf()
            badge.invalidateSelf()
            val reuse = iconCartCount.findDrawableByLayerId(R.id.ic_badge)
            // Reuses the badge layer when it is already a WidgetCounter and otherwise creates a
            // new one, then sets the count text on it.
            val counter = if (reuse != null && reuse is WidgetCounter) reuse else WidgetCounter(mCtx)
            counter.setCount(count)
            iconCartCount.mutate()
            iconCartCount.setDrawableByLayerId(R.id.ic_badge, counter)
            counter.invalidateSelf()
        }
    }

    fun setIconCartCount(icon: LayerDrawable) {
        // Must be called before setCartCount or changeColorCart can draw anything.
        iconCartCount = icon
    }

    @SuppressLint("CheckResult")
    fun updateOriginTraffic() {
        // onErrorReturn turns failures into a value through UpdateOriginTrafficFailureMapper. On
        // success the origins replace listOT before the event is posted.
        repository.getOriginTrafficRemote(prefs.customerId)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { UpdateOriginTrafficFailureMapper(it) }
            .subscribe({
                Timber.i("#### updateOriginTraffic success")
                listOT = it.values.origins.toMutableList()
                postEvent(MainViewStates.UpdateOriginTrafficSuccess)
                Timber.i(it.toString())
            }, {
                postEvent(MainViewStates.UpdateOriginTrafficInsuccess)
            })
    }

    fun updateUser(json: String) {
        // Any exception from parsing, decoding or the !! below is caught and logged. Prefs written
        // before the failing step stay written.
        try {
            val user = convertJson.convertJsonToUpdateUser(json)
            if (user != null) {
                Timber.i("#### Insert New User")
                prefs.setString("NAME_USER", URLDecoder.decode(user.user?.first_name, "UTF-8"))
                prefs.setString("EMAIL_USER", user.user!!.email_address)
                prefs.setCustomerId(user.user.user_id)
                prefs.setBoolean("ACCESS_VENDING_MACHINE", user.user.accessVendingMachine)
                prefs.setInt(user.user.isPartner?.priceId ?: 0, "MODEL_ID_PARTNER")
                // The stored token is replaced only when the new one is non-null and non-empty.
                if (user.token != null && user.token != "") {
                    prefs.setString("APPLICATION_TOKEN", user.token)
                }
                Thread {
                    Timber.i("   ActionWebView.ActionSetUser running from lambda: ${Thread.currentThread()}")
                }.start()
            }
        } catch (e: Exception) {
            Timber.d(Throwable("Error updateUser", Throwable("updateUser $e")))
        }
    }
}
