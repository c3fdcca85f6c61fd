package com.pelbetro.store.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.utils.extensions.updateBaseContextLocale
import timber.log.Timber

/**
 * Base for the screens that need no view model (error, no internet, ups, force update,
 * walkthrough). Locale, font scale and orientation are handled as in BaseActivity.
 */
abstract class BaseActivityWithoutViewModel<DB : ViewDataBinding> : AppCompatActivity() {

    abstract val layoutRes: Int

    /**
     * DataBinding initialized lazily through setContentView.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: DB by lazy { BaseActivityWithoutViewModelBinding(this).invoke() as DB }

    override fun attachBaseContext(newBase: Context) {
        try {
            val configuration = updateBaseContextLocale(newBase, PelbetroStoreApplication.prefs.language).resources.configuration
            configuration.fontScale = 1F
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } catch (e: Exception) {
            super.attachBaseContext(updateBaseContextLocale(newBase, PelbetroStoreApplication.prefs.language))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("onCreateActivity ${javaClass.simpleName}")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // The first access to binding inflates layoutRes and sets it as the content view.
        setContentView(binding.root)
    }

    override fun onDestroy() {
        Timber.i("onDestroy ${javaClass.simpleName}")
        super.onDestroy()
    }

    /**
     * Creates full screen with a webview
     */
    abstract fun setPelbetroFullScreenWebView(
        comingScreen: String,
        url: String,
        title: String
    )

    abstract fun setupToolbarActivity(show: Boolean)
}
