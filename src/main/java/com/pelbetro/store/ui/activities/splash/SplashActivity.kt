/*
 * Launch screen that records an incoming deep-link URI, reacts to states from SplashViewModel and
 * routes to the update flow, walkthrough, main, error or no-internet screen. The entry is
 * onCreate: it copies the URI into the "url" extra, which goToNextStep later forwards to the next
 * screen. render turns view-model states into navigation; the config and category states stamp a
 * timestamp preference and then call goToNextStep. Connectivity is observed once, from the first
 * onResume. Each status goes through the companion's onConnectivityChanged into the private
 * handler, which compares it with oldConnectionStatus and throttles re-initialization with
 * lastClick.
 */
package com.pelbetro.store.ui.activities.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.ActivitySplashBinding
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.ui.activities.ErrorActivity
import com.pelbetro.store.ui.activities.NoInternetActivity
import com.pelbetro.store.ui.activities.UpsActivity
import com.pelbetro.store.ui.activities.barCode.BarcodeActivityObserver
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.threeten.bp.Instant
import timber.log.Timber

class SplashActivity :
    BaseActivity<SplashViewModel, ActivitySplashBinding, SplashViewStates>(SplashViewModel::class.java) {


    override val layoutRes: Int = R.layout.activity_splash

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The URI is stored as the "url" extra so that the intent.extras bundle, later passed on
        // by goToNextStep, carries it to WalkthroughActivity or MainActivity.
        intent.data?.also {
            val url = it.toString()
            val scheme = it.scheme
            val host = it.host
            val path = it.path
            val query = it.query
            Timber.i("URL recebida: $url   $scheme $host $path $query")
            intent.putExtra("url", url)
        }
        super.onCreate(savedInstanceState)
    }

    override fun setupToolbarActivity(show: Boolean) {

    }

    override fun initViewModel(viewModel: SplashViewModel) {

        with(binding) {

        }

    }


    override fun render(viewState: SplashViewStates) {
        when (viewState) {
            is SplashViewStates.ServicesInsuccess -> {
                finish()
                UpsActivity.goTo(this, null)
            }

            is SplashViewStates.SendErrorActivity -> {
                finish()
                ErrorActivity.goTo(this, null)
            }

            is SplashViewStates.SendLog -> {
                sendLog(viewState.data, viewState.context, viewState.url, viewState.error)
            }

            is SplashViewStates.InitialConfigSuccess -> {
                // Success and failure of initial config or categories both store the current
                // instant as an ISO-8601 string under this key and continue, so a category failure
                // does not block startup.
                PelbetroStoreApplication.prefs.setString(
                    "TIMESTAMP_INITIAL_CONFIGS_NEED_UPDATE",
                    Instant.now().toString()
                )
                goToNextStep()
            }

            is SplashViewStates.CategoriesSuccess -> {
                PelbetroStoreApplication.prefs.setString(
                    "TIMESTAMP_INITIAL_CONFIGS_NEED_UPDATE",
                    Instant.now().toString()
                )
                goToNextStep()
            }

            is SplashViewStates.CategoriesInsuccess -> {
                PelbetroStoreApplication.prefs.setString(
                    "TIMESTAMP_INITIAL_CONFIGS_NEED_UPDATE",
                    Instant.now().toString()
                )
                goToNextStep()
            }

            is SplashViewStates.RefreshTokenInsuccess -> {

                // A failed token refresh falls back to a full login through the view model instead
                // of leaving the screen.
                viewModel.login()
            }




            is SplashViewStates.NoInternet -> {
                sendActivityNoInternet()
            }

            else -> {}
        }

    }

    /**
     * The framework calls this overload only for activities set to persist across reboots; here it
     * only logs the intent and its "url" extra.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        Timber.i(" intent?.extras?.getString(START_URI_INTENT)" + intent + "  " + intent?.extras?.getString( "url"))

    }

    /**
     * The update check comes first. On a first run (a missing FIRST_RUN key counts as true), the
     * splash stays under the walkthrough. Otherwise it finishes after starting MainActivity.
     */
    private fun goToNextStep() {

        val checkUpdate = viewModel.checkHaveUpdate()
        if (checkUpdate) {
            viewModel.clickBtn(this)
            finish()
        } else {

            if (PelbetroStoreApplication.prefs.getBoolean("FIRST_RUN", true)) {
                WalkthroughActivity.goTo(this, intent.extras)
            } else {
                Timber.i("MainActivity goto behavior")
                MainActivity.goTo(this, intent.extras)
                finish()
            }
        }
    }

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {

    }


    /**
     * Starts false, so the first connected report counts as a change and can trigger initialize.
     */
    var oldConnectionStatus = false
    private var lastClick = 0L
    /**
     * Milliseconds since the last re-initialization. With lastClick at 0, this equals the current
     * epoch time, so the first check always passes.
     */
    private val lastClickTimeout: Long
        get() = System.currentTimeMillis() - lastClick


    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
        stateDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        rxConnectivity()
    }

    private var connectivityObserved = false

    fun rxConnectivity() {
        // onResume runs on every return to the screen; this flag keeps the observer from being
        // registered more than once.
        if (connectivityObserved) return
        connectivityObserved = true
        viewModel.isConnected().observe(this, BarcodeActivityObserver(this, 2))
    }

    private fun onConnectivityChanged(isConnected: Boolean) {
            when {
                !isConnected -> {
                    Timber.i(" NET Status internet render Activity :  showMaskNoInternet $isConnected $oldConnectionStatus ")
                    sendActivityNoInternet()
                }

                oldConnectionStatus != isConnected && oldConnectionStatus != isConnected -> {
                    Timber.i(" NET Status internet render Activity : diferent status $isConnected $oldConnectionStatus ")

                    // Throttle re-initialization to at most once per second
                    if (lastClickTimeout > 1000) {
                        lastClick = System.currentTimeMillis()
                        viewModel.initialize()
                    }
                }

            }
            // Saved after handling, so the next call compares against this status; a disconnect
            // stores false and makes a later reconnect count as a change.
            oldConnectionStatus = isConnected
    }

    fun sendActivityNoInternet() {
        finish()
        NoInternetActivity.goTo(this, null)
    }


    companion object {

        @JvmStatic
        fun onConnectivityChanged(act: SplashActivity, isConnected: Boolean?) {
            act.onConnectivityChanged(isConnected == true)
        }

        fun goTo(act: Activity, data: Bundle?) {
            val intent = Intent(act, SplashActivity::class.java)
            // Copies the optional bundle into the new intent's extras; null means no extras.
            if (data != null) intent.putExtras(data)
            act.startActivity(intent)
        }
    }
}
