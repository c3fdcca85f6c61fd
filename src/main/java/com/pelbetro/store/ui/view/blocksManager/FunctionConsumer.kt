package com.pelbetro.store.ui.view.blocksManager

import io.reactivex.functions.Consumer

/**
 * Rx [Consumer] that passes each value on to [handler].
 */
class FunctionConsumer(private val kind: Int, private val handler: (Any) -> Unit) : Consumer<Any> {

    override fun accept(it: Any) {
        when (kind) {
            0,
            2 -> BlockAdapterBanner.itemLayouts
        }

        // Every value reaches handler, whatever kind is.
        handler.invoke(it)

    }
}
