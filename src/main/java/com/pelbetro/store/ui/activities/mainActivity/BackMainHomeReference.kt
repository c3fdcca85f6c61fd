/*
 * Bound no-argument function reference that, when invoked, casts its stored receiver to
 * MainActivity and calls backMainHome.
 */
package com.pelbetro.store.ui.activities.mainActivity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackMainHomeReference(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MainActivity::class.java, "backMainHome", "backMainHome()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as MainActivity).backMainHome()
    }

}
