package com.pelbetro.store.utils.dialogs

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer
class Function1Consumer(
    val kind: Int,
    val function: (Any?) -> Unit
) : Consumer<Any?> {

    // Kind 1 picks the new full-screen dialog handler, kind 2 the partner dashboard one, any other the full-screen dialog one
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            // Every branch is an empty lambda, so a consumer built from kind alone drops each
            // value.
            1 -> { _: Any? -> }
            2 -> { _: Any? -> }
            else -> { _: Any? -> }
        }
    )

    override fun accept(value: Any?) = function(value)

}
