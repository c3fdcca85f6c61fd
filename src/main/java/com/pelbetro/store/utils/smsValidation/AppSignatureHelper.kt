package com.pelbetro.store.utils.smsValidation

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import com.pelbetro.store.PelbetroStoreApplication
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

class AppSignatureHelper(context: Context?) : ContextWrapper(context) {

    companion object {
        const val BASE_INDEX = 0

        /**
         * Null arguments become the text "null" inside the hashed string. Nine bytes encode to
         * exactly 12 Base64 characters without padding, so keeping 11 never goes out of range.
         */
        fun computeHash(packageName: String?, key: String?): String? {
            return try {
                // Create a SHA-256 message digest
                val digest = MessageDigest.getInstance("SHA-256")

                // Create the string to hash
                val hashStringItem = "$packageName $key"

                // Compute the hash of the string
                val hashedBytes = digest.digest(hashStringItem.toByteArray(StandardCharsets.UTF_8))

                // Get the first 9 bytes of the hash
                val truncatedBytes = hashedBytes.copyOfRange(0, 9)

                // Encode the truncated bytes to base64
                val base64Hash = Base64.encodeToString(truncatedBytes, Base64.NO_WRAP or Base64.NO_PADDING)

                // Take the first 11 characters of the base64 hash
                val hash = base64Hash.substring(0, 11)

                // Every successful call overwrites the stored hash as a side effect.
                PelbetroStoreApplication.prefs.setString("HASH_APP_SIGNATURE", hash)

                // Log the hash
                Timber.d(String.format("pkg: %s -- hash: %s", packageName, hash))

                hash
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e, "hash:NoSuchAlgorithm")
                // Returns null without storing anything.
                null
            }
        }

    }
}
