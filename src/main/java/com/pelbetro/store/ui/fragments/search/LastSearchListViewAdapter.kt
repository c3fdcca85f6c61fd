/*
 * Shows a list of past search strings in a RecyclerView, one row per string, each inflated from
 * item_last_search and bound through data binding to a LastSearchListItemViewModel. setItems
 * replaces the adapter's own backing list and redraws every row; onBindViewHolder and the click
 * handler both read that same list by position. A click on a row, passed through
 * setSingleClickListener with 500, sends the row's string, this adapter's TAG and the localized
 * search menu title to the BtnClickListener given by the caller.
 */
package com.pelbetro.store.ui.fragments.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import java.util.NoSuchElementException
import timber.log.Timber

class LastSearchListViewAdapter(
    private val context: Context,
    private val btnlistener: BtnClickListener
) : RecyclerView.Adapter<LastSearchListViewAdapter.ItemHolder>() {

    /**
     * TAG is sent as the adapter argument of each click, so a shared listener can tell which
     * adapter the click came from.
     */
    companion object {
        @JvmField
        val TAG: String = "LastSearchListViewAdapter"
    }

    /**
     * Only setItems changes this list, so positions from the RecyclerView index straight into it.
     */
    private val listLastSearch: MutableList<String> = mutableListOf()

    interface BtnClickListener {
        fun onBtnClick(item: String, adapter: String, title: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_last_search, parent, false, null
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = listLastSearch[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return listLastSearch.size
    }

    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set once per holder, not in bind, so it reads layoutPosition when
         * the click happens. For example, a holder recycled from row 0 to row 3 reports
         * listLastSearch[3].
         */
        init {
            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    btnlistener.onBtnClick(listLastSearch[layoutPosition], TAG,
                        context.resources.getString(R.string.title_menu_search))

                }
            }, 500)
        }

        fun bind(item: String) {
            // The row's current RecyclerView params are read before binding and set back on the
            // root afterwards, so the row keeps them once the view model is bound.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            binding.apply {
                // 5 is the binding variable id of the item view model
                setVariable(BR.viewmodel, LastSearchListItemViewModel(binding.root.context, item))
                binding.root.layoutParams = params
                // Applies the new view model right away, so the row shows its text in this frame
                // rather than after the next scheduled binding pass.
                executePendingBindings()
            }
        }
    }

    /**
     * Replaces the whole contents, e.g. old [a, b] with listSet [c] gives [c], and an empty
     * listSet empties the list. There is no diff, so every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(listSet: List<String>) {
        try {
            listLastSearch?.apply {

                if (!listLastSearch.isNullOrEmpty()) {
                    listLastSearch.clear()
                }
                listLastSearch.addAll(listSet)
            }

            notifyDataSetChanged()
        } catch (ex: NoSuchElementException) {
            // On NoSuchElementException the incoming strings are joined with no separator, e.g.
            // ["a", "b"] logs "ab", and logged at debug level with the exception as cause.
            // notifyDataSetChanged is then skipped.
            var str = StringBuilder()
            listSet.map { str.append(it) }
            Timber.d(Throwable("LastSearchListViewAdapter setItems $str", ex))

        }

    }
}
