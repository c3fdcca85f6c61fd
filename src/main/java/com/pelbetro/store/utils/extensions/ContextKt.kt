/*
 * Collects stateless top-level helpers and extensions for main-thread scheduling, locale wrapping,
 * view hiding and collapsing, keyboard, clipboard and asset access, formatting, ID generation, and
 * screen and Wi-Fi queries. The functions keep no shared state, so a caller of runIfDelayElapsed
 * must store the returned time and pass it back on the next call. Several helpers catch failures
 * and log them with Timber or return a fallback such as an empty string, 0 or the original
 * context, while others let parse errors propagate.
 */
@file:JvmName("ContextKt")

package com.pelbetro.store.utils.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Insets
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.Html
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.utils.ui.SingleClickListener
import com.pelbetro.store.widget.CustomWebView

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.random.Random

import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

import timber.log.Timber

/**
 * Runs runnable on the UI thread once delay ms have passed.
 */
fun postThrottled(context: Activity, runnable: Runnable?, delay:Long){
    // A null runnable is ignored, and the Handler is bound to the activity's main looper, so the
    // runnable runs on the UI thread from any calling thread.
    if (runnable != null) Handler(context.mainLooper).postDelayed(runnable, delay)
}

/**
 * Also sets the JVM default Locale, which changes every later Locale.getDefault() in the process;
 * if anything throws, the wrapper holds the original context unchanged.
 */
fun updateBaseContextLocale(context : Context, language : String) : ContextWrapper {
    var mContext = context
    Timber.d("changeLanguageSettings $language")
    try {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        mContext = context.createConfigurationContext(configuration)
    }catch (e : Exception){
        Timber.e("changeLanguageSettings $language $e")
    }
    return ContextWrapper(mContext)
}

/**
 * Shrinks the view from the height measured before the animation to nothing over 300 ms, then
 * hides it; a view that is already GONE is left as is.
 */
fun collapse(v: View) {
    val visi = v.visibility
    val vh = v.measuredHeight
    if(visi != View.GONE) {
        Timber.i("${v.id} COLLAPSE ")
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // The height falls linearly: a measured height of 200 at interpolatedTime 0.25
                    // gives 200 - 50 = 150.
                    val vh1 =
                        vh - (vh.toFloat() * interpolatedTime).toInt()
                    v.layoutParams.height = vh1
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = 300
        v.startAnimation(a)
    }
}

/**
 * Invalid Base64 makes Base64.decode throw IllegalArgumentException, and that is not caught here.
 */
fun String.decodeBase64(): String {
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return String(decodedBytes, Charsets.UTF_8)
}

/**
 * Runs execute only when more than 300 ms have passed, yet returns the current time even when it
 * skips. With that value fed back, calls at 0, 200 and 600 ms skip at 200 and run at 600.
 */
fun runIfDelayElapsed(execute: Runnable, lastLoad: Long): Long {
    val delay = 300L
    val deltaLastLoad = System.currentTimeMillis() - lastLoad
    Timber.i("lastLoad ${deltaLastLoad}  delay $$delay")
    if (deltaLastLoad > delay) execute.run()
    return System.currentTimeMillis()
}

fun FragmentActivity.findFragmentByTag(tag: String): Fragment? {
    return supportFragmentManager.findFragmentByTag(tag)
}

/**
 * Rounds the absolute value to two places with Math.rint, then prints Double's own text without
 * zero padding: ("$", -7.126) gives "-$7.13" and ("$", 3.0) gives "$3.0".
 */
fun formatCurrency(currency : String, balance : Double): String{
    var symbol =""
    if(balance<0) symbol = "-"
    val place = 2
    val x: Double = Math.abs(balance)
    var p = 1.0
    repeat(place) { p *= 10 }
    val newVal = Math.rint(x * p) / p
    return symbol + currency + newVal
}


fun htmlToPlainText(html: String?): String {
    return if (html == null) "" else Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
}

/**
 * The random part lies between 1000000000 and Int.MAX_VALUE, so it always has ten digits, and a
 * dot joins it to the current epoch seconds.
 */
fun generateUniqueId(): String {
    val randomInt: Int = Random.nextInt(1000000000, Int.MAX_VALUE)
    val timeStamp = LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset)
    return "$randomInt.$timeStamp"
}

/**
 * A non-empty hexColor takes priority over the resource, and a missing '#' is added, so "FF0000"
 * becomes "#FF0000"; text that Color.parseColor cannot parse throws.
 */
fun resolveColor(context: Context, defaultColor: Int, hexColor: String?): Int {
    return if (hexColor != null && hexColor.isNotEmpty()) {
        Color.parseColor(if (!hexColor.contains("#")) "#$hexColor" else hexColor)
    } else {
        ContextCompat.getColor(context, defaultColor)
    }
}

/**
 * Gives the link speed in Mbps from WifiInfo, or 0 when there is no connection info or the lookup
 * throws.
 */
fun Context.getWifiLinkSpeed(): Int{
    try {
        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
        if (wifiInfo != null) {
            return wifiInfo.linkSpeed
        }
    }catch (t: Exception){
    }

    return 0
}

/**
 * Integer division truncates before the rounding step, so 25 items at 10 per page give 2, and a
 * count of 0 throws ArithmeticException.
 */
fun computePageCount(totalItems: Int, count: Int): Int {
    val lastItems = totalItems / count
    Timber.i("####lastItem $lastItems")
    val paging = lastItems.toFloat().roundToInt()
    Timber.i("####paging ${paging+1}")

    return paging
}


/**
 * On API 30 and above the width leaves out the left and right system bar insets, even hidden ones,
 * while older versions return the full pixel width of the display.
 */
fun Activity.getScreenWidth(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets
        val insets: Insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        val bounds = windowMetrics.bounds

        return bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
}

fun hideKeyboard(context: Activity, v: View) {
    try {
        val imm: InputMethodManager? = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
        Timber.i("success hideKeyboard")
    } catch (e: Exception) {
        Timber.i("unsuccess hideKeyboard")
    }
}

/**
 * With no focused view, currentFocus!! throws, and the catch logs that as a failure.
 */
fun hideKeyboardForMain(context: MainActivity) {
    try {
        val imm: InputMethodManager? =context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        val view: View = context.currentFocus!!
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        Timber.i("success hideKeyboard")
    } catch (e: Exception) {
        Timber.i("unsuccess hideKeyboard")
    }
}

fun isNotificationEnabled(app: Context): Boolean {
    val notificationManager: NotificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val isRegisteredSO  = notificationManager.areNotificationsEnabled()
     Timber.i("isRegisteredSO $isRegisteredSO")
    return isRegisteredSO
}

/**
 * Sizes the buffer from available(), fills it with one read and decodes it with the default
 * charset; an IOException, such as a missing asset, gives "".
 */
fun PelbetroStoreApplication.readAssetFile(filePath: String): String {
    return try {
        val `is`: InputStream = assets.open(filePath)
        val size = `is`.available()
        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()
        val str = String(buffer, Charset.defaultCharset())
        str
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
}

fun Context.copyToClipboard(coupon: String) {
    val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(coupon, coupon)
    clipboard.setPrimaryClip(clip)
}

/**
 * Walks the tree depth first, clearing RecyclerView listeners and adapters and SwipeRefreshLayout
 * refresh listeners, and destroying each CustomWebView; a null receiver or a view that is not a
 * ViewGroup does nothing.
 */
fun View?.cleanupViewTree() {
    when (val view = this) {
        null -> {
            return
        }
        is ViewGroup -> {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                when (child) {
                    is RecyclerView -> {
                        child.clearOnScrollListeners()
                        child.setOnTouchListener(null)
                        child.adapter = null
                    }
                    is SwipeRefreshLayout -> {
                        child.setOnRefreshListener(null)
                    }
                    is CustomWebView -> {
                        child.cleanMemory()
                        child.destroy()
                    }
                }
                child.cleanupViewTree()
            }
        }
        else -> {
        }
    }
}

fun Activity.postOnUiThread(runnable: Runnable) {
    runOnUiThread(runnable)
}

/**
 * Follows baseContext through nested ContextWrappers until it finds an Activity; a null receiver
 * or a chain that ends in any other context gives null.
 */
fun Context?.findActivity(): Activity? {
    val context = this ?: return null

    return when (context) {
        is Activity -> context
        is ContextWrapper ->
            context.baseContext.findActivity()
        else -> null
    }
}

fun View.setSingleClickListener(click: OnSingleClick?, time: Int) {
    setOnClickListener(SingleClickListener(click, time))
}

fun View.setDefaultSingleClickListener(click: OnSingleClick?) {
    setSingleClickListener(click, ViewConfiguration.getDoubleTapTimeout())
}

/**
 * Only Exception is caught, and the tag is put before the logged message.
 */
fun runLogged(action: Runnable, tag: String) {
    try { action.run() } catch (e: Exception) { Timber.e("$tag $e") }
}

fun Drawable.startAnimatable() {
    if (this is Animatable) start()
}

fun View.hideView() {
    Timber.d("View hide $this $id")
    visibility = View.GONE
}

fun View.showView() {
    Timber.d("View show $this $id")
    visibility = View.VISIBLE
}

fun String.logi() {
    Timber.i(this)
}
