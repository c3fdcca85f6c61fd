/*
 * A Runnable that updates a blocks adapter when run. Type 0 tells the adapter's listener to hide
 * loading. Any other type clears adapter.blocks and notifies, then wraps each view-model block in
 * a MagicBenefitBlockManagerObj with a random id from 0 to 9999 and notifies again. The adapter's
 * viewModel must be set before a rebuild runs, because it is read with !!.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import kotlin.random.Random
import timber.log.Timber

class BlocksManagerTask(
    val adapter: MagicCartBlocksManagerAdapter,
    private val type: Int
) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                Timber.i("   MagicCartBlocksManagerAdapter showLoading")

                adapter.listener.showLoading(false)

            }

            else -> {
                Timber.i("####D  cleanOldBlocks ")
                // Clearing and notifying first means an empty view model leaves the list empty
                // instead of stale.
                adapter.blocks.clear()
                adapter.notifyDataSetChanged()

                if (adapter.viewModel!!.blocks.size > 0) {
                    Timber.i("### renderAllBlocks Magic ${adapter.viewModel!!.blocks.size} ${adapter.blocks.size} ################################# ")
                    adapter.viewModel!!.blocks.forEach {
                        Timber.i("####D saveDataInBlockManager  ${it.benefitId} ")
                        adapter.blocks.add(
                            MagicBenefitBlockManagerObj(
                                Random.nextInt(0, 10000),
                                it
                            )
                        )
                        Timber.i(
                            "####D  saveDataInBlockManager list  ${
                                adapter.blocks.map { block ->
                                    block.benefitContent?.benefitId
                                }
                            }"
                        )
                    }

                    adapter.notifyDataSetChanged()

                } else {
                    Timber.e("listBlocks.size == 0")
                }
            }
        }


    }


}
