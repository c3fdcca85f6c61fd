/*
 * Converts dp to pixels by multiplying by the display density and truncating, so 3 dp at density
 * 2.625 gives 7.
 */
package com.pelbetro.store.utils.extensions

import android.app.Activity
import android.content.Context

fun Activity.dpToPxForActivity(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Context.dpToPx(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()
