/*
 * Holds per-lead flags, order and shipping overrides, and price settings as plain values. Every
 * field is nullable, so readers must treat any value as possibly absent.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

/**
 * Being a data class, it gets value-based equals, hashCode, toString and copy from all eighteen
 * constructor fields.
 */
data class LeadInfo(
    val allowShareOrderSocialNetwork: Boolean?,
    val cannotComment: Boolean?,
    val displaycaseDashboard: Boolean?,
    val entityGroup: String?,
    val hasOverwriteFreeShippingVal: Boolean?,
    val hasOverwriteOrderMinVal: Boolean?,
    val multipleMode: Int?,
    val notAllowOrder: Boolean?,
    val ok: Boolean?,
    val overwriteFreeShippingVal: Double?,
    val overwriteOrderMinVal: Double?,
    val partnerDashboard: Boolean?,
    val priceCoupon: String?,
    val priceId: Int?,
    val prozispointsFactor: Double?,
    val removeOfferType3: Boolean?,
    val submitCouponAuto: Boolean?,
    val treeNodeDownloads: Int?
)
