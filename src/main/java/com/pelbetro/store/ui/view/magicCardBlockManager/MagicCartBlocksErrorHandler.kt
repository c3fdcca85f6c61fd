/*
 * Handles a failed blocks request: posts GetMagicCartBlocksInsuccess with the throwable's text on
 * the shared bus, then logs the message and the number of blocks the model holds.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlocksManagerViewModel.BusBaseViewModel
import timber.log.Timber

internal class MagicCartBlocksErrorHandler(val model: MagicCartBlocksManagerViewModel) :
    Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // The failure is posted before logging. A null throwable throws before either happens.
        BusBaseViewModel.post(
            MagicCartBlockManagerViewStates.GetMagicCartBlocksInsuccess(
                throwable!!.toString()!!
            )
        )
        // The block count is the model's held list, which this handler leaves unchanged.
        Timber.e("MagicCartBlockFragmentViewModel  getBlocks ${throwable!!.message} listBlocksDEfaultSize = ${model!!.blocks.size} ")
    }
}
