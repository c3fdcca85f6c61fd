/*
 * Holds an ok flag and a price id, and either one may be null.
 */
package com.pelbetro.store.ui.activities.mainActivity

data class PartnerData(val ok: Boolean?,val priceId:Int?)
