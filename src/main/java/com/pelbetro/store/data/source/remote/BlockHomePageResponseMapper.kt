/*
 * Unwraps a Retrofit home-page response into its body and sets isCached when OkHttp answered from
 * its cache; a null body makes the cast throw.
 */
package com.pelbetro.store.data.source.remote

import com.pelbetro.store.comm.retrofit.dto.homepage.BlockHomePageDto
import retrofit2.Response

internal object BlockHomePageResponseMapper : (Response<BlockHomePageDto>) -> BlockHomePageDto {
    override fun invoke(it: Response<BlockHomePageDto>): BlockHomePageDto {
        val blockHomePageDto = it.body() as BlockHomePageDto
        blockHomePageDto.isCached = it.raw().cacheResponse != null

        return blockHomePageDto
    }
}
