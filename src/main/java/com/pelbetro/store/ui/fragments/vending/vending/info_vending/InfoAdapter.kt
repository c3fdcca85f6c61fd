/*
 * Shows a list of BenefitValuesData as RecyclerView rows using data binding. getItemViewType maps
 * each item's layoutType to one of three view types, and onCreateViewHolder inflates the layout
 * registered for that type. ItemHolder.bind then wraps the item in a fresh
 * InfoVendingListItemViewModel and sets it as the binding's viewmodel variable. The list is only
 * read by index here and is never changed, so the caller must pass it complete.
 */
package com.pelbetro.store.ui.fragments.vending.vending.info_vending

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R

class InfoAdapter(val context: Context,
                  val list: List<BenefitValuesData>) : RecyclerView.Adapter<InfoAdapter.ItemHolder>() {

    companion object {
        @JvmField
        val TAG = "InfoAdapter"
        const val DEFAULT = 1
        const val DATE = 2
        const val DETAILS = 3
    }

    /**
     * The keys match the only values getItemViewType returns, so the lookup in onCreateViewHolder
     * finds a layout. A view type outside these keys would make the cast of the missing entry to
     * Int throw.
     */
    private val layouts: HashMap<Int, Int> =
            hashMapOf(
                    DEFAULT to R.layout.item_info_vending,
                    DATE to R.layout.item_date_info_vending,
                    DETAILS to R.layout.item_details_info_vending
            )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoAdapter.ItemHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                inflater,
                layouts[viewType] as Int,
                parent,
                false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoAdapter.ItemHolder, position: Int) {
        val itemModel = list[position]

        holder.bind(itemModel)
    }

    override fun onViewRecycled(holder: InfoAdapter.ItemHolder) {
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any layoutType other than 2 or 3 falls back to DEFAULT, so a row built with layoutType 1 or
     * 7 gets item_info_vending.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].layoutType) {
            DATE -> DATE
            DETAILS -> DETAILS
            else -> DEFAULT
        }
    }

    inner class ItemHolder(private val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BenefitValuesData) {

            // The root's current layout params are read before the new view model is set and
            // assigned back to the root afterwards, so the row ends with the same params it had
            // before binding.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // 5 is the binding variable id of the item's view model
            binding.setVariable(BR.viewmodel, InfoVendingListItemViewModel(binding.root.context, item))
            binding.root.layoutParams = params
            // Runs the pending bindings now instead of on the next frame, so the reused row shows
            // this item's values straight away.
            binding.executePendingBindings()
        }
    }
}
