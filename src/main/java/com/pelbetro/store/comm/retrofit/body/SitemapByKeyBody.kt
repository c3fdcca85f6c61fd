/*
 * Pairs a non-null sitemap key with a required ParamsValuesBody; neither accepts null.
 */
package com.pelbetro.store.comm.retrofit.body

data class SitemapByKeyBody (
    val sitemapKey: String,
    val params: ParamsValuesBody,
)
