/*
 * Wraps the list of AddressBook entries, and the list itself is declared non-null.
 */
package com.pelbetro.store.comm.retrofit.dto

data class AddressValueDto(
    val addressBook: List<AddressBook>
)
