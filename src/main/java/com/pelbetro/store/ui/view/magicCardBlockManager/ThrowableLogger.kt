/*
 * A function object that logs any throwable at debug level through Timber.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import timber.log.Timber

internal object ThrowableLogger : (Throwable) -> Unit
{
	
	override fun invoke(e: Throwable) =
		Timber.d(e)
	
}
