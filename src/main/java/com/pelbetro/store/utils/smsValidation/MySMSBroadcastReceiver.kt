/*
 * Receives SMS Retriever broadcasts and, when the retrieval status is success, pushes the SMS text
 * into a process-wide relay. Code that wants the message subscribes to BusBaseReceiver.bus. The
 * receiver and its subscribers share only that relay, so a subscriber must be attached before the
 * broadcast arrives to see the text.
 */
package com.pelbetro.store.utils.smsValidation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber

class MySMSBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try{
            if(SmsRetriever.SMS_RETRIEVED_ACTION == intent.action){
                val extras: Bundle? = intent.extras
                val smsRetrieverStatus: Status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only a success status is acted on; any other status code is ignored.
                when(smsRetrieverStatus.statusCode){
                    CommonStatusCodes.SUCCESS -> {
                        Timber.i("$this")
                        // Get SMS message contents
                        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String

                        // Send the message content to the bus subscribers
                        BusBaseReceiver.bus.accept(message)
                    }
                }
            }
        }catch(e: Exception){

        }
    }

    object BusBaseReceiver {
        /**
         * The relay is created on first access, and a PublishRelay does not replay, so messages
         * sent earlier are lost.
         */
        val bus by lazy { PublishRelay.create<String>() }
    }

}
