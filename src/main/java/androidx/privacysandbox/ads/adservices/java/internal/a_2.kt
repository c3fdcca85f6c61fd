/*
 * Bridges a Deferred to a CallbackToFutureAdapter future: attaching the completer registers a
 * completion handler on the Deferred and returns the stored result value.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import kotlinx.coroutines.Deferred

class a_2<E>(val deferred: Deferred<*>, result: Any?) :
    CallbackToFutureAdapter.Resolver<E> {

    val returnValue = result

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<E>): Any? {
        deferred.R(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, deferred))
        return returnValue
    }
}
