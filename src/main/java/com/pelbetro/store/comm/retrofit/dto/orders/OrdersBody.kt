/*
 * Request payload for fetching one customer's orders page by page, with device information and
 * parameters.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

import com.pelbetro.store.comm.retrofit.body.DeviceInformationBody
import com.pelbetro.store.comm.retrofit.body.ParamsValuesBody
import com.pelbetro.store.comm.retrofit.body.newIn.PaggingBody

data class OrdersBody(
    val customer: String,
    val pagging: PaggingBody,
    val sorting: List<SortingBody>?,
    val criteria: List<CriteriaBody>?,
    val deviceInformation: DeviceInformationBody,
    val params: ParamsValuesBody)
