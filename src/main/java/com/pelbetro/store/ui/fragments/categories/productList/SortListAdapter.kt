/*
 * Shows SortDto entries as data-bound item_sort_list rows and reports a tapped entry to the
 * SortListBtnClickListener given at construction. setItems replaces the contents and redraws every
 * row. Each holder binds a SortListItemViewModel and looks up its clicked entry in the shared list
 * by current position.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import kotlin.jvm.JvmField
import timber.log.Timber

class SortListAdapter(val context:Context, private val btnlistener: SortListBtnClickListener) :
    RecyclerView.Adapter<SortListAdapter.ItemHolder>() {

    private val listItems : MutableList<SortDto> = ArrayList()
    /**
     * Read-only view over listItems, so it reflects the latest setItems call.
     */
    val list: List<SortDto> get() = listItems
    interface SortListBtnClickListener {
        fun onSortBtnClick(item: SortDto)
    }

    companion object {
        @JvmField
        val TAG :String = SortListAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_sort_list, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies the entries rather than keeping the caller's list; an empty list clears all rows.
     */
    fun setItems(sortList: List<SortDto>) {
        Timber.i("${"##### "}$sortList")
        listItems.clear()
        for(item in sortList){
            listItems.add(item)
        }
        notifyDataSetChanged()
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Throws a NullPointerException if the inflated layout has no R.id.radio.
         */
        val radio = binding.getRoot().findViewById<RadioButton>(R.id.radio)!!

        init {
            // Registered once per holder; layoutPosition is read at click time, so a recycled
            // holder reports the item it now shows. The radio is unchecked before the listener
            // runs.
            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(v: View) {
                    radio.isChecked = false
                    btnlistener.onSortBtnClick(list[layoutPosition])
                }
            }, 500)

        }
        fun bind(item: SortDto){
            // The existing layout params are saved here and put back after the variable is set.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            binding.run {
                // 5 is the BR id of the item's view model variable
                setVariable(BR.viewmodel, SortListItemViewModel(binding.root.context,item) )
                itemView.layoutParams = params
                // Applies the binding now instead of on the next frame, so a reused row does not
                // briefly show the previous item.
                this.executePendingBindings()
            }
        }
    }
}
