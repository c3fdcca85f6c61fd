/*
 * Reports a failed category-block load: logs the throwable's message, then publishes
 * GetCategoryProductInsuccess for its block id on the shared relay.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import timber.log.Timber

internal class CategoryBlockErrorCallback(private val blockId: Int) : Function1<Any, Unit> {
    /**
     * The cast is unchecked, so a non-Throwable argument throws before anything is published.
     */
    override fun invoke(o: Any) {
        (o as Throwable).apply {

            Timber.e("BlocksManagerViewModel  getCategoryBlock ${message}")
        }
        StaggeredBlockAdapterViewModel.BusBaseViewModel.bus.value.accept(
            StaggeredBlockAdapterViewStates.GetCategoryProductInsuccess(
                blockId
            )
        )
    }
}
