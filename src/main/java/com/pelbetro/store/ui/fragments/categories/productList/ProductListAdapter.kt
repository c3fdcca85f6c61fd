/*
 * Lists products in a RecyclerView, binding each row to a ProductListItemViewModel and styling its
 * price text by whether a reference price exists. Items arrive through setItems, which appends
 * products not yet in the list and records whether the list is shown with a campaign. That flag
 * later shifts the index used when a row is tapped. Taps go to the ProductListBtnClickListener
 * with the product's relative URL, this adapter's TAG and the product name.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

class ProductListAdapter(
    val context: Context,
    private val btnlistener: ProductListBtnClickListener
) : RecyclerView.Adapter<ProductListAdapter.ItemHolder>() {

    /**
     * When true, layout positions run one ahead of list indices, so the click handler subtracts
     * one.
     */
    var mWithCampaign = false

    val list = mutableListOf<ProductDto>()

    /**
     * The getter calls ResourcesCompat.getFont on each access rather than caching the Typeface.
     */
    private val font: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.proxima_nova)

    private val fontBold: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_product_list,
                parent,
                false,
                null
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
     * The count is read before clearing so the removal notice covers the old range; for example, 8
     * items give notifyItemRangeRemoved(0, 8).
     */
    fun removeItems() {
        val itemCount = itemCount
        list.clear()
        notifyItemRangeRemoved(0, itemCount)

    }


    /**
     * Items already present by equals are skipped and existing items stay in place; the campaign
     * flag is overwritten on every call.
     */
    fun setItems(prodList: List<ProductDto>, isWithCampaign: Boolean) {
        Timber.i("##### " + prodList.toString())
        mWithCampaign = isWithCampaign
        prodList.forEach {
            if (!list.contains(it)) {
                list.add(it)
            }
        }
        notifyDataSetChanged()
    }


    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: ProductDto) {
            changeStylePrice(item)
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // 5 is the generated binding variable id of the item view model
            binding.setVariable(BR.viewmodel, ProductListItemViewModel(item))
            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()
        }

        /**
         * Registered once per holder, so the position is read at tap time. With mWithCampaign
         * true, layout position 3 reads list[2].
         */
        init {
            binding.root.setSingleClickListener(
                object : OnSingleClick {
                    override fun onSingleClick(view: View) {

                        btnlistener.onBtnClick(
                            list[if (mWithCampaign) {
                                layoutPosition - 1
                            } else {
                                layoutPosition
                            }
                            ].urlRelative, TAG,
                            list[if (mWithCampaign) {
                                layoutPosition - 1
                            } else {
                                layoutPosition
                            }
                            ].name
                        )
                    }
                }, 500
            )
        }


        private fun changeStylePrice(item: ProductDto) {

            val textViewNamePrice = binding.root.findViewById<TextView>(R.id.price_pl)!!

            val hasReference =
                item.priceReference != null && item.priceReference != ""


            // A reference price gets the regular font and a struck-through price; without one, the
            // price is bold.
            textViewNamePrice.typeface =
                if (hasReference) this@ProductListAdapter.font else fontBold

            // The else branch clears the flag explicitly because recycled views keep the paint
            // flags of the previous product.
            textViewNamePrice.paintFlags =
                if (hasReference) textViewNamePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else textViewNamePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

        }
    }

    interface ProductListBtnClickListener {
        fun onBtnLikeClick(item: String, isInWishList: Boolean)
        fun onBtnClick(item: String, from: String, productName: String)
    }

    companion object {
        @JvmField
        val TAG = ProductListAdapter::class.java.simpleName
    }

}
