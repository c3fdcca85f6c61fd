/*
 * Marker type that ties full-screen dialogs to lifecycle observation and declares no members.
 */
package com.pelbetro.store.utils.ui

import androidx.lifecycle.LifecycleObserver

interface BasePelbetroFullScreenDialog : LifecycleObserver
