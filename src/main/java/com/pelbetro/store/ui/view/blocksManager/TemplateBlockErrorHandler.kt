/*
 * A function object of type (Throwable?) -> Unit, passable where such an error callback is
 * expected.
 */
package com.pelbetro.store.ui.view.blocksManager

internal class TemplateBlockErrorHandler : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        throw NullPointerException()
    }
}
