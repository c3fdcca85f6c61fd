package com.pelbetro.store.utils.webviews

import io.reactivex.functions.Consumer

/**
 * Wraps a plain function as an RxJava Consumer so it can be handed to subscribe.
 */
class FunctionConsumer(val action:Int ,val function: (Any?) -> Unit): Consumer<Any?> {

    // Uses the onResume error handler of the web view fragments: for every action code it only
    // logs the bus error, which is what OnResumeErrorLogger does.
    @Suppress("UNCHECKED_CAST")
    constructor( action: Int ) : this (
            action,
            OnResumeErrorLogger as (Any?) -> Unit
    )

    override fun accept(t: Any?) {
        // The value, null included, is forwarded unchanged.
        function(t)
    }
}
