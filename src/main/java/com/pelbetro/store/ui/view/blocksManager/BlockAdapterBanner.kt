/*
 * Shows one home-page block as a RecyclerView list, loading its banners from the repository and
 * switching to fallback keys when a load fails. onCreateView must run first. It fetches
 * BlockAdapterViewModel from the hosting MainActivity, subscribes once to the shared bus, fills
 * the list with placeholders sized by the block's maxResults, and calls requestBannerBlock with
 * the first key visible for the current login state. The subscription gets success and failure
 * states tagged with a block id and ignores other blocks. On success it replaces the items; on
 * failure it picks the next visible key or asks the listener to remove the block. Row images are
 * loaded with Glide when a row is attached and cleared on detach and recycle.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import com.pelbetro.store.comm.retrofit.dto.homepage.banner.Banner
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo
import com.pelbetro.store.comm.retrofit.dto.homepage.product.LabelData
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.getScreenWidth
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.widget.GlideApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import android.view.LayoutInflater
import android.view.View

/**
 * The Disposable returned by subscribe in requestBannerBlock is not stored, and this annotation
 * silences the lint check for that.
 */
@SuppressLint("CheckResult")
class BlockAdapterBanner(
    val screenContext: String,
    val context: Context,
    val viewType: Int,
    val btnClickListener: BlockBtnClickListener,
    val blk: BlockManagerObj
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Maps the constructor viewType to a layout, and only key 5 is present; onCreateViewHolder
         * looks this map up with the constructor viewType, not the per-row type.
         */
        val itemLayouts = hashMapOf(
            5 to R.layout.item_block_banner_full,
        )

        /**
         * Returns the first key whose role fits the current login state. For example, with roles
         * [LOGGED, ALL] and a logged-out user, LOGGED is skipped and the ALL key is returned. It
         * returns null when nothing fits.
         */
        fun findVisibleBlockKey(list: List<BlockKeyDto>?): BlockKeyDto? {
            // A null list is walked as an empty one, so the result is null.
            for (blockKey in list ?: listOf<BlockKeyDto>()) {
                // Roles other than these three never match and are passed over.
                when (blockKey.role) {
                    "ALL" -> return blockKey
                    "LOGGED" -> if (PelbetroStoreApplication.prefs.isLogged)
                        return blockKey
                    "NOT_LOGGED" -> if (!PelbetroStoreApplication.prefs.isLogged)
                        return blockKey
                }
            }
            return null
        }
    }


    /**
     * Holds the placeholders until data arrives, then the Banner results. Its type is Any? because
     * the placeholder class depends on blockContent.
     */
    val items: ArrayList<Any?> = ArrayList()

    /**
     * Set in onCreateView. requestBannerBlock reads its repository, so calling that method earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var blockAdapterViewModel: BlockAdapterViewModel

    /**
     * Kept so that onCreateView subscribes to the bus only while no live subscription exists.
     */
    lateinit var busViewModel: Disposable

    /**
     * Assigned from blk in onCreateView. The bus handler compares its blockId and rewrites its
     * list and blockKeySelected.
     */
    lateinit var block: BlockManagerObj

    /**
     * Sends one banner request for the given key, with its user parameters taken from prefs. The
     * answer comes back through BannerBlockSuccessHandler or BannerBlockErrorHandler, keyed by
     * blockId.
     */
    fun requestBannerBlock(block: BlockManagerObj, blockKey: BlockKeyDto) {
        // This string is only written to the log.
        var blockKeyJson = blockKey.labelDescription + "  "
        blockKeyJson += PelbetroStoreApplication.prefs.entityGroup
        Timber.i("callGetServiceBlockManager $blockKeyJson")

        // A partner id of 0 and empty gender or entity group strings are sent as null rather than
        // as values.
        val cityId = if (PelbetroStoreApplication.prefs.modelIdPartner != 0)
            PelbetroStoreApplication.prefs.modelIdPartner else null
        val customerId = if (PelbetroStoreApplication.prefs.getUserGender() != "")
            PelbetroStoreApplication.prefs.getUserGender() else null
        val reference = if (PelbetroStoreApplication.prefs.entityGroup != "")
            PelbetroStoreApplication.prefs.entityGroup else null
        // Logged-out users send an empty token instead of the customer id.
        val userToken = if (PelbetroStoreApplication.prefs.isLogged) PelbetroStoreApplication.prefs.customerId
        else ""

        // Only BANNER content issues a request; any other content keeps its placeholders.
        when (block.blockContent) {
            "BANNER" -> {
                val blockId = block.blockId
                // Copied into a new HashMap so the request gets its own map; it is null when the
                // key has no query params.
                val queryParameters =
                    blockKey.queryParams?.let { it -> HashMap(it) }
                Timber.i(
                    "#### getBannerBlock block $blockId  logged ${PelbetroStoreApplication.prefs.isLogged} " +
                            "customer ${PelbetroStoreApplication.prefs.customerId}${queryParameters}"
                )


                // The result is published on the bus and rendered by the subscription made in onCreateView
                blockAdapterViewModel.repository.getBannerBlock(
                    userToken ?: "",
                    cityId ?: null,
                    PelbetroStoreApplication.prefs.visitorHash,
                    customerId ?: null,
                    reference ?: null,
                    queryParameters
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BannerBlockSuccessHandler(blockId)::invoke, BannerBlockErrorHandler(blockId)::invoke)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type is chosen by blockContent, e.g. CATEGORY gives 4. onCreateViewHolder ignores this
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (blk.blockContent) {
            "BANNER" -> 7
            "PRODUCT" -> 7
            "COMBO" -> 8
            "CATEGORY" -> 4
            else -> 7
        }
    }

    /**
     * Binds only Banner items, including the Banner placeholders. Rows holding other item types
     * are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ItemHolder = holder as ItemHolder
        if (items.isNotEmpty()) {
            if (items[position] is Banner) {
                val banner = items[position] as Banner
                val layoutParams = item.itemView.layoutParams as RecyclerView.LayoutParams
                item.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListBannerViewModel()
                )
                // The index is the holder's adapterPosition at bind time.
                item.binding.setVariable(BR.index, item.adapterPosition)

                item.binding.root.layoutParams = layoutParams

                // The layout must contain card_home, or the !! throws.
                val cardBg = item.binding.root.findViewById<CardView>(R.id.card_home)!!
                // A width of -1 is MATCH_PARENT and the height equals the screen width. For
                // example, a 1080 px wide screen gives a card 1080 px tall. The context must be an
                // Activity for this cast.
                cardBg.layoutParams = FrameLayout.LayoutParams(
                    -1,
                    (context as Activity).getScreenWidth()
                )
                cardBg.requestLayout()
                Timber.i("random  binding ${layoutParams.height} * ${layoutParams.width} ")
                // Applies the new variables at once rather than on the next frame, so a reused row
                // does not briefly show the previous data.
                item.binding.executePendingBindings()
            }
        }
    }

    /**
     * onApplyTitleBlock is called after each matching success; onRemoveBlock is called when a
     * failure leaves no usable key.
     */
    interface BlockBtnClickListener {
        fun onApplyTitleBlock(blockId: Int)
        fun onRemoveBlock(block: BlockManagerObj)
    }

    inner class ItemHolder internal constructor(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns null when the layout has no iv_image; every caller checks or uses ?.let.
         */
        fun getImageView(): ImageView? {
            return binding.root.findViewById(R.id.iv_image)
        }
    }

    /**
     * Does nothing unless the given screenContext equals the one passed to the constructor.
     */
    fun onCreateView(screenContext: String) {
        if (screenContext == this.screenContext) {
            // The context must be a MainActivity. The ViewModel is scoped to that activity, so
            // adapters in the same activity share one instance.
            blockAdapterViewModel = ViewModelProvider(context as MainActivity)
                .get(BlockAdapterViewModel::class.java)
            block = blk
            Timber.i("#### Initialize Adapter ${this}  $blockAdapterViewModel ${block}")

            // Subscribes again only if no subscription was made yet or the previous one ended.
            if (!this::busViewModel.isInitialized || busViewModel.isDisposed) {
                // This view needs to be init just one time
                val busDisposable = BlockAdapterViewModel.BusBaseViewModel.bus.value
                    .subscribe({
                        it as BlockAdapterViewStates
                        if (it is BlockAdapterViewStates.GetBannerBlockSuccess) {
                            // The bus is shared by every adapter, so each one acts only on events
                            // carrying its own blockId.
                            if (block.blockId == it.blockId) {
                                Timber.i("render BlockAdapter ${block.labelDescription} ${block.blockId} vs ${it.blockId}")
                                Timber.i(
                                    "#### success blockID ${it.blockId}${block.labelDescription} ${it.banners}"
                                )
                                // A null or empty result keeps the current items, yet the title
                                // callback and refresh still run.
                                if (!it.banners.isNullOrEmpty()) {
                                    items.clear()
                                    items.addAll(it.banners)
                                    block.list = it.banners
                                }
                                btnClickListener.onApplyTitleBlock(it.blockId)
                                notifyDataSetChanged()
                            }
                        } else if (it is BlockAdapterViewStates.GetBannerBlockInsuccess) {
                            if (block.blockId == it.blockId) {
                                Timber.i("render BlockAdapter ${block.labelDescription} ${block.blockId} vs ${it.blockId}")
                                // On failure the rows are emptied before a fallback key is tried.
                                items.clear()
                                block.list = emptyList()
                                var searchNewBlock = true

                                // Drops the key that just failed from blocksWithErrorCharging so
                                // it is not chosen again. The recently-viewed key is never
                                // dropped. The cast requires the list to be mutable.
                                if (block.blocksWithErrorCharging.contains(block.blockKeySelected)
                                    && block.blockKeySelected?.serviceKey != "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER") {
                                    (block.blocksWithErrorCharging as MutableCollection<BlockKeyDto?>).remove(block.blockKeySelected)
                                }
                                val blockKey =
                                    findVisibleBlockKey(block.blocksWithErrorCharging)
                                // Gives up when no visible key remains or the next one is the
                                // recently-viewed key. For example, if only that key is left, the
                                // block is removed instead of retried.
                                if (blockKey == null || blockKey.serviceKey == "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER") {
                                    Timber.e("#### blockID ERRROR remove searchNewBlock ${!(blockKey == null || blockKey.serviceKey == "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER")} $blockKey  ${it.blockId}")
                                    searchNewBlock = false
                                    btnClickListener.onRemoveBlock(block)
                                } else block.blockKeySelected = blockKey
                                // Retries with the next key. Each later failure removes the key
                                // just tried, so retries stop once the visible keys run out.
                                if (searchNewBlock && blockKey != null) requestBannerBlock(block, blockKey)
                            }
                        }
                    }, {
                        // Errors on the bus are only logged. RxJava ends the subscription after
                        // onError, which lets the isDisposed check resubscribe on the next
                        // onCreateView.
                        Timber.d(it)
                    })
                this.busViewModel = busDisposable
            }

            // Placeholder items shown until the block is loaded
            val maxResults = if (block.blocks[0].maxResults != null) {
                // Uses the first block's maxResults, with null or non-positive values becoming 1.
                // For example, 3 gives three placeholders and 0 gives one. block.blocks must hold
                // at least one entry, since blocks[0] is read.
                if (block.blocks[0].maxResults!! > 0) block.blocks[0].maxResults!! else 1
            } else 1
            // Chooses a placeholder object matching blockContent, filled with empty strings.
            val placeholders = when (block.blockContent) {
                "COMBO" -> blockAdapterViewModel.placeholderList(
                    maxResults,
                    Combo(
                        "", "", "      ", LabelData("", "", "", ""), "", "",
                        listOf(blockAdapterViewModel.placeholderProduct(), blockAdapterViewModel.placeholderProduct()),
                        "", "", "", ""
                    )
                )
                "PRODUCT" -> blockAdapterViewModel.placeholderList(maxResults, blockAdapterViewModel.placeholderProduct())
                "CATEGORY" -> blockAdapterViewModel.placeholderList(
                    maxResults,
                    Category("", "", UrlDetail("", "", "", "", "", "", null), "#4A4A4A", "")
                )
                "BANNER" -> blockAdapterViewModel.placeholderList(
                    maxResults,
                    Banner(0, false, "", "", "", "", 0, "", "", "", "", 0, false, "", UrlDetail("", "", "", "", "", "", null))
                )
                else -> blockAdapterViewModel.placeholderList(maxResults, blockAdapterViewModel.placeholderProduct())
            }
            // If placeholderList returns nothing, the existing items are kept.
            if (placeholders.isNotEmpty()) {
                items.clear()
                items.addAll(placeholders)
            }
            notifyDataSetChanged()

            // With no visible key, no request is made and the placeholders stay.
            val blockKey = findVisibleBlockKey(block.blocks)
            if (blockKey != null) {
                block.blockContent = block.blockContent
                block.blockSize = block.blockSize
                block.labelDescription = block.labelDescription
                // The failure handler later reads this key to remove it from
                // blocksWithErrorCharging.
                block.blockKeySelected = blockKey
                block.position = block.position
                block.typeBlock = block.typeBlock
                block.blocks = block.blocks
                block.ttl = block.ttl

                requestBannerBlock(block, blockKey)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The layout is chosen by the adapter's view type, not by the one RecyclerView passes in
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            itemLayouts[this.viewType] as Int,
            parent,
            false,
            null
        )

        Timber.i("random binding ${binding.root.layoutParams.height} * ${binding.root.layoutParams.width} ")
        return ItemHolder(binding)
    }

    /**
     * Loads the row's image only when the row is attached, and only if it has an image view and a
     * non-empty URL.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val item: ItemHolder = holder as ItemHolder
        super.onViewAttachedToWindow(item)
        try {
            // -1 is RecyclerView.NO_POSITION, meaning the holder has no laid-out position yet.
            if (item.layoutPosition != -1) {
                var imageUrl = ""
                val thumb = items[item.layoutPosition]
                // The URL depends on the item class, and a Banner prefers imageSquare over
                // imageMobile. Placeholders carry empty URLs, so they skip loading.
                if (thumb is ProductValueDto) imageUrl = thumb.image ?: ""
                else if (thumb is Category) imageUrl = thumb.image
                else if (thumb is Banner) imageUrl = thumb.imageSquare ?: thumb.imageMobile

                if (imageUrl != "" && item.getImageView() != null) {
                    GlideApp.with(context)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                Timber.e("GlideApp $e")
                                // Returning false lets Glide go on with its own failure handling
                                // for the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                Timber.d("View show ${item.itemView} ${item.itemView.id}")
                                // The row is made visible once the image is ready. Returning false
                                // below also lets Glide put the drawable into the target.
                                item.itemView.visibility = View.VISIBLE
                                item.getImageView()!!.setImageDrawable(resource)
                                return false
                            }
                        })
                        .into(item.getImageView()!!)

                }
            }
        } catch (ex: Exception) {
            // Any exception from the item lookup or the Glide call is logged and swallowed, so
            // attaching never fails.
            Timber.d(ex)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ItemHolder).let { item ->
            super.onViewDetachedFromWindow(item)
            item.getImageView()?.let {
                // Cancels or clears the Glide request so a load finishing later does not land in a
                // detached view.
                Glide.with(context).clear(it)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemHolder).let { item ->
            super.onViewRecycled(item)
            // Drops the click listener so a reused row keeps no handler from its previous item.
            item.binding.root.setDefaultSingleClickListener(null)
            item.getImageView()?.let {
                // Frees the image request before the holder is reused for another item.
                GlideApp.with(context).clear(it)
            }
        }
    }
}
