/*
 * The two states the deeplink screen posts after a repository lookup: success or failure.
 */
package com.pelbetro.store.utils.devOptions.deeplink

import com.pelbetro.store.ui.BaseViewStates

abstract class PelbetroDevDeeplinkResponseViewStates: BaseViewStates {
    class GetDeeplinkSuccess : PelbetroDevDeeplinkResponseViewStates()
    class GetDeeplinkInsuccess : PelbetroDevDeeplinkResponseViewStates()
}
