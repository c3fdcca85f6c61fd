/*
 * Single-field immutable holder for a name; equality compares only that name.
 */
package com.pelbetro.store.data.source.local.entities

data class OpenTabEntity(val name: String)
