/*
 * Builds and sends two kinds of analytics traffic through the injected Repository: structured log
 * records, and named navigation or visualization events. A log call first turns a payload into a
 * PelbetroLogDataObj by its runtime type, serializing it with Moshi; for webservice errors it also
 * matches the url against ApiEndpoint patterns to choose an id. It then wraps that record, the
 * screen trail, device and connectivity details and values from the application prefs into a
 * LogBody. Events carry prefs values plus the Wi-Fi IP. Both kinds observe their results on the
 * main thread, and Repository and Moshi must be injected before any send.
 */
package com.pelbetro.store.utils.event

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.body.events.LogBody
import com.pelbetro.store.comm.retrofit.body.events.Referer
import com.pelbetro.store.comm.retrofit.body.events.Screen
import com.pelbetro.store.comm.retrofit.body.events.SendEventBody
import com.pelbetro.store.comm.retrofit.body.events.SendEventValues
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException
import java.math.BigInteger
import java.net.InetAddress
import java.util.regex.Pattern

import javax.inject.Inject

import kotlin.random.Random
import kotlin.random.nextInt

import org.threeten.bp.Instant

import timber.log.Timber

/**
 * The Application given here is used to look up the connectivity and Wi-Fi system services.
 */
class PelbetroEvent(val app: Application) : BaseViewModelWithoutViewStates(app) {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    init {
        // Fills repository and moshi. If component is null nothing is injected, and the first send
        // or serialization reads an unset lateinit property and throws.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    /**
     * Maps a payload to the record placed in LogBody.data, choosing a context and id pair by the
     * payload's class and Moshi-serializing the payload into the last field. The url is stored as
     * given and is also used to pick an endpoint id for webservice errors.
     */
    private fun generateDataList(obj: Any, url: String): PelbetroLogDataObj {
        // Only a matched branch assigns this, so a payload of any other class leaves it unset.
        lateinit var data: PelbetroLogDataObj
        try {
                       // Branches are tested in order, and an object matching several types takes
                       // the first one. PelbetroLogDataObj is checked last, and an object reaching
                       // that branch is passed through unchanged.
                       when (obj) {
                is PelbetroLogErrorObj -> {
                    // Stays null when no ApiEndpoint pattern matches the url, for example on an
                    // empty url.
                    var endpoint: ApiEndpoint? = null
                    for (api in ApiEndpoint.values()) {
                        val regex = api.pattern
                                .replace("}", "#")
                                .generateRegex()
                        // The regex is anchored at the end of the url, so a pattern matches only
                        // a url whose path ends with it, before any query. The loop stops at the
                        // first hit, so the order of ApiEndpoint.values() decides which endpoint
                        // wins when two patterns are the same.
                        if (regex.containsMatchIn(url)) {
                            endpoint = api
                            break
                        }
                    }
                    // An unmatched url falls back to GENERIC, which then picks the plain
                    // serialization below.
                    val id = endpoint?.id ?: GENERIC
                    Timber.i("id $id")

                    // For a known endpoint the error is rebuilt rather than copied. Headers become
                    // their string form, the response is kept only when it contains something
                    // tag-like and is blanked otherwise, and the device's Wi-Fi IP is added.
                    if (id != GENERIC) {
                        data = PelbetroLogDataObj(
                            CONTEXT_NETWORK_ERROR_WEBSERVICES,
                            id,
                            url,
                            moshi.adapter(PelbetroLogErrorObj::class.java).toJson(
                                PelbetroLogErrorObj(
                                    code = obj.code,
                                    message = obj.message,
                                    request = obj.request,
                                    headers = obj.headers.toString(),
                                    response = if (obj.response.toString().isHtmlContent()) obj.response.toString() else "",
                                    ip = getMyIp()
                                )
                            )
                        )
                    } else {
                        // Generic errors are serialized exactly as received, with no IP lookup and
                        // no response filtering.
                        data = PelbetroLogDataObj(CONTEXT_NETWORK_ERROR_WEBSERVICES, id, url, moshi.adapter(PelbetroLogErrorObj::class.java).toJson(obj))
                    }

                    Timber.i("data $data")

                }
                is PelbetroLogWebviewObj -> {
                    // Webview failures use the same constant as both context and id, so they share
                    // a single id whatever the url.
                    data = PelbetroLogDataObj(
                        CONTEXT_NETWORK_ERROR_WEBVIEW,
                        CONTEXT_NETWORK_ERROR_WEBVIEW,
                        url,
                        moshi.adapter(PelbetroLogWebviewObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogCheckoutObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_NETWORK_ERROR_WEBVIEW,
                        CHECKOUT,
                        url,
                        moshi.adapter(PelbetroLogCheckoutObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogVendingCheckInInsuccessObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_VENDING_MACHINE,
                        VENDING_MACHINE_CHECK_IN_INSUCESS,
                        url,
                        moshi.adapter(PelbetroLogVendingCheckInInsuccessObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogVendingCheckInObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_VENDING_MACHINE,
                        VENDING_MACHINE_CHECKIN,
                        url,
                        moshi.adapter(PelbetroLogVendingCheckInObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogVendingDoorCloseObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_VENDING_MACHINE,
                        VENDING_MACHINE_DOOR_CLOSED,
                        url,
                        moshi.adapter(PelbetroLogVendingDoorCloseObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogSendSmsObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_VENDING_MACHINE,
                        VENDING_MACHINE_DID_VALIDATE_PHONE_NUMBER,
                        url,
                        moshi.adapter(PelbetroLogSendSmsObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogValidateSmsObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_VENDING_MACHINE,
                        VENDING_MACHINE_DID_VALIDATE_SMS_TOKEN,
                        url,
                        moshi.adapter(PelbetroLogValidateSmsObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogShowMessageUpdateObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_NETWORK_ERROR_WEBSERVICES,
                        SHOW_UPDATE_MESSAGE,
                        url,
                        moshi.adapter(PelbetroLogShowMessageUpdateObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogPreRequisitesInsucessObj -> {
                    data = PelbetroLogDataObj(
                        CONTEXT_NETWORK_ERROR_WEBSERVICES,
                        VENDING_MACHINE_PRE_REQUISITES_INSUCESS,
                        url,
                        moshi.adapter(PelbetroLogPreRequisitesInsucessObj::class.java).toJson(obj)
                    )
                }

                is PelbetroLogDataObj -> {
                    // A ready-made record skips serialization, and the url argument is ignored for
                    // it.
                    data = obj
                }
            }
        } catch (error: Exception) {

            Timber.d(Throwable("generateDataList $error $data "))
        }


        // When no branch assigned data, reading it here throws. sendLog catches that, logs it at
        // debug level and sends nothing.
        return data

    }

    /**
     * Turns the screen trail into Referer entries in the same order, each with its parameters map
     * serialized as a JSON object. A null trail yields an empty list.
     */
    private  fun generateRefererList(pelbetroScreen: List<PelbetroScreen>?): List<Referer> {
        val referers = mutableListOf<Referer>()
        try {
            // Map<String, Any?> lets parameters of mixed value types go through one adapter.
            val screenAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

            // Each index equals the current list size, so add(index, ...) simply appends. An
            // exception part way stops the loop, is swallowed, and the entries built so far are
            // returned.
            pelbetroScreen?.mapIndexed { index, screen ->
                referers.add(
                    index,
                    Referer(
                        id = screen.id,
                        parameters = screenAdapter.toJson(screen.parameters)
                    )
                )
            }
        } catch (e: Exception) {

        }
        return referers
    }

    /**
     * Example: "orders/{id}/details" becomes "orders/{id#/details" before this call, then
     * "orders/[^/]+/details(\?.*)?$". That matches ".../orders/42/details?x=1" but not
     * ".../orders/42/details/items".
     */
    private  fun String.generateRegex(): Regex {
        // A placeholder becomes "[^/]+", so it matches exactly one non-empty path segment. The
        // appended group accepts an optional query string and nothing else up to the end.
        val pattern = this
            .replace(Regex("\\{[^/]+#"), "[^/]+")
            .plus("(\\?.*)?$")
        return pattern.toRegex()
    }

    /**
     * Reports the active network's transport as "wifi", "cellular" or "no".
     */
    private fun getInternetConnected(): String {
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        var stateInternetConnection: String = "no"
        // No connectivity service or no capabilities for the active network leaves the default
        // "no".
        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
            stateInternetConnection = when {
                // Wi-Fi is tested first, so a network reporting both transports is reported as
                // "wifi". Transports other than Wi-Fi and cellular also give "no".
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> "no"
            }
        }
        return stateInternetConnection
    }

    /**
     * True when any angle-bracketed run appears anywhere in the string. Quoted sections inside the
     * brackets may contain ">".
     */
    private fun String.isHtmlContent(): Boolean {
        val pattern = Pattern.compile(
            "<(\"[^\"]*\"|'[^']*'|[^'\">])*>",
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
        val matcher = pattern.matcher(this)
        // find() searches for a match anywhere in the string rather than over the whole of it. So
        // "<p>hi</p>" and "text <br> text" are both true, while "a < b" is false because no ">"
        // closes the bracket.
        val responseIsHTML = matcher.find()
        return responseIsHTML

    }

    /**
     * Builds the full LogBody around an already built record and sends it. The outcome goes only
     * to the two invoke callbacks and nothing is returned to the caller.
     */
    private fun sendLogWithData(
        data: PelbetroLogDataObj,
        context: String,
        error: Boolean,
        referer: List<PelbetroScreen>?
    ) {

        // Referer entries are built once and reused both as the full trail and to derive the
        // current screen.
        val dataList = generateRefererList(referer)

        // The trail is oldest first, so its last entry is the current screen.
        val values = LogBody(
            appVersion = "1404",
            apiVersion = PelbetroStoreApplication.instance.prefs.apiUsed,
            cart = PelbetroStoreApplication.instance.prefs.getString("CART_ID", ""),
            channel = PelbetroStoreApplication.instance.prefs.channelId,
            customer = PelbetroStoreApplication.instance.prefs.customerId,
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            environment = "PRD",
            data = data,
            internetConnection = getInternetConnected(),
            language = PelbetroStoreApplication.instance.prefs.language,
            osVersion = "Android ${Build.VERSION.RELEASE}  Api ${Build.VERSION.SDK_INT}",
            platformId = "3",
            referer = dataList,
            screen = if (dataList.isNotEmpty()) Screen(
                id = dataList.last().id,
                parameters = dataList.last().parameters
            ) else null,
            started = null,
            store = PelbetroStoreApplication.instance.prefs.store,
            systemOs = "Android",
            timestamp = Instant.now().epochSecond,
            userAgent = PelbetroStoreApplication.instance.prefs.getString("USER_AGENT", ""),
            visitorHash = PelbetroStoreApplication.instance.prefs.visitorHash,
            context = context,
            error = error
        )
        // The Disposable returned by subscribe is not stored, so this class cannot cancel the
        // request later.
        repository.sendLog(values)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::invokeLogSuccess, ::invokeLogError)

    }

    /**
     * Public entry for logs. Exceptions while building the record or the body are caught here, so
     * the caller never sees them and the log is dropped. Failures of the request itself reach
     * invokeLogError instead.
     */
    fun sendLog(obj: Any, context: String, url: String, error: Boolean, referer: List<PelbetroScreen>?) {
        try {
            val dataList = generateDataList(obj, url)
            sendLogWithData(dataList, context, error, referer)
        } catch (error: Exception) {
            Timber.d(Throwable("sendLog ERROR PelbetroEvent $error $obj "))
        }
    }

    /**
     * Joins three base-36 parts with "-": the current epoch milliseconds, each UTF-8 byte of
     * deviceId as an unsigned base-36 number, and a random number.
     */
    @Throws(IOException::class)
    fun generateBase36Id(deviceId: String): String {
        val dt = System.currentTimeMillis()
        val currentTime = dt.toString(36)
        // Byte values are joined with no separator, so each byte adds one or two characters. For
        // example "A" is byte 65, which becomes "1t", since 65 is 1·36 + 29.
        val deviceUniqueId = deviceId.encodeToByteArray().joinToString("") {
            it.toUByte().toString(36)
        }
        // The range holds five-digit numbers only. 10000 becomes "7ps" and 99999 becomes "255r",
        // so this part is three or four characters long.
        val random = Random.nextInt(10000..99999)
        val randomBase36 = random.toString(36)

        return "$currentTime-$deviceUniqueId-$randomBase36"
    }

    /**
     * Reads the current Wi-Fi IPv4 address as dotted text. Any exception returns the fixed
     * fallback text instead of throwing.
     */
    fun getMyIp(): String {
        return try {
        val wm: WifiManager =
            this@PelbetroEvent.app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // This is an Int packing the four octets, and it is 0 when there is no Wi-Fi address.
        val ipAddress: Int = wm.connectionInfo.ipAddress

        // toByteArray gives the shortest two's-complement form, so 0 becomes a single byte.
        // getByAddress rejects a length other than 4 or 16, and the catch then returns the
        // fallback text.
        val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()

        // The Wi-Fi address is little-endian, so the bytes are reversed before lookup
        val newIp = InetAddress.getByAddress(ipByteArray.reversed().toByteArray())

        newIp.hostAddress

        }catch (e:Exception){"Impossivel aceder ao ip"}

    }

    /**
     * Sends a navigation event filled with prefs values and the Wi-Fi IP. The IP lookup runs on
     * the calling thread before the request is made.
     */
    fun sendEventNavigation(eventName: String, values: SendEventValues?) {

        repository.sendEvent(
            SendEventBody(
                channel = PelbetroStoreApplication.instance.prefs.channelId,
                customerId = PelbetroStoreApplication.instance.prefs.customerId,
                eventName = eventName,
                language = PelbetroStoreApplication.instance.prefs.language,
                store = PelbetroStoreApplication.instance.prefs.store,
                values = values,
                ip = getMyIp(),
                visitorHash = PelbetroStoreApplication.instance.prefs.visitorHash
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both outcomes only log the event name and values, and no result is returned to
                // the caller.
                invokeNavigationSuccess(eventName,values)
            }, {
                invokeNavigationError(eventName,values)
            })
    }

    /**
     * Same body as sendEventNavigation. Only the success and failure log callbacks differ.
     */
    fun sendEventVisualization(eventName: String, values: SendEventValues?) {

        repository.sendEvent(
            SendEventBody(
                channel = PelbetroStoreApplication.instance.prefs.channelId,
                customerId = PelbetroStoreApplication.instance.prefs.customerId,
                eventName = eventName,
                language = PelbetroStoreApplication.instance.prefs.language,
                store = PelbetroStoreApplication.instance.prefs.store,
                values = values,
                ip = getMyIp(),
                visitorHash = PelbetroStoreApplication.instance.prefs.visitorHash
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                invokeVisualizationSuccess(eventName,values)
            }, {
                invokeVisualizationError(eventName,values)
            })
    }

    /**
     * Info-level log of a sent navigation event.
     */
    private fun invokeNavigationSuccess(name: String?,values: SendEventValues?){
         Timber.i("Send EventPelbetro Success {$name , $values }")
    }

    /**
     * Error-level log of a failed navigation event. The Throwable itself is not passed here.
     */
    private fun invokeNavigationError(name: String?,values: SendEventValues?){
        Timber.e("Send EventPelbetro Insuccess {$name , $values }")
    }

    private fun invokeVisualizationSuccess(name: String?,values: SendEventValues?){
        Timber.i("Send EventPelbetro Success {$name , $values }")
    }
    private fun invokeVisualizationError(name: String?,values: SendEventValues?){
        Timber.e("Send EventPelbetro Insuccess {$name , $values }")
    }
    /**
     * Logs a failed log request only when the Throwable has a cause. A failure without a cause is
     * dropped silently.
     */
    private fun invokeLogError(data: Throwable) {
        if(data.cause != null)
            { val errorCause=data.cause
              val errorMessage=data.message
              Timber.e("send log error cause: $errorCause message:$errorMessage ")
            }
    }

    /**
     * The request emits Unit on success, so there is nothing to handle.
     */
    private fun invokeLogSuccess(data: Unit){
    }


    /**
     * String keys written into LogBody.context and into a record's context and id.
     * generateDataList uses some of them directly.
     */
    companion object {
        const val CONTEXT_APP = "App"
        const val BLOCKS = " BlocksOrder"
        const val BLOCK_BANNERS = "HomepageBlockBanner"
        const val BLOCK_BRANDS = "HomepageBlockBrandline"
        const val BLOCK_CATEGORIES = "HomepageBlockCategory"
        const val BLOCK_PRODUCTS = "HomepageBlockProduct"
        const val CATEGORIES = "Categories"
        const val PRODUCTS_LIST = "ProductsList"
        const val PRODUCTS_LIST_FILTERS = "ProductsListFilters"
        const val PRODUCTS_LIST_SORTS = "ProductsListSorts"
        const val NEWIN = "NewIn"
        const val MAGIC_CART = "MagicCart"
        const val MAGIC_CART_BEHAVIOR = "MagicCartBehavior"
        const val ORDERS_CANCEL_ORDER = "OrdersCancelOrder"
        const val ORDERS_DETAILS = "OrdersDetails"
        const val ORDERS_DUPLICATE_ORDER = "OrdersDuplicateOrder"
        const val ORDERS_LIST = "OrdersList"
        const val ORDERS_TRACKING_DETAILS = "OrdersTrackingDetails"
        const val ACCOUNT_INFO = "AccountInfo"
        const val INITIAL_CONFIGURATION = "InitialConfiguration"
        const val CONTEXT_VENDING_MACHINE = "VendingMachine"
        const val VENDING_MACHINE_ASK_PHONE_NUMBER_VALIDATION =
            "VendingMachineAskContactValidation"
        const val VENDING_MACHINE_CHECK_IN = "VendingMachineCheckIn"
        const val VENDING_MACHINE_CHECK_IN_INSUCESS = "CheckInInsucess"
        const val VENDING_MACHINE_CHECK_TRANSACTION_STATE =
            "VendingMachineCheckTransactionState"
        const val VENDING_MACHINE_CHECK_BENEFITS = "VendingMachineCheckBenefits"
        const val VENDING_MACHINE_DOOR_CLOSED = "DoorClosed"
        const val VENDING_MACHINE_DID_VALIDATE_PHONE_NUMBER = "DidValidatePhoneNumber"
        const val VENDING_MACHINE_DID_VALIDATE_SMS_TOKEN = "DidValidateSMSToken"
        const val VENDING_MACHINE_PRE_REQUISITES_INSUCESS = "PreRequisitesInsucess"
        const val VENDING_MACHINE_VALIDATE_SMS_TOKEN = "VendingMachineIsValidContact"
        const val VENDING_MACHINE_PHONE_INDICATIVES = "VendingMachineGetAllCountryPhoneIndicatives"
        const val VENDING_MACHINE_VALIDATE_PHONE_NUMBER_FOR_COUNTRY =
            "VendingMachineValidatePhoneNumberForCountry"
        const val VENDING_MACHINE_SUPPORT_INFORMATION = "VendingMachineGetSupportInformation"
        /**
         * Has the same value as VENDING_MACHINE_CHECK_IN, so the two compare equal wherever ids
         * are compared.
         */
        const val VENDING_MACHINE_CHECKIN = "VendingMachineCheckIn"
        const val VENDING_MACHINE_USAGE_REQUIREMENTS =
            "VendingMachineCheckUserUsageRequirements"
        const val PUSH_NOTIFICATIONS_PREFERENCES = "PushNotificationsGetPreferences"
        const val PUSH_NOTIFICATIONS_REGISTER_DEVICE = "PushNotificationsRegisterDevice"
        const val PUSH_NOTIFICATIONS_UNREGISTER_DEVICE =
            "PushNotificationsUnregisterDevice"
        const val PUSH_NOTIFICATIONS_CHECK_TOKEN_USAGE =
            "PushNotificationsCheckTokenUsage"
        const val PUSH_NOTIFICATIONS_REGISTRATION_STATUS =
            "PushNotificationsNotificationPermissions"
        const val PUSH_NOTIFICATIONS_CHANGE_PREFERENCES =
            "PushNotificationsChangePreferences"
        const val PUSH_NOTIFICATIONS_HISTORY = "PushNotificationsHistory"
        /**
         * Used as both context and id for webview records, and as the context for checkout
         * records.
         */
        const val CONTEXT_NETWORK_ERROR_WEBVIEW = "NetworkErrorWebview"
        /**
         * Context for webservice errors, update-message records and pre-requisite records.
         */
        const val CONTEXT_NETWORK_ERROR_WEBSERVICES =  "NetworkErrorWebservices"
        const val APP_AND_WEBVIEW_USER_DOES_NOT_MATCH = "AppAndWebViewUserDoesNotMatch"
        /**
         * The id generateDataList gives a webservice error whose url matches no ApiEndpoint
         * pattern. That case is serialized unchanged.
         */
        const val GENERIC = "NetworkErrorGeneral"
        const val CHECKOUT = "Checkout"
        const val SHOW_UPDATE_MESSAGE = "showUpdateMessage"
    }
}
