/*
 * When a likes fetch succeeds, posts GetLikesSuccess. It then stores the response values as a
 * mutable list in the view model's mapCustomerLikes, keyed by the like type.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.LikesDto
import timber.log.Timber

class GetMyLikesSuccessHandler(
    private val type: String,
    private val viewModel: MainViewModel
) :
    ((LikesDto) -> Unit) {
    override fun invoke(likes: LikesDto) {
        val dto = likes
        Timber.i("#### getMyLikes $type success")
        viewModel.postEvent(
            MainViewStates.GetLikesSuccess
        )

        // put replaces any list already stored under this type, so only the latest response for
        // each type is kept.
        viewModel.mapCustomerLikes.put(type, dto.values.toMutableList())

        Timber.i("#### getMyLikes MapLIKES ${viewModel.mapCustomerLikes}")
    }
}
