package com.pelbetro.store

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.pelbetro.store.ui.activities.barCode.BarcodeActivity
import com.pelbetro.store.widget.CustomWebView
import com.pelbetro.store.widget.WebViewBridge
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import shopstub.ShopStubServer

/**
 * Runs the program as Android would, inside Robolectric: the device's network, the setting that points the app
 * at the stand-in shop server, then the manifest's launcher activity and each activity it starts in turn.
 */
class AppHost(private val server: ShopStubServer) {

    val app: PelbetroStoreApplication = RuntimeEnvironment.getApplication() as PelbetroStoreApplication

    init {
        // The dev options' setting that NetModule reads: the app calls this machine's stub, never the shop's host.
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("API_SERVICE_BASE_URL", server.baseUrl()).commit()
        setNetwork(true)
    }

    /** The device's connectivity, as the system reports it (a sticky CONNECTIVITY_ACTION, like Android). */
    fun setNetwork(connected: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(cm)
        val before = cm.activeNetwork
        shadow.setDefaultNetworkActive(connected)
        if (!connected) shadow.setActiveNetworkInfo(null)
        else if (cm.activeNetworkInfo == null) shadow.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        cm.activeNetwork?.let { network ->
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadow.setNetworkCapabilities(network, caps)
        }
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val now = cm.activeNetwork
        for (callback in shadow.networkCallbacks) {
            if (before != null && now == null) callback.onLost(before)
            if (before == null && now != null) callback.onAvailable(now)
        }
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Starts [intent]'s activity and follows each activity it starts, calling [onScreen] for every new one, until
     * [done] holds for the current activity or [seconds] pass. Returns the last activity.
     */
    fun follow(intent: Intent, seconds: Int = 30, onScreen: (Activity) -> Unit = {}, done: (Activity) -> Boolean) =
        follow(start(intent), seconds, onScreen, done)

    /** The same, going on from [from], a screen already shown. */
    fun follow(from: Activity, seconds: Int = 30, onScreen: (Activity) -> Unit = {}, done: (Activity) -> Boolean): Activity {
        var activity = from
        onScreen(activity)
        val end = System.currentTimeMillis() + seconds * 1000L
        var clock = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            // The main looper's clock moves on with the real one, 50 ms at a time at most, so the app's delayed posts
            // run no sooner than on a device (a longer step would run at once what was posted within it).
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(now - clock, 50L)))
            clock = now
            if (done(activity)) return activity
            // An activity that has finished is gone, as on a device: paused before the next one resumes, then
            // stopped and destroyed.
            val finished = controllers.filter { it.get().isFinishing }
            finished.forEach { it.pause() }
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) activity = start(next)
            finished.forEach { it.stop().destroy() }
            controllers -= finished
            if (next != null) onScreen(activity) else Thread.sleep(50)
        }
        return activity
    }

    /**
     * The device's camera and ML Kit's decoder, which can't run here: Robolectric has no camera, and ML Kit's
     * decoder is native code that doesn't load on the JVM. Waits until [caller] has started BarcodeActivity, starts
     * it for real (its layout, its camera-permission request, which the host grants as a person would), then hands it
     * [code] where a detection enters the activity's own code (onBarcodeDetected), or for a null [code] taps its
     * close button, and delivers the activity's result to [caller] as Android does. Returns [caller].
     */
    fun scan(caller: Activity, code: String?): Activity {
        follow(caller, 10) { shadowOf(it).peekNextStartedActivity()?.component?.className == BarcodeActivity::class.java.name }
        val request = shadowOf(caller).nextStartedActivity ?: throw AssertionError("the scanner was not started")
        // Android creates the manifest's content providers as the process starts, Robolectric none: ML Kit's, which
        // the scanner's BarcodeScanning client needs, is created here once.
        try {
            MlKitContext.getInstance()
        } catch (e: IllegalStateException) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "${app.packageName}.mlkitinitprovider")
        }
        val controller = Robolectric.buildActivity(BarcodeActivity::class.java, request).setup()
        val scanner = controller.get()
        follow(scanner, 5) {
            shadowOf(it).lastRequestedPermission != null || app.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
        shadowOf(scanner).lastRequestedPermission?.let { asked ->
            // The system's permission dialog (recorded as a started activity): the person allows.
            shadowOf(scanner).nextStartedActivity
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        if (code != null) {
            BarcodeActivity::class.java.getDeclaredMethod("onBarcodeDetected", String::class.java)
                .apply { isAccessible = true }.invoke(scanner, code)
        } else {
            scanner.findViewById<View>(R.id.closeBarCode)!!.performClick()
        }
        check(scanner.isFinishing) { "the scanner did not finish" }
        controller.pause()
        shadowOf(caller).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        controller.stop().destroy()
        return caller
    }

    private var lastTexts: List<String> = emptyList()
    private var sameSince = 0L

    /** True once [activity] shows texts that have not changed for two seconds: its screen has loaded. */
    fun settled(activity: Activity): Boolean {
        val now = texts(activity)
        if (now != lastTexts) {
            lastTexts = now
            sameSince = System.currentTimeMillis()
        }
        return now.isNotEmpty() && System.currentTimeMillis() - sameSince >= 2000
    }

    /** The activities the host started and not yet destroyed. */
    private val controllers = mutableListOf<ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        announceNetwork()
        return controller.get()
    }

    /**
     * Android tells a new receiver or network callback the current state at once; Robolectric doesn't, so the
     * host tells the ones the new screen registered.
     */
    private fun announceNetwork() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val network = cm.activeNetwork ?: return
        for (callback in shadowOf(cm).networkCallbacks) callback.onAvailable(network)
    }

    companion object {
        /** The texts a screen shows: every visible TextView under its window, in layout order. */
        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

        fun texts(root: View): List<String> = shown(root).filterIsInstance<TextView>().map { it.text.toString() }

        /**
         * The web view of the page on screen: in the dialog on top of [activity], or else in the activity. Its screen
         * is shown, though the web view itself may be hidden while its script runs (the logout page).
         */
        fun webView(activity: Activity): CustomWebView? =
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
                .firstNotNullOfOrNull { root ->
                    shown(root).filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map(group::getChildAt) }
                        .filterIsInstance<CustomWebView>().lastOrNull()
                }

        /** The URL the shown page was asked to load (Robolectric's WebView loads nothing). */
        fun pageUrl(activity: Activity): String? = webView(activity)?.let { shadowOf(it).lastLoadedUrl }

        /**
         * The shown page's side of the app: the bridge its web view was given, which the shop's script calls. The
         * tests play the pages through it, as their script would.
         */
        fun page(activity: Activity): WebViewBridge =
            shadowOf(webView(activity) ?: throw AssertionError("no page is shown: ${texts(activity)}"))
                .getJavascriptInterface(WebViewBridge.NAME) as WebViewBridge

        /**
         * Taps the text [text] shown under [root], as a person would: its nearest clickable view gets the click, and
         * not sooner than the app's single-click guard (500 ms) lets a second tap through.
         */
        fun click(root: View, text: String) {
            Thread.sleep(600)
            var view: View? = shown(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
                ?: throw AssertionError("\"$text\" is not shown: ${texts(root)}")
            while (view != null && !view.isClickable) view = view.parent as? View
            (view ?: throw AssertionError("\"$text\" can't be tapped")).performClick()
        }

        private fun shown(root: View): List<View> {
            val out = mutableListOf<View>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view !is TextView || view.text.isNotBlank()) out.add(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            return out
        }
    }
}
