/*
 * Shows address book entries as RecyclerView rows through data binding, each row with a radio
 * button, and at most one row checked. The shared mCheckedPosition decides the check: every bind
 * marks a row checked only when its position equals it. selectFirstRadio, removeSelectedsRadios
 * and the holder's toggleChecked change that index. setItems replaces the contents. Most of these
 * changes refresh every row with notifyDataSetChanged.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.AddressBook

class ShippingAddressAdapter(val context: Context, val listener: ShippingAddressClickListener) : RecyclerView.Adapter<ShippingAddressAdapter.ItemHolder>() {

    val list: MutableList<AddressBook> = mutableListOf()
    /**
     * Has an entry for CHANNEL only. Since getItemViewType always returns CHANNEL, the lookup in
     * onCreateViewHolder finds it. Any other view type would give null and make the cast to Int
     * throw.
     */
    private val layouts: HashMap<Int, Int> = hashMapOf(
            CHANNEL to R.layout.item_shipping_address
    )
    /**
     * -1 means no row is checked; otherwise it is a list index. setItems does not reset it, so
     * after new items arrive it checks whatever entry now sits at that index.
     */
    var mCheckedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, layouts[viewType] as Int, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size;

    }

    override fun getItemViewType(position: Int): Int {
        return CHANNEL
    }

    fun removeSelectedsRadios() {
        mCheckedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * function : selectFirstRadio()
     *
     *
     * select first radio
     */
    fun selectFirstRadio() {
        // Index 0 is set even on an empty list, where no row exists to match it, so nothing
        // appears checked.
        mCheckedPosition = 0
        notifyDataSetChanged()
    }

    fun setItems(listRequisites: List<AddressBook>) {
        list.clear()
        for (addressBook in listRequisites) {
            // Drops entries equal, by AddressBook's equals, to one already added, so [A, B, A]
            // becomes [A, B]. Each check scans the list built so far.
            if (!list.contains(addressBook)) {
                list.add(addressBook)
            }
        }
        notifyDataSetChanged()
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: AddressBook) {

            val params = itemView.layoutParams as RecyclerView.LayoutParams
            val context = binding.root.context

            // The row layout reads its data through the viewmodel variable, so a fresh item view
            // model replaces the one left by the recycled row.
            binding.setVariable(
                BR.viewmodel,
                ShippingAddressListItemViewModel(context, item))

            binding.root.layoutParams = params

            // The layout must contain rbPostalCode, otherwise the non-null assertion throws.
            val radioButton = binding.root.findViewById<RadioButton>(R.id.rbPostalCode)!!
            radioButton.isChecked = position == mCheckedPosition

            // The row and its radio button each get their own listener instance, built from this
            // adapter, the item and this holder; the two differ only in the last argument, 0 for
            // the row and 1 for the button.
            binding.root.setOnClickListener(com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressClickListener(this@ShippingAddressAdapter, item, this, 0))

            radioButton.setOnClickListener(com.pelbetro.store.ui.fragments.menu.shippingAddress.ShippingAddressClickListener(this@ShippingAddressAdapter, item, this, 1))

            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }

        /**
         * The row at this holder's position becomes the checked one, or, if it already was, is
         * unchecked.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun toggleChecked(item: AddressBook) {
            val position = bindingAdapterPosition
            // Read before the outside listener runs, so changes the listener makes to
            // mCheckedPosition do not affect which branch is taken.
            val wasChecked = position == mCheckedPosition
            listener.onBtnClick(item)
            if (wasChecked) {
                // No other row can be checked in this case, so only this button is cleared,
                // without rebinding the list.
                binding.root.findViewById<RadioButton>(R.id.rbPostalCode)!!.isChecked = false
                mCheckedPosition = -1
            } else {
                mCheckedPosition = position
                // Rebinds all rows, which unchecks the previously checked row and checks this one.
                notifyDataSetChanged()
            }
        }
    }

    interface ShippingAddressClickListener {
        fun onBtnClick(item: AddressBook)

    }

    companion object {
        @JvmField
        val TAG: String = ShippingAddressAdapter::class.java.simpleName

        const val CHANNEL = 3

    }
}
