/*
 * Maps a Boolean to View.VISIBLE or View.GONE, as a static method so Java and binding code can
 * call it.
 */
package com.pelbetro.store.utils.extensions

import android.view.View

object BindingConverters {
    @JvmStatic
    fun toVisibility(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
