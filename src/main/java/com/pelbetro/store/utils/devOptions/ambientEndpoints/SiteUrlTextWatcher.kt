/*
 * Debounces edits to the site URL field. Each afterTextChanged cancels the save queued by the
 * previous edit, using the runnable and handler in the fragment's companion, and queues a new one.
 * DOMAIN is therefore written only once typing pauses for 1.5 s. The other two callbacks only log.
 */
package com.pelbetro.store.utils.devOptions.ambientEndpoints

import android.text.Editable
import android.text.TextWatcher

import com.pelbetro.store.PelbetroStoreApplication

import timber.log.Timber

class SiteUrlTextWatcher(private val fragment: PelbetroDevAmbientEndpointFrag) : TextWatcher {
    /**
     * Read through the fragment on every access rather than cached.
     */
    private val binding
        get() = fragment.binding

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        Timber.i("beforeTextChanged " + binding.spinnerAmbienteSite.getItemAtPosition(binding.spinnerAmbienteSite.selectedItemPosition).toString() + " '" + s.toString() + "'")
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        Timber.i("onTextChanged '" + s.toString() + "'")
    }

    override fun afterTextChanged(s: Editable?) {
        // Without this cancel, every keystroke would trigger its own delayed save.
        PelbetroDevAmbientEndpointFrag.pendingSaveRunnable?.let { initialRunnable -> PelbetroDevAmbientEndpointFrag.mainHandler.removeCallbacks(initialRunnable) }

        // Saves the typed domain once the text has not changed for 1.5 s
        PelbetroDevAmbientEndpointFrag.pendingSaveRunnable =
            Runnable {
                // Reads the field when the save runs, trimmed, rather than the text passed to this
                // callback.
                PelbetroStoreApplication.instance.prefs.setString("DOMAIN", binding.siteUrlEditText.text.toString().trim())
            }
                .apply {
                    PelbetroDevAmbientEndpointFrag.mainHandler.postDelayed(this, 1500)
                }

        Timber.i("afterTextChanged '" + s.toString() + "'")
    }
}
