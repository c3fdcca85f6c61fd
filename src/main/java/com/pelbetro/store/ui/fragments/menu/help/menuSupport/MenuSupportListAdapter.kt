/*
 * Shows MenuSupport entries in a RecyclerView, with each row inflated from item_menu_support and
 * bound through data binding to a new MenuSupportListItemViewModel on every bind. The adapter owns
 * the mutable list. setItems fills it and refreshes the view, and onBindViewHolder and the click
 * handler read from it by position. A tap on a row passes the MenuSupport under it to the
 * HelpListBtnClickListener given at construction.
 */
package com.pelbetro.store.ui.fragments.menu.help.menuSupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.support.MenuSupport
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class MenuSupportListAdapter(
    val context: Context,
    private val btnlistener: HelpListBtnClickListener
) : RecyclerView.Adapter<MenuSupportListAdapter.ItemHolder>() {

    companion object {
        @JvmField
        val TAG: String = "MenuSupportListAdapter"
    }

    /**
     * This list backs getItemCount, onBindViewHolder and row clicks, so changing it directly
     * without a notify call leaves the RecyclerView out of step with it.
     */
    val list: MutableList<MenuSupport> = mutableListOf()

    interface HelpListBtnClickListener {
        fun onClickItemHelp(item: MenuSupport)
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // The item is looked up by the holder's position at tap time, not at bind
                    // time, so a row that moved after binding still reports the item it now shows.
                    btnlistener.onClickItemHelp(list[layoutPosition])
                }
            }, 500)
        }

        fun bind(item: MenuSupport) {

            val layoutLargura: RecyclerView.LayoutParams =
                itemView.layoutParams as RecyclerView.LayoutParams
            // 5 is the binding variable id of the item view model
            binding.setVariable(BR.viewmodel, MenuSupportListItemViewModel(binding.root.context, item))
            binding.root.layoutParams = layoutLargura
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params come from it.
        return ItemHolder(
            DataBindingUtil
                .inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_menu_support,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Unless clearOldItems is set, new items go after the existing ones, so passing the same
     * items twice lists them twice.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun setItems(menuList: List<MenuSupport>, clearOldItems: Boolean) {
        if (clearOldItems) list.clear()
        list.addAll(menuList)

        this.notifyDataSetChanged()
    }
}
