/*
 * Drives a vending prerequisites screen by fetching the customer's prerequisites and the support
 * contact details through the injected repository, and posts each outcome as a view state event.
 * The support path is a chain: getSupportInformation stores the phone number and schedule id and
 * then calls getScheduleById. That call decides from the schedule whether support is open now, and
 * when it is closed it calls getSitemapByKey for the customer service message URL. Results are
 * written into fields inside each map step and read in subscribe after observeOn has moved
 * delivery to the Android main thread. Every subscription is added to the inherited disposables.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites

import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.PreRequisitesDto
import com.pelbetro.store.comm.retrofit.dto.PreRequisitesValuesDto
import com.pelbetro.store.comm.retrofit.dto.scheduleById.ScheduleByIdValuesDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.event.PelbetroLogPreRequisitesInsucessObj
import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class PreRequisitesFragmentViewModel(val app: Application) : BaseViewModel<PreRequisitesFragmentViewStates>(app) {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    lateinit var mCtx: VendingMachineActivity
    lateinit var scheduleId: String
    var scheduleTextSupport: String? = null
    lateinit var numberSupport: String
    lateinit var urlSupportMessage: String

    var list: MutableList<PreRequisitesValuesDto> = arrayListOf()

    var startDay: LocalTime? = null
    var endDay: LocalTime? = null
    var supportOppened: Boolean = false


    /**
     * Injection has to run here, before any request reads the lateinit repository; if the
     * component is null the safe call skips inject and the first request throws
     * UninitializedPropertyAccessException.
     */
    init {
        (app as PelbetroStoreApplication).component?.inject(this)
    }

    // Maps the current day of week (Monday = 1 .. Sunday = 7) to the schedule's day numbering
    private fun changeCorrectDay(now: LocalDateTime): Int {
        // Tuesday (2) becomes 3 and Saturday (6) becomes 7, while Sunday (7) falls to the else
        // branch and becomes 1.
        return if (now.dayOfWeek.value in 1..6) {
            now.dayOfWeek.value + 1
        } else {
            1
        }
    }


    private fun dispatchViewUpdates() {


    }


    /**
     * Besides returning the result, this sets startDay and endDay for the matching day as a side
     * effect.
     */
    private fun supportIsOppened(values: ScheduleByIdValuesDto): Boolean {
        // The clock uses a fixed offset one hour ahead of UTC, not the device's time zone.
        val now: LocalDateTime = LocalDateTime.now(ZoneId.of("UTC+01:00"))
        val currentDay: Int = changeCorrectDay(now)
        var openTime: String = ""
        var closeTime: String = ""

        // Only the first time slot of a matching day is read, and the last matching day wins. A
        // matching day with no slots throws on times[0], and that error reaches getScheduleById's
        // error handler.
        values.days.map { day ->
            if (day.dayOfWeek == currentDay) {
                startDay = LocalTime.parse(day.times[0].startTime)
                endDay = LocalTime.parse(day.times[0].endTime)
                openTime = day.times[0].startTime
                closeTime = day.times[0].endTime
            }
        }

        val currentHour: String = now.format(DateTimeFormatter.ISO_TIME)


        // Strings are compared, so zero-padded ISO times order correctly: "10:15:30" lies after
        // "09:00" and before "18:00", so support is open. Both bounds are exclusive. With no
        // matching day the open time stays empty, and the close check fails.
        return currentHour > openTime && currentHour < closeTime

    }


    fun checkPreRequisites(customerId: String) {
        // Captured inside map so both callbacks can log the raw values; it stays empty if the
        // request fails before map runs.
        var jsonCheckPreRequsisites: String = ""

        disposables.add(repository.checkPreRequisites(customerId)
                .map {
                    val preRequisites: PreRequisitesDto = it
                    jsonCheckPreRequsisites = it.values.toString()
                    // Clearing stops repeated calls from piling up entries, but the same list
                    // object is handed to SendPreRequisites, so a later call changes what an
                    // earlier event holds.
                    list.clear()

                    list.addAll(preRequisites.values)

                    PreRequisitesFragmentViewStates.PreRequisitesSuccess
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.toString()

                    // An empty prerequisites list counts as a failure and is logged with that
                    // reason.
                    if (list.size != 0) {
                        postEvent(PreRequisitesFragmentViewStates.SendPreRequisites(list))
                    } else {
                        postEvent(PreRequisitesFragmentViewStates.PreRequisitesInsuccess)
                        mCtx.sendLog(PelbetroLogPreRequisitesInsucessObj(customerId, PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language, "list size == 0", jsonCheckPreRequsisites), "NetworkErrorWebservices", "", true)
                    }
                }, {
                    timber.log.Timber.d(it)
                    mCtx.sendLog(PelbetroLogPreRequisitesInsucessObj(customerId, PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language, it.message, jsonCheckPreRequsisites), "NetworkErrorWebservices", "", true)
                    postEvent(PreRequisitesFragmentViewStates.PreRequisitesInsuccess)
                }))

    }


    fun getScheduleById(scheduleId: String) {

        disposables.add(repository.getScheduleById(scheduleId)
                .map {
                    supportOppened = supportIsOppened(it.values)
                    scheduleTextSupport = it.values.schedulerDescription

                    PreRequisitesFragmentViewStates.SupportInformationSuccess
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (supportOppened) {
                        postEvent(PreRequisitesFragmentViewStates.SupportInformationSuccess)

                    } else {
                        // The sitemap request runs in the background, and its own success or
                        // failure event arrives after this failure event.
                        getSitemapByKey(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language)
                        postEvent(PreRequisitesFragmentViewStates.SupportInformationInsuccess)
                    }
                }, {
                    timber.log.Timber.d(it)
                    postEvent(PreRequisitesFragmentViewStates.SupportInformationInsuccess)
                }))

    }


    fun getSitemapByKey(storeId: String, languageId: String) {
        disposables.add(repository.getSitemapByKey("kCUSTOMER_SERVICE")
                .map {
                    urlSupportMessage = it.values


                    PreRequisitesFragmentViewStates.SitemapSuccess
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty URL counts as a failure, the same as a request error.
                    if (urlSupportMessage.isNotEmpty()) {
                        postEvent(PreRequisitesFragmentViewStates.SitemapSuccess)
                    } else {
                        postEvent(PreRequisitesFragmentViewStates.SitemapInsuccess)
                    }
                }, {
                    timber.log.Timber.d(it)
                    postEvent(PreRequisitesFragmentViewStates.SitemapInsuccess)
                }))


    }


    fun getSupportInformation(storeId: String, languageId: String) {
        disposables.add(repository.getSupportInformation(storeId, languageId)
                .map {
                    numberSupport = it.values.phoneNumber
                    scheduleId = it.values.scheduleId.toString()

                    PreRequisitesFragmentViewStates.SupportInformationSuccess
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A blank schedule id posts no event at all. When the id is usable,
                    // SupportInformationSuccess is posted here and may be posted again by
                    // getScheduleById if support turns out to be open.
                    if (this::scheduleId.isInitialized && scheduleId != null && scheduleId != "") {
                        getScheduleById(scheduleId)
                        postEvent(PreRequisitesFragmentViewStates.SupportInformationSuccess)
                    }
                }, {
                    timber.log.Timber.d(it)
                    postEvent(PreRequisitesFragmentViewStates.SupportInformationInsuccess)
                }))


    }


    /**
     * mCtx must be assigned before the requests start, because their callbacks log through it. The
     * screen asks for the requirements and the support information once it has subscribed.
     */
    fun initialize(context: VendingMachineActivity) {
        mCtx = context
    }
}
