/*
 * Maps any origin-traffic update failure to null, dropping the throwable without logging it.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.originTraffic.ListOriginTrafficDto

object UpdateOriginTrafficFailureMapper : ((Throwable) -> ListOriginTrafficDto?) {
    override fun invoke(it: Throwable): ListOriginTrafficDto? = null
}
