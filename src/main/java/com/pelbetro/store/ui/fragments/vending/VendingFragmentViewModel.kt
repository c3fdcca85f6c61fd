/*
 * Drives a vending-machine screen. Each method sends one repository request, takes the reply on
 * the Android main thread, and turns it into a VendingFragmentViewStates event through postEvent.
 * The fragment must be handed in through initialize before getBenefitVending or checkinVending
 * runs, because both set its isPossibleClose flag. Subscriptions are added to the inherited
 * disposables. A successful check-in keeps its id and message in fields, while the door-state
 * check takes a check-in id as a parameter.
 */
package com.pelbetro.store.ui.fragments.vending

import android.app.Application
import android.os.Bundle

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.QrCodeVendingDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.utils.firebaseEvent.FirebaseEvent
import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class VendingFragmentViewModel(val app: Application) :
    BaseViewModel<VendingFragmentViewStates>(app) {

    var checkinVending = false
    var checkInId = 0
    var checkInMessage: String = ""

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Set by initialize. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCtx: VendingFragment

    /**
     * Fills repository and moshi, but only when the application's component is non-null.
     */
    init {
        (getApplication<Application>() as PelbetroStoreApplication).component?.inject(this)
    }

    fun initialize(context: VendingFragment) {
        this.mCtx = context
    }

    fun getBenefitVending(customerId: String, vendingMachineId: String) {
        // Marks the fragment as not closable while the request is sent.
        mCtx.isPossibleClose = false
        disposables.add(repository.getBenefitVending(customerId, vendingMachineId)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { throwable ->
                Timber.d(throwable)
                null
            }
            .subscribe({ data ->
                Timber.i("#### getBenefitVending $data")
                // A reply with values posts the success event. A reply without values is passed
                // whole to the fragment.
                if (data.values != null) {
                    postEvent(VendingFragmentViewStates.GetBenefitVendingSuccess(companyBenefitDto = data.values))
                } else {
                    Timber.i("#### getBenefitVending GetBenefitVendingInsuccessWithResponse $data")
                    postEvent(
                        VendingFragmentViewStates.GetBenefitVendingInsuccessWithResponse(
                            benefitVendingDto = data
                        )
                    )
                }
            }, { throwable ->
                Timber.d(throwable)
                postEvent(VendingFragmentViewStates.GetBenefitVendingInsuccess)
            })
        )
    }

    fun checkinVending(customerId: String, vendingMachineId: String) {
        mCtx.isPossibleClose = false
        disposables.add(repository.checkinVending(customerId, vendingMachineId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                VendingFragmentViewStates.CheckinVendingInsuccess(vendingMachineId = vendingMachineId)
            }
            .subscribe({ data ->

                checkinVending = data.values?.success ?: false
                // Missing values fall back to false, 0 and "", so a reply without values always
                // takes the failure branch.
                checkInId = data.values?.checkInId ?: 0
                checkInMessage = data.values?.info?.message ?: ""
                // On success, logs an analytics event with the QR code and customer id, then posts
                // the stored id and message.
                if (checkinVending)
                {
                    run {
                        val bundle = Bundle()
                        bundle.putString("qrCode", vendingMachineId)
                        bundle.putString("customerID", customerId)
                        PelbetroStoreApplication.firebaseAnalytics.logEvent("vending_open_success", bundle)
                        postEvent(VendingFragmentViewStates.CheckinVendingSuccess(vendingMachineId = vendingMachineId, checkInId = checkInId, message = checkInMessage))
                    }
                }
                else
                {
                    run {
                        // The "CHECKIN_VENDING_MACHINE_01" error also runs the fragment's back
                        // action and is still followed by the plain failure state. Only the
                        // parse-error id gets the full reply. Every failure logs an open-error
                        // event.
                        if (data.result?.errorId == "CHECKIN_VENDING_MACHINE_01")
                            mCtx.executeOnBackPressed()
                        if (data.result?.errorId == "kERR_MOBILE_VENDING_MACHINE_QR_ERROR_PARSE")
                            postEvent(VendingFragmentViewStates.CheckinVendingInsuccessWithResponse(benefitVendingDto = data))
                        else
                            postEvent(VendingFragmentViewStates.CheckinVendingInsuccess(vendingMachineId = vendingMachineId))
                        FirebaseEvent.logVendingOpenError(vendingMachineId, customerId)
                    }
                }

            }, { throwable ->
                postEvent(VendingFragmentViewStates.CheckinVendingInsuccess(vendingMachineId = vendingMachineId))
                // A request error is reported the same way as a rejected reply.
                FirebaseEvent.logVendingOpenError(vendingMachineId, customerId)
            }))
    }

    fun checkVendingMachineTransactionState(customerId: String, checkInId: Int) {
        disposables.add(repository.checkVendingMachineTransactionState(customerId, checkInId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.d(it)
                VendingFragmentViewStates.DoorCloseVendingInsuccess
            }
            .subscribe({ data ->

                if (data.values.doorClosed != null && data.values.doorClosed!!)
                    // Success needs doorClosed to be true; null or false posts the failure state.
                    // The event carries doorOpen, or false when it is null, and the given check-in
                    // id.
                    postEvent(
                        VendingFragmentViewStates.DoorCloseVendingSuccess(
                            data.values.doorOpen ?: false,
                            checkInId
                        )
                    )
                else
                    postEvent(VendingFragmentViewStates.DoorCloseVendingInsuccess)
            }, {
                postEvent(VendingFragmentViewStates.DoorCloseVendingInsuccess)
            })
        )
    }

    /**
     * Parses the scanned string as JSON with the injected Moshi. Any exception, such as malformed
     * JSON, returns null, as does a JSON null literal.
     */
    fun getQrCodeMapped(qrCode: String): QrCodeVendingDto? {
        var qrCodeDto: QrCodeVendingDto? = null
        try {
            qrCodeDto = moshi.adapter(QrCodeVendingDto::class.java).fromJson(qrCode)
        } catch (e: Exception) {

        }
        return qrCodeDto
    }
}
