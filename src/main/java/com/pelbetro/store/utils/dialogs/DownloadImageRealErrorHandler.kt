/*
 * Logs any throwable handed to it through Timber, wrapped with a fixed context message.
 */
package com.pelbetro.store.utils.dialogs

import timber.log.Timber

internal class DownloadImageRealErrorHandler : Function1<Throwable?, Unit> {
	override fun invoke(it: Throwable?) {
		Timber.e(Throwable("ProductListAdapter downloadImageReal", it))
	}
}
