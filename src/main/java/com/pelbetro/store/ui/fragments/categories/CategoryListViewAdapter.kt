/*
 * Shows a vertical list of CategoryEntity rows through data binding and reports a tapped row's
 * entity to a BtnClickListener. onCreateViewHolder picks a layout by view type, and each
 * ItemHolder wires its click handler once when it is created. onBindViewHolder then passes the
 * row's entity to bind, which sets a CategoryListItemViewModel on the binding.
 */
package com.pelbetro.store.ui.fragments.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

class CategoryListViewAdapter(
    internal val list: List<CategoryEntity>,
    internal val btnlistener: BtnClickListener,
    val listTemplate: List<TemplateBlockValue>?,
    val listPalette: List<PaletteValueDto>?,
    val context: MainActivity
) :
    RecyclerView.Adapter<CategoryListViewAdapter.ItemHolder>() {

    companion object {
        const val HEADER = 0
        const val HEADERCOUNT = 1
        const val BODY = 2
        const val BODY_MAIN = 3
        const val FOOTER = 4
        const val BODY_MAIN_COLOR = 5

        const val HEADER_COUNT_STRING = "HEADERCOUNT"
        const val FOOTER_STRING = "FOOTER"
        const val MAIN_HEADER_STRING = "MAINHEADER"
        const val NO_OPEN = "NO_OPEN"
    }



    /**
     * Maps view type to layout, with FOOTER reusing the BODY layout. Since getItemViewType returns
     * BODY_MAIN for every position, item_category_body_main is the layout inflated here.
     */
    private val layouts = hashMapOf(
        HEADER to R.layout.item_category_header,
        HEADERCOUNT to R.layout.item_category_header_count,
        BODY to R.layout.item_category_body,
        BODY_MAIN to R.layout.item_category_body_main,
        FOOTER to R.layout.item_category_body,
        BODY_MAIN_COLOR to R.layout.item_category_body_main_color
    )

    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The handler is set once per holder, so the entity is looked up by layoutPosition at
            // tap time rather than captured. A recycled holder therefore reports whichever entity
            // now sits at its position.
            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(v: View) {
                    btnlistener.onBtnClick(list[layoutPosition])
                }
            }, 500)
        }

        fun bind(item: CategoryEntity, color: String?) {
            Timber.i("bind Category ${color}  ")
            // The params are read before setVariable and set back on the root after it.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // 5 is the data-binding variable id of the item view model
            binding.setVariable(
                BR.viewmodel, CategoryListItemViewModel(binding.root.context, item, color)
                )
            binding.root.layoutParams = params
            // Applies the new view model immediately instead of waiting for the next frame, so the
            // row shows its content before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    interface BtnClickListener {
        fun onBtnClick(item: CategoryEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A view type with no entry gives null, and the cast to Int below then throws.
        val layoutId = layouts[viewType]
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            layoutId as Int,
            parent,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        // The color is always null from here, so every CategoryListItemViewModel receives a null
        // color.
        holder.bind(item, null)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return BODY_MAIN
    }
}
