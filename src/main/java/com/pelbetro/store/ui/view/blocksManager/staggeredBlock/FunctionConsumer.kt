package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import io.reactivex.functions.Consumer

// Forwards every received value to the wrapped function, whatever the variant.
class FunctionConsumer (private val type: Int, private val function: (Any?) -> Unit)  : Consumer <Any?> {
    /**
     * type 1 selects the onAttachedToRecyclerView handler. Any other type selects the onCreateView
     * one.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            1 -> ThrowableLogger
            else -> ThrowableLogger
        } as (Any?) -> Unit
    )

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
