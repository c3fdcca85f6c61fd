/*
 * Loads the country dialling-code table and checks phone numbers through the repository, and posts
 * the outcomes to the view as events. Each request is an Rx chain kept in disposables. Its map
 * step fills fields of this class, the chain then switches to the main thread and turns upstream
 * errors into a failure state. The subscribe step chooses which event to post by reading those
 * fields rather than the emitted state.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewStates.GetAllCountryPhoneIndicativesInsuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewStates.GetAllCountryPhoneIndicativesSuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewStates.IsContactValidationInsuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewStates.IsContactValidationSuccess
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragmentViewStates.SendListAllCountryPhoneIndicativesSuccess
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class SmsValidationFragmentViewModel(val app: Application) : BaseViewModel<SmsValidationFragmentViewStates>(app) {

    init {
        // Fills repository and moshi; because both are lateinit, reading either before this
        // injection runs throws.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Result of the last validPhoneNumber response; false until one arrives or after a failed request.
     */
    var isValidNumber=false

    fun initialize() {
    }


    val listCountries = mutableListOf<CountryObject>()
    /**
     * Runs in step with listCountries, so entry i holds the phone number length for country i.
     */
    val listLimitNumbers = mutableListOf<Int>()

    /**
     * Index in listCountries of the country whose id matches the saved countryId, ignoring case;
     * keeps its previous value (0 at start) when no entry matches.
     */
    var countryUserPosition=0

    fun getAllCountryPhoneIndicatives() {
        disposables.add(this.repository.getAllCountryPhoneIndicatives()
            .map<SmsValidationFragmentViewStates> {

                val values = it.values.toList()
                // Countries ordered by their dialling code
                val list = values.sortedBy { it.second.indicative }
                // Both lists are cleared together so a reload rebuilds them in step instead of
                // appending to the old entries.
                listCountries.clear()
                listLimitNumbers.clear()
                list.forEachIndexed { index, entry ->

                    listCountries.add(CountryObject(entry.first, entry.second.indicative, entry.second.country))
                    if (entry.first.equals(PelbetroStoreApplication.prefs.countryId, ignoreCase = true)) {
                        countryUserPosition = index
                    }
                    listLimitNumbers.add(entry.second.phoneNumberLength)

                }

                GetAllCountryPhoneIndicativesSuccess
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                Timber.d(it)
                GetAllCountryPhoneIndicativesInsuccess
            }

            .subscribe({
                // The emitted state is ignored; success needs more than one country, so a table
                // with zero or one entry posts failure.
                if (listCountries.size > 1) {
                    postEvent(SendListAllCountryPhoneIndicativesSuccess(listCountries, countryUserPosition))
                } else {
                    postEvent(GetAllCountryPhoneIndicativesInsuccess)

                }

            }, {
                postEvent(GetAllCountryPhoneIndicativesInsuccess)
            }))
    }

    data class CountryObject(val countryId: String, val indicative: String,val country: String)


    fun validPhoneNumber(countryId:String,phoneNumber:String) {
        this.disposables.add(
            repository.validPhoneNumber(countryId,phoneNumber).map<SmsValidationFragmentViewStates> {
                // Stores the repository's verdict; the subscribe step below reads this field, not
                // the state this map returns.
                isValidNumber=it.values

                IsContactValidationSuccess
            }.observeOn(AndroidSchedulers.mainThread())

                .onErrorReturn {
                    Timber.d(it)
                    // Reset here so a failed request cannot leave an earlier true result behind.
                    isValidNumber=false
                    IsContactValidationInsuccess
                }
                .subscribe({
                    if(isValidNumber){
                        postEvent(IsContactValidationSuccess)
                    }else{
                        postEvent(IsContactValidationInsuccess)
                    }

                }, {

                    postEvent(IsContactValidationInsuccess)
                })
        )
    }

}
