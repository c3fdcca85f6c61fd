/*
 * Builds the flat list behind the unique-blocks adapter from three sections: buttons, product
 * history and followed social profiles. initialize fills the buttons right away and starts two
 * repository requests whose results arrive on the main thread. Each success appends to its own
 * section list and calls dispatchViewUpdates. That call rebuilds uniqueItems and posts an event on
 * the shared bus for observers to redraw. Sections always appear in the same order, whichever
 * request finishes first.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.favourites.ProductHistoryDto
import com.pelbetro.store.comm.retrofit.dto.favourites.social.SocialFavouritesDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class StaggeredUniqueAdapterViewModel(app: Application) : BaseViewModelWithoutViewStates(app) {
    val uniqueItems: ArrayList<UniqueItem> = arrayListOf()
    val buttonItems: ArrayList<UniqueItem> = arrayListOf()
    val productItems: ArrayList<UniqueItem> = arrayListOf()
    val socialItems: ArrayList<UniqueItem> = arrayListOf()


    /**
     * The relay lives in a companion object, so every instance of this view model posts to the
     * same lazily created PublishRelay.
     */
    class BusBaseViewModel {
        companion object {
            val bus: Lazy<PublishRelay<Any>> = lazy { PublishRelay.create<Any>() }
        }
    }
    
    init {
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }


    /**
     * uniqueItems is rebuilt from scratch, buttons then products then social. The event sent
     * afterwards is the same GetSocialFavouriteSuccess whichever section changed.
     */
    fun dispatchViewUpdates() {
        uniqueItems.clear()
        uniqueItems.addAll(buttonItems)
        uniqueItems.addAll(productItems)
        uniqueItems.addAll(socialItems)
        StaggeredUniqueAdapterViewModel.BusBaseViewModel.bus.value.accept(StaggeredUniqueAdapterViewStates.GetSocialFavouriteSuccess)

        Timber.i("StaggeredUnique uniqueItem dispatchViewUpdates \n listButtons " + buttonItems+" \n  listUnique "+ uniqueItems)
    }
    
    /**
     * This is set by the component injection in init; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: Repository
    
    fun initialize() {
        Timber.i("StaggeredUnique  ")

        buttonItems.add(UniqueItem("0","Coupon",null,"BUTTON","#D1C343"))
        buttonItems.add(UniqueItem("1","Favourite Products",null,"BUTTON","#D7263D"))

        // This first dispatch shows the two buttons before any request returns.
        dispatchViewUpdates()
        
        // Titles are added before their requests, so each heads its section once the section is
        // dispatched.
        productItems.add(UniqueItem("2","Product History",null,"TITLE","#000000"))
        // FunctionConsumer(0) falls to the do-nothing branch, so the error is only logged by
        // FunctionConsumer(1) in subscribe.
        disposables.add(repository.getProductHistory(PelbetroStoreApplication.prefs.store,PelbetroStoreApplication.prefs.language,PelbetroStoreApplication.prefs.customerId).observeOn(AndroidSchedulers.mainThread()).doOnError(
            FunctionConsumer(0)
        ).subscribe(
                FunctionConsumer(5) {
                    val dto = it as ProductHistoryDto
                    // Products lacking an id or a name are skipped.
                    dto.values.products.map { product -> if (product.id != null && product.name != null) { productItems.add(UniqueItem(product.id!!, product.name!!, product,"PRODUCT","#000000")) } }
                    Timber.i("StaggeredUniqueAdapterViewModel.getProductHistory Success " + dto)
                    Timber.i("StaggeredUnique uniqueItem " + uniqueItems)
                    dispatchViewUpdates()
                }, FunctionConsumer(1)
            ))

        socialItems.add(UniqueItem("3","Following",null,"TITLE","#000000"))



        disposables.add(repository.getSocialFavourite(PelbetroStoreApplication.prefs.store,PelbetroStoreApplication.prefs.language,PelbetroStoreApplication.prefs.customerId,1,5).observeOn(AndroidSchedulers.mainThread()).doOnError(
                FunctionConsumer(2)
            ).subscribe(
            FunctionConsumer(6) {
                val dto = it as SocialFavouritesDto
                dto.values.socialBlocks.map { socialBlock ->
                    socialItems.add(UniqueItem(socialBlock.id.toString(),socialBlock.profileName,socialBlock,"SOCIAL","#000000"))}
                dispatchViewUpdates()
                Timber.i("StaggeredUniqueAdapterViewModel.getSocialFavourite Success " + dto)
                Timber.i("StaggeredUnique uniqueItem " + uniqueItems)
            },
            FunctionConsumer(7) {
                // No dispatch is made here, so this placeholder shows up only at the next
                // dispatchViewUpdates.
                socialItems.add(UniqueItem("4","You dont follow anyone",null,"EMPTY","#888888"))
                Timber.e("StaggeredUniqueAdapterViewModel.getSocialFavourite  " + it)
            }
        ))


     }

}
