/*
 * Maps a refreshable-indicators response to the RefreshableIndicatorsSuccess view state, after
 * saving in the application's prefs whether the NEWIN entry should refresh.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.CheckRefreshableIndicatorsDto

object CheckRefreshableIndicatorsSuccess :
    (CheckRefreshableIndicatorsDto) -> MainViewStates {
    override fun invoke(it: CheckRefreshableIndicatorsDto): MainViewStates {
        // A missing NEWIN entry, or a null shouldRefresh, saves false. The same flag is written
        // twice: once through setNewInNeedUpdate and once under the NEW_IN_NEED_UPDATE_ICON key.
        PelbetroStoreApplication.prefs.setNewInNeedUpdate(
            it.values["NEWIN"]?.shouldRefresh ?: false
        )
        PelbetroStoreApplication.prefs.setBoolean(
            "NEW_IN_NEED_UPDATE_ICON",
            it.values["NEWIN"]?.shouldRefresh ?: false
        )
        return MainViewStates.RefreshableIndicatorsSuccess
    }
}
