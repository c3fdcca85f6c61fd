package com.pelbetro.store.ui.view.blocksManager.unique

import io.reactivex.functions.Consumer
import timber.log.Timber

// Rx consumer wrapping a function; the single-argument constructor picks a default error handler by type
class FunctionConsumer(val type: Int, val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Only type 1 logs. Every other type gets a no-op, so errors passed to it are dropped.
     */
    constructor(type: Int): this(type, when(type){
        1 -> fun (throwable: Any?)  { Timber.e("StaggeredUniqueAdapterViewModel.getProductHistory  " + throwable) }
        2 -> fun (throwable: Any?)  { }
        else -> fun (throwable: Any?)  { }
    })

    override fun accept(param: Any?) {
        function.invoke(param)
    }
}
