/*
 * Logs any error from the bus subscription, along with the adapter's screen context, the request
 * key and the current bus disposable.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import timber.log.Timber

internal class GenerateBusViewModelErrorHandler (private val adapter: StaggeredBlocksManagerAdapter, private val requestKey: String)  : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e("####obs received StaggeredBlocksManagerAdapter  ${adapter.screenContext} $requestKey ${adapter.busDisposable} $it")
    }
}
