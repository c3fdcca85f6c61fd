/*
 * Bundles a customer's profile, account flags, loyalty, partner, notification and social details
 * into one immutable data class.
 */
package com.pelbetro.store.comm.retrofit.dto.getCustomerInfo

/**
 * Only accessVendingMachine, customer_info, canRate and hasDiamondAccess are non-nullable, so
 * callers must handle null for every other property. Equality, hashCode and copy are generated
 * from all these constructor properties.
 */
data class GetCustomerInfoValueDto(
    val accessVendingMachine: Boolean,
    val cartId: Int?,
    val customer_info: CustomerInfo,
    val displaycaseDashboard: Boolean?,
    val has_NL_Subs: Boolean?,
    val image: String?,
    val languageId: String?,
    val lastLoginDate: String?,
    val leadInfo: LeadInfo?,
    val loyaltyProgram: LoyaltyProgram?,
    val masterPwd: Boolean?,
    val notifications: List<Notification>?,
    val otherAccounts: List<OtherAccount>?,
    val partnerDashboard: Boolean?,
    val partnerLevels: List<PartnerLevel>?,
    val points: String?,
    val raf_hash: String?,
    val scp: Int?,
    val socialNetworks: List<SocialNetwork>?,
    val sportsEventsManager: Int?,
    val sportsEventsManagerId: Int?,
    val storeId: String?,
    val uniqueId: String?,
    val canRate: Boolean,
    val hasDiamondAccess: Boolean
)
