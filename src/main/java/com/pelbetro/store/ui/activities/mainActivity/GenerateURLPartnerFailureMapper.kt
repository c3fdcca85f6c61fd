/*
 * Maps any partner-URL generation failure to null, dropping the throwable without logging it.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.generateURLPartnerDto.GenerateURLPartnerDto

object GenerateURLPartnerFailureMapper :
    ((Throwable) -> GenerateURLPartnerDto?) {
    override fun invoke(it: Throwable): GenerateURLPartnerDto? =
        null
}
