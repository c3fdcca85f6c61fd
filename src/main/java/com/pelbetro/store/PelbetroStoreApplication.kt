/*
 * Sets up process-wide state when the application starts: Timber logging into Crashlytics,
 * Firebase analytics and a performance trace, ThreeTen time data, the network helper's context,
 * and a PrefsApp over the app's shared preferences. The companion holds these as lateinit
 * singletons, so reading instance, prefs or firebaseAnalytics before onCreate assigns them throws.
 * The dependency component is built lazily on its first read, using this application for its
 * modules. The current MainActivity is held only through a weak reference.
 */
package com.pelbetro.store

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jakewharton.threetenabp.AndroidThreeTen
import com.pelbetro.store.comm.NetworkUtilImpl
import com.pelbetro.store.di.AppModule
import com.pelbetro.store.di.DaggerPelbetroStoreComponent
import com.pelbetro.store.di.MediaModule
import com.pelbetro.store.di.NetModule
import com.pelbetro.store.di.PelbetroStoreComponent
import com.pelbetro.store.di.RoomModule
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.PrefsApp
import com.pelbetro.store.utils.extensions.decodeBase64
import com.pelbetro.store.utils.smsValidation.AppSignatureHelper
import java.lang.ref.WeakReference
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
class PelbetroStoreApplication : Application() {


    companion object {
        /**
         * These are publicly readable, but only onCreate assigns them.
         */
        lateinit var instance: PelbetroStoreApplication
            private set
        lateinit var prefs: PrefsApp
            private set
        lateinit var firebaseAnalytics: FirebaseAnalytics
            private set


        private lateinit var trace: Trace

        /**
         * CrashReportingTree reads this, so it must be assigned before any Timber call reaches
         * that tree.
         */
        private lateinit var crashlytics: FirebaseCrashlytics

        /**
         * Holds a single listener; setting it replaces the previous one, and null means no
         * listener.
         */
        var forceLoginTokenListener: ForceLoginTokenListener? = null
    }

    interface ForceLoginTokenListener {
        fun force()
    }

    private var mainActivityRef: WeakReference<MainActivity?>? = null
    /**
     * Returns null when no activity was set or the set activity has been garbage-collected.
     */
    var mainActivity: MainActivity?
        get() = mainActivityRef?.get()
        set(activity) {
            mainActivityRef = WeakReference(activity)
        }

    /**
     * The same PrefsApp as the companion's prefs, for callers holding the application.
     */
    val prefs: PrefsApp
        get() = Companion.prefs

    /**
     * RemoteDataSource's names for the prefs values its requests send. Each name reads the value
     * of the slot it fills: storeId the channel, languageId the store, countryId the language,
     * apiKey the application token, appVersion the customer, deviceId the API version in use and
     * partnerId the partner's price id.
     */
    object mPrefs {
        val storeId get() = Companion.prefs.channelId
        val languageId get() = Companion.prefs.store
        val countryId get() = Companion.prefs.language
        val apiKey get() = Companion.prefs.applicationToken
        val appVersion get() = Companion.prefs.customerId
        val deviceId get() = Companion.prefs.apiUsed
        val notificationsToken get() = Companion.prefs.notificationsToken
        val customerEmail get() = Companion.prefs.emailUser
        val partnerId get() = Companion.prefs.modelIdPartner
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build a single component.
     */
    private val componentLazy = lazy {
        DaggerPelbetroStoreComponent.builder()
            .mediaModule(MediaModule(this))
            .appModule(AppModule(this))
            .netModule(NetModule("https://api.shop.example/apiman-gateway/shop/"))
            .roomModule(RoomModule())
            .build()
    }

    val component: PelbetroStoreComponent by componentLazy


    override fun onCreate() {
        super.onCreate()
        // The tree is planted before crashlytics is assigned, so no Timber call may happen between
        // these lines.
        Timber.plant(CrashReportingTree())

        FirebaseApp.initializeApp(this);
        crashlytics = FirebaseCrashlytics.getInstance()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        /* FIREBASE PERFORMANCE */
        trace = FirebasePerformance.getInstance().newTrace("test_trace");
        // The trace is started here and kept in the companion.
        trace.start();

        // instance is assigned only after the Firebase setup above, so code run before this line
        // cannot read it.
        instance = this

        AndroidThreeTen.init(this);
        NetworkUtilImpl.appContext = this
        // This is the file name Android uses for an app's default shared preferences.
        val name = "${packageName}_preferences"
        val preferences = getSharedPreferences(name, MODE_PRIVATE)
        // The Companion qualifier is needed because the member property prefs shadows the
        // companion's; the later prefs calls read the same object through that member getter.
        Companion.prefs = PrefsApp(preferences)
        // Both entries are overwritten on every start with decoded constants.
        prefs.setString(
            "PUBLIC_USERNAME", "YXBwLmFuZHJvaWQ=".decodeBase64()
        )
        prefs.setString(
            "OFFLINE_PW", "ZzRXZzkyWlQ5UEQzcFF3VVZnNmhwdjZO".decodeBase64()
        )
        val appSignatureHelper = AppSignatureHelper(this)

        val appSignatureList: MutableList<String> = ArrayList()

        try {
            val packageName = appSignatureHelper.packageName

            val signatures = appSignatureHelper.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            ).signatures

            // Computes one hash per signing certificate, and a null hash is skipped.
            for (signature in signatures!!) {
                val hash = AppSignatureHelper.computeHash(
                    packageName!!,
                    signature.toCharsString()
                )
                if (hash != null)
                    // Formatting with "%s" adds the hash unchanged.
                    appSignatureList.add(String.format("%s", hash))

            }

        } catch (e: PackageManager.NameNotFoundException) {
            // Only a missing package is caught and logged here.
            Timber.e(e, "Unable to find package to obtain hash.")
        }
    }

    class CrashReportingTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Verbose through warn messages become Crashlytics log lines; the early return drops
            // any throwable passed with them.
            if (priority == Log.VERBOSE ||
                priority == Log.DEBUG ||
                priority == Log.INFO ||
                priority == Log.WARN
            ) {
                crashlytics.log(message)
                return
            }

            // For ERROR and ASSERT, a passed throwable is recorded as non-fatal. An ERROR without
            // one is wrapped: Timber.e("x") records Throwable("x"). An ASSERT without a throwable
            // records nothing.
            if (t != null) {
                crashlytics.recordException(t)
            }

            if (priority == Log.ERROR && t == null) {
                crashlytics.recordException(Throwable(message))
            }
        }
    }

    /**
     * Discards every log call.
     */
    class ReleaseTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        }
    }
}
