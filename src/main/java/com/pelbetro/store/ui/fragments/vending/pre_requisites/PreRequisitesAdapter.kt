/*
 * Adapter that shows a list of pre-requisite items in a RecyclerView, picking one of two
 * data-bound row layouts per item by whether the item is checked. setItems replaces the backing
 * list and refreshes every row. onCreateViewHolder inflates the layout for a view type, and each
 * ItemHolder binds a PreRequisitesListItemViewModel for its item. Row taps go to the supplied
 * PreRequisitesClickListener together with this adapter's TAG.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.PreRequisitesValuesDto
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class PreRequisitesAdapter(val context: Context, private val btnlistener : PreRequisitesClickListener) : RecyclerView.Adapter<PreRequisitesAdapter.ItemHolder>() {

    companion object {
        @JvmField
        val TAG: String = "PreRequisitesAdapter"

        const val NOT_CHECKED = 1
        const val CHECKED = 2
    }

    /**
     * Maps each view type to its row layout; only the two types returned by getItemViewType are
     * present, so the cast in onCreateViewHolder fails for any other value.
     */
    private val layouts: HashMap<Int, Int> = hashMapOf(
        NOT_CHECKED to R.layout.item_pre_requisites,
        CHECKED to R.layout.item_pre_requisites_checked,
    )

    internal val list = mutableListOf<PreRequisitesValuesDto>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layouts[viewType] as Int, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Unchecked items get NOT_CHECKED and use item_pre_requisites; checked items get CHECKED and
     * the checked layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (
                list[position].checked.not() &&
                list[position].checked.not()
        ) NOT_CHECKED else CHECKED
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PreRequisitesValuesDto) {
            // Data binding variable id of the item view model
            binding.setVariable(BR.viewmodel, PreRequisitesListItemViewModel(binding.root.context, item))

            val layoutParams = itemView.layoutParams

            val params = layoutParams as RecyclerView.LayoutParams

            binding.root.layoutParams = params

            // Applies the bindings now rather than on the next frame, so the row shows the new
            // item's data before it is laid out.
            binding.executePendingBindings()
        }

        init {

            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // The item is read from list at tap time using the holder's current
                    // layoutPosition, so it follows the latest setItems.
                    btnlistener.onBtnClick(list[layoutPosition], TAG)
                }
            }, 500)

        }

    }

    fun setItems(listRequisites: List<PreRequisitesValuesDto>) {
        list.clear()
        // An item equal to one already added is skipped and the first one is kept, so [a, b, a]
        // becomes [a, b].
        listRequisites.forEach {
            if (list.contains(it).not()) list.add(it)
        }
        notifyDataSetChanged()
    }

    interface PreRequisitesClickListener {
        fun onBtnClick(item: PreRequisitesValuesDto, adapter: String)
    }

}
