package com.pelbetro.store.utils

import timber.log.Timber

interface OnBackPressedListener {
    /**
     * By default this only logs the implementing class's simple name and reports the press as
     * handled. Implementers override it to act on back presses.
     */
    fun onBackPressed(): Boolean = run {Timber.i("onBackPressed ${this::class.java.simpleName}"); true}
}
