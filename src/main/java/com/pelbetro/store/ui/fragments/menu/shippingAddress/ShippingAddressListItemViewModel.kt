/*
 * Turns an address-book entry into display text. Each read trims the entry's name or label and
 * converts it from HTML to plain text again.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.AddressBook
import com.pelbetro.store.utils.extensions.htmlToPlainText

class ShippingAddressListItemViewModel(val context: Context, private val item : AddressBook) {

    val description: String
        get() = htmlToPlainText(item.label.trim())

    val title: String
        get() = htmlToPlainText(item.name.trim())


}
