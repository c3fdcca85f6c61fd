package com.pelbetro.store.utils.ui

import android.view.View
import timber.log.Timber

/**
 * Click listener that ignores clicks arriving within [delayMillis] of the last handled one,
 * to guard against double clicks.
 */
class SingleClickListener(
    private val listener: OnSingleClick?,
    private val delayMillis: Int,
) : View.OnClickListener {

  /**
   * Starting at 0 lets the first click through.
   */
  private var lastClickTime: Long = 0

  override fun onClick(v: View) {
    listener?.let {
      val elapsed = System.currentTimeMillis() - lastClickTime
      Timber.i("SingleClick lastclick $elapsed  delay $delayMillis ")
      // Ignored clicks leave the timer alone, so the window counts from the last handled click.
      if (elapsed > delayMillis) {
        lastClickTime = System.currentTimeMillis()
        listener.onSingleClick(v)
      }
    }
  }
}
