/*
 * Takes a token-usage check result and drops it; no field is read and no state is updated or
 * posted.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.checkUsageToken.CheckTokenUsageDto

object CheckTokenUsageSuccess : ((CheckTokenUsageDto) -> Unit) {
    override fun invoke(dto: CheckTokenUsageDto) {
    }
}
