/*
 * Success callback for a banner block request. It turns a BlockBannerDto into a bus event for its
 * block id. If the banner list is present and non-empty, expired banners are dropped and
 * GetBannerBlockSuccess is posted. Otherwise, GetBannerBlockInsuccess is posted.
 */
package com.pelbetro.store.ui.view.blocksManager

import org.threeten.bp.Instant
import com.pelbetro.store.comm.retrofit.dto.homepage.banner.BlockBannerDto
import timber.log.Timber

internal class BannerBlockSuccessHandler(private val blockId: Int): (BlockBannerDto) -> Unit {

    override fun invoke(bannerDto: BlockBannerDto) {

        // Null and empty lists both fall through to the failure branch below.
        if (bannerDto.values.banners != null && bannerDto.values.banners.isNotEmpty()) {
            val now = Instant.now()
            // Instant.parse needs an ISO instant string and throws on anything else. A banner
            // ending exactly now is kept because the check is >=.
            val filteredBannerList = bannerDto.values?.banners?.filter { item -> Instant.parse(item.dateEnd) >= now }

            when (blockId) {

                else -> {
                    // Even if every banner has expired, the list is empty but still posted as a
                    // success.
                    if (filteredBannerList != null) {
                        BlockAdapterViewModel.BusBaseViewModel.bus.value.accept(BlockAdapterViewStates.GetBannerBlockSuccess(blockId, filteredBannerList))
                    }
                    Timber.i("BlocksManagerViewModel  getBannerBlock " + bannerDto.toString())
                }
            }

        } else {

            when (blockId) {
                else -> {
                    Timber.e("BlocksManagerViewModel  getBannerBlock " + bannerDto.toString())
                    BlockAdapterViewModel.BusBaseViewModel.bus.value.accept(BlockAdapterViewStates.GetBannerBlockInsuccess(blockId))
                }
            }

        }
    }
}
