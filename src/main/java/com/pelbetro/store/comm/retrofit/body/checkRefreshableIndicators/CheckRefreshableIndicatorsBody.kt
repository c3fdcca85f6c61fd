/*
 * Request body that pairs a map of string indicator entries with the ParamsValuesBody parameter
 * values.
 */
package com.pelbetro.store.comm.retrofit.body.checkRefreshableIndicators

import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody

data class CheckRefreshableIndicatorsBody(
    val indicators: Map<String, String>,
    val params: ParamsValuesBody
)
