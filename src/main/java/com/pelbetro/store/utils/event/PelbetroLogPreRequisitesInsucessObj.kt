/*
 * Only customerId is non-null, so a null argument there fails at construction, while the other
 * four strings accept null.
 */
package com.pelbetro.store.utils.event

data class PelbetroLogPreRequisitesInsucessObj(val customerId: String, val store: String?, val language: String?, val message: String?, val response: String?)
