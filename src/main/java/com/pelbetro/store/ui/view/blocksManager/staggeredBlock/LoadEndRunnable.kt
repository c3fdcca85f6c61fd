/*
 * Serves two tasks chosen by type. Type 0 treats target as the adapter, reports the end of loading
 * to its listener, then removes any pending load callback from the main handler. Any other type
 * invokes target as a no-argument function.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

class LoadEndRunnable (private val target: Any, private val type: Int)  : Runnable {
    override fun run() {
        if (type == 0){
            val adapter = target as StaggeredBlocksManagerAdapter
            adapter.listener.onEndLoading()
            val pendingLoad = adapter.pendingLoad
            if (pendingLoad != null) {
                adapter.mainHandler.removeCallbacks(pendingLoad)
            }
        }
        else{
            val task = target as Function0<*>
            task.invoke()
        }
    }
}
