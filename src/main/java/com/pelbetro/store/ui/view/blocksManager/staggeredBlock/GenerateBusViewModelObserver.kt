/*
 * Receives each value from the bus subscription and passes block-manager view states on to the
 * adapter. Each result state goes to the adapter only when its screenContext equals the requestKey
 * this observer was built with. That way several adapters can listen to one shared stream and each
 * renders only its own screen's results. SendError states always go through, and a null value is
 * ignored.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.ui.view.blocksManager.BlockManagerViewStates
import timber.log.Timber

internal class GenerateBusViewModelObserver (private val adapter: StaggeredBlocksManagerAdapter, private val requestKey: String)  : Function1<Any?, Unit> {
    override fun invoke(viewState: Any?) {
        // A non-null value that is not a BlockManagerViewStates makes this cast throw
        // ClassCastException, so only view states should be published to the stream this observer
        // reads.
        val states = viewState as BlockManagerViewStates?
        Timber.i("####obs received StaggeredBlocksManagerAdapter ${adapter.screenContext} $requestKey ${adapter.busDisposable} $states ${adapter}  ")

        when (states) {

            is BlockManagerViewStates.GetBlocksSuccess -> {
                // The requestKey filter: with requestKey "home", a GetBlocksSuccess whose
                // screenContext is "search" is logged above but not rendered.
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }
            is BlockManagerViewStates.GetBlocksSuccessCached -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }
            is BlockManagerViewStates.GetBlocksInsuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }

            is BlockManagerViewStates.GetTemplateSuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }
            is BlockManagerViewStates.GetTemplateInsuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }


            is BlockManagerViewStates.GetComboProductSuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }
            is BlockManagerViewStates.GetComboProductInsuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }

            is BlockManagerViewStates.GetProductProductSuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }
            is BlockManagerViewStates.GetProductProductInsuccess -> {
                if(states.screenContext.equals(requestKey)) {
                    adapter.renderStates(states)
                }
            }
            is BlockManagerViewStates.SendError -> {
                // SendError has no screenContext check, so every adapter observing the stream
                // renders it.
                adapter.renderStates(states)
            }
            // A null value does nothing, and state types not listed here also fall through without
            // effect.
            null -> {}


        }
    }
}
