/*
 * Shows menu entries in a RecyclerView. Each entry's type string picks a view-type id, and that id
 * picks a layout from a map filled at construction. Every row binds a MenuListItemViewModel. A tap
 * on a row reports the entry at the holder's current position to the supplied BtnClickListener.
 */
package com.pelbetro.store.ui.fragments.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto
import com.pelbetro.store.ui.fragments.menu.help.MenuBlocksObj
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class MenuListViewAdapter( internal val menuList: List<MenuValuesDto>, internal val btnlistener: BtnClickListener) : RecyclerView.Adapter<MenuListViewAdapter.ItemHolder>() {

    /**
     * Maps each view-type id to a layout resource; URL and NATIVE share item_menu_body, so those
     * rows look alike but are separate view types.
     */
    private val layouts:HashMap<Int, Int>
    init {
        layouts = HashMap()
        layouts[TITLE] = R.layout.item_menu_body_title
        layouts[TWOITEMS]= R.layout.item_menu_body_two_items
        layouts[URL] = R.layout.item_menu_body
        layouts[TEXT] = R.layout.item_menu_footer
        layouts[LOGOUT] = R.layout.item_menu_body_logout
        layouts[NOITEM] = R.layout.item_menu_body_empty
        layouts[SEPARATOR] = R.layout.item_menu_body_separator
        layouts[NATIVE] = R.layout.item_menu_body
        layouts[POSTAL_CODE] = R.layout.item_menu_postal_code
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every view type that getItemViewType produces needs an entry here, or the non-null
        // assertion throws.
        val layoutId = layouts[viewType]!!
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        return ItemHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(menuList[position])
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Defaults to URL, so a null or unrecognised type string such as "FOO" gives 0 and is
        // drawn with item_menu_body.
        var type = URL
        when(menuList[position].type) {
            "TITLE" ->
                type = TITLE
            "NATIVE" ->
                type = NATIVE
            "URL" ->
                type = URL
            "TEXT" ->
                type = TEXT
            "POSTAL_CODE" ->
                type = POSTAL_CODE
            "SEPARATOR" ->
                type = SEPARATOR
        }
        return type
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuValuesDto) {
            // The existing layout params are read before binding and set back on the root
            // afterwards.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            val context:Context = binding.root.context
            // 5 is the data binding variable id of the item view model
            binding.setVariable(BR.viewmodel, MenuListItemViewModel(context, item))
            binding.root.setSingleClickListener(object: OnSingleClick {
                override fun onSingleClick(view: View) {
                    // Looks up the entry by layoutPosition at tap time rather than capturing item,
                    // so the reported entry follows the holder's current position.
                    btnlistener.onBtnClick(menuList[layoutPosition])
                }
            }, 500)
            binding.root.layoutParams = params
            // Applies the bindings at once, so the row shows the new entry before it is laid out
            // rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Implemented by the adapter's owner; onBtnClick receives the entry of the tapped row.
     */
    interface BtnClickListener {
        fun onBtnClick(item: MenuValuesDto)
        fun onBlockClick(item: MenuBlocksObj)
    }

    companion object {

        /**
         * View-type ids that getItemViewType returns and that serve as keys into layouts.
         */
        const val URL = 0
        const val TITLE = 1
        const val TWOITEMS = 2
        const val NOITEM = 3
        const val SEPARATOR = 4
        const val TEXT = 5
        const val LOGOUT = 6
        const val NATIVE = 7
        const val POSTAL_CODE = 8
        const val NATIVE_BLOCKS = 9
    }
}
