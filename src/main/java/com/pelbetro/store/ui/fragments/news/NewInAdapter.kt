/*
 * Displays new-in items as data-bound rows and preloads their images. setItems appends items,
 * starts Glide downloads for the last twenty on RxJava's io scheduler, and notifies the inserted
 * range; removeItems clears all rows. Each ItemHolder binds its item through
 * NewInListItemViewModel, styles the price itself, and passes clicks to the listener. The list
 * drives counts, binding and clicks, so any other edit to it needs its own notify call.
 */
package com.pelbetro.store.ui.fragments.news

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
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.utils.extensions.getWifiLinkSpeed
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.GlideApp
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewInAdapter(val context: Context, private val btnlistener: NewInBtnClickListener) :
    RecyclerView.Adapter<NewInAdapter.ItemHolder>() {

    /**
     * These are getters, so every access looks the font up again; a null font makes the TextView
     * use its default typeface.
     */
    private val font: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.proxima_nova)
    private val fontBold: Typeface?
        get() = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)

    /**
     * onCreateViewHolder reads this map with !!, so a view type missing here throws;
     * getItemViewType only returns DEFAULT.
     */
    private val layouts = hashMapOf(
        DEFAULT to R.layout.item_new_in
    )

    companion object {
        const val DEFAULT = 1
        const val TAG = "NewInAdapter"
    }

    val list: MutableList<ObjNewIn> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewInAdapter.ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layouts[viewType]!!, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: NewInAdapter.ItemHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = DEFAULT

    /**
     * Cancels any Glide load aimed at this image view, so a late result for an old item cannot
     * show in the reused row.
     */
    override fun onViewRecycled(holder: ItemHolder) {
        super.onViewRecycled(holder)
        GlideApp.with(context).clear(holder.getImageView())
    }

    fun removeItems() {
        // The count is read before clear because itemCount is list.size: with 12 items, positions
        // 0 to 11 are reported as removed.
        val s = itemCount
        list.clear()
        notifyItemRangeRemoved(0, s)
    }

    fun setItems(newList: List<ObjNewIn>) {
        val size = list.size
        newList.forEach {
            // ObjNewIn has no equals override, so contains compares references and only skips the
            // same instance; a copy from a new fetch is added.
            if(!list.contains(it)) {
                list.add(it)
            }
        }

        // Preload the images of the last 20 items; on a slow connection the small thumbnail goes first
        list.drop((list.size - 20).coerceAtLeast(0)).map { item ->
            val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.IMMEDIATE)

            // With 5 old and 30 new items the list holds 35, and drop(15) keeps items 15 to 34;
            // with 10 items drop(0) keeps them all, already shown rows included. Below a link
            // speed of 100 the flag-1 callable runs first, and the flag-0 download starts only
            // once it completes.
            if(context.getWifiLinkSpeed() < 100) {
                Completable.fromCallable(NewInCallable(this, item, requestOptions, 1)).doOnComplete {
                    downloadImageReal(item, requestOptions)
                }.doOnError { e ->
                    Timber.e(Throwable(TAG + " setItems", e))
                }.subscribeOn(Schedulers.io()).subscribe()
            } else {
                downloadImageReal(item, requestOptions)
            }
        }
        // Only items actually added are counted; if every new item was a duplicate, the range is
        // empty.
        notifyItemRangeInserted(size, list.size - size)
    }

    /**
     * Callers discard the Disposable, so these downloads are not cancelled from here; errors are
     * only logged.
     */
    private fun downloadImageReal(item: ObjNewIn, requestOptions: RequestOptions): Disposable = Completable.fromCallable(NewInCallable(this, item, requestOptions, 0))
        .doOnError { e ->
            Timber.e(Throwable(TAG + " downloadImageReal", e))
        }.subscribeOn(Schedulers.io()).subscribe()

    /** Loads the 750x750 image; a failure is swallowed. Blocks until the image is loaded. */
    fun fetchImage(item: ObjNewIn, requestOptions: RequestOptions): Any? {
        // get() waits on the calling thread, so this belongs on a background thread such as
        // Schedulers.io.
        return try {
            GlideApp.with(context)
                .load(item.image)
                .error(R.drawable.error_new_in)
                .apply(requestOptions)
                .submit(750, 750)
                .get()
        } catch (e: Exception) { null }
    }

    /**
     * Loads the 20x20 thumbnail. The failure is caught here, so the callable still completes and
     * the full image is still fetched.
     */
    fun fetchThumbnail(item: ObjNewIn, requestOptions: RequestOptions): Any? {
        return try {
            GlideApp.with(context)
                .load(item.thumbnail)
                .error(R.drawable.error_new_in)
                .apply(requestOptions)
                .submit(20, 20)
                .get()
        } catch (e: Exception) {
            // The catch block's value is what Timber.e returns, so after logging the method
            // returns Unit, not null.
            Timber.e(Throwable(TAG + " setItems try", e))
        }
    }

    inner class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Attached once per holder, and it reads the list at adapterPosition when clicked, so
            // it reports whatever item is bound at that moment.
            binding.root.setSingleClickListener(object: OnSingleClick {
                override fun onSingleClick(v: View) {
                    val position = adapterPosition
                    // NO_POSITION occurs while a row is being removed or is not yet laid out, and
                    // removeItems may empty the list before the click runs.
                    if (position == RecyclerView.NO_POSITION || position >= list.size) return
                    btnlistener.onBtnClick(list[position].url, TAG, list[position].name)
                }
            }, 500)
        }

        fun bind(item: ObjNewIn) {

            val textView = binding.root.findViewById<TextView>(R.id.price)!!

            // With a model price, this price is drawn regular and struck through; without one, it
            // is bold and plain.
            if (item.modelPrice != null) {
                textView.typeface = font
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                textView.typeface = fontBold
                // Clears the strike-through flag, so a recycled view loses the strike-through.
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            // 5 is the binding variable id of the item view model
            binding.setVariable(BR.viewmodel, NewInListItemViewModel(binding.root.context, item))
            binding.root.layoutParams = layoutParams
            // Applies the new view model at once, so a recycled row does not draw the previous
            // item's values for a frame.
            binding.executePendingBindings()
        }

        fun getImageView(): ImageView {
            return binding.root.findViewById<ImageView>(R.id.iv_new_in)!!
        }
    }

    interface NewInBtnClickListener {
        fun onBtnClick(item: String, adapter: String, title: String)
    }
}
