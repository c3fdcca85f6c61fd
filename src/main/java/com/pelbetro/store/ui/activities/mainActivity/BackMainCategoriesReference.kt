/*
 * Bound reference to MainActivity.backMainCategories as a no-argument function; invoking it casts
 * the stored receiver to MainActivity and calls that method.
 */
package com.pelbetro.store.ui.activities.mainActivity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackMainCategoriesReference(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MainActivity::class.java, "backMainCategories", "backMainCategories()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as MainActivity).backMainCategories()
    }

}
