/*
 * Groups five string identifiers into one value, which ParamsBodyRelativePath and
 * PreRequisitesBody both embed.
 */
package com.pelbetro.store.comm.retrofit.body

data class ParamsValuesBody(val channelId: String,
                            val storeId: String,
                            val languageId: String,
                            val platformId: String,
                            val subChannelId: String)
