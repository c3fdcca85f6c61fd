/*
 * Handles a tap on one address row by toggling that address's checked state through the row's
 * holder, using the adapter, address and holder captured when the listener was built for that row.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress;

import android.view.View;

import com.pelbetro.store.comm.retrofit.dto.AddressBook;

/* Click listener for an address item; index selects which holder handler runs. */
public final class ShippingAddressClickListener implements View.OnClickListener {
  public final AddressBook book;

  public final ShippingAddressAdapter.ItemHolder holder;

  public final ShippingAddressAdapter adapter;

  public final int index;

  public ShippingAddressClickListener(ShippingAddressAdapter adapter, AddressBook book,
      ShippingAddressAdapter.ItemHolder holder, int index) {
    this.index = index;
    this.adapter = adapter;
    this.book = book;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // Index 0 and every other index make the same toggleChecked call with the captured book, so
    // the index does not change the result.
    switch (index) {
      case 0:
        holder.toggleChecked(book);
        return;
      default:
        holder.toggleChecked(book);
        return;
    }
  }
}
