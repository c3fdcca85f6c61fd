/*
 * Logs a successful sendDataOnResume response at info level, including its string form; the
 * response is used for nothing else.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.onResumeDto.SendDataOnResumeDto
import timber.log.Timber

object SendDataOnResumeSuccessLogger : ((SendDataOnResumeDto) -> Unit) {
    override fun invoke(dto: SendDataOnResumeDto) {
        Timber.i("SplashViewModel sendDataOnResume $dto")

    }
}
