/*
 * A (Throwable?) -> Unit whose body is empty, so any error passed in, null included, is dropped.
 */
package com.pelbetro.store.ui.view.blocksManager

internal class TemplateBlockIgnoredErrorHandler : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
    }
}
