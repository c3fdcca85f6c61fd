/*
 * Home-screen view model that asks the repository for a partner URL, shipping services and
 * origin-traffic records, and reports each outcome as a HomeFragmentViewStates event through
 * postEvent. Dependencies are injected in init, so every request method relies on construction
 * having finished. Shipping services and origin-traffic results are kept in fields that each later
 * successful call replaces.
 */
package com.pelbetro.store.ui.fragments.home

import android.annotation.SuppressLint
import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.ShippingServiceValueDto
import com.pelbetro.store.comm.retrofit.dto.originTraffic.OriginTrafficDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.data.source.local.entities.TitleWebviewEntity
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class HomeFragmentViewModel(val app: Application): BaseViewModel<HomeFragmentViewStates>(app) {

    /**
     * Replaced with a new list on each successful updateOriginTraffic call, so references taken
     * earlier keep the older contents.
     */
    var listOT : MutableList<OriginTrafficDto> = mutableListOf()


    /**
     * One process-wide relay shared by every instance. A PublishRelay delivers only to subscribers
     * present when accept runs, replays nothing and never terminates.
     */
    object BusBaseViewModel {
        val bus: PublishRelay<HomeFragmentViewStates> by lazy { PublishRelay.create<HomeFragmentViewStates>() }

        fun postEvent(event: HomeFragmentViewStates) {
            bus.accept(event)
        }
    }


    /**
     * Must run before repository or moshi are read, or the lateinit access throws. The cast fails
     * if app is another Application type, and a null component skips injection silently.
     */
    init {
        (app as PelbetroStoreApplication).component?.inject(this)
    }

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    private val listShippingServices: MutableList<ShippingServiceValueDto> = mutableListOf()

    private val listTitles: MutableList<TitleWebviewEntity> = mutableListOf()

    /**
     * Both lookups use the "HOMEPAGE" key and return null when the stored map or the key is
     * absent.
     */
    private fun getIdGenerateURL() : String? {
        val valuesMap = PelbetroStoreApplication.prefs.getMap("MAP_CONTEXT")
        return valuesMap?.get("HOMEPAGE")
    }
    private fun getTypeGenerateURL() : String? {
        val valuesMap =  PelbetroStoreApplication.prefs.getMap("MAP_TYPES")
        return valuesMap?.get("HOMEPAGE")
    }

    fun generateURLPartner(ot: String, queryParam: List<QueryParam>?, storeId: String, languageId: String) {
        val id = getIdGenerateURL()
        val type = getTypeGenerateURL()
        // If either value is missing, no request is made and no event is posted.
        if(id!=null && type!=null){
            repository.generateURLPartner(null, null, id, ot, queryParam, type, storeId, languageId)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn{null}
                .subscribe ({
                    Timber.i("#### generateURLPartner success")

                    // A null or empty URL is handled like a failed request. The failure event
                    // carries every request argument.
                    if (it.values.url==null || it.values.url==""){
                        postEvent(HomeFragmentViewStates.GetURLPartnersInsuccess(id, ot, queryParam, type, storeId, languageId))
                    }else{
                        postEvent(HomeFragmentViewStates.GetURLPartnersSuccess(it.values.url))
                    }
                },
                {
                    postEvent(HomeFragmentViewStates.GetURLPartnersInsuccess(id, ot, queryParam, type, storeId, languageId))
                })
        }

    }

    @SuppressLint("CheckResult")
    fun getServiceShipping() {
        Timber.i("   getServiceShipping  prefs.countryId  "+PelbetroStoreApplication.prefs.countryId)
        // With an empty countryId nothing is requested and no event is posted.
        if(PelbetroStoreApplication.prefs.countryId!="") {
            // There is no observeOn, so the callbacks run on whatever thread the repository emits
            // on.
            repository.getServiceShipping(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language, PelbetroStoreApplication.prefs.countryId, PelbetroStoreApplication.prefs.postalCode)
                .doOnError {
                    Timber.i("getServiceShipping"+it.message)
                }

                .subscribe({
                    Timber.i("   getServiceShipping " + it)
                    // Results replace the services from the previous call.
                    listShippingServices.clear()
                    listShippingServices.addAll(it.values)
                    postEvent(HomeFragmentViewStates.GetShippingServiceSuccess)
                    //TODO METER AQUI UM ZIP COM O GET PRODUCTS OU ALGO FORA
                }, {
                    postEvent(HomeFragmentViewStates.GetShippingServiceInsuccess)
                    Timber.w("   getServiceShipping " + it.message)
                })

        }

    }

    fun getTitle(url: String?): String {
        // The first entry whose url equals the argument wins. With no match the result is "", for
        // example for a URL never stored.
        val index = listTitles.withIndex().firstOrNull { it.value.url == url }?.index
        return if (index!=null){
            listTitles[index].title
        }else{
            ""
        }
    }
    fun updateOriginTraffic() {
        repository.getOriginTrafficRemote(PelbetroStoreApplication.prefs.customerId)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn{null}
            .subscribe ({
                Timber.i("#### updateOriginTraffic success")
                // Origins from the response fully replace the previous list before the success
                // event is posted.
                listOT = it.values.origins.toMutableList()
                postEvent(HomeFragmentViewStates.UpdateOriginTrafficSuccess)
                Timber.i(it.toString())
            },
                {
                    postEvent(HomeFragmentViewStates.UpdateOriginTrafficInsuccess)
                })
    }

}
