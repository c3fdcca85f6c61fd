/*
 * Shows a list of AdditionalInfo entries in a RecyclerView. Each row is inflated from
 * item_order_details_additional_info through data binding and driven by an
 * AddtionalInfoItemListViewModel. setItems fills the backing list, and onBindViewHolder binds one
 * row per entry. A tap on a row's button passes that row's entry to the AdditionalClickListener
 * given at construction.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import android.view.LayoutInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.AdditionalInfo
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class AdditionalInfoItemsAdapter(
    val context: Context,
    private val btnlistener: AdditionalClickListener
) :
    RecyclerView.Adapter<AdditionalInfoItemsAdapter.ItemHolder>() {

    /**
     * Backing list for every row. Only setItems changes it, and the click handler reads it by
     * position.
     */
    private val mList: MutableList<AdditionalInfo> = arrayListOf()

    companion object {
        @JvmField
        val TAG = "AdditionalInfoItemsAdapter"
    }


    interface AdditionalClickListener {
        fun onClick(item: AdditionalInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Inflates without attaching to the parent (false) so the RecyclerView can add the row
        // itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order_details_additional_info,
            parent,
            false,
            null
        )

        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        return holder.bind(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: AdditionalInfo) {
            val params = itemView.layoutParams
            val p = params as RecyclerView.LayoutParams
            // A new view model is set on every bind, so a recycled holder never keeps the previous
            // entry's values.
            binding.setVariable(
                BR.viewmodel,
                AddtionalInfoItemListViewModel(binding.root.context, item)
            )



            val btn = binding.root.findViewById<View>(R.id.bt_additional_info)!!
            btn.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // The entry is looked up when the click happens, using layoutPosition, rather
                    // than captured from bind. The reported entry therefore matches the row's
                    // current place in mList.
                    btnlistener.onClick(mList[layoutPosition])
                }
            }, 500)

            binding.root.layoutParams = p
            // Applies the binding immediately instead of on the next frame, so the row is laid out
            // with its bound content.
            binding.executePendingBindings()

        }

    }

    /**
     * Appends to the current entries instead of replacing them: two calls with two entries each
     * leave four rows. notifyDataSetChanged then redraws every row.
     */
    fun setItems(list: List<AdditionalInfo>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
