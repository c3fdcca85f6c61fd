/*
 * Loads new-in products from the repository into an in-memory list and reports them to the view as
 * view-state events. resetAndInsertNewIn replaces the list with one page, and updateNewIn appends
 * a page. dispatchViewUpdates re-posts the cached list or falls back to loading page 1. update
 * uses preference values (a timestamp and a need-update flag) to judge staleness, then chooses
 * between the cache and a reload. Request callbacks mutate the list on the main thread.
 */
package com.pelbetro.store.ui.fragments.news

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.widget.GlideApp
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NewFragmentViewModel (val app:Application): BaseViewModel<NewFragmentViewStates>(app) {

    @Inject lateinit var repository: Repository
    @Inject lateinit var moshi: Moshi

    /**
     * resetAndInsertNewIn clears and refills this list, and updateNewIn appends to it. Posted
     * events hold this same instance, so later changes show through them.
     */
    private var listNewIn: MutableList<ObjNewIn> = mutableListOf()
    var pagenumber : Int = 0
    val perPage : Int = 20

    var isFirst : Boolean = true
     private var listLikes: MutableList<String> = mutableListOf() //likes

    init {
        (app as PelbetroStoreApplication).component?.inject(this)
    }

    /**
     * An empty list starts a page 1 load instead. So when updateNewIn leaves the list empty, one
     * reload follows.
     */
    private fun dispatchViewUpdates() {
        if (!listNewIn.isEmpty()) {
            postEvent(NewFragmentViewStates.GetNewInSuccess(listNewIn))
        } else {
            resetAndInsertNewIn (1)
        }
    }

    private fun listClear() {
        listNewIn.clear()
    }

    fun clearCacheImasges() {
        Timber.i(  "#### NEWIN clearCacheImasges")
        GlideApp.get(app).clearMemory()
        GlideApp.get(app).clearDiskCache()
    }


    fun initialize() {
        resetAndInsertNewIn (1)
    }



     fun resetAndInsertNewIn (pageNumber:Int) {

        Timber.i( "#### resetAndInsertNewIn $pageNumber")

        // On success this stores the server total, clears the need-update flag and restamps the
        // refresh time, so update flags staleness again only after 12 hours.
        disposables.add(repository.resetAndInsertNewIn (pageNumber)

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                PelbetroStoreApplication.prefs.setInt(response.values.total,"TOTAL_NEW_IN")
                PelbetroStoreApplication.prefs.setNewInNeedUpdate(false)
                PelbetroStoreApplication.prefs.setString("TIMESTAMP_NEW_IN_NEED_UPDATE",Instant.now().toString())

                // Clearing inside the callback keeps the old items until new data arrives. A
                // failed request leaves them intact.
                listClear()

                // Each variant becomes one ObjNewIn, in response order, with the last constructor
                // argument null.
                response.values.variants.map { itVat ->

                    listNewIn.add(
                        ObjNewIn (
                            itVat.price,
                            itVat.description,
                            itVat.variantImage,
                            itVat.thumbnail,
                            itVat.name,
                            itVat.order,
                            itVat.image,
                            itVat.groupId,
                            itVat.url,
                            itVat.color,
                            itVat.variantDescription,
                            itVat.catalogImage,
                            itVat.modelPrice,
                            null
                        )
                    )
                }

                postEvent(NewFragmentViewStates.GetNewInSuccess(listNewIn))

            }, { error ->

                Timber.d(Throwable("#### NEWIN resetAndInsertNewIn pageNumber:$pageNumber ${error.message} ", null))

                // The failure event carries the requested page, and the list is left unchanged.
                postEvent(NewFragmentViewStates.GetNewInInsuccess(pageNumber))
            }))
    }





    fun update() {

        val refStamp = "TIMESTAMP_NEW_IN_NEED_UPDATE"
        val currentStamp = Instant.now()
        // Fallback when no stamp is stored, so the comparison below still has a timestamp string.
        val initStamp = Instant.ofEpochMilli(962622225000).toString()
        var stamp = PelbetroStoreApplication.prefs.getString( refStamp ,initStamp)
        // 60*12 minutes is 720 minutes, or 43,200 seconds, so the cutoff is now minus 12 hours.
        val oneWeekMinus = currentStamp.minusSeconds(TimeUnit.MINUTES.toSeconds(60*12))
        val dateOneWeekMinus = oneWeekMinus.toString()

        // ISO-8601 strings compare chronologically; flag an update when the stored stamp is 12 hours old or more
        if (stamp <= dateOneWeekMinus) {
            // Restamping to now raises the flag at most once per 12-hour window. Successful
            // requests set it back to false.
            PelbetroStoreApplication.prefs.setString( refStamp ,currentStamp.toString())
            PelbetroStoreApplication.prefs.setNewInNeedUpdate(true)
        }


        // When not logged in, page 1 is always refetched, even if items are cached.
        if (PelbetroStoreApplication.prefs.isLogged) {
            dispatchViewUpdates()
        }
        else {
            resetAndInsertNewIn (1)
        }
    }

    fun updateNewIn (pageNumber:Int) {

        Timber.i(  "#### updateNewIn $pageNumber")
        // Set before the request, so it holds the last requested page even when that request
        // fails.
        pagenumber = pageNumber

            // Unlike resetAndInsertNewIn, this appends without clearing or restamping. For
            // example, 20 cached items plus a page of 20 variants posts a list of 40.
            disposables.add(repository.updateNewIn(pageNumber)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    PelbetroStoreApplication.prefs.setInt(it.values.total,"TOTAL_NEW_IN")
                    PelbetroStoreApplication.prefs.setNewInNeedUpdate(false)
                    it.values.variants.map { itVat ->
                        listNewIn.add(
                            ObjNewIn (
                                itVat.price,
                                itVat.description,
                                itVat.variantImage,
                                itVat.thumbnail,
                                itVat.name,
                                itVat.order,
                                itVat.image,
                                itVat.groupId,
                                itVat.url,
                                itVat.color,
                                itVat.variantDescription,
                                itVat.catalogImage,
                                itVat.modelPrice,
                                null
                            )
                        )
                    }

                    dispatchViewUpdates()
                },{
                    Timber.d(Throwable("#### NEWINupdateNewIn pageNumber: $pageNumber ${it.message} ", null))

                    postEvent(NewFragmentViewStates.GetNewInInsuccess(pageNumber))
                }))
    }

}
