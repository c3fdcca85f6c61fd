/*
 * Events carried on the staggered-block relay. The category pair carries a block id, and the
 * success event also carries the categories. The banner and combo pairs carry no data. Being
 * sealed, they allow exhaustive when checks.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category

sealed class StaggeredBlockAdapterViewStates {
    class GetCategoryProductSuccess(val blockId: Int, val categories: List<Category>) : StaggeredBlockAdapterViewStates()
    class GetCategoryProductInsuccess(val blockId: Int) : StaggeredBlockAdapterViewStates()

    class GetBannerProductSuccess: StaggeredBlockAdapterViewStates()
    class GetBannerProductInsuccess: StaggeredBlockAdapterViewStates()

    class GetComboProductSuccess: StaggeredBlockAdapterViewStates()
    class GetComboProductInsuccess: StaggeredBlockAdapterViewStates()
}
