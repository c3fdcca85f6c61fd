/*
 * Shows most-searched entries as rows, passing each entry's description to a
 * RecomendedSearchListItemViewModel through data binding. setItems replaces the backing list and
 * redraws every row. A click, passed through setSingleClickListener with 500, reports a URL built
 * from the stored prefs domain plus the entry's url, this adapter's TAG, and the description as
 * title.
 */
package com.pelbetro.store.ui.fragments.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.MostSearchesEntity
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class RecomendedSearchListViewAdapter(
    private val btnlistener: RecomendedBtnClickListener
) : RecyclerView.Adapter<RecomendedSearchListViewAdapter.ItemHolder>() {

    /**
     * The backing list. setItems replaces it whole, and both binding and clicks index into it by
     * position.
     */
    private val list: MutableList<MostSearchesEntity> = mutableListOf();

    companion object {
        @JvmField
        val TAG: String = "RecomendedSearchListViewAdapter"
    }

    interface RecomendedBtnClickListener {
        /**
         * Same shape as the last-search listener, but here item is a full URL, not a search
         * string.
         */
        fun onBtnClick(item: String, adapter: String, title: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_recomended_search, parent, false, null
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Only the description reaches the row; the url is read again from the list on click.
        val item = list[position].description
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // Plain string concatenation with no separator, e.g. domain "d" and url "p/1"
                    // give "dp/1". layoutPosition is read at click time so recycled holders report
                    // their current entry.
                    btnlistener.onBtnClick(PelbetroStoreApplication.prefs.domain + list[layoutPosition].url, TAG,
                        list[layoutPosition].description)

                }
            }, 500)
        }

        fun bind(item: String) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            binding.apply {
                // 5 is the binding variable id of the item view model
                setVariable(BR.viewmodel, RecomendedSearchListItemViewModel(binding.root.context, item))
                binding.root.layoutParams = params
                executePendingBindings()
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<MostSearchesEntity>) {
        // The parameter shadows the field, so the qualified this@ form is needed to reach the
        // field. It is cleared and then refilled in the same order.
        this.list?.apply {
            this@RecomendedSearchListViewAdapter.list.clear()
            this@RecomendedSearchListViewAdapter.list.addAll(list)
        }
        notifyDataSetChanged()
    }

}
