/*
 * Sealed set of events posted on the shared bus. Only the two banner events carry data: the block
 * id, plus the filtered banners on success.
 */
package com.pelbetro.store.ui.view.blocksManager

import com.pelbetro.store.comm.retrofit.dto.homepage.banner.Banner

sealed class BlockAdapterViewStates {

    class GetTemplateSuccess() : BlockAdapterViewStates()

    /**
     * banners is nullable, but BannerBlockSuccessHandler only posts a non-null list.
     */
    class GetBannerBlockSuccess(val blockId: Int, val banners: List<Banner>?) : BlockAdapterViewStates()
    class GetBannerBlockInsuccess(val blockId: Int) : BlockAdapterViewStates()

    class GetProductBlockSuccess() : BlockAdapterViewStates()
    class GetProductBlockInsuccess() : BlockAdapterViewStates()

    class GetCategoryBlockSuccess() : BlockAdapterViewStates()
    class GetCategoryBlockInsuccess() : BlockAdapterViewStates()

    class GetComboBlockSuccess() : BlockAdapterViewStates()
    class GetComboBlockInsuccess() : BlockAdapterViewStates()
}
