/*
 * Runs on invocation by making the wrapped adapter render all of its blocks.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

internal class DispatchViewUpdatesLambda (private val adapter: StaggeredBlocksManagerAdapter)  : Function0<Unit> {
    override fun invoke() {
        adapter.renderAllBlocks()
    }
}
