/*
 * Creates a new PublishRelay of MainViewStates on each call, so each invocation returns a separate
 * bus.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.jakewharton.rxrelay2.PublishRelay

object MainViewBusFactory : (() -> PublishRelay<MainViewStates>) {
    override fun invoke(): PublishRelay<MainViewStates> =
        PublishRelay.create()
}
