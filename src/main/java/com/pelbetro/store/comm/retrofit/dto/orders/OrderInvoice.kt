/*
 * Invoice payload held by OrderInvoiceDto, as a file string and ext.
 */
package com.pelbetro.store.comm.retrofit.dto.orders

data class OrderInvoice(val ext: String, val file: String)
