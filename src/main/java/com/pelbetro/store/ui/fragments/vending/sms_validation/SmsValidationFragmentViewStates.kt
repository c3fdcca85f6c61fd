/*
 * Lists the events the SMS validation screen receives: success or failure for loading the country
 * codes and for checking a phone number.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation

import com.pelbetro.store.ui.BaseViewStates

sealed class SmsValidationFragmentViewStates : BaseViewStates {

    object GetAllCountryPhoneIndicativesSuccess : SmsValidationFragmentViewStates()
    object GetAllCountryPhoneIndicativesInsuccess : SmsValidationFragmentViewStates()
    /**
     * Carries the sorted country list and the index of the user's own country within it.
     */
    class SendListAllCountryPhoneIndicativesSuccess(val list:List<SmsValidationFragmentViewModel.CountryObject>,val countryUserPosition:Int) : SmsValidationFragmentViewStates()

    object IsContactValidationSuccess : SmsValidationFragmentViewStates()
    object IsContactValidationInsuccess : SmsValidationFragmentViewStates()
}
