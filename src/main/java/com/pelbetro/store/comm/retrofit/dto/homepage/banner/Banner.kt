/*
 * Describes one banner entry: campaign and group ids, required main and mobile images with an
 * optional square image and video, remaining units, a login-visibility flag, a background colour
 * and a UrlDetail.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage.banner

import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail

data class Banner(
    val campaignId: Int,
    val counter: Boolean,
    val dateEnd: String?,
    val entityGroup: String?,
    val gender: String?,
    val groupId: String?,
    val homepageBannerId: Int,
    val image: String,
    val imageMobile: String,
    val imageSquare: String?,
    val video: String?,
    val remainingUnits: Int,
    val showWithoutLogin: Boolean,
    val slideBgcolor: String,
    val urlDetail: UrlDetail
)
