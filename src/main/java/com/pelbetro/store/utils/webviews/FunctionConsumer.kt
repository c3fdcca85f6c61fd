package com.pelbetro.store.utils.webviews

import io.reactivex.functions.Consumer

/**
 * Wraps a plain function as an RxJava Consumer so it can be handed to subscribe.
 */
class FunctionConsumer(val action:Int ,val function: (Any?) -> Unit): Consumer<Any?> {

    // Uses the onResume handler of the web view fragment matching the action
    @Suppress("UNCHECKED_CAST")
    constructor( action: Int ) : this (
            action,
            when(action) {
                // Codes 1 to 7 each pick one fragment's handler. Any other code, including 0,
                // falls back to the categories handler.
                1 -> `PelbetroFullScreenWebViewCategoriesFrag$onResume$4`.INSTANCE
                2 -> `PelbetroFullScreenWebViewCheckoutFrag$onResume$2`.INSTANCE
                3 -> `PelbetroFullScreenWebViewFavoritesFrag$onResume$2`.INSTANCE
                4 -> `PelbetroFullScreenWebViewFrag$onResume$2`.INSTANCE
                5 -> `PelbetroFullScreenWebViewHomeFrag$onResume$2`.INSTANCE
                6 -> `PelbetroFullScreenWebViewNewInFrag$onResume$2`.INSTANCE
                7 -> `PelbetroFullScreenWebViewSearchFrag$onResume$2`.INSTANCE
                else -> `PelbetroFullScreenWebViewCategoriesFrag$onResume$2`.INSTANCE
            } as (Any?) -> Unit
    )

    override fun accept(t: Any?) {
        // The value, null included, is forwarded unchanged.
        function(t)
    }
}
