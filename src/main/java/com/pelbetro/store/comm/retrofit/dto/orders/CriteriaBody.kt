/*
 * Pairs a criterion name with its list of string values.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class CriteriaBody(val criteriaName: String, val values: List<String>)
