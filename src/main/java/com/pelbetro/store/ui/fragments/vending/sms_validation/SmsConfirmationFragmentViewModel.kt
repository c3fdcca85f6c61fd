/*
 * Runs the SMS contact-validation steps: askContactValidation requests a validation for a contact,
 * and isValidContact checks a token for it. Both call the repository, observe the result on the
 * main thread, keep the subscription in disposables and report the outcome by posting a view-state
 * event. The repository and Moshi are injected from the application component when the view model
 * is created, so both methods depend on that injection having happened.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewStates.AskContactValidationInsuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewStates.AskContactValidationSuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewStates.IsValidContactInsuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragmentViewStates.IsValidContactSuccess
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SmsConfirmationFragmentViewModel(val app: Application) : BaseViewModel<SmsConfirmationFragmentViewStates>(app) {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    var codeValidation : Int = 0

    init {

        // component is nullable; when it is null no injection takes place and the first use of
        // repository throws UninitializedPropertyAccessException.
        getApplication<PelbetroStoreApplication>().component?.inject(this)

    }

    fun initialize() {}

    fun askContactValidation(
        sendSMS: Boolean, dailySMSlimit: Boolean, contact: String,
        customerId: String, appHash: String
    ) {
        disposables.add(repository.askContactValidation(sendSMS, dailySMSlimit, contact, customerId, appHash)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { AskContactValidationInsuccess }
            .subscribe({
                // Success carries the contact and the response name, or an empty string when the
                // name is null.
                postEvent(AskContactValidationSuccess(contact, it.name ?: ""))
            }, {
                postEvent(AskContactValidationInsuccess)
            })
        )
    }

    fun isValidContact(contact: String, customerId: String, token: String) {
        disposables.add(repository.isValidContact(contact, customerId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { IsValidContactInsuccess }
                .subscribe(
                        {
                            codeValidation = it.values
                            // Only a values of 200 counts as success: 200 posts
                            // IsValidContactSuccess(token, "200"), and anything else, such as 400,
                            // posts IsValidContactInsuccess.
                            if (codeValidation == 200)
                                postEvent(IsValidContactSuccess(token, codeValidation.toString()))
                            else
                                postEvent(IsValidContactInsuccess)
                        },
                        {
                            // A failed request also posts the failure event and leaves
                            // codeValidation unchanged.
                            postEvent(IsValidContactInsuccess)
                        }
                )
        )
    }

}
