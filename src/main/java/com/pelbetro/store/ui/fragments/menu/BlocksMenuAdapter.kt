/*
 * Shows menu blocks in a RecyclerView with a StaggeredGridLayoutManager and sizes each cell from a
 * template for its type. getItemViewType maps each block type to a layout resource, and
 * onCreateViewHolder inflates that resource directly as the view type. onBindViewHolder finds the
 * type's template and picks one of three holder bind methods. Each of these sets a type-specific
 * view model, resizes the cell and sends card taps to the button listener. The template set is
 * read from a stored preference at construction, so a later change to that preference only takes
 * effect if mListTemplate is reassigned.
 */
package com.pelbetro.store.ui.fragments.menu

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.ui.fragments.menu.help.MenuBlocksObj
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.getScreenWidth
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

/**
 * context must be an Activity, because resize casts it to one and would otherwise throw
 * ClassCastException.
 */
class BlocksMenuAdapter(val context: Context, val list : List<MenuBlocksObj>, private val btnlistener: MenuListViewAdapter.BtnClickListener)
    : RecyclerView.Adapter<BlocksMenuAdapter.ItemHolder>(){

    /**
     * A block's size in sixths of the screen width: width 6 spans every column, and each unit of
     * height is one sixth of the screen width.
     */
    data class TemplateMenu(
        val type : String,
        val width: Int,
        val height : Int
    )

    /**
     * With TOGGLE_POSTAL_CODE set, a 3x2 postal code block is added and customer service grows
     * from 3x3 to 3x5. Without it there is no postal code template, so a postal code item would
     * fail the lookup in onBindViewHolder.
     */
    var mListTemplate = if(PelbetroStoreApplication.prefs.getBoolean("TOGGLE_POSTAL_CODE", false)) listOf(
        TemplateMenu("BLOCK_MENU_TYPE_LOGOUT", 6, 1),
        TemplateMenu("BLOCK_MENU_TYPE_LOGIN", 6, 1),
        TemplateMenu("BLOCK_MENU_TYPE_CREATE_ACCOUNT", 6, 1),
        TemplateMenu("BLOCK_MENU_TYPE_CHANGE_STORE", 3, 3),
        TemplateMenu("BLOCK_MENU_TYPE_POSTAL_CODE", 3, 2),
        TemplateMenu("BLOCK_MENU_TYPE_CUSTOMER_SERVICE", 3, 5)
    ) else listOf(
        TemplateMenu("BLOCK_MENU_TYPE_LOGOUT", 6, 1),
        TemplateMenu("BLOCK_MENU_TYPE_LOGIN", 6, 1),
        TemplateMenu("BLOCK_MENU_TYPE_CREATE_ACCOUNT", 6, 1),
        TemplateMenu("BLOCK_MENU_TYPE_CHANGE_STORE", 3, 3),
        TemplateMenu("BLOCK_MENU_TYPE_CUSTOMER_SERVICE", 3, 3)
    )

    companion object {
        @JvmField
        val TAG: String = BlocksMenuAdapter::class.java.simpleName
    }

    /**
     * viewType is the layout resource id from getItemViewType, so it is inflated as is;
     * attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            viewType, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Positions at or beyond the number of templates are left unbound.
        if (mListTemplate.size > position) {

            // Every type in list needs a template here, or the !! throws NullPointerException;
            // findLast only differs from find if a type repeats.
            val listTemplate = mListTemplate.findLast { listTemplate -> listTemplate.type == list[holder.layoutPosition].type }!!
            when (list[holder.layoutPosition].type) {
                "BLOCK_MENU_TYPE_CHANGE_STORE" -> {
                    holder.bindChangeLanguage(list[holder.layoutPosition], listTemplate)
                }
                "BLOCK_MENU_TYPE_POSTAL_CODE" -> {
                    holder.bindPostalCode(list[holder.layoutPosition], listTemplate)
                }
                else -> {
                    holder.bind(list[holder.layoutPosition], listTemplate)
                }
            }
        }
    }

    // Sizes the item from its template on a 6-column grid of the screen width
    private fun resize(itemView: View, template: TemplateMenu) {
        val layoutParams = itemView.layoutParams

        if (layoutParams is StaggeredGridLayoutManager.LayoutParams && mListTemplate.isNotEmpty()) {


            val image = itemView.findViewById<ImageView>(R.id.iv_image)

            val fullSpan = template.width==6

            val width = (context as Activity).getScreenWidth()

            layoutParams.isFullSpan = fullSpan

            if (fullSpan) {
                // Example on a 1080px screen: a column is 180px, so a full-span block is 1080px
                // minus 32dp wide, and a 3x3 block is 540px minus 12dp wide and 540px high.
                // Integer division means a 1085px screen also gives 180px columns.
                layoutParams.width = (width / 6) * template.width - context.dpToPxForActivity(32)
            } else {
                layoutParams.width = (width / 6) * template.width - context.dpToPxForActivity(12)
            }

            // Full-span blocks keep the height their layout defines.
            if (!fullSpan) {
                layoutParams.height = (width / 6) * template.height
            }

            // When the layout has an image, it takes the cell's width and height.
            if (image != null) {
                image.layoutParams.height = layoutParams.height
                image.layoutParams.width = layoutParams.width
                image.requestLayout()
            }

            itemView.layoutParams = layoutParams
            itemView.requestLayout()


        } else {
            // Reached when the layout manager is not staggered or there are no templates; the cell
            // then keeps its layout sizes.
            Timber.e("random number no executed ${itemView.layoutParams.width} ${itemView.layoutParams.height} \n")
        }
    }

    fun changePostalCode(code : String){
        // Rebinds every visible item, which builds a new postal code view model.
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * Login, create account and logout share the horizontal layout, and unknown types fall back to
     * item_block_menu; onBindViewHolder still needs a template for each of them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            "BLOCK_MENU_TYPE_CUSTOMER_SERVICE" -> R.layout.item_block_menu_customer_service
            "BLOCK_MENU_TYPE_LOGIN" -> R.layout.item_block_menu_horizontal
            "BLOCK_MENU_TYPE_POSTAL_CODE" -> R.layout.item_menu_postal_code
            "BLOCK_MENU_TYPE_CREATE_ACCOUNT" -> R.layout.item_block_menu_horizontal
            "BLOCK_MENU_TYPE_LOGOUT" -> R.layout.item_block_menu_horizontal
            "BLOCK_MENU_TYPE_CHANGE_STORE" -> R.layout.item_menu_change_language
            else -> R.layout.item_block_menu
        }
    }


    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuBlocksObj, template : TemplateMenu) {
            // The cast holds because StaggeredGridLayoutManager.LayoutParams extends
            // RecyclerView.LayoutParams; this is the same object that resize changes, and it is
            // set back afterwards.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            // 5 is the data binding id of the layout's view model variable
            binding.setVariable(
                BR.viewmodel, MenuBlocksListItemViewModel(
                    binding.root.context, item
                )
            )

            resize(itemView, template)
            // card_block must exist in the layout or the !! throws; each tap passes this holder's
            // item to btnlistener.onBlockClick.
            binding.root.findViewById<View>(R.id.card_block)!!
                .setSingleClickListener(object : OnSingleClick {
                    override fun onSingleClick(view: View) {
                        btnlistener.onBlockClick(item)
                    }
                }, 500)

            binding.root.layoutParams = layoutParams
            // Applies the new view model now rather than on the next frame, so a recycled cell
            // does not briefly show the previous item.
            binding.executePendingBindings()
        }

        /**
         * Follows the same steps as bind, but with the change-language view model.
         */
        fun bindChangeLanguage(item: MenuBlocksObj, template : TemplateMenu) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            binding.setVariable(
                BR.viewmodel, MenuListItemChangeLanguageViewModel(
                    binding.root.context, item
                )
            )

            resize(itemView, template)
            binding.root.findViewById<View>(R.id.card_block)!!
                .setSingleClickListener(object : OnSingleClick {
                    override fun onSingleClick(view: View) {
                        btnlistener.onBlockClick(item)
                    }
                }, 500)

            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()
        }

        /**
         * Follows the same steps as bind, but with the postal code view model; changePostalCode
         * reaches this method through a full rebind.
         */
        fun bindPostalCode(item: MenuBlocksObj, template : TemplateMenu) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams


            binding.setVariable(
                BR.viewmodel, MenuListItemPostalCodeViewModel(
                    binding.root.context, item
                )
            )

            resize(itemView, template)
            binding.root.findViewById<View>(R.id.card_block)!!
                .setSingleClickListener(object : OnSingleClick {
                    override fun onSingleClick(view: View) {
                        btnlistener.onBlockClick(item)
                    }
                }, 500)

            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()
        }
    }
}
