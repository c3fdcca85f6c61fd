/*
 * Holds a notification's body, image URL and title, all as non-null strings.
 */
package com.pelbetro.store.comm.retrofit.dto.notifications

data class Notification(val body: String, val imageUrl: String, val title: String)
