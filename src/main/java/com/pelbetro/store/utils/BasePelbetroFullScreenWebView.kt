/*
 * Lifecycle observer contract: once registered with a lifecycle, implementers receive onDestroy at
 * ON_DESTROY and onPause at ON_PAUSE.
 */
package com.pelbetro.store.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface BasePelbetroFullScreenWebView : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()
}
