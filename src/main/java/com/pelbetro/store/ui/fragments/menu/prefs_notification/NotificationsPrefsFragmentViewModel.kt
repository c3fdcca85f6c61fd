/*
 * ViewModel for the notification preferences screen. It asks the server for the device's
 * registration and GDPR state and for the list of topics, registers or unregisters the device, and
 * saves topic toggles. Each reply is written into prefs, and then view-state events are posted.
 * dispatchViewUpdates reads the shared prefs flags, mainly isNotificationsRegistered and
 * "NOTIFICATIONS_ACTIVE_GDPR", to pick which message the fragment shows. initialize must run
 * before any other public call, because it sets the lateinit fragment and NotificationManager
 * references that the other methods use.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.PelbetroStoreApplication.Companion.prefs
import com.pelbetro.store.comm.retrofit.body.notifications.PreferenceValueBody
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.utils.extensions.isNotificationEnabled
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Dependencies are filled by the application component in init. If that component is null, the
 * injection is skipped, and the first use of repository throws
 * UninitializedPropertyAccessException.
 */
class NotificationsPrefsFragmentViewModel(val app: Application) :
    BaseViewModel<NotificationsPrefsFragmentViewStates>(app) {


    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var repository: Repository

    /**
     * Both references are set only in initialize. Methods that call showLoading or touch the
     * fragment's fields throw if they run before it.
     */
    lateinit var mNotificationManager: NotificationManager
    lateinit var mCtx: NotificationsPrefsFragment

    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }


    /**
     * Decision table over the prefs flags; a missing GDPR key counts as false. Registered with
     * system notifications on shows the GDPR message or the channel list. Registered with system
     * notifications off shows ShowMsgSettingsDisabled, whatever the GDPR flag is. Not registered
     * shows the GDPR message, or ShowMsgAppDisabled if GDPR is active. Example: registered, system
     * on, GDPR false gives ShowMsgGDPRDisabled.
     */
    private fun dispatchViewUpdates() {
        Timber.i("####R dispatchViewUpdates Registered "+prefs.isNotificationsRegistered+" ActiveGDPR "+prefs.getBoolean("NOTIFICATIONS_ACTIVE_GDPR", false)+" isRegisteredSO "+isNotificationEnabled(app))
        if (prefs.isNotificationsRegistered) {
            if (isNotificationEnabled(app)) {
                if (!prefs.getBoolean("NOTIFICATIONS_ACTIVE_GDPR", false)) {
                    postEvent(NotificationsPrefsFragmentViewStates.ShowMsgGDPRDisabled)
                } else {
                    postEvent(NotificationsPrefsFragmentViewStates.HideMsgShowListChannel)
                }
            } else {
                postEvent(NotificationsPrefsFragmentViewStates.ShowMsgSettingsDisabled)
            }
        } else {
            if (!prefs.getBoolean("NOTIFICATIONS_ACTIVE_GDPR", false)) {
                postEvent(NotificationsPrefsFragmentViewStates.ShowMsgGDPRDisabled)
            } else {
                postEvent(NotificationsPrefsFragmentViewStates.ShowMsgAppDisabled)
            }
        }
    }

    /**
     * The flag comes only from checkConditionsRegisterNotifications. It carries the system-level
     * enabled state, not the registration or GDPR prefs.
     */
    private fun sendDataOnResume(notificationsAllConditionsOk: Boolean){
        // Store and language are lowercased with the root locale. The reply is only
        // logged, and a failure never reaches the view.
        disposables.add(repository.sendDataOnResume(prefs.store.lowercase(Locale.ROOT), prefs.language.lowercase(Locale.ROOT),
            prefs.countryId, prefs.domain, prefs.notificationsToken, notificationsAllConditionsOk)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.i("SplashViewModel sendDataOnResume "+it)
                }, {
                    Timber.e(it, "SplashViewModel sendDataOnResume")
                }
            )
        )
    }

    // Creates the channel only if it doesn't exist yet
    private fun setupNotificationChannel(
        channelId: String,
        channelName: String,
        notificationManager: NotificationManager
    ) {
        if (notificationManager.getNotificationChannel(channelId) == null) {
            Timber.i("setup channel $channelName")
            // Because the channel is created only when absent, a channel that already exists keeps
            // its earlier name and the importance the user chose.
            val importance =
                NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance)

            if (notificationManager.getNotificationChannel(channelId) == null) notificationManager.createNotificationChannel(
                notificationChannel
            )
        }
    }

    /**
     * The server's boolean is stored as the GDPR flag. The posted state then follows that boolean,
     * not the state emitted by map.
     */
    fun activeGDPRPushNotifications(email: String, appId: String, token: String) {
        var successResponse = false
        mCtx.showLoading()

        disposables.add(repository.activeGDPRPushNotifications(email, appId, token)
            .map<NotificationsPrefsFragmentViewStates> {
                // map runs before observeOn, so this write and the prefs update happen on whatever
                // thread the repository emits on. successResponse stays false if the request
                // fails.
                successResponse = it.values
                prefs.setBoolean(
                    "NOTIFICATIONS_ACTIVE_GDPR",
                    it.values
                )
                NotificationsPrefsFragmentViewStates.ActiveGDPRPushNotificationsSuccess
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                Timber.d(it)
                NotificationsPrefsFragmentViewStates.ActiveGDPRPushNotificationsInsuccess
            }
            .subscribe(
                {
                    // Chosen by successResponse, so a reply with values = false still passes
                    // through map as Success but posts ActiveGDPRPushNotificationsInsuccess. After
                    // a failed request, onErrorReturn feeds this branch as well, and Insuccess is
                    // posted.
                    postEvent(
                        if (successResponse)
                            NotificationsPrefsFragmentViewStates.ActiveGDPRPushNotificationsSuccess
                        else {
                            NotificationsPrefsFragmentViewStates.ActiveGDPRPushNotificationsInsuccess
                        }
                    )

                    // Runs after prefs were updated, so the view reflects the new GDPR flag. After
                    // a failed request, it re-dispatches the unchanged prefs.
                    dispatchViewUpdates()
                },
                {
                    postEvent(NotificationsPrefsFragmentViewStates.ActiveGDPRPushNotificationsInsuccess)
                }
            )
        )
    }

    /**
     * The registration flag is only logged. Only the system-level enabled state is sent to the
     * server.
     */
    fun checkConditionsRegisterNotifications(){
        Timber.i("checkConditionsRegisterNotifications "+prefs.isNotificationsRegistered+" "+isNotificationEnabled(app))
        sendDataOnResume(isNotificationEnabled(app))
    }

    fun getRemoteTopicsNotifications(email: String, appId: String, token: String) {
        // The flag is cleared before the request and is not set back in this method.
        mCtx.returnedGetRemoteTopicsNotifications = false
        mCtx.showLoading()
        disposables.add(repository.getRemoteTopicsNotifications(email, appId, token)
            .map<NotificationsPrefsFragmentViewStates> {
                // The fragment's list is replaced in place from inside map, before observeOn. An
                // empty reply leaves it empty.
                mCtx.listTopics.clear()
                mCtx.listTopics.addAll(it.values)

                // Each topic becomes a notification channel, using its id as the channel id and
                // its description as the name. map is used only for this side effect, and its
                // result is discarded.
                it.values.map { prefValDto ->
                    setupNotificationChannel(prefValDto.id, prefValDto.description,  mNotificationManager)
                }
                NotificationsPrefsFragmentViewStates.GetTopicsNotifSuccess
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                Timber.d(it)
                NotificationsPrefsFragmentViewStates.GetTopicsNotifInsuccess
            }
            .subscribe(
                { state ->
                    postEvent(state)
                },
                {
                    postEvent(NotificationsPrefsFragmentViewStates.GetTopicsNotifInsuccess)
                }
            )
        )
    }

    /**
     * There is no onErrorReturn here. Failures go to the error callback, which posts Insuccess and
     * leaves prefs and the view messages untouched.
     */
    fun hasDeviceRegisteredNotifications(email: String, appId: String, token: String) {
        mCtx.returnedHasDeviceRegisteredNotifications = false
        mCtx.showLoading()
        var has = false
        var successResponse = false
        disposables.add(repository.hasDeviceRegisteredNotifications(email, appId, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    has = it.values.hasGDPRPermission
                    // successResponse is set true just before it is read, so the success callback
                    // always posts HasDeviceRegisteredNotifSuccess(true).
                    successResponse = true
                    // Both flags are overwritten from the server before dispatchViewUpdates reads
                    // them. For example, deviceIsRegistered true and hasGDPRPermission false, with
                    // system notifications on, gives ShowMsgGDPRDisabled.
                    prefs.setNotificationsRegistered(it.values.deviceIsRegistered)
                    prefs.setBoolean("NOTIFICATIONS_ACTIVE_GDPR", it.values.hasGDPRPermission)
                    postEvent(if (successResponse) NotificationsPrefsFragmentViewStates.HasDeviceRegisteredNotifSuccess(successResponse) else NotificationsPrefsFragmentViewStates.HasDeviceRegisteredNotifInsuccess)
                    dispatchViewUpdates()
                },
                {
                    Timber.d(it)
                    postEvent(NotificationsPrefsFragmentViewStates.HasDeviceRegisteredNotifInsuccess)
                }
            )
        )
    }

    fun initialize(notificationManager: NotificationManager, context: NotificationsPrefsFragment) {
        mCtx = context
        mNotificationManager = notificationManager
        // The two requests start together and are independent, so their events may arrive in
        // either order. Both use the fixed app id "STORE" and the stored email and token.
        hasDeviceRegisteredNotifications(prefs.emailUser, "STORE", prefs.notificationsToken)
        getRemoteTopicsNotifications(prefs.emailUser, "STORE", prefs.notificationsToken)
    }

    /**
     * There is no observeOn, so the callbacks run on whichever thread the repository emits on. On
     * a true reply, four prefs flags are set. On a false reply or an error, the device is marked
     * unregistered.
     */
    fun registerDeviceNotifications() {
        mCtx.showLoading()
        disposables.add(repository.registerDeviceNotifications(prefs.emailUser, "STORE", prefs.notificationsToken)

                .subscribe(
                    {
                        if (it.values) {
                            postEvent(NotificationsPrefsFragmentViewStates.RegisterDeviceNotifSuccess)
                            prefs.setNotificationsRegistered(true)
                            prefs.setBoolean("ALREADY_REGISTER_NOTIFICATIONS", true)
                            prefs.setBoolean("NOTIFICATIONS_SHOW_MENU", true)
                            prefs.setBoolean("NOTIFICATIONS_HAS_REGISTERED", true)
                            dispatchViewUpdates()
                        } else {
                            prefs.setNotificationsRegistered(false)
                            dispatchViewUpdates()
                            postEvent(NotificationsPrefsFragmentViewStates.RegisterDeviceNotifInsuccess)
                        }
                        // Every non-error outcome ends by sending resume data with the current
                        // system-level state. The error path does the same.
                        checkConditionsRegisterNotifications()
                    },
                    {
                        Timber.e( "registerDeviceNotifications $it")
                            prefs.setNotificationsRegistered(false)
                            dispatchViewUpdates()
                            postEvent(NotificationsPrefsFragmentViewStates.RegisterDeviceNotifError)
                            checkConditionsRegisterNotifications()
                    })
        )
    }

    fun saveListToggleChannel(list: List<PreferenceValueBody>) {
        Timber.i("###### activeToggleChannel ###########")
        mCtx.showLoading()
        // The toggle list is sent unchanged. Local prefs are not updated from it.
        disposables.add(repository.changeTopicsNotifications(prefs.emailUser, "STORE", prefs.notificationsToken, list)
                .doOnError {
                    Timber.i("error${it.cause}")
                }
                .subscribe(
                    {
                        // The view is refreshed only on a true reply. A false reply or an error
                        // only posts ChangeTopicsNotifInsuccess.
                        if (it.values) {
                            postEvent(NotificationsPrefsFragmentViewStates.ChangeTopicsNotifSuccess)
                            dispatchViewUpdates()
                        } else {
                            postEvent(NotificationsPrefsFragmentViewStates.ChangeTopicsNotifInsuccess)
                        }
                    },
                    {
                        Timber.i("error${it.cause}")
                        postEvent(NotificationsPrefsFragmentViewStates.ChangeTopicsNotifInsuccess)
                    }
                )
        )
    }

    fun unregisterDeviceNotifications() {
        mCtx.showLoading()
        disposables.add(repository.unregisterDeviceNotifications(prefs.emailUser, "STORE", prefs.notificationsToken)
            .subscribe(
                {
                    // This mirrors registerDeviceNotifications. A false reply or an error sets the
                    // registered flag back to true, so the view keeps showing the device as
                    // registered.
                    if (it.values) {
                        postEvent(NotificationsPrefsFragmentViewStates.UnregisterDeviceNotifSuccess)
                        prefs.setNotificationsRegistered(false)
                        prefs.setBoolean("NOTIFICATIONS_HAS_REGISTERED",false)
                        dispatchViewUpdates()
                    } else {
                        prefs.setNotificationsRegistered(true)
                        dispatchViewUpdates()

                        postEvent(NotificationsPrefsFragmentViewStates.UnregisterDeviceNotifInsuccess)
                    }
                    checkConditionsRegisterNotifications()
                },
                {
                    Timber.e( "registerDeviceNotifications $it")
                    prefs.setNotificationsRegistered(true)
                    dispatchViewUpdates()
                    // Unregistration errors post RegisterDeviceNotifError, the same state that
                    // registration errors use.
                    postEvent(NotificationsPrefsFragmentViewStates.RegisterDeviceNotifError)
                    checkConditionsRegisterNotifications()
                })
        )
    }

}
