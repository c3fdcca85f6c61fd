/*
 * Fetches the products of one promotion block from the repository on an IO thread and reports the
 * result on a relay shared by all instances, rather than returning it. Each published state
 * carries indexInList, so a subscriber can match it to its block. A zero total, any combo without
 * exactly two products, or a failed request yields GetProductPromotionInsuccess; otherwise
 * GetProductPromotionSuccess carries the response fields.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class MagicCartBlockAdapterViewModel(app: Application) : BaseViewModelWithoutViewStates(app) {

    @Inject
    lateinit var repository: Repository

    var viewStateList: MutableList<MagicCartBlockAdapterViewStates> = mutableListOf()

    /**
     * The relay lives in a companion object, so every instance publishes to the same relay. lazy
     * creates it on the first read of value. A PublishRelay delivers only to subscribers present
     * at that moment.
     */
    class BusBaseViewModel {
        companion object {
            @JvmField
            val bus: Lazy<PublishRelay<Any>> = lazy { PublishRelay.create<Any>() }
        }
    }

    init {
        // This fills repository. If component is null the injection is skipped, and the first use
        // of the lateinit repository throws.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    fun getProductBlock(promotionId: String, keyPromotion: String?, indexInList: Int, slugIdSubcategory: String?, requestParam: HashMap<String, String>?) {
        Timber.i("#### getProductBlock block $indexInList logged  ${PelbetroStoreApplication.prefs.isLogged} customer ${PelbetroStoreApplication.prefs.customerId} $requestParam")
        // The request runs on Schedulers.io, and both the result and the error are handled on the
        // main thread.
        repository.getProductsMagicCart(promotionId, keyPromotion, slugIdSubcategory, requestParam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty result is reported as a failure before the combos are checked.
                if (it.values.total == 0) {
                    BusBaseViewModel.bus.value.accept(MagicCartBlockAdapterViewStates.GetProductPromotionInsuccess(indexInList, "(it.values.total == 0$it"))
                    Timber.e("MagicCartBlockAdapterViewModel  getProductMagicCart  it.values.total != 0 TYPE: $promotionId ${it} $indexInList")
                } else{
                    // Only publish when every combo holds exactly two products (or there are no combos)
                    if (it.values.combos?.all { combos -> combos.products.size == 2 } != false) {
                        // Null lists become empty lists, and groupIds are joined with commas: [3,
                        // 7] becomes "3,7", and null becomes an empty string.
                        BusBaseViewModel.bus.value.accept(MagicCartBlockAdapterViewStates.GetProductPromotionSuccess(indexInList, it.values.products, it.values.postal_code, it.values.free_shipping ?: listOf(), it.values.social, it.values.image ?: listOf(), it.values.text, it.values.see_more ?: listOf(), it.values.promo ?: listOf(), it.values.combos ?: listOf(), it.values.groupIds?.joinToString(",") ?: ""))
                    } else {
                        BusBaseViewModel.bus.value.accept(MagicCartBlockAdapterViewStates.GetProductPromotionInsuccess(indexInList, "combos products size != 2 $it"))
                    }
                }

                Timber.i("MagicCartBlockAdapterViewModel  getProductMagicCart TYPE: $it")
            }, {
                Timber.e("MagicCartBlockAdapterViewModel  getProductMagicCart TYPE: $promotionId $it ${it.cause} ${it.localizedMessage} ${it.message} ${it.stackTrace?.indices} ${it.suppressed?.indices} ")
                // Errors are also published as failures, with the throwable's text as the message.
                // A relay cannot carry onError, so subscribers only ever see states.
                BusBaseViewModel.bus.value.accept(MagicCartBlockAdapterViewStates.GetProductPromotionInsuccess(indexInList,it.toString()))
            })
    }
}
