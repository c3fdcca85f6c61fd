/*
 * Callback that receives the clicks SingleClickListener lets through after its delay window.
 */
package com.pelbetro.store.utils.ui

import android.view.View

interface OnSingleClick {
  fun onSingleClick(view: View)
}
