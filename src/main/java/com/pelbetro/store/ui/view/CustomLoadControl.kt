/*
 * A DefaultLoadControl subclass that lets callers set the allocator, the four buffer durations in
 * milliseconds and whether time thresholds win over size, while target buffer bytes and
 * back-buffer settings stay at DefaultLoadControl's defaults.
 */
package com.pelbetro.store.ui.view

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

@UnstableApi
class CustomLoadControl(allocator: DefaultAllocator,
                        minBufferMs: Int, maxBufferMs: Int, bufferForPlaybackMs: Int,
                        bufferForPlaybackAfterRebufferMs: Int,
                        prioritizeTimeOverSizeThresholds: Boolean) : DefaultLoadControl(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES, prioritizeTimeOverSizeThresholds, DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS, DefaultLoadControl.DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME)
