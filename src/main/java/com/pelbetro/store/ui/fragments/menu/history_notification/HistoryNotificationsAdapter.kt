/*
 * Shows notification history rows in a RecyclerView through data binding, with every row using the
 * single CHANNEL view type and the item_history_notifications layout. The adapter's own list is
 * replaced by setItems or shortened by removeAt, and each change is followed by the matching
 * notify call. Each bound row gets a new HistoryNotificationsListItemViewModel as its viewmodel
 * variable. A tap on a row is handed to the listener together with TAG.
 */
package com.pelbetro.store.ui.fragments.menu.history_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.notifications.NotificationDto
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class HistoryNotificationsAdapter(
    val context: Context,
    internal val btnlistener: HistoryNotificationsClickListener
) :
    RecyclerView.Adapter<HistoryNotificationsAdapter.ItemHolder>() {

    val list: MutableList<NotificationDto> = mutableListOf()

    companion object {
        const val CHANNEL = 3

        @JvmField
        val TAG: String = "HistoryNotificationsAdapter"
    }

    interface HistoryNotificationsClickListener {
        fun onBtnClick(item: NotificationDto, adapter: String)
    }

    private val layouts = HashMap<Int, Int>().apply {
        put(CHANNEL, R.layout.item_history_notifications)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // layouts holds only the CHANNEL entry, and the !! succeeds only because getItemViewType
        // always returns CHANNEL. Adding a view type also needs a layout entry here.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layouts[viewType]!!, parent, false, null)

        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return CHANNEL
    }

    inner class ItemHolder(private val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setSingleClickListener(object :
                OnSingleClick {
                override fun onSingleClick(view: View) {
                    // layoutPosition is read at click time, so the item reported matches the row's
                    // current place even after removeAt has shifted rows.
                    btnlistener.onBtnClick(list[layoutPosition], TAG)
                }

            }, 500)
        }

        fun bind(item: NotificationDto) {
            // The params are read before binding and assigned back afterwards, so the row keeps
            // the RecyclerView layout params it already had.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            binding.setVariable(BR.viewmodel, HistoryNotificationsListItemViewModel(binding.root.context, item))
            binding.root.layoutParams = params
            binding.executePendingBindings()
        }
    }

    /**
     * position must be a valid index in list. notifyItemRemoved updates only that row instead of
     * redrawing everything.
     */
    fun removeAt(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not shown until setItems is called again.
     */
    fun setItems(listRequisites: List<NotificationDto>) {
        list.clear()
        list.addAll(listRequisites)
        notifyDataSetChanged()
    }
}
