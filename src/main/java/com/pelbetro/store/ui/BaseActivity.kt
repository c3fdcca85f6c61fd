/*
 * Provides a generic base for screens that pairs a view model of type VM with a view binding and
 * renders every state the view model emits. onCreate subscribes to viewModel.viewState and lets
 * the subclass set up the view model. It then shows the lazy binding and assigns the event sender
 * and a fresh navigation trail, which sendEvent and sendLog rely on. Between onResume and onPause,
 * network errors from the interceptor bus become error logs that carry the device IP and the
 * trail. attachBaseContext applies the stored language and pins the font scale.
 */
package com.pelbetro.store.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroErrorInterceptor
import com.pelbetro.store.comm.retrofit.body.events.SendEventValues
import com.pelbetro.store.utils.event.NavigationTrail
import com.pelbetro.store.utils.event.PelbetroEvent
import com.pelbetro.store.utils.event.PelbetroLogErrorObj
import com.pelbetro.store.utils.extensions.updateBaseContextLocale
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.io.Serializable
import java.math.BigInteger
import java.net.InetAddress

abstract class BaseActivity<VM : BaseViewModel<S>, DB : ViewBinding, S : BaseViewStates>(
    private val mViewModelClass: Class<VM>
) : AppCompatActivity() {

    lateinit var pelbetroEvent: PelbetroEvent

    /**
     * Replaced with a new, empty trail on every onCreate; addNewScreen and its variants throw if
     * called before that, because the property is lateinit.
     */
    lateinit var navigationTrail: NavigationTrail

    // Whether the activity is currently paused.
    private var isPaused: Boolean = true

    val myIp: String
        get() = try {
            val wm = getSystemService(WIFI_SERVICE) as WifiManager
            InetAddress.getByAddress(BigInteger.valueOf(wm.connectionInfo.ipAddress.toLong()).toByteArray().reversedArray()).hostAddress!!
        } catch (ex: Exception) {
            "Impossivel aceder ao ip"
        }

    abstract val layoutRes: Int

    /**
     * DataBinding initialized lazily through setContentView.
     */
    val binding: DB by lazy {
        // The cast to DB is unchecked, so DB must be the binding class generated for layoutRes;
        // the first access also sets the activity's content view.
        DataBindingUtil.setContentView<ViewDataBinding>(this, layoutRes) as DB
    }

    /**
     * Vm initialized lazily
     */
    val viewModel: VM by lazy {
        // Scoped to this activity, so the provider returns the same instance across configuration
        // changes.
        ViewModelProvider(this).get(mViewModelClass)
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            val configuration = updateBaseContextLocale(newBase, PelbetroStoreApplication.prefs.language).resources.configuration
            // Forcing fontScale to 1 makes text ignore the system font size; if building this
            // configuration fails, the catch branch still applies the language but keeps the
            // system scale.
            configuration.fontScale = 1F
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } catch (e: Exception) {
            super.attachBaseContext(updateBaseContextLocale(newBase, PelbetroStoreApplication.prefs.language))
        }
    }

    /**
     * Sets up the view model; called from onCreate.
     * Must be implemented in every class.
     */
    abstract fun initViewModel(viewModel: VM)

    /**
     * Subscriptions disposed when the activity is destroyed.
     */
    var stateDisposable = CompositeDisposable()

    /**
     * Network error bus subscription, kept from onResume until onPause.
     */
    private val busErrorDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("onCreateActivity ${javaClass.simpleName}")
        isPaused = false
        // States reach render from this point, before initViewModel has run and before the binding
        // is shown; a null state makes the !! throw.
        stateDisposable.add(
            viewModel.viewState
                .subscribe(
                    {
                        Timber.i("Status render :  $it")
                        render(it!!)
                    },
                    { Timber.d(it) })
        )

        initViewModel(viewModel)
        // Every subclass is locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The content is the binding's root, so a binding already made by initViewModel stays attached.
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // pelbetroEvent is assigned only here, after super.onCreate. Until then, sendEvent and
        // sendLog do nothing.
        pelbetroEvent = ViewModelProvider(this).get(PelbetroEvent::class.java)
        navigationTrail = NavigationTrail()
    }

    override fun onDestroy() {
        // onCleared is called directly, then the state subscription is disposed; a disposed
        // CompositeDisposable disposes anything added later, so stateDisposable must be reassigned
        // before reuse.
        viewModel.onCleared()
        stateDisposable.dispose()

        Timber.i("onDestroy ${javaClass.simpleName}")
        super.onDestroy()
    }

    override fun onPause() {
        isPaused = true
        // clear, unlike dispose, leaves the container usable so the next onResume can add a new
        // bus subscription; without it, each resume would stack another subscriber.
        busErrorDisposable.clear()
        super.onPause()
        Timber.i("onPauseActivity ${javaClass.simpleName}")
    }

    override fun onResume() {
        isPaused = false
        super.onResume()
        Timber.i("onResumeActivity ${javaClass.simpleName}")
        // Each network error from the interceptor bus is forwarded as an error log. The
        // subscription is kept until onPause clears busErrorDisposable.
        busErrorDisposable.add(PelbetroErrorInterceptor.BusBaseError.getBus()
            .subscribe({
                it?.let {
                    val error = PelbetroLogErrorObj(
                        it.code,
                        it.message,
                        "URL: ${it.url} Request: ${it.request}",
                        it.headers,
                        it.response,
                        myIp
                    )
                    // A missing URL is logged as an empty string; the last argument marks the log
                    // as an error.
                    sendLog(error, "NetworkErrorWebservices", it.url ?: "", true)
                } ?: run {
                    // Reached only when the bus emits null, so the message shows null.
                    Timber.e("PelbetroLogErrorWithUrlObj ERROR $it")
                }
            }, {
                Timber.e("PelbetroErrorInterceptor ERROR $it")
            })
        )
    }

    /** Render UI based on  [S] viewState.*/
    abstract fun render(viewStates: S)

    /**
     * Creates full screen with a webview
     */
    abstract fun setPelbetroFullScreenWebView(
        comingScreen: String,
        url: String,
        title: String
    )

    abstract fun setupToolbarActivity(show: Boolean)

    /**
     * Appends a screen to the navigation trail, whose list sendLog attaches to every log; the
     * trail receives applicationContext, not the activity.
     */
    fun addNewScreen(
        screen: NavigationTrail.ScreenType,
        productId: String?,
        categoryId: String?,
        sort: String?,
        filter: Map<String, String>?,
        url: String?,
        orderId: String?,
        indexTab: String?
    ) {
        navigationTrail.addScreen(
            screen,
            productId,
            categoryId,
            sort,
            filter,
            url,
            orderId,
            indexTab,
            applicationContext
        )
    }

    /**
     * Records only screen and indexTab, like addNewScreenBasic, but calls the trail directly
     * rather than through addNewScreen.
     */
    fun addNewBasicScreen(
        screen: NavigationTrail.ScreenType,
        indexTab: String?
    ) {
        navigationTrail.addScreen(
            screen,
            null,
            null,
            null,
            null,
            null,
            null,
            indexTab,
            applicationContext
        )
    }

    fun addNewScreenBasic(
        screen: NavigationTrail.ScreenType,
        indexTab: String?
    ) {
        addNewScreen(
            screen,
            null,
            null,
            null,
            null,
            null,
            null,
            indexTab
        )
    }

    fun sendEvent(
        eventName: String,
        values: SendEventValues?
    ) {
        // Events sent before onCreate has assigned pelbetroEvent are dropped silently.
        if (::pelbetroEvent.isInitialized) {
            pelbetroEvent.sendEventNavigation(eventName, values)
        }
    }

    fun sendLog(
        data: Any,
        context: String,
        url: String,
        error: Boolean
    ) {
        if (::pelbetroEvent.isInitialized) {
            // Each log carries the list of screens recorded in navigationTrail so far.
            pelbetroEvent.sendLog(
                data,
                context,
                url,
                error,
                navigationTrail.getListScreen()
            )
        }
    }

    companion object {

        const val WEBVIEW_BUY = "WEBVIEW_BUY"
        const val WEBVIEW_CARD_RECURRING_VENDING = "WEBVIEW_CARD_RECURRING_VENDING"
        const val WEBVIEW_HIDE = "WEBVIEW_HIDE"
    }

    /**
     * Serializable, so it can travel in a Bundle; the pop animations default to 0 when only enter
     * and exit are given.
     */
    data class FragAnimations(
        @androidx.annotation.AnimRes val enter: Int, @androidx.annotation.AnimRes val exit: Int,
        val popEnter: Int = 0, val popExit: Int = 0
    ) : Serializable

    /**
     * The show loop runs first, so a view listed in both arrays ends up GONE; GONE also frees the
     * view's layout space, unlike INVISIBLE.
     */
    fun toggleViews(viewsToShow: Array<View>, viewsToHide: Array<View>) {
        for (view in viewsToShow) {
            view.visibility = View.VISIBLE
        }
        for (view in viewsToHide) {
            view.visibility = View.GONE
        }
    }
}
