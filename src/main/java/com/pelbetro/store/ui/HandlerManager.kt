/*
 * Posts delayed Runnables on a Handler and remembers each Handler–Runnable pair, so cancelAll can
 * remove them all and clear the record; entries stay listed after they run until cancelAll.
 */
package com.pelbetro.store.ui

import android.os.Handler

class HandlerManager {
    val pendingCallbacks: MutableList<Pair<Handler, Runnable>> = mutableListOf()

    fun postCallback(handler: Handler, runnable: Runnable, delayMillis: Long) {
        pendingCallbacks.add(handler to runnable)
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancelAll() {
        pendingCallbacks.forEach { (handler, runnable) ->
            handler.removeCallbacks(runnable)
        }
        pendingCallbacks.clear()
    }
}
