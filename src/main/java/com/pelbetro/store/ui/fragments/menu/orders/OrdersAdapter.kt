/*
 * Shows a list of orders in a RecyclerView using data binding. addItems replaces the stored list
 * and notifies the view, and each bound row gets an OrdersListItemViewModel built from its order.
 * Tapping a row hands that order to the OrdersBtnClickListener given at construction. The adapter
 * owns the list, which is read both when binding and when a click fires.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.OrdersValuesOrderDto
import com.pelbetro.store.utils.dialogs.PelbetroDialogPermissionCamera
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber
import kotlin.jvm.JvmField

class OrdersAdapter(val context: Context, private val btnlistener: OrdersBtnClickListener) :
    RecyclerView.Adapter<OrdersAdapter.ItemHolder>() {
    private var successDialog: Lazy<PelbetroDialogPermissionCamera>? = null
    private val list = mutableListOf<OrdersValuesOrderDto>()

    companion object {
        const val DEFAULT = 1

        @JvmField
        val TAG: String = OrdersAdapter::class.java.simpleName
    }

    /**
     * getItemViewType returns DEFAULT for every position, so every row uses item_menu_orders.
     */
    private val layouts: HashMap<Int, Int> =
        hashMapOf(
            DEFAULT to R.layout.item_menu_orders
        )

    // inflate layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The cast throws if viewType has no entry in layouts.
        return ItemHolder(DataBindingUtil.inflate(layoutInflater, layouts[viewType] as Int, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        holder.bind(
            list[position]
        )
    }

    /**
     * With isLoadMore false, the list is replaced and everything is redrawn. With true, the list
     * is also replaced, but only positions from the previous size onward are reported as inserted.
     * For example, 20 stored and 35 incoming gives an insert of 15 at position 20, so the incoming
     * list is expected to begin with the items already shown.
     */
    fun addItems(listOrders: List<OrdersValuesOrderDto>, isLoadMore: Boolean) {

        // Empty input clears through setEmptyItems, and the branch below then clears again and
        // adds nothing.
        if (listOrders.isEmpty()) {
            setEmptyItems()
        }
        if (isLoadMore) {
            val catCount = list.size
            Timber.i("#### add $isLoadMore  $catCount ${listOrders.size}")
            list.clear()
            list.addAll(listOrders)
            notifyItemRangeInserted(catCount, list.size - catCount)
        } else {
            list.clear()
            list.addAll(listOrders)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        return DEFAULT
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the click happens rather than captured in bind, so the
            // order passed on matches the row's current place; 500 is the interval handed to
            // setSingleClickListener.
            binding.root.setSingleClickListener(
                object : OnSingleClick {
                    override fun onSingleClick(view: View) {
                        btnlistener.onBtnClick(
                            list[layoutPosition]
                        )
                    }
                },
                500
            )
        }

        fun bind(item: OrdersValuesOrderDto) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // data-binding variable id of the item view model
            binding.setVariable(
                BR.viewmodel,
                OrdersListItemViewModel(
                    binding.root.context,
                    item
                )
            )
            binding.root.layoutParams = layoutParams
            // Applies the new view model now rather than on the next frame, so a recycled row does
            // not show the previous order's values when it is measured.
            binding.executePendingBindings()
        }
    }

    interface OrdersBtnClickListener {
        fun onBtnClick(item: OrdersValuesOrderDto)
    }

    fun setEmptyItems() {
        Timber.i("####EmptyItems")
        list.clear()

        notifyDataSetChanged()
    }
}
