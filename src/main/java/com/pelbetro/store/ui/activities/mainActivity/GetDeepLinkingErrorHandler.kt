/*
 * Handles a failed deep-link fetch by logging the url and the throwable at error level. It then
 * posts GetDeepLinkingInsuccess carrying that url, so observers can tell which link failed.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

class GetDeepLinkingErrorHandler(
    private val url: String,
    private val viewModel: MainViewModel
) :
    ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.e("#### getDeepLinking Error $url $e")
        viewModel.postEvent(
            MainViewStates.GetDeepLinkingInsuccess(url)
        )
    }
}
