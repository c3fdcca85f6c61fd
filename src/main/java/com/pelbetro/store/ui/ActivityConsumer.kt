/*
 * Implements an RxJava Consumer whose kind picks what accept does with each value: RESUME logs it
 * as an error message, CREATE logs it as a Throwable, and every other kind passes it to handler.
 */
package com.pelbetro.store.ui

import io.reactivex.functions.Consumer
import timber.log.Timber

// Routes an emitted value to the BaseActivity callback selected by kind.
class ActivityConsumer(val kind: Int, val handler: (Any?) -> Unit = { null }
) : Consumer<Any> {

    companion object {
        const val RESUME: Int = 0
        const val CREATE: Int = 1
        const val RESUME2: Int = 2
        const val CREATE2: Int = 3
    }

    override fun accept(it: Any) {
        when (kind) {
            RESUME -> {
                Timber.e("PelbetroErrorInterceptor ERROR $it")
            }
            CREATE -> {
                // The cast throws ClassCastException when a CREATE consumer receives a value that
                // is not a Throwable.
                Timber.d(it as Throwable)
            }
            RESUME2 -> {
                handler(it)
            }
            CREATE2 -> {
                handler(it)
            }
            else -> {
                handler(it)
            }
        }
    }
}
