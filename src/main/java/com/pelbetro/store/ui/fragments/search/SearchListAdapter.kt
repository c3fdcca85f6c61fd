/*
 * Shows product search results as data-bound rows and reports row taps to the listener given at
 * construction. resetAndSetItems and setItems fill the shared mutable list, dropping duplicates.
 * They then start background Glide loads for up to the last 20 products and redraw every row. Each
 * bind wraps the product in a new SearchListItemViewModel and sets the price style directly on the
 * view. Recycled rows have their Glide request cleared, so a late image never lands in a reused
 * view.
 */
package com.pelbetro.store.ui.fragments.search

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.productList.ProductDto
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.GlideApp
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * context is used for Glide and font lookups; btnlistener receives every row tap.
 */
class SearchListAdapter(val context: Context, private val btnlistener: SearchListBtnClickListener) : RecyclerView.Adapter<SearchListAdapter.ItemHolder>() {

    companion object {
        /**
         * Sent as the adapter argument in tap callbacks, both here and in TermListAdapter.
         */
        @JvmField
        val TAG = "SearchListAdapter"
    }

    interface SearchListBtnClickListener {
        /**
         * Receives the product's urlRelative as item, TAG as adapter and the product name as
         * title.
         */
        fun onClickItemSearch(item: String, adapter: String, title: String)
    }

    /**
     * Positions in this list are the adapter positions that binding and click handling index into.
     */
    val list: MutableList<ProductDto> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Inflated through DataBindingUtil so the holder can set BR.viewmodel on the binding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_search_list, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onViewRecycled(holder: ItemHolder) {
        super.onViewRecycled(holder)

        // Clearing cancels any pending Glide load into this ImageView, so the previous product's
        // image cannot appear in the reused row.
        GlideApp.with(context).clear(holder.getImageView())
    }

    /**
     * Runs a Glide load of product.image on an io thread; submit().get() blocks that worker until
     * the load ends, ahead of the row binding it.
     */
    private fun downloadImageReal(product: ProductDto, requestOptions: RequestOptions): Disposable {
        return Completable.fromCallable {
            try {
                // Exceptions from the load are caught inside the callable, so the Completable
                // completes normally.
                GlideApp.with(context)
                        .load(product.image)
                        .error(R.drawable.error_new_in)
                        .submit()
                        .get()
            } catch (ignore: Exception) {
            }
        }.doOnError {
            Timber.e(Throwable("ProductListAdapter downloadImageReal", it))
        }.subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Resolved through ResourcesCompat on each call; the result may be null.
     */
    private fun getFont(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.proxima_nova)
    }

    private fun getFontBold(): Typeface? {
        return ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
    }

    override fun getItemCount() = list.size

    fun removeItems() {
        // Size is captured before clearing, because it is 0 afterwards; with 5 items this removes
        // range (0, 5).
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Replaces the contents, keeping the first of any equal products, so [A, B, A] becomes [A, B].
     */
    fun resetAndSetItems(prodList: List<ProductDto>) {

        Timber.i("#####resetAndSetItems  $prodList")

        list.clear()

        prodList.map {
            if (!list.contains(it)) {
                list.add(it)
            }
        }

        val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)

        // Preload the images of at most the last 20 items
        if (list.size < 20) {
            // With 35 items, takeLast(20) below preloads positions 15 to 34.
            list.map {
                downloadImageReal(it, requestOptions)
            }
        } else {
            list.takeLast(20).map {
                downloadImageReal(it, requestOptions)
            }
        }


        notifyDataSetChanged()
    }

    /**
     * With clearOldItems false it appends, skipping products already present, so an overlapping
     * page adds only new ones. The last-20 preload then mostly covers the newly added items.
     */
    fun setItems(prodList: List<ProductDto>, clearOldItems: Boolean) {
        Timber.i("##### $prodList")

        if (clearOldItems) {
            list.clear()
        }

        prodList.map {
            if (!list.contains(it)) {
                list.add(it)
            }
        }

        val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)

        // Preload the images of at most the last 20 items
        if (list.size < 20) {
            list.map {
                downloadImageReal(it, requestOptions)
            }
        } else {
            list.takeLast(20).map {
                downloadImageReal(it, requestOptions)
            }
        }


        // A full notify also rebinds the rows that were already there when appending.
        notifyDataSetChanged()
    }

    /**
     * Inner so the tap handler can read the adapter's list and btnlistener.
     */
    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // adapterPosition is read at tap time, so the listener set once in init follows
                    // whichever item the holder currently shows.
                    val position = adapterPosition
                    // NO_POSITION occurs while the holder is being removed or laid out; the size
                    // check covers a list that shrank.
                    if (position == RecyclerView.NO_POSITION || position >= list.size) return
                    btnlistener.onClickItemSearch(list[position].urlRelative, TAG, list[position].name)
                }
            }, 500)
        }

        fun bind(item: ProductDto) {
            // price_s must exist in item_search_list, otherwise the !! throws.
            val mI = itemView.findViewById<TextView>(R.id.price_s)!!

            // Prices that differ show the reference price struck through in the regular font.
            // Otherwise the bold font is used and only the strike flag is cleared, because a
            // recycled view may still carry it.
            if (item.priceReference != item.price) {
                mI.typeface = getFont()
                mI.paintFlags = mI.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                mI.typeface = getFontBold()
                mI.paintFlags = mI.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            // A new view model per bind gives the layout expressions this item's values.
            binding.setVariable(BR.viewmodel, SearchListItemViewModel(binding.root.context, item))

            // Reassigning the params makes the view request a new layout after the binding change.
            itemView.layoutParams = layoutParams

            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // draw its old item first.
            binding.executePendingBindings()

        }

        fun getImageView(): ImageView {
            // Used by onViewRecycled to clear the row's Glide request.
            return itemView.findViewById<ImageView>(R.id.iv_search_list)!!
        }


    }
}
