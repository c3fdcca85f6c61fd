/*
 * Error callback for a banner block request: logs the error message and posts
 * GetBannerBlockInsuccess for its block id on the shared bus.
 */
package com.pelbetro.store.ui.view.blocksManager

import timber.log.Timber

internal class BannerBlockErrorHandler(private val blockId: Int): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e("BlocksManagerViewModel  getBannerBlock ${error.message}")
        // The when has only an else branch, so every block id takes the same path.
        when (blockId) {
            else -> {
                BlockAdapterViewModel.BusBaseViewModel.bus.value.accept(BlockAdapterViewStates.GetBannerBlockInsuccess(blockId))
            }
        }
    }
}
