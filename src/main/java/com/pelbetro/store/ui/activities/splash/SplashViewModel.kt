/*
 * Runs the splash start-up sequence and reports each outcome as a SplashViewStates event through
 * postEvent. initialize starts either refreshToken or login. A successful result leads to
 * forceUpdateRemote, then checkNeedUpdate, which may call callInitialService and then
 * callUpdateCategories. Most steps read and write the shared
 * PelbetroStoreApplication.instance.prefs, so later steps depend on values stored by earlier ones,
 * such as store, language and channelId. listForceUpdate is filled by forceUpdateRemote and later
 * read by clickBtn and checkHaveUpdate. Each Rx subscription except the one in checkEmptyList goes
 * into disposables.
 */
package com.pelbetro.store.ui.activities.splash

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.NetworkUtilImpl
import com.pelbetro.store.comm.retrofit.dto.forceUpdate.CheckForceUpdateValuesDto
import com.pelbetro.store.comm.retrofit.dto.initialConfigDto.InitialDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.activities.forceUpdate.ForceUpdateActivity
import com.pelbetro.store.utils.NetworkConnectivityLiveData
import com.pelbetro.store.utils.event.PelbetroLogShowMessageUpdateObj
import com.pelbetro.store.utils.extensions.generateUniqueId
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * The injected fields are set in the init block below. They can be used only after construction
 * finishes, because that is when component.inject runs.
 */
class SplashViewModel(
    val app: Application,
) : BaseViewModel<SplashViewStates>(app) {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Holds the entries from the latest force-update response. It is replaced on every response
     * and stays empty until one arrives.
     */
    private val listForceUpdate = arrayListOf<CheckForceUpdateValuesDto>()

    init {

        (getApplication() as PelbetroStoreApplication).component.inject(this)

    }

    /**
     * Property initializers run in declaration order, so this is created after injection in the
     * init block above.
     */
    private val networkConnectivityLiveData = NetworkConnectivityLiveData(app)

    /**
     * Loads the server's initial configuration for the resolved store and language and stores it
     * in prefs. On success it continues with the categories update. On failure it writes fallback
     * values and posts ServicesInsuccess.
     */
    private fun callInitialService() {

        // The store comes from prefs, then from the device's first locale country, then "ww". For
        // example, empty prefs on a pt_PT device give "pt".
        var store = if (PelbetroStoreApplication.instance.prefs.store != "") {
            PelbetroStoreApplication.instance.prefs.store
        } else {
            app.resources.configuration.locales.get(0).country
        }

        if (store == "") {
            store = "ww"
        }

        // The language is resolved the same way, falling back to the locale language and then
        // "en". Both values are lowercased with Locale.ROOT before the request.
        var language = if (PelbetroStoreApplication.instance.prefs.language != "") {
            PelbetroStoreApplication.instance.prefs.language
        } else {
            app.resources.configuration.locales.get(0).language.toString()
        }
        if (language == "") {
            language = "en"
        }

        Timber.i("domain "+PelbetroStoreApplication.instance.prefs.domain)

        // The user agent suffix is not kept in the stored constants
        val map=PelbetroStoreApplication.instance.prefs.getMap("MAP_CONSTANTS")?.toMutableMap()
        map?.apply {
            map.remove("USER_AGENT_SUFIX")
            PelbetroStoreApplication.instance.prefs.setMap("MAP_CONSTANTS",map)
        }

        // The map step stores the response in prefs before observeOn, so those writes happen on
        // whatever thread the repository emits on. The LoginSuccess value that map returns is not
        // read by the subscriber.
        disposables.add(repository.getInitialConfiguration(store.lowercase(Locale.ROOT), language.lowercase(Locale.ROOT),PelbetroStoreApplication.instance.prefs.countryId, "")
            .map {

                // The three voodoo timing values are converted to Long because prefs stores them
                // with setLong.
                PelbetroStoreApplication.instance.prefs.setString("VENDING_LINK_VIDEO",it.values.voodooConfiguration.video)
                PelbetroStoreApplication.instance.prefs.setLong("VENDING_DELAY_REFRESH_STATE",it.values.voodooConfiguration.delayTimeMs.toLong())
                PelbetroStoreApplication.instance.prefs.setLong("VENDING_INTERVAL_REFRESH_STATE",it.values.voodooConfiguration.retryTimeMs.toLong())
                PelbetroStoreApplication.instance.prefs.setLong("VENDING_MAX_REFRESH_STATE",it.values.voodooConfiguration.maxTimeMs.toLong())
                // A null countryId is stored as an empty string rather than skipped.
                PelbetroStoreApplication.instance.prefs.setString("COUNTRY_ID",it.values.countryId?.lowercase(Locale.ROOT)?:"")
                PelbetroStoreApplication.instance.prefs.setString("COUNTRY_NAME",it.values.countryName)
                PelbetroStoreApplication.instance.prefs.setString("LANGUAGE_DESCRIPTION",it.values.languageDescription)

                // setUrlsReturned must run inside map so that the stored STORE and LANGUAGE are
                // updated before callUpdateCategories reads prefs.store and prefs.language.
                setUrlsReturned(it.values)

            Timber.i("callInitialService  $it ")

            SplashViewStates.LoginSuccess
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
                if(store=="" || language==""){
                    Timber.d(Throwable("SplashViewModel callInitialService  countryCode:  " + store + " , languageCode: " + language))
                }

            // Categories are requested only after the configuration succeeds. On the error path
            // the categories step is skipped entirely.
            callUpdateCategories()
        },
            {
                // Fallback values are written before the failure event is posted, so whatever
                // handles ServicesInsuccess already sees usable URLs and store settings.
                getDefaultUrls()

            Timber.d(Throwable("SplashViewModel callInitialService2",it))
            postEvent(SplashViewStates.ServicesInsuccess)
        }))
    }

    /**
     * Reloads categories for the store and language now in prefs. The outcome is recorded in the
     * categories-need-update flag, so a failure leaves the flag true for a later attempt.
     */
    private fun callUpdateCategories(){
        disposables.add(repository.updateCategories(storeId = PelbetroStoreApplication.instance.prefs.store,
            languageId = PelbetroStoreApplication.instance.prefs.language)
            .subscribe(
                {
                    PelbetroStoreApplication.instance.prefs.setCategoriesNeedUpdate(false)

                    postEvent(SplashViewStates.CategoriesSuccess)
                },
                {
                    Timber.d(Throwable("SplashViewModel callUpdateCategories",it))
                    PelbetroStoreApplication.instance.prefs.setCategoriesNeedUpdate(true)
                    postEvent(SplashViewStates.CategoriesInsuccess)
                }
            ))
    }

    /**
     * Sets the categories-need-update flag from the number of stored categories. A size of 0, a
     * null size or an error, which onErrorReturn turns into 0, all set the flag to true.
     */
    private fun checkEmptyList() {
        repository.getSizeCategories()
            .onErrorReturn { 0 }
            .subscribe(
                { size ->
                    Timber.i("getSizeCategories ${size} ${size==null || size==0}")
                    PelbetroStoreApplication.instance.prefs.setCategoriesNeedUpdate((size==null || size==0))
                },
                {
                    PelbetroStoreApplication.instance.prefs.setCategoriesNeedUpdate(true)
                }
            )
    }

    /**
     * Decides whether the initial configuration must be fetched again. Any one of five conditions
     * triggers callInitialService, and otherwise InitialConfigSuccess is posted at once.
     */
    private fun checkNeedUpdate() {

        val oldInstant = Instant.ofEpochMilli(962622225000)
        val now = Instant.now()
        checkEmptyList()

        // A missing key falls back to oldInstant's ISO-8601 text, which then goes through the same
        // comparison below.
        val needUpdate = PelbetroStoreApplication.instance.prefs.getString(
            "TIMESTAMP_INITIAL_CONFIGS_NEED_UPDATE",
            oldInstant.toString()
        )
        val nowCompare = now.minusSeconds(5)
        // The stored ISO-8601 text is parsed and compared as an Instant value. The check
        // passes only when the stored time is at least 5 s before now: a value written 3 s ago is
        // not yet due, while one written 6 s ago is.
        val isAfterLastUpdate =
            runCatching { Instant.parse(needUpdate).compareTo(nowCompare) <= 0 }
                .getOrElse { needUpdate.compareTo(nowCompare.toString()) <= 0 }

        // The default of true makes an absent FIRST_RUN key count as a first run.
        val firstRun =
            PelbetroStoreApplication.instance.prefs.getBoolean("FIRST_RUN", true)

        // This is true when LAST_API_UPDATE is empty or parses to less than 14. For example, ""
        // and "13" give true, while "14" gives false. toInt throws NumberFormatException for
        // non-numeric text.
        val apiLastUpdate =
            PelbetroStoreApplication.instance.prefs.getString("LAST_API_UPDATE", "") == ""
                    || PelbetroStoreApplication.instance.prefs.getString("LAST_API_UPDATE", "").toInt() < 14

        // This is true if any of channelId, store or language is still empty, such as before any
        // configuration has been stored.
        val storeLanNot = PelbetroStoreApplication.instance.prefs.channelId.isEmpty() || PelbetroStoreApplication.instance.prefs.store.isEmpty() || PelbetroStoreApplication.instance.prefs.language.isEmpty()

        // The comparison uses the value stored on the previous run, so it must come before
        // LAST_VERSION is overwritten on the next statement.
        val beforeVersionName =    PelbetroStoreApplication.instance.prefs.getString(
            "LAST_VERSION",
            ""
        ) != "1404"

        // The version marker is written on both branches, so a version change triggers a reload
        // only on the first pass after it.
        PelbetroStoreApplication.instance.prefs.setString(
            "LAST_VERSION",
            "1404"
        )

        // Reload the initial configuration when it is stale, on first run, after an API or app version change, or when store data is missing
        if (isAfterLastUpdate || firstRun != false || apiLastUpdate || beforeVersionName || storeLanNot) {

            // Writing "14" makes apiLastUpdate false on later runs unless the stored value changes
            // again.
            PelbetroStoreApplication.instance.prefs.setString("LAST_API_UPDATE", "14")

            PelbetroStoreApplication.instance.prefs.setMenuNeedUpdate(true)
            PelbetroStoreApplication.instance.prefs.setCategoriesNeedUpdate(true)
            callInitialService()
        }  else {
            // Skips every network configuration call and the categories refresh, relying on what
            // prefs already holds.
            postEvent(SplashViewStates.InitialConfigSuccess)
        }
    }

    /**
     * Copies listForceUpdate into five parallel arrays, where index i of each array describes the
     * same entry, and opens ForceUpdateActivity with them. If nothing is in the list, all the
     * arrays are empty.
     */
    fun clickBtn(act: Activity){

        val id_ = arrayListOf<String>()
        val title_ = arrayListOf<String>()
        val message_ = arrayListOf<String>()
        val type_ = arrayListOf<String>()
        val version_ = arrayListOf<String>()
        listForceUpdate.forEach {
            id_.add(it.id.toString())
            title_.add(it.title)
            message_.add(it.message)
            type_.add(it.type)
            version_.add(it.version)
        }

        // The trailing 0 is passed through to ForceUpdateBuilder unchanged.
        ForceUpdateActivity.goTo(act, ForceUpdateActivity.ForceUpdateBuilder(
            id_.toTypedArray(),title_.toTypedArray(),message_.toTypedArray(),type_.toTypedArray(),version_.toTypedArray(), 0
        ))

    }

    /**
     * Returns true only after a force-update response has left at least one entry in the list.
     */
    fun checkHaveUpdate(): Boolean{
        return listForceUpdate.size!=0
    }

    /**
     * Overwrites DEVICE_TOKEN with a new id. initialize calls this only when no device token is
     * stored yet.
     */
    private fun generateDeviceToken(){

        PelbetroStoreApplication.instance.prefs.setString("DEVICE_TOKEN",generateUniqueId())

    }

    /**
     * Overwrites SESSION_TOKEN. initialize calls this on every run, so each start gets a new
     * session id.
     */
    private fun generateSessionToken(){

        PelbetroStoreApplication.instance.prefs.setString("SESSION_TOKEN",generateUniqueId())

    }

    /**
     * Queries the force-update service and sorts the entries it returns. APP_DISABLE ends the
     * start-up flow with SendErrorActivity. Otherwise control passes to checkNeedUpdate, whether
     * the query succeeded, failed or was skipped.
     */
    private fun forceUpdateRemote() {

        val map=PelbetroStoreApplication.instance.prefs.getMap("MAP_CONSTANTS")?.toMutableMap()
        map?.apply {
            map.remove("USER_AGENT_SUFIX")
            PelbetroStoreApplication.instance.prefs.setMap("MAP_CONSTANTS",map)
        }

        // The remote check needs channelId, store and language to already be in prefs. Without
        // them it goes straight to checkNeedUpdate, which then triggers a configuration reload
        // because storeLanNot is true.
        if(PelbetroStoreApplication.instance.prefs.channelId != ""
            && PelbetroStoreApplication.instance.prefs.store != ""
            && PelbetroStoreApplication.instance.prefs.language != ""){
            disposables.add(repository.checkForceUpdate()
                .onErrorReturn {null}
                .subscribe(
                    { dto ->
                        listForceUpdate.clear()
                        // Set when any entry is APP_DISABLE. It is checked only after the whole
                        // list is built.
                        var disabled=false
                        // Every returned entry goes into listForceUpdate except the informative
                        // ones already seen. APP_DISABLE additionally stops the start-up flow.
                        for (it in dto.values!!) {
                            when(it.type){
                                "FORCE_UPDATE" -> {
                                    listForceUpdate.add(it)
                                }
                                "APP_DISABLE" -> {
                                    listForceUpdate.add(it)
                                    disabled=true
                                }
                                else -> {
                                    // Pages the user already acted on (stored by ForceUpdateActivity)
                                    // are not shown again.
                                    if (PelbetroStoreApplication.instance.prefs.getStringSet("LIST_FORCE_UPDATE", emptySet())
                                            ?.contains(it.id.toString()) != true) {
                                        listForceUpdate.add(it)
                                    }
                                }
                            }
                        }
                        // Only the type of the first kept entry is logged, together with the fixed
                        // version text, even when several entries are kept.
                        if(listForceUpdate.isNotEmpty()) {
                            postEvent(SplashViewStates.SendLog(
                                PelbetroLogShowMessageUpdateObj(
                                    listForceUpdate.get(0).type,
                                    "1404"
                                ), "App", "", false
                            ))
                        }
                        // The return ends this callback, so checkNeedUpdate is not called and no
                        // configuration is loaded for a disabled app.
                        if(disabled){
                            postEvent(SplashViewStates.SendErrorActivity)
                            return@subscribe
                        }
                        checkNeedUpdate()


                    },
                    {
                        // A failed force-update query does not block start-up and continues as if
                        // no update entries were returned.
                        checkNeedUpdate()
                    }
                ))
        } else {
            checkNeedUpdate()
        }
    }

    /**
     * Writes fixed fallback settings used when the initial configuration cannot be loaded. It
     * covers language, store, channel, currency format and a full MAP_URLS, and it replaces any
     * previously stored URLs.
     */
    private fun getDefaultUrls(){

        PelbetroStoreApplication.instance.prefs.setString("LANGUAGE", "en".lowercase(Locale.getDefault()) )
        PelbetroStoreApplication.instance.prefs.setString("STORE", "ww".lowercase(Locale.getDefault()))
        PelbetroStoreApplication.instance.prefs.setString(
            "URL_DEFAULT_MIN",
            "https://store-qa.shop.example"
        )
        PelbetroStoreApplication.instance.prefs.setString(
            "URL_DEFAULT",
            "https://store-qa.shop.example/pt/pt/"
        )
        PelbetroStoreApplication.instance.prefs.setString(
            "URL_SEARCH_DEFAULT",
            "https://store-qa.shop.example/pt/pt/search/q/text/"
        )
        PelbetroStoreApplication.instance.prefs.setString(
            "URL_FAVORITES_DEFAULT",
            "https://store-qa.shop.example/pt/pt/favorites/"
        )

        PelbetroStoreApplication.instance.prefs.setString(
            "URL_CHECKOUT_DEFAULT",
            "https://store-qa.shop.example/pt/pt/checkout/index"
        )

        PelbetroStoreApplication.instance.prefs.setString(
            "URL_LOGIN_DEFAULT",
            "https://store-qa.shop.example/pt/pt/account/login"
        )

        // These calls overwrite the LANGUAGE and STORE values written at the top of this method,
        // so the final stored values are "en" and "ww".
        PelbetroStoreApplication.instance.prefs.setString("LANGUAGE", "en")
        PelbetroStoreApplication.instance.prefs.setString("STORE", "ww")
        PelbetroStoreApplication.instance.prefs.setString("CHANNELID", "PRZ")
        PelbetroStoreApplication.instance.prefs.setString("COIN_SYMBOL", "\u20ac")
        PelbetroStoreApplication.instance.prefs.setBoolean("COIN_ALLIGN_LEFT", true)
        // setInt takes the value first and the key second, unlike setString and setBoolean.
        PelbetroStoreApplication.instance.prefs.setInt(2, "COIN_DECIMAL_PLACES")

        PelbetroStoreApplication.instance.prefs.setMap("MAP_URLS",
            mapOf(Pair("BASE_HOMEPAGE","https://www.shop.example"),
                Pair("HOMEPAGE", "https://www.shop.example/ww/en/"),
                Pair("CHECKOUT", "https://www.shop.example/ww/en/checkout/index"),
                Pair("LOGIN", "https://www.shop.example/ww/en/account/login"),
                Pair("ORDER_DETAIL" , "https://www.shop.example/ww/en/order/detail/q/id/"),
                Pair("SEARCH" , "https://www.shop.example/ww/en/search/q/text/"),
                Pair("SEARCH_PAGE" , "https://www.shop.example/ww/en/search"),
                Pair("GOLDEN_CLUB" , "https://www.shop.example/ww/en/account/loyalty-page-info"),
                Pair("ORDER_STATE", "ww/en/customer-service/check-order-status/q/"),
                Pair("VOODOO_HELP", "ww/en/customerservice/message-new/q/hash/"),
                Pair("COMMENT_PRODUCT", "ww/en/comment/openAddForm?productId="),
                Pair("ORDERS_WITHOUT_PAYMENT", "ww/en/encomendas-aguardar-pagamento?selected="),
                Pair("LOGOUT", "https://www.shop.example/ww/en/account/logout"),
                Pair("PARTNER_DASHBOARD","https://www.shop.example/ww/en/page/partnership")))

    }


    /**
     * Refreshes the access token with the stored refresh token. On success it continues with
     * forceUpdateRemote without posting an event. Any failure posts RefreshTokenInsuccess.
     */
    private fun refreshToken(){


        val map=PelbetroStoreApplication.instance.prefs.getMap("MAP_CONSTANTS")?.toMutableMap()
        map?.apply {
            map.remove("USER_AGENT_SUFIX")
            PelbetroStoreApplication.instance.prefs.setMap("MAP_CONSTANTS",map)
        }


        disposables.add(repository.refreshToken(PelbetroStoreApplication.instance.prefs.refreshToken)
            .map{
                // Only a result state of exactly 0 counts as success. Any other state is treated
                // as a failed refresh.
                if(it.result.state== 0) SplashViewStates.RefreshTokenSuccess
                else SplashViewStates.RefreshTokenInsuccess
            }.observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {

                Timber.e(Throwable("SplashViewModel refreshToken insuccess ", it))

                // Because onErrorReturn turns request errors into a state, the error callback
                // below is reached only by failures thrown after that point, such as in the
                // success callback.
                SplashViewStates.RefreshTokenInsuccess
            }.subscribe(
                { state ->
                    // A failed refresh is posted, and the activity then logs in again instead of
                    // going on with a stale session.
                    if (state == SplashViewStates.RefreshTokenSuccess) {
                        Timber.d( "refreshToken Success")
                        forceUpdateRemote()
                    } else {
                        postEvent(state)
                    }
                }
                ,
                {
                    postEvent(SplashViewStates.RefreshTokenInsuccess)
                }
            ))


    }

    /**
     * Logs in with the stored public credentials. It posts the resulting state first and, only on
     * LoginSuccess, continues with forceUpdateRemote.
     */
    fun login(){

        val map=PelbetroStoreApplication.instance.prefs.getMap("MAP_CONSTANTS")?.toMutableMap()
        map?.apply {
            map.remove("USER_AGENT_SUFIX")
            PelbetroStoreApplication.instance.prefs.setMap("MAP_CONSTANTS",map)
        }





        Timber.v("Request login")

        // Missing PUBLIC_USERNAME or OFFLINE_PW prefs are sent as empty strings rather than
        // stopping the request.
        disposables.add(repository.login(PelbetroStoreApplication.instance.prefs.getString("PUBLIC_USERNAME",""), PelbetroStoreApplication.instance.prefs.getString("OFFLINE_PW",""))
                .map<SplashViewStates>
                {
                    SplashViewStates.LoginSuccess
                }.observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    Timber.d(Throwable("SplashViewModel login fail ",it))

                    SplashViewStates.ServicesInsuccess
                }.subscribe(
                    { state ->
                        // onErrorReturn turns a failed login into ServicesInsuccess, which ends the
                        // start-up flow instead of going on.
                        postEvent(state)
                        // Since LoginSuccess is posted before this call, the observer receives it
                        // before any event from the force-update or configuration steps.
                        if (state == SplashViewStates.LoginSuccess) {
                            forceUpdateRemote()
                        }

                    }
                    ,
                    {
                        postEvent(SplashViewStates.ServicesInsuccess)
                    }
                ))
    }

    /**
     * Copies the configuration response into prefs, using defaults where identifiers or the
     * currency symbol are empty. Each map section overwrites its stored map only when the section
     * is non-null, so a missing section keeps the previous value.
     */
    private fun setUrlsReturned(it: InitialDto) {

        // A null or empty languageId becomes "en", and any other value is lowercased. STORE
        // follows the same rule with "ww".
        PelbetroStoreApplication.instance.prefs.setString("LANGUAGE", it.languageId.let { s ->
            if(!s.isNullOrEmpty()){s.lowercase(Locale.ROOT)}
            else {"en"}
        })
        PelbetroStoreApplication.instance.prefs.setString("STORE", it.storeId.let { s ->
            if(!s.isNullOrEmpty()){s.lowercase(Locale.ROOT)}
            else {"ww"}
        })
        // The channel id keeps its case, unlike language and store, and defaults to "PRZ" when
        // null or empty.
        PelbetroStoreApplication.instance.prefs.setString("CHANNELID", it.channelId.let { s ->
            if(!s.isNullOrEmpty()){s}
            else {"PRZ"}
        })
        // An empty currency symbol is replaced by the euro sign, the same default that
        // getDefaultUrls uses.
        PelbetroStoreApplication.instance.prefs.setString("COIN_SYMBOL",
            if(it.coinConfiguration.symbol.length==0){"\u20ac"}else{it.coinConfiguration.symbol})

        it.contexts?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_CONTEXT",it1) }
        it.types?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_TYPES",it1) }
        it.toggle?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_TOGGLE",it1) }
        // The stored constants may contain USER_AGENT_SUFIX again here. The next call of login,
        // refreshToken, forceUpdateRemote or callInitialService removes it.
        it.constants?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_CONSTANTS",it1) }

        it.urls?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_URLS",it1) }
        it.assets?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_ASSETS",it1) }
        it.templateDefault?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_TEMPLATE_DEFAULT",it1) }
        it.validation?.let { it1 -> PelbetroStoreApplication.instance.prefs.setMap("MAP_VALIDATIONS",it1) }


        PelbetroStoreApplication.instance.prefs.setBoolean("COIN_ALLIGN_LEFT", it.coinConfiguration.allignLeft)
        // Argument order is value then key, as in getDefaultUrls.
        PelbetroStoreApplication.instance.prefs.setInt(it.coinConfiguration.decimalPlaces, "COIN_DECIMAL_PLACES")
        PelbetroStoreApplication.instance.prefs.setBoolean("TOGGLE_POSTAL_CODE", it.togglePostalCode)

        Timber.i("setUrlsReturned  ${PelbetroStoreApplication.instance.prefs.getMap(
            "MAP_TEMPLATE_DEFAULT")} ")
    }

    /**
     * Entry point of the splash flow. Without a network it posts NoInternet and stops. Otherwise
     * it chooses between refreshing the token and a full login, based on the stored refresh token
     * and its expiry time.
     */
    fun initialize() {
        // The session token is regenerated before the network check, so it changes even when the
        // run ends with NoInternet.
        generateSessionToken()
        if (!NetworkUtilImpl.isNetworkAvailable) {
            postEvent(SplashViewStates.NoInternet)
            return
        }

        // The device token is created once and kept on later starts while it is non-empty.
        if (PelbetroStoreApplication.instance.prefs.deviceToken=="") {
            generateDeviceToken()
        }

        // The time is formatted to the minute in the device's default time zone. The quoted Z is
        // literal text, not an offset. If formatting throws, an empty string is stored.
        PelbetroStoreApplication.instance.prefs.setString("START_APP_TIMESTAMP",try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").format(Date())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        })

        // Stays null when REFRESH_ACCESS_TOKEN_TIMESTAMP is missing or cannot be parsed as a
        // LocalDateTime. That sends the flow to login below.
        var refreshDate: LocalDateTime? = null

        try {


            refreshDate =
                LocalDateTime.parse(PelbetroStoreApplication.instance.prefs.getString("REFRESH_ACCESS_TOKEN_TIMESTAMP", ""))

        } catch (e:Exception){
        }

        

       // A stored refresh token that has not expired yet is refreshed instead of logging in again
       if (PelbetroStoreApplication.instance.prefs.refreshToken!="" && refreshDate != null
           && refreshDate.isAfter( Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime())) {

            // This is reached only when a refresh token exists and its stored expiry is later than
            // the current local date-time. For example, an expiry one minute from now refreshes,
            // while one a minute ago logs in.
            refreshToken()

       } else {

            login()

       }




    }

    /**
     * Exposes the connectivity LiveData through the read-only LiveData type, so observers cannot
     * post values to it.
     */
    fun isConnected(): LiveData<Boolean> {
        return networkConnectivityLiveData
    }

}
