/*
 * Four view states for an SMS confirmation screen: contact validation success, which carries a
 * token and a validation code, or failure, and contact validation request success, which carries
 * the contact and a name, or failure.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation

import com.pelbetro.store.ui.BaseViewStates

sealed class SmsConfirmationFragmentViewStates: BaseViewStates {

    class IsValidContactSuccess(
            val token: String,
            val codeValidation: String) : SmsConfirmationFragmentViewStates()
    object IsValidContactInsuccess: SmsConfirmationFragmentViewStates()

    class AskContactValidationSuccess(
            val contact: String,
            val name: String): SmsConfirmationFragmentViewStates()

    object AskContactValidationInsuccess: SmsConfirmationFragmentViewStates()



}
