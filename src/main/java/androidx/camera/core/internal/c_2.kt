/*
 * Implements the screen-flash listener callback by calling a.c() while holding the monitor a.b,
 * logging first under the "ScreenFlashWrapper" tag when a.d is null.
 */
package androidx.camera.core.internal

import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger

class c_2(@JvmField val a: ScreenFlashWrapper) :
    ImageCapture.ScreenFlashListener {
    override fun a() {
        synchronized(a.b) {
            if (a.d == null) {
                Logger.c(5, "ScreenFlashWrapper")
            }
            a.c()
        }
    }
}
