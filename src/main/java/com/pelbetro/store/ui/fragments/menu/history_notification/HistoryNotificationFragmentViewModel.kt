/*
 * Loads the notification history one page at a time through the injected repository and keeps the
 * received items in listNotification. Each outcome is reported as a
 * HistoryNotificationFragmentViewStates event. initialize asks for page 1, and later pages come
 * from calling getNotifications with a higher number. On success it also updates two app
 * preferences.
 */
package com.pelbetro.store.ui.fragments.menu.history_notification

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.comm.retrofit.dto.notifications.NotificationDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class HistoryNotificationFragmentViewModel(val app: Application) : BaseViewModel<HistoryNotificationFragmentViewStates>(app) {

    /**
     * Each successful page is appended here; page 1 starts the list again, so a reload from the
     * start does not repeat what is held.
     */
    val listNotification: MutableList<NotificationDto> = mutableListOf()

    @Inject
    lateinit var moshi: Moshi
    @Inject lateinit var repository: Repository

    /**
     * This must run before getNotifications reads repository. If component is null, nothing is
     * injected and both lateinit fields stay unset, so using them throws.
     */
    init {
        (getApplication<Application>() as PelbetroStoreApplication).component?.inject(this)
    }

    /**
     * Requests pages of 20 items. A PelbetroException with errorId "204" is reported as
     * GetNotificationsEmpty, and any other failure as GetNotificationsInsuccess.
     */
    fun getNotifications(pageNumber: Int) {

        // The subscription goes into disposables from BaseViewModel. Results are observed on the
        // main thread, so listNotification is only changed and events are only posted there.
        disposables.add(repository.getHistoryNotification(20, pageNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (pageNumber == 1) listNotification.clear()
                listNotification.addAll(response.values.history)
                postEvent(HistoryNotificationFragmentViewStates.GetNotificationsSuccess)
                // This runs after every successful page, not just page 1. It clears
                // HAS_NEW_NOTIFICATIONS and stores response.values.total under the
                // TOTAL_NOTIFICATIONS key, which is passed as the second argument of setInt.
                PelbetroStoreApplication.prefs.setBoolean("HAS_NEW_NOTIFICATIONS", false)
                PelbetroStoreApplication.prefs.setInt(
                    response.values.total,
                    "TOTAL_NOTIFICATIONS"
                )
            }, { e ->
                if(e is PelbetroException && e.errorId == "204"){
                    postEvent(HistoryNotificationFragmentViewStates.GetNotificationsEmpty)
                }else{
                    postEvent(HistoryNotificationFragmentViewStates.GetNotificationsInsuccess)
                }
            })
        )
    }

    fun initialize() {
        getNotifications(1)
    }
}
