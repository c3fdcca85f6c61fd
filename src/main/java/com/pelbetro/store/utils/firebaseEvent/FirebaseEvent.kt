/*
 * Builds analytics events as Bundles and sends them through the logEvent call of the
 * application-wide firebaseAnalytics object. Both functions live in the companion object, so they
 * are called without an instance.
 */
package com.pelbetro.store.utils.firebaseEvent

import android.os.Bundle
import com.pelbetro.store.PelbetroStoreApplication

class FirebaseEvent {
    companion object {
        fun logPurchase(transactionId: String?, value: String?, currency: String?) {
            val params = Bundle().apply {
                putString("transaction_id", transactionId)
                // Value and currency are written together. If parsing throws, as for a null value
                // or "12,50", neither is stored and currency holds the error marker instead, while
                // transaction_id is always kept.
                try {
                    putDouble("value", java.lang.Double.parseDouble(value))
                    putString("currency", currency)
                } catch (ignored: java.lang.Exception) {
                    putString("currency", "ERROR CONVERT VALUE")
                }
            }

            PelbetroStoreApplication.firebaseAnalytics.logEvent(
                "ecommerce_purchase",
                params
            )
        }

        fun logVendingOpenError(
            mQrCode: String,
            mCustomerID: String
        ) {
            val params = Bundle().apply {
                putString("qrCode", mQrCode)
                putString("customerID", mCustomerID)
            }

            PelbetroStoreApplication.firebaseAnalytics.logEvent(
                "vending_open_error",
                params
            )
        }
    }
}
