/*
 * Callback that logs each BlockManagerViewStates it receives through Timber at info level, and
 * nothing else.
 */
package com.pelbetro.store.ui.view.blocksManager

import kotlin.jvm.functions.Function1

import timber.log.Timber

internal class GenerateBusViewModelStatesAction() : Function1<BlockManagerViewStates, Unit> {
    override fun invoke(it: BlockManagerViewStates) {
        Timber.i("---**BlocksManager: \n $it")
    }
}
