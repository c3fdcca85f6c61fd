/*
 * Handles every event from the category bus and acts only on those whose block id equals the
 * adapter's block id. On success it rebuilds the adapter's categories in template order, stores
 * them on the block, reports the title and refreshes the adapter. On failure it drops the failed
 * key from the block's fallback keys and looks for another key that fits the login state. It
 * reloads the block with that key, or else asks the listener to remove the block.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import timber.log.Timber

internal class StaggeredCategoryViewStatesHandler(
    private val adapter: StaggeredCategoryBlockAdapter,
) : (Any) -> Unit {

    override fun invoke(viewState: Any) {
        val roomViewState: StaggeredBlockAdapterViewStates
        // Any event that is not a StaggeredBlockAdapterViewStates throws here, before the when is
        // reached.
        roomViewState = viewState as StaggeredBlockAdapterViewStates
        val blockBtnClickListener = adapter.btnClickListener


        when (viewState) {

            is StaggeredBlockAdapterViewStates.GetCategoryProductSuccess -> if (adapter.block.blockId == viewState.blockId) {

                Timber.i("${"render BlockAdapter "}${adapter.block.labelDescription} ${adapter.block.blockId} vs ${viewState.blockId}")

                val blockID = viewState.blockId
                Timber.i("#### success blockID $blockID${adapter.block.labelDescription}  ")

                val map = viewState.categories

                // An empty result keeps the previous categories and block list, but the title is
                // still applied and the adapter is still refreshed.
                if (map.isNotEmpty()) {

                    with(adapter.categories) {
                        clear()
                        Timber.i("#### map after  ")
                        // Keep the categories in template order; every template element must have one
                        adapter.mListTemplate.map { temp ->
                            Timber.i("#### map  inside${temp.id}  ")
                            val category = map.first { it.templateElementId == temp.id }
                            Timber.i("#### map  ${category.templateElementId} ${temp.id}  ")
                            this.add(category)
                        }
                    }

                    adapter.block.list = adapter.categories
                }



                blockBtnClickListener.onApplyTitleBlock(blockID)
                adapter.notifyDataSetChanged()
            }

            is StaggeredBlockAdapterViewStates.GetCategoryProductInsuccess -> if (adapter.block.blockId == viewState.blockId) {
                Timber.i("${"render BlockAdapter "}${adapter.block.labelDescription} ${adapter.block.blockId} vs ${viewState.blockId}")
                val blockID = viewState.blockId
                adapter.block.list = emptyList()
                // The failed key is removed only if it is among the fallback keys and is not the
                // recently-viewed key, which stays in the list.
                if (adapter.block.blocksWithErrorCharging.contains(adapter.block.blockKeySelected)) {
                    if (! (adapter.block.blockKeySelected?.serviceKey == "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER")) {
                        (adapter.block.blocksWithErrorCharging as MutableCollection<BlockKeyDto?>).remove(adapter.block.blockKeySelected)
                    }
                }

                val searchNewBlock = StaggeredCategoryBlockAdapter.findBlockKey(adapter.block.blocksWithErrorCharging)

                // A recently-viewed key is never loaded again here. Reaching it, or finding no key
                // at all, removes the block.
                if (searchNewBlock != null && searchNewBlock.serviceKey != "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER") {
                    adapter.block.blockKeySelected = searchNewBlock
                    // loadCategoryBlock sends a request only for CATEGORY blocks, so any other
                    // block gets no retry.
                    adapter.loadCategoryBlock(adapter.block, searchNewBlock)
                } else {
                    Timber.e("$blockID#### blockID ERRROR remove  searchNewBlock")
                    blockBtnClickListener.onRemoveBlock(adapter.block)
                }

            }

            else -> {}

        }
    }
}
