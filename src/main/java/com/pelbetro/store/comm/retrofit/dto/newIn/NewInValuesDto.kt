/*
 * A separate total count travels with the variant list, and nothing ties the two together.
 */
package com.pelbetro.store.comm.retrofit.dto.newIn

data class NewInValuesDto(val total: Int, val variants: List<VariantNewInDto>)
