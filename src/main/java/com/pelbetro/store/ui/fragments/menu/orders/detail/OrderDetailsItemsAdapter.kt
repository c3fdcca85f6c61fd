/*
 * RecyclerView adapter for the items of an order, binding each row to a fresh
 * OrderDetailsItemListViewModel through the binding's viewmodel variable. Taps on a row and on its
 * comment button go to ProductClickListener, each debounced to 500. The group ids that allow
 * comments live in a private copy that can be swapped at runtime. Items are only ever appended,
 * with duplicates skipped, and both kinds of change redraw every row.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Item
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class OrderDetailsItemsAdapter(val context: Context, val btnlistener: OrderDetailsItemsAdapter.ProductClickListener, private val listProductAvailableComment:List<String>) : RecyclerView.Adapter<OrderDetailsItemsAdapter.ItemHolder>() {

    interface ProductClickListener{
        fun onProductClick(item: Item)
        fun onProductCommentClick(item: Item)
    }

    /**
     * toMutableList makes a new list, so the later clear and addAll leave the caller's list
     * untouched.
     */
    private val mListProductAvailableComment = listProductAvailableComment.toMutableList()
    /**
     * Only DEFAULT has a layout here, so the !! in onCreateViewHolder throws for any other view
     * type.
     */
    private val layouts = hashMapOf(DEFAULT to R.layout.item_order_details)
    val list = mutableListOf<Item>()

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listeners are attached once per holder and read layoutPosition at click time, so
            // a recycled holder reports the item it currently shows.
            binding.root.setSingleClickListener(object: OnSingleClick {
                override fun onSingleClick(v: View) {
                    btnlistener.onProductClick(list[layoutPosition])
                }
            }, 500)
            // The row layout must contain button_comment_prod, or this !! throws while the holder
            // is built.
            binding.root.findViewById<View>(R.id.button_comment_prod)!!.setSingleClickListener(object: OnSingleClick {
                override fun onSingleClick(v: View) {
                    btnlistener.onProductCommentClick(list[layoutPosition])
                }
            }, 500)
        }

        fun bind(item: Item) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            with(binding) {
                // The comment button is enabled when the item's groupId is one of the allowed
                // strings.
                val availableComment = item.groupId in mListProductAvailableComment
                // Binding variable id of the item view model
                setVariable(BR.viewmodel, OrderDetailsItemListViewModel(root.context, item, availableComment))

                root.layoutParams = params
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = layouts[viewType]!!

        return ItemHolder(DataBindingUtil.inflate(inflater, layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Every position returns DEFAULT, whatever the item is.
        val item = list[position]

        return when{
            else -> DEFAULT
        }
    }

    /**
     * Adds only items not already present, compared with equals, and never removes any. Existing
     * [A, B] plus [B, C] gives [A, B, C].
     */
    fun setItems(listOrders: List<Item>) {
        for (item in listOrders) {
            if (!this.list.contains(item))
                this.list.add(item)
        }

        notifyDataSetChanged()
    }

    fun changeListProductAvailableComment(list: List<String>) {
        // Replaces the allowed ids in place, then rebinds all rows so each new view model picks up
        // the new comment visibility.
        mListProductAvailableComment.clear()
        mListProductAvailableComment.addAll(list)

        notifyDataSetChanged()
    }

    companion object {

        const val DEFAULT = 1
        const val CATALOG_IMAGE = 2

        @JvmField
        val TAG = OrderDetailsItemsAdapter::class.java.simpleName

    }
}
