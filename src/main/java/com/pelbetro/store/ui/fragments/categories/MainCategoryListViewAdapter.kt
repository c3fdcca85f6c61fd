/*
 * Shows categories as data-bound tiles in a RecyclerView, sized and colored per row from a
 * parallel template list. Each row uses the single BODY_MAIN_COLOR layout. onBindViewHolder finds
 * the row's template, matches its paletteColorId in the palette to get a background, and passes
 * that to ItemHolder.bind. bind sets the view model, resizes the tile on a six-column grid of the
 * screen width under a StaggeredGridLayoutManager, colors the card and flushes the bindings. A
 * click reports the tapped Category to BtnClickListener.
 */
package com.pelbetro.store.ui.fragments.categories

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.getScreenWidth
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

import timber.log.Timber

class MainCategoryListViewAdapter(
    internal val list: List<Category>,
    internal val btnlistener: BtnClickListener,
    val listTemplate: List<TemplateBlockValue>,
    val listPalette: List<PaletteValueDto>?,
    val context: MainActivity
) : RecyclerView.Adapter<MainCategoryListViewAdapter.ItemHolder>() {

    /**
     * Maps view type to layout; getItemViewType only returns BODY_MAIN_COLOR, so
     * onCreateViewHolder only looks up this one key.
     */
    private val layouts = hashMapOf(
        Pair(BODY_MAIN_COLOR, R.layout.item_category_body_main_color)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, layouts[viewType] as Int, parent, false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // listTemplate is indexed by row; a row without a template entry, a null palette or no
        // matching id gives a null background, which bind turns into greyIcons.
        val dto = listTemplate.getOrNull(holder.layoutPosition)?.let { t -> listPalette?.firstOrNull { it.id == t.paletteColorId } }
        holder.bind(list[position],dto?.background)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return BODY_MAIN_COLOR
    }

    inner class ItemHolder(
        private val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The Category is read by layoutPosition when the click happens, not when the row is
            // bound.
            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    btnlistener.onBtnClick(list[layoutPosition])
                }
            }, 500)
        }

        fun bind(item: Category,backgroundColor: String?) {
            Timber.i("bind Main Category $backgroundColor  ")
            // This is the same params object that resize edits; it is assigned back to the root at
            // the end of bind.
            val layoutParams = this.itemView.layoutParams as RecyclerView.LayoutParams
            val context = binding.root.context
            // 5 is the generated binding variable id of the item view model
            binding.setVariable(BR.viewmodel, MainCategoryListItemViewModel(context,item, backgroundColor))

            resize()
            val view = binding.root.findViewById<CardView>(R.id.card)
            // Repeats the view model's color rule directly on the card; if the layout has no card
            // view, findViewById returns null and this step is skipped.
            view?.setCardBackgroundColor(
                if (!backgroundColor.isNullOrEmpty())  Color.parseColor(if (backgroundColor.startsWith("#")) backgroundColor else "#$backgroundColor")
                    else ContextCompat.getColor(this@MainCategoryListViewAdapter.context, R.color.greyIcons))
            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()
        }

        fun resize(){
            val layoutParams = this.itemView.layoutParams
            // Only staggered-grid items with a non-empty template list are resized; otherwise the
            // current size is just logged.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams && listTemplate.isNotEmpty()) {
                val scale = listTemplate.getOrNull(layoutPosition) ?: return
                // A template width of 6 fills all six columns, so the item takes the full span.
                val isFull = scale.width == 6
                val dw = context.getScreenWidth()
                layoutParams.isFullSpan = isFull
                // Example: a 1080 px screen gives a 180 px column unit; template width 3 gives 540
                // px minus 12 dp, width 6 gives 1080 px minus 32 dp, and height 2 gives 360 px.
                if (isFull) {
                    layoutParams.width = (dw / 6 * scale.width) - (context.dpToPxForActivity(32))
                } else {
                    layoutParams.width = (dw / 6 * scale.width) - (context.dpToPxForActivity(12))
                }
                layoutParams.height = ((dw / 6).toDouble() * scale.height).toInt()
                itemView.layoutParams = layoutParams
                itemView.requestLayout()
            } else {
                Timber.d("random number no executed " + itemView.layoutParams.width + " " + itemView.layoutParams.height + " \n")
            }
        }
    }

    interface BtnClickListener {
        fun onBtnClick(item: Category)
    }

    companion object {
        const val BODY_MAIN_COLOR = 5
    }
}
