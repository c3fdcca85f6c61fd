/*
 * Couples the API user agent field to the API version field. Any non-empty user agent disables and
 * clears the version field, and an empty one re-enables it with "14".
 */
package com.pelbetro.store.utils.devOptions.ambientEndpoints

import android.text.Editable
import android.text.TextWatcher

class UserAgentTextWatcher(private val fragment: PelbetroDevAmbientEndpointFrag) : TextWatcher {
    private val binding
        get() = fragment.binding

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Deleting the last character resets the version to "14", even if another value was typed
        // before.
        if (s.isNullOrEmpty()) {
            binding.apiEditText.isEnabled =
                true
            binding.apiEditText.setText("14")
        } else {
            // A custom API user agent replaces the API version field
            binding.apiEditText.isEnabled =
                false
            binding.apiEditText.setText("")
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
