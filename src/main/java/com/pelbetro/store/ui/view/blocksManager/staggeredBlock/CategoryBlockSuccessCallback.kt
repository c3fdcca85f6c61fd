/*
 * Turns a finished category-block load into exactly one relay event for its block id: the
 * categories on success, or a failure.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.comm.retrofit.dto.homepage.brand.BlockCategoryDto
import timber.log.Timber

internal class CategoryBlockSuccessCallback(private val blockId: Int) : Function1<Any, Unit> {
    /**
     * takeIf keeps only non-null, non-empty categories, which are published as
     * GetCategoryProductSuccess. Because apply returns its non-null receiver, the elvis run branch
     * executes only for null or empty categories, logging and publishing
     * GetCategoryProductInsuccess. A non-BlockCategoryDto argument throws on the cast.
     */
    override fun invoke(o: Any) {
        with(o as BlockCategoryDto) {
            values.categories?.takeIf { it.isNotEmpty() }?.apply {
                StaggeredBlockAdapterViewModel.BusBaseViewModel.bus.value.accept(
                    StaggeredBlockAdapterViewStates.GetCategoryProductSuccess(blockId, this)
                )

                Timber.i("BlocksManagerViewModel  getCategoryBlock ${this@with}")
            } ?: run {
                Timber.e("BlocksManagerViewModel  getCategoryBlock $this")
                StaggeredBlockAdapterViewModel.BusBaseViewModel.bus.value.accept(
                    StaggeredBlockAdapterViewStates.GetCategoryProductInsuccess(
                        blockId
                    )
                )
            }
        }
    }
}
