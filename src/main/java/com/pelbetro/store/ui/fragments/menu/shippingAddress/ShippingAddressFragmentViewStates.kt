/*
 * Events posted by the shipping-address view model. Postal-code success carries the server values,
 * a random UUID key and the JSON payload, and address success carries a non-empty list. Both
 * failures are data-free singletons, and the placeholder may be empty.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

import com.pelbetro.store.comm.retrofit.dto.AddressBook
import com.pelbetro.store.comm.retrofit.dto.PostPostalCodeValuesDto
import com.pelbetro.store.ui.BaseViewStates

sealed class ShippingAddressFragmentViewStates : BaseViewStates{
    class PostPostalSuccess(val item: PostPostalCodeValuesDto, val key : String, val hash : String ) : ShippingAddressFragmentViewStates()
    object PostPostalInsuccess : ShippingAddressFragmentViewStates()
    class GetAddressSuccess(val list :  List<AddressBook> ) : ShippingAddressFragmentViewStates()
    object GetAddressInsuccess : ShippingAddressFragmentViewStates()
    class PlaceholderPostalCode(val placeholder : String) : ShippingAddressFragmentViewStates()
}
