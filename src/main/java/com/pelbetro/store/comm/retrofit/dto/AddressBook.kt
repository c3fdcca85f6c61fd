/*
 * Holds one address entry: id, label, name and postcode, each a non-null string.
 */
package com.pelbetro.store.comm.retrofit.dto

data class AddressBook(
        val addressId: String,
        val label: String,
        val name: String,
        val postcode: String
)
