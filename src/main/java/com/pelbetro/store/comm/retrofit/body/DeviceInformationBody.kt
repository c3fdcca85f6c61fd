/*
 * Holds version and operating-system strings; data-class equality compares both.
 */
package com.pelbetro.store.comm.retrofit.body

data class DeviceInformationBody (
    val version: String,
    val operatingSystem: String
)
