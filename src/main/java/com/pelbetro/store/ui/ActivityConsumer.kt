package com.pelbetro.store.ui

import io.reactivex.functions.Consumer

// Routes an emitted value to the BaseActivity callback selected by kind.
class ActivityConsumer(val kind: Int, val handler: (Any?) -> Unit = { null }
) : Consumer<Any> {

    // These kind values pick the BaseActivity callback; any other value passes the item straight
    // to handler.
    companion object {
        const val RESUME: Int = 0
        const val CREATE: Int = 1
        const val RESUME2: Int = 2
        const val CREATE2: Int = 3
    }

    // Only RESUME2, CREATE2 and unknown kinds use handler; the two error kinds never call it.
    override fun accept(it: Any) {
        when (kind) {
            RESUME -> {
                BaseActivity.logResumeError(it)
            }
            CREATE -> {
                BaseActivity.logCreateError(it)
            }
            RESUME2 -> {
                BaseActivity.onResumeAccept(it, handler)
            }
            CREATE2 -> {
                BaseActivity.onCreateAccept(it, handler)
            }
            else -> {
                handler(it)
            }
        }
    }
}
