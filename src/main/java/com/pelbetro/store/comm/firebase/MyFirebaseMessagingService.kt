/*
 * Receives Firebase Cloud Messaging events: it stores refreshed tokens in default shared
 * preferences and turns incoming messages that carry a notification title into system
 * notifications. onMessageReceived checks the POST_NOTIFICATIONS permission on API 33 and later,
 * then hands the message to showNotification. showNotification checks the stored registration and
 * GDPR consent flags, optionally downloads a small image with Glide, and posts a notification that
 * opens SplashActivity with the message's urlPush and urlObj extras. Each notification's id is the
 * stored NOTIFICATIONS_ID value plus one.
 */
package com.pelbetro.store.comm.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.StrictMode
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.splash.SplashActivity
import com.pelbetro.store.utils.PrefsApp

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Below API 33 no runtime permission is needed to post, so the message goes straight
        // through; otherwise a denied permission drops it silently.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                showNotification(remoteMessage)
            }
        } else {
            showNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The refreshed token is only stored under NOTIFICATIONS_TOKEN; nothing is sent to a
        // server here.
        PrefsApp(PreferenceManager.getDefaultSharedPreferences(this)).setString("NOTIFICATIONS_TOKEN", token)
    }

    fun showNotification(remoteMessage: RemoteMessage) {

        // Title and body come only from the notification payload, so a data-only message has a
        // null title and is skipped below.
        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body

        // A missing imageUrl becomes empty, which skips the image download.
        val imageUrl: String = remoteMessage.data["imageUrl"] ?: ""
        val urlPush: String? = remoteMessage.data["urlPush"]
        val urlObj: String? = remoteMessage.data["urlObj"]

        // All three conditions must hold: registered, GDPR consent stored as true (false when
        // absent), and a non-null title; otherwise nothing is posted.
        if (PrefsApp(PreferenceManager.getDefaultSharedPreferences(this))
                .isNotificationsRegistered && PrefsApp(PreferenceManager.getDefaultSharedPreferences(this))
                .getBoolean("NOTIFICATIONS_ACTIVE_GDPR", false) && title != null
        ) {
            var imageBitmap: Bitmap? = null
            var customTarget: FutureTarget<Bitmap>? = null
            if (imageUrl.isNotEmpty()) {
                try {
                    // submit() followed by get() blocks this thread until the 48x48 bitmap loads;
                    // any failure leaves imageBitmap null, and the notification is posted without
                    // a large icon.
                    customTarget = Glide.with(this)
                        .asBitmap()
                        .apply(RequestOptions().override(48, 48))
                        .load(imageUrl)
                        .submit()
                    imageBitmap = customTarget.get()
                } catch (e: Exception) {
                    e.message
                }
            }

            // Example: a stored value of 4 gives id 5; with nothing stored, the first id is 1.
            val notificationId: Int =
                PreferenceManager
                    .getDefaultSharedPreferences(this)
                    .getInt("NOTIFICATIONS_ID", 0) + 1
            val intent: Intent

            intent = Intent(this, SplashActivity::class.java)
            if (urlPush != null) {
                intent.putExtra("urlPush", urlPush)
            }

            if (urlObj != null) {
                intent.putExtra("urlObj", urlObj)
            }

            // A unique action makes each Intent distinct, so the PendingIntent with request code 0
            // is not matched to an earlier one and carries this message's extras.
            intent.action = System.currentTimeMillis().toString()

            // FLAG_IMMUTABLE is required when targeting API 31 or later.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = getString(R.string.default_notification_channel_id)
            // Creating a channel whose id already exists does not duplicate it, so this runs for
            // every message.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Pelbetro",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            // On API 26 and later the channel's default importance governs; setPriority applies
            // only below that.
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)

            if (imageBitmap != null) {
                notificationBuilder.setLargeIcon(imageBitmap)
            }
            if (imageBitmap != null) {
                notificationBuilder.setLargeIcon(imageBitmap)
            }
            val notification: Notification = notificationBuilder.build()
            // Writes the new id back so the next message continues from it.
            PrefsApp(PreferenceManager.getDefaultSharedPreferences(this)).setInt(
                notificationId,
                "NOTIFICATIONS_ID"
            )
            PrefsApp(PreferenceManager.getDefaultSharedPreferences(this)).setBoolean(
                "HAS_NEW_NOTIFICATIONS",
                true
            )
            // Reusing an id would replace an earlier notification; the incremented id keeps each
            // one separate.
            notificationManager.notify(
                notificationId,
                notification
            )
            // Releases the Glide request once the notification has been posted.
            if (customTarget != null) {
                Glide.with(this).clear(customTarget)
            }
        }
        // This runs for every message, whether or not a notification was posted, and replaces the
        // current thread's StrictMode policy.
        val policy: StrictMode.ThreadPolicy =
            StrictMode.ThreadPolicy.Builder().penaltyLog().build()
        StrictMode.setThreadPolicy(policy)
    }
}
