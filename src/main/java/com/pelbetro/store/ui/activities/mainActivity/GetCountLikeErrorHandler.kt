/*
 * Handles a failed like-count fetch by logging the like id, the type and the throwable at error
 * level. It then posts GetLikeCountInsuccess through the given MainViewModel.
 */
package com.pelbetro.store.ui.activities.mainActivity

import timber.log.Timber

class GetCountLikeErrorHandler(
    private val idLike: String,
    private val type: String,
    private val viewModel: MainViewModel
) :
    ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.e("getCountLikesProduct  $idLike $type $e")
        viewModel.postEvent(MainViewStates.GetLikeCountInsuccess)

    }
}
