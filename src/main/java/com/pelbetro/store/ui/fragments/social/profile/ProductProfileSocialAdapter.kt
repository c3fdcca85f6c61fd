/*
 * Shows a list of products in a RecyclerView. Each row is inflated from a data-bound layout and
 * given a fresh ItemListProductsSocialViewModel built from its product. Taps go through a 500 ms
 * single-click listener, which looks up the product at the holder's current position and hands it
 * to ProductClickListener. updateList only appends to mProducts and then redraws every row.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.Disposable
import timber.log.Timber

class ProductProfileSocialAdapter(val mCtx: MainActivity, val productClickListener: ProductClickListener) : androidx.recyclerview.widget.RecyclerView.Adapter<ProductProfileSocialAdapter.ItemHolder>() {


    /**
     * Positions from RecyclerView index straight into this list, so every change to it must be
     * followed by a notify call.
     */
    var mProducts: MutableList<Product> = mutableListOf()
    lateinit var busViewModel: Disposable

    companion object {
        @JvmField
        val TAG = "ProductProfileSocialAdapter"
    }


    /**
     * The host implements this to react to a tapped product.
     */
    interface ProductClickListener {
        fun onProductClick(prod: Product)


    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        Timber.i(  "onBindViewHolder ProductSocialAdapter   ")

        when (holder) {
            is ItemHolder -> {
                // The position is always below getItemCount, which is mProducts.size, so the
                // lookup stays in range.
                holder.bind(mProducts[position])
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        Timber.i(  "***** onCreateViewHolder ProductSocialAdapter")

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ItemHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_social_profile_products, parent, false))
    }




    override fun getItemCount(): Int {
        return mProducts.size
    }

    @UnstableApi
    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A recycled holder is bound again for another product, so both the click listener and the
         * view model are replaced on each bind.
         */
        fun bind(item: Product) {

            binding.root.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(v: View) {
                    // The position is read when the click happens, not when the row is bound, so
                    // rows that shifted after binding still report the right index. It is
                    // NO_POSITION for a holder that is being removed.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) this@ItemHolder.onItemClicked(position, v)
                }
            }, 500)

            // binding variable id of the item view model
            binding.setVariable(BR.viewmodel, ItemListProductsSocialViewModel(binding.getRoot().getContext(), item))
            // Applies the binding at once, so a recycled row does not show the previous product's
            // data for a frame.
            binding.executePendingBindings()
        }

        /**
         * The product is fetched from mProducts again rather than captured in bind, so it matches
         * the current position.
         */
        fun onItemClicked(position: Int, v: View?) {
            productClickListener.onProductClick(mProducts[position])

        }
    }


    /**
     * Each call appends, so passing the same page twice shows its products twice.
     * notifyDataSetChanged rebinds every row, not only the added range.
     */
    fun updateList(products: List<Product>) {
        Timber.i(  "updateList ProductSocialAdapter  " + products)
        mProducts.addAll(products)
        this.notifyDataSetChanged()


    }



}
