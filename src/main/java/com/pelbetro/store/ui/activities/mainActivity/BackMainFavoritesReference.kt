/*
 * Bound no-argument function reference that, when invoked, casts its stored receiver to
 * MainActivity and calls backMainFavorites.
 */
package com.pelbetro.store.ui.activities.mainActivity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackMainFavoritesReference(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MainActivity::class.java, "backMainFavorites", "backMainFavorites()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as MainActivity).backMainFavorites()
    }

}
