/*
 * Loads the country phone indicatives from the repository and posts a success or failure state,
 * and sends a support call request with the user's phone number. The load fills two lists that
 * line up by index: one with each country's details, one with its phone number length. It also
 * records where the user's saved country sits in that order. The repository is only set once the
 * constructor's injection has run. Results go to observers through postEvent.
 */
package com.pelbetro.store.ui.fragments.menu.help.freeCall

import android.annotation.SuppressLint
import android.app.Application

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class FreeCallViewModel(val app: Application) : BaseViewModel<FreeCallViewStates>(app) {
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi


    /**
     * Rebuilt on each load, in the same order as listLimitNumbers, so one index addresses both.
     */
    val listCountries: MutableList<CountryObject> = mutableListOf()
    val listLimitNumbers: MutableList<Int> = mutableListOf()
    /**
     * Keeps its previous value, 0 at first, when no country matches the saved countryId.
     */
    var countryUserPosition =0

    /**
     * Sets repository and moshi; any call before this would throw on the unset lateinit fields.
     */
    init {
        (getApplication<PelbetroStoreApplication>()).component?.inject(this)
    }

    /**
     * Replaces the country lists with the ones received, so a second call does not duplicate them.
     */
    fun getAllCountryPhoneIndicatives() {
        disposables.add(repository.getAllCountryPhoneIndicatives()
            .map<FreeCallViewStates> { it ->
                listCountries.clear()
                listLimitNumbers.clear()
                // Countries are listed sorted by their phone indicative
                it.values.toList().sortedBy { it.second.indicative } .forEachIndexed { index, it ->
                    listCountries.add(CountryObject(it.first,it.second.indicative,it.second.country))

                    // The match ignores case, so a saved "pt" matches "PT".
                    if (it.first.equals(PelbetroStoreApplication.prefs.countryId, true)){
                        // This is the position after sorting; if several entries match, the last
                        // one wins.
                        countryUserPosition =index
                    }
                    listLimitNumbers.add(it.second.phoneNumberLength)
                }
                FreeCallViewStates.GetAllCountryPhoneIndicativesSuccess
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                Timber.d(it)
                FreeCallViewStates.GetAllCountryPhoneIndicativesInsuccess
            }
            .subscribe({
                // With zero or one country the load counts as failed, even when the map step
                // completed.
                if (listCountries.size>1) {
                    postEvent(FreeCallViewStates.GetAllCountryPhoneIndicativesSuccess)
                }else{
                    postEvent(FreeCallViewStates.GetAllCountryPhoneIndicativesInsuccess)
                }
            }, {
                postEvent(FreeCallViewStates.GetAllCountryPhoneIndicativesInsuccess)
            })
        )
    }

    fun initialize() {
        getAllCountryPhoneIndicatives()
    }

    @SuppressLint("CheckResult")
    fun postSupportCall(phone: String){
        // Unlike the country load, no observeOn is applied here, so the callbacks run on whichever
        // thread the repository's stream delivers on.
        disposables.add(repository.postSupportCall(
            PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language,
            phone,
            PelbetroStoreApplication.prefs.countryId)
            .subscribe(
                {
                        Timber.i("postSupportCall $it")
                    postEvent(FreeCallViewStates.PostSupportCallSuccess(it.values))
                },{
                    Timber.e("FreeCallViewModel  postSupportCall " + it.message)
                    postEvent(FreeCallViewStates.PostSupportCallInsuccess)
                }))

    }

    /**
     * One country entry, built from the map key and the value's indicative and country.
     */
    data class CountryObject (
        val countryId:String,
        val indicative:String,
        val country:String
    )

}
