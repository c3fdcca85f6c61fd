/*
 * ViewModel that gets its dependencies from the application's component. It owns a shared
 * PublishRelay bus that the banner handlers post BlockAdapterViewStates to. It also builds
 * placeholder lists and an empty product so the adapter can show items before real data arrives.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.homepage.banner.Banner
import com.pelbetro.store.comm.retrofit.dto.homepage.product.Images
import com.pelbetro.store.comm.retrofit.dto.homepage.product.LabelData
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class BlockAdapterViewModel(app : Application) : BaseViewModelWithoutViewStates(app) {

    init {
        (getApplication<Application>() as PelbetroStoreApplication).component?.inject(this)

        ArrayList<Banner>()
        ArrayList<ProductValueDto>()
   }

    /**
     * Set by the component injection in init. If component is null, injection is skipped and
     * reading this throws.
     */
    lateinit var repository: Repository

    fun placeholderList(length: Int, value: Any?): ArrayList<Any?> = fillList(length, value)

    fun placeholderProduct(): ProductValueDto = createEmptyProduct()!!

    class BusBaseViewModel {

        companion object {
            /**
             * The relay is created on the first bus.value access. A PublishRelay passes each value
             * only to subscribers present at that moment and replays nothing.
             */
            val bus = lazy { PublishRelay.create<Any>() }
        }
    }

    companion object {
        /**
         * Adds the same reference length times: fillList(3, null) gives [null, null, null]. A
         * length of 0 or less gives an empty list.
         */
        fun fillList(length: Int, value: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for(i in 0 until length) {
                list.add(value)
            }
            return list
        }

        fun createEmptyProduct(): ProductValueDto? {
            // Always returns a non-null object, so the !! in placeholderProduct cannot throw.
            return ProductValueDto("", "", "", "", "", "", Images("", "", ""), "", "", 0.0, "      ", LabelData("", "", "", ""), false, "", "", "", null, "", null)
        }
    }
}
