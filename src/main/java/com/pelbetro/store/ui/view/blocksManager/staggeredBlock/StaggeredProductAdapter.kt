/*
 * Renders a staggered grid of homepage blocks. Each position in `templates` is matched by id to a
 * `BlockContentInfo` in `blockContentList`, and only when that id is in `bindableIds`. The
 * content's type string picks the row layout through `getItemViewType`/`layoutByBlockType`, and
 * `onBindViewHolder` then wires a type-specific data-binding view model, palette colours, an
 * optional border, counters and click listeners. Clicks come back through `onBlockClick`, which
 * looks the template's content up again and hands it to the `BlockBtnClickListener`. The
 * detach/attach/recycle callbacks share `playerListeners` and the holder's `cleared` flag to
 * release and restore each row's player, image load and listeners. `currentBlockManager` must be
 * assigned before the first bind, because every bind reads it.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.FreeShippingValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ImageValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostalCodeValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PromoValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SeeMoreValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.TextValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockItemListComboViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockManagerObj
import com.pelbetro.store.utils.PelbetroDateFormatterImpl
import com.pelbetro.store.utils.extensions.copyToClipboard
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.extensions.PelbetroDatePattern
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.GlideApp
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd
import io.reactivex.disposables.Disposable
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * When `forceColor` is non-null, it takes priority over every template or item palette id passed
 * to `getPaletteColorGroup` during binding. `btnClickListener` receives item clicks, and it also
 * receives the title callback whenever position 0 binds.
 */
class StaggeredProductAdapter(
    private val screenContext: String,
    val activity: MainActivity,
    private val btnClickListener: BlockBtnClickListener,
    private val spanCount: Int,
    private val forceColor: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared helpers that need no adapter state. `attachClickHandler` still takes the adapter
     * explicitly, because it reaches `activity` through it.
     */
    companion object {
        // view type -> item layout
        private val layoutByBlockType = hashMapOf(
            8 to R.layout.item_block_social,
            14 to R.layout.item_block_social_video,
            4 to R.layout.item_block_prod_80,
            5 to R.layout.item_block_prod_80_video,
            3 to R.layout.item_block_combo,
            13 to R.layout.item_block_combo_vertical,
            7 to R.layout.item_block_free_shipping,
            6 to R.layout.item_block_postal_code,
            9 to R.layout.item_block_text,
            10 to R.layout.item_block_image,
            11 to R.layout.item_block_see_more,
            12 to R.layout.item_block_promo,
            2 to R.layout.item_block_banner_full,
        )

        /**
         * Attaches no listener. It only stores the template as the view's tag, and it does so
         * through the activity's `postOnUiThread`.
         */
        fun attachClickHandler(adapter: StaggeredProductAdapter, view: View, value: TemplateBlockValue) {
            adapter.activity.postOnUiThread {
                view.tag = value
            }
        }

        /**
         * Uses the same strings that `getBlockType` produces. So `getBlockContentValue(c,
         * getBlockType(c))` returns the first non-null field in `getBlockType`'s order, and "none"
         * or any unknown type yields null.
         */
        fun getBlockContentValue(blockContent: BlockContent, type: String?): Any? =
            when (type) {
                "SOCIAL" -> blockContent.social
                "FREE_SHIPPING" -> blockContent.freeShipping
                "TEXT" -> blockContent.text
                "COMBO" -> blockContent.combo
                "IMAGE" -> blockContent.image
                "PROMO" -> blockContent.promo
                "POSTAL_CODE" -> blockContent.postalCode
                "PRODUCT" -> blockContent.product
                "SEE_MORE" -> blockContent.seeMore
                else -> null
            }
    }

    /**
     * Subscription to the shared bus, created in `onAttachedToRecyclerView` and disposed in
     * `onDetachedFromRecyclerView`. Because it is lateinit, disposing it depends on an attach
     * having run first.
     */
    private lateinit var busViewModel: Disposable
    /**
     * Activity-scoped view model, fetched again on each attach, with `onCleared` called on detach.
     */
    private lateinit var blockAdapterViewModel: StaggeredProductAdapterViewModel
    /**
     * Supplies `blockId` for logs and the title callback, `blockKeySelected` for the promo label,
     * counter and show-more settings, and `contentId`/`contentKey` for click events.
     */
    lateinit var currentBlockManager: BlockManagerObj
    /**
     * Sets `getItemCount`, and maps each adapter position to its template for binding and clicks.
     */
    var templates: List<TemplateBlockValue> = listOf()

    /**
     * `getItemViewType` and `refreshSocialLikes` index this list by adapter position, while bind
     * and click find entries by template id. The list must therefore follow the order of
     * `templates`, or the layout chosen for a row can differ from the content bound into it.
     */
    val blockContentList = ArrayList<BlockContentInfo>()
    /**
     * Only templates whose id appears here are bound, clickable or eligible for video playback.
     */
    val bindableIds = ArrayList<String>()
    /**
     * Holds one palette per colour-group key ("default" or "default" plus the group). A key's
     * first resolved palette is stored and is never replaced for the life of the adapter.
     */
    private val paletteCache = mutableMapOf<String?, PaletteValueDto>()
    /**
     * Entries are keyed by the holder's identity hash. Attach stores a listener and detach or a
     * failed recycle removes it, and both sides must produce the same key.
     */
    private val playerListeners = mutableMapOf<String?, Player.Listener>()

    /**
     * An identity hash of the holder, turned into a string. It stays the same for the holder's
     * lifetime, so attach, detach and failed recycle all arrive at the same map key.
     */
    private fun listenerKey(holder: RecyclerView.ViewHolder): String =
        System.identityHashCode(holder).toString()

    /**
     * Rebinds every row whose content is social. The rebind reads fresh like counts from
     * `MainViewModel.getCountIdLike`.
     */
    fun refreshSocialLikes() {
        // The list index is used as the adapter position, which depends on `blockContentList`
        // matching the order of `templates`.
        blockContentList.forEachIndexed { position, item ->
            val data = getBlockContentValue(item.blockContent, item.type)
            if (data != null &&  data is SocialValueDto) {
                Timber.i("###oupdateLikesAfterBackSocial changeLikeItem ${data.profileName}")
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Counts templates, not content entries, so positions can exist before their content has
     * arrived.
     */
    override fun getItemCount(): Int = templates.size

    /**
     * Picks the view type from the content entry at the same index. A position past the end of
     * `blockContentList` is logged and falls back to 4, the plain product layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (blockContentList.size <= position) {
            Timber.e("getItemViewType ${blockContentList.getOrNull(position)?.id}   ${blockContentList.getOrNull(position)?.type} ${blockContentList.size} $position ${blockContentList.size < position} \n mListBlockContent ${blockContentList.getOrNull(position)}  blockId ${getBlockManager().blockId} ")
        }

        return when {
            blockContentList.isNotEmpty() && position < blockContentList.size && blockContentList[position] != null -> {
                // The stored type and the entry's `showVideo` decide the type, together with the
                // template at this position.
                getItemViewType(blockContentList[position].type, position, blockContentList[position].showVideo)
            }
            else -> 4
        }
    }

    /**
     * A video layout needs both the template's `allowVideo` and the content's `showVideo`. For
     * example, a PRODUCT entry with `showVideo` true under a template with `allowVideo` false gets
     * 4, not 5. A COMBO becomes 13 only when the template form is exactly "VERTICAL".
     */
    private fun getItemViewType(type: String?, position: Int, showVideo: Boolean): Int = when (type) {
        "SOCIAL" -> {
            if (templates[position].allowVideo && showVideo) {
                14
            } else {
                8
            }
        }
        "PRODUCT" -> {
            if (templates[position].allowVideo && showVideo) {
                5
            } else {
                4
            }
        }
        "COMBO" -> {
            if (templates[position].form == "VERTICAL") {
                13
            } else {
                3
            }
        }
        "FREE_SHIPPING" -> {
            7
        }
        "POSTAL_CODE" -> {
            6
        }
        "TEXT" -> {
            9
        }
        "IMAGE" -> {
            10
        }
        "SEE_MORE" -> {
            11
        }
        "PROMO" -> {
            12
        }
        else -> 4
    }

    /**
     * Derives the type from whichever content field is non-null, checked in this fixed order.
     * Content holding both a product and a social value reports PRODUCT. `onBlockClick` and
     * `playVisibleVideos` use this result, while binding uses the stored `type`.
     */
    fun getBlockType(content: BlockContent) = when {
        content.freeShipping != null -> "FREE_SHIPPING"
        content.product != null -> "PRODUCT"
        content.postalCode != null -> "POSTAL_CODE"
        content.text != null -> "TEXT"
        content.image != null -> "IMAGE"
        content.social != null -> "SOCIAL"
        content.seeMore != null -> "SEE_MORE"
        content.promo != null -> "PROMO"
        content.combo != null -> "COMBO"
        else -> "none"
    }

    /**
     * Returns the lateinit field, so calling it before `currentBlockManager` is assigned throws.
     */
    fun getBlockManager() = currentBlockManager

    /**
     * The callback surface toward the screen hosting this adapter.
     */
    interface BlockBtnClickListener {
        /**
         * `urlPath` and `urlDetail` are the navigation target. `blockId` and `contentKey` come
         * from the block manager for product, combo, social and see-more clicks, and are empty
         * strings for the other types.
         */
        fun onItemBlockClick(itemBlockObject: Any?, urlPath: String?, urlDetail: UrlDetail?, labelDescription: String?, blockId: String, contentKey: String, derivedBlockId: String?)

        /**
         * Called with the block id each time position 0 binds, including rebinds.
         */
        fun onApplyTitleBlock(blockId: Int)
    }

    /**
     * Wraps the binding of any of the block layouts. Helpers that force-unwrap `findViewById` need
     * their view in the layout: `setPriceStyle` needs `price` and `applyCardBorder` needs
     * `card_home`.
     */
    @UnstableApi
    inner class ItemHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root){

        /**
         * Read once, when the holder is created, from the "MAP_TOGGLE" preference map. A missing
         * map or key counts as "0", and only "1" enables counters, so a later change to the
         * preference does not reach existing holders.
         */
        val showCounterEnabled =
            (PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")?.get("SHOW_COUNTER_ON_BLOCKS") ?: "0") == "1"

        /** Set when detach clears the row, and reset by the next bind. */
        var cleared = false

        /**
         * A non-empty reference price switches the price to the regular font with strike-through.
         * A null or empty one gives the bold font with the strike-through flag removed.
         */
        fun setPriceStyle(priceReference: String?) {
            val priceText = binding.root.findViewById<TextView>(R.id.price)!!

            // An empty string is treated the same as null.
            val hasRefPrice= priceReference != null && priceReference != ""
            val typeface= if(hasRefPrice){
                ResourcesCompat.getFont(activity, R.font.proxima_nova)
            }else{
                ResourcesCompat.getFont(activity, R.font.proxima_nova_bold)
            }

            priceText.typeface = typeface
            priceText.paintFlags =  if(hasRefPrice){
                priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }else{
                // Only the strike-through flag is cleared, since holders are reused across items.
                priceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        /**
         * Returns null on layouts without `counterBlocks`, so callers reach it only through safe
         * calls.
         */
        fun getCounterView(): DynamicCountDownViewProd?{
        return binding.root.findViewById<DynamicCountDownViewProd>(R.id.counterBlocks)

    }

        /**
         * An empty background falls back to `greyIcons`. Otherwise a missing "#" is added first,
         * so "FF8800" is parsed as "#FF8800".
         */
        fun applyCardBorder(paletteColorGroup: PaletteValueDto) {
            val background = paletteColorGroup.background
            val colorBorder = when (background) {
                "" -> ContextCompat.getColor(activity, R.color.greyIcons)
                else -> {
                    // `Color.parseColor` throws `IllegalArgumentException` for text that is not a
                    // valid colour, and that exception propagates out of the bind.
                    val color = background.let { if (it.startsWith("#")) it else "#$it" }
                    Color.parseColor(color)
                }
            }

            val cardProduct = binding.root.findViewById<MaterialCardView>(R.id.card_home)!!
            cardProduct.strokeColor = colorBorder
            // The stroke width is in pixels, not dp.
            cardProduct.strokeWidth = 10
        }

        /**
         * Shows a countdown only when the holder toggle and the block's `showCounter` are both on
         * and `dateEnd` lies between 1 second and `DEFAULT_COUNTER_HOURS` hours ahead. In every
         * other case the counter is collapsed to zero width.
         */
        fun bindCounter(dateEnd: String?){
            var isShowCounter = true

            val counterView = getCounterView()

            // Both switches must hold: the app-wide toggle and the selected block key's
            // `showCounter`.
            val value = showCounterEnabled && (getBlockManager().blockKeySelected?.showCounter == true)

            var seconds : Long = 0

            if(value){


                // First tries `dateEnd` as an ISO-8601 instant, then retries with the project's
                // UTC pattern with seconds. If both parses fail, `seconds` stays 0 and the counter
                // is hidden.
                try {
                    if (dateEnd != null && dateEnd != "") {
                        seconds = Instant.now().until(Instant.parse(dateEnd), ChronoUnit.SECONDS)
                    }

                } catch (e: Exception) {
                    try {
                        if (dateEnd != null && dateEnd != "") {
                            seconds = Instant.now().until(PelbetroDateFormatterImpl.parseInstant(dateEnd, PelbetroDatePattern.ISO_8601_UTC_PATTERN_with_seconds), ChronoUnit.SECONDS)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Counter limits come from the "MAP_CONSTANTS" preference map.
                val mapConstants = PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")
                // A missing map or key gives 0 hours, so no counter can show. A value that is not
                // a number throws `NumberFormatException` from `toInt`.
                val defaultCounterHours = mapConstants?.get("DEFAULT_COUNTER_HOURS")?.toInt() ?: 0

                 // With 24 hours the limit is 86400 s. An end 2 hours away gives 7200 s and shows
                 // the counter, while one 30 hours away (108000 s) or already past (0 s or less)
                 // hides it.
                 isShowCounter = dateEnd != null && dateEnd != "" && seconds >= 1 && seconds <= defaultCounterHours * 3600L

                if(isShowCounter){

                    // The timer runs only on the shown path, and `value` is necessarily true at
                    // this point.
                    counterView?.initTimer(
                        seconds.toInt(), value)
                    counterView?.startTimer()
                    counterView?.setRectangularBackground(false)
                }

                // -2 is `ViewGroup.LayoutParams.WRAP_CONTENT`, and 0 collapses the counter to no
                // width.
                val lp = counterView?.layoutParams
                lp?.width = if (isShowCounter) -2 else 0
                counterView?.layoutParams = lp

            }else{
                val lp = counterView?.layoutParams
                // The condition is the same one as `value`, which is false in this branch, so the
                // width is set to 0 here.
                lp?.width = if(showCounterEnabled && (getBlockManager().blockKeySelected?.showCounter == true)) -2 else 0
                counterView?.layoutParams = lp
            }
        }

    }


    /**
     * Resolves the palette for a row through `MainViewModel`, using the cached palette of the
     * row's colour group as a hint. Example with colorGroup "2" and no palette id: the first call
     * finds nothing under "default2" and resolves a palette P, which is cached. Later calls in
     * group "2" pass P's id to `getPaletteProductColorGroup`.
     */
    fun getPaletteColorGroup(position: Int, tempPaletteColorId : String?, colorGroup: String?): PaletteValueDto{

        val paletteColorId = tempPaletteColorId

        // For a null `colorGroup` this would read "defaultnull", which is why the key below uses
        // plain "default" in that case.
        val defaultColorGroup = "default"+colorGroup

        // An empty cache yields no hint. Otherwise the hint is whatever is stored under this row's
        // key.
        val curPalette = paletteCache.let { cache ->
            if(cache.isEmpty()){
                null
            } else{
                val key = if(colorGroup!=null){defaultColorGroup}else{"default"}
                cache[key]
            }
        }
        Timber.i("###getPaletteColorGroup StaggeredProductAdapter ${colorGroup} ${curPalette?.id} ${paletteColorId}")

        val viewModel = activity.viewModel


        // An explicit palette id is looked up directly. If that lookup returns nothing, the first
        // palette of the group's generated context is used instead. Only group "1" with a cached
        // hint goes through `getPaletteProduct`, and every other case goes through
        // `getPaletteProductColorGroup`.
        val value = if (paletteColorId != null) {
            (viewModel as MainViewModel).getPaletteFromList(paletteColorId,
                MainViewModel.ContextPalette.DEFAULT.toString())
                ?: (activity.viewModel as MainViewModel).let { (activity.viewModel as MainViewModel).getPaletteFirst(it.generateContextColorGroup(MainViewModel.ContextPalette.DEFAULT.toString(), colorGroup), position) }
        }
        else if(colorGroup=="1" && curPalette!=null){
            curPalette.id?.let { (viewModel as MainViewModel).getPaletteProduct(it,null, MainViewModel.ContextPalette.DEFAULT.toString(), position) }?: (viewModel as MainViewModel).getPaletteProduct(null, null, MainViewModel.ContextPalette.DEFAULT.toString(),position)

    }else{
        (activity.viewModel as MainViewModel).getPaletteProductColorGroup(null, curPalette?.id, MainViewModel.ContextPalette.DEFAULT.toString(),position, colorGroup)
    }


        Timber.i("###getPaletteColorGroup StaggeredProductAdapter ${if(colorGroup!=null){defaultColorGroup}else{"default"}} ${curPalette?.id} ${value.id}")
        // The cache is seeded only when no hint existed and the key is absent. A palette reached
        // through an explicit id can therefore become the group's cached hint.
        if(curPalette == null && !paletteCache.containsKey(if(colorGroup!=null){defaultColorGroup}else{"default"})){
            paletteCache.put( if(colorGroup!=null){defaultColorGroup}else{"default"}, value)
        }


        return value
    }

    init {
        LinkedHashSet<Any?>()
    }

    /**
     * Runs once for each RecyclerView this adapter is attached to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Timber.i("***** onAttachedToRecyclerView StaggeredProductAdapter")
        if (screenContext == screenContext) {
            // Fetched on every attach, so an attach following a detach gets the activity's current
            // instance of this view model.
            blockAdapterViewModel = ViewModelProvider(activity)[StaggeredProductAdapterViewModel::class.java]

            // An existing, undisposed subscription is kept, so repeated attaches do not stack
            // subscribers. After a detach has disposed it, a new one is created.
            if (::busViewModel.isInitialized && !busViewModel.isDisposed) {
                return
            }

            // Errors from the bus are only logged at debug level.
            busViewModel = StaggeredProductAdapterViewModel.BusBaseViewModel.bus
                .subscribe({ state: Any ->
                    // no bus state needs handling in this adapter
                }, { e ->
                    Timber.d(
                        e
                    )
                })
        }

    }

    /**
     * Binds by template id rather than by content index. Each type branch resolves a palette, sets
     * `BR.viewmodel`, tags the item view with its template, optionally adds a border, installs
     * click listeners and calls `executePendingBindings` so the views update within this call.
     * Position 0 then reports the block title, whether or not any content was bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemHolder
        // Reset here, so that `onViewAttachedToWindow` rebinds only rows that were cleared after
        // this bind.
        viewHolder.cleared = false
        val binding = viewHolder.binding
        Timber.i("#### onBindViewHolder StaggeredProductAdapter blockId ${getBlockManager().blockId}")

        // Guards against a position left over from a list that has since shrunk.
        if(templates.size>position){
            val template = templates[position]
            // A template id missing from `bindableIds` leaves `valueCheck` null, and the row's
            // views are left as they are.
            val valueCheck = if (bindableIds.contains(template.id)) {
                blockContentList.firstOrNull { template.id == it.id }
            } else {
                null
            }
        if (valueCheck != null) {

            val blockContent = valueCheck.blockContent
            val type = valueCheck.type
            // Uses the stored type, not `getBlockType`. If the field named by that type is null,
            // only the error log below runs.
            val itemBlockObject = getBlockContentValue(blockContent, type)
            Timber.i("onBindViewHolder binding \ntemplate $template \n  $position \n   " +
                "${itemBlockObject} \n " +
                " blockId ${getBlockManager().blockId}" +
                " forceColor ${forceColor}  ")
            // Every branch below casts to the DTO for its type, so a stored type that names the
            // wrong field would throw a `ClassCastException`.
            if (itemBlockObject != null) {

                val showCounterEnabled = viewHolder.showCounterEnabled
                val outerClass = this@StaggeredProductAdapter

                // 5 is the binding variable id of the item view model
                when (type) {
                    "SOCIAL" -> {
                        // Social rows take their palette from `forceColor` or the template only.
                        // The item's own palette id is not consulted.
                        itemBlockObject as SocialValueDto

                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:template.paletteColorId,
                            template.colorGroup
                        )

                        // Like counts for this post come from `MainViewModel`, keyed by the post
                        // id and "SC_MENTION_ID".
                        val countIdLike = (outerClass.activity.viewModel as MainViewModel).getCountIdLike(itemBlockObject.id.toString(), "SC_MENTION_ID")


                        // The background, video flag and like state are all fixed into the view
                        // model at bind time, which is why `refreshSocialLikes` needs a rebind.
                        binding.setVariable(BR.viewmodel, BlockItemListSocialViewModel(binding.root.context,
                            itemBlockObject,
                            paletteColorGroup.background,
                            template.allowVideo,
                            countIdLike.count,
                            countIdLike.customerHasLike))

                        // Tagging happens before the listeners are installed, and it does so for
                        // every type.
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        Timber.i("#### binding bindSocial  ${countIdLike.count} ${countIdLike.customerHasLike} ${paletteColorGroup} ${binding}")

                        // Clicking the card opens the post. `layoutPosition` is read at click
                        // time, so a row that has moved since it was bound still reports its
                        // current position.
                        binding.root.setSingleClickListener(object:OnSingleClick {override
                        fun onSingleClick(view: View){
                            Timber.i("####   bindSocial  root click")
                            // Copies the post's `UrlDetail` but puts the post id in the first slot
                            // and "" in the sixth.
                            val copy = UrlDetail(itemBlockObject.id.toString(),
                                itemBlockObject.postUrlDetail.type,
                                itemBlockObject.postUrlDetail.url,
                                itemBlockObject.postUrlDetail.state,
                                itemBlockObject.postUrlDetail.params,
                                 "",
                                itemBlockObject.postUrlDetail.queryParams)
                            // The palette id is passed along and is used only for see-more coupon
                            // pages.
                            outerClass.onBlockClick(viewHolder.layoutPosition, copy, paletteColorGroup.id)
                        }}, 500)

                        // The like button uses a plain click listener carrying the like state and
                        // the holder. The `rl_info_social` cleanup on detach does not touch this
                        // button.
                        binding.root
                            .findViewById<View>(R.id.bt_like)!!
                            .setOnClickListener(LikeClickListener(countIdLike,
                                outerClass,
                                itemBlockObject,
                                viewHolder))


                        // The profile strip opens the author's profile. Each profile detail field
                        // is read null-safely, and the profile id goes in the id slot.
                        binding.root
                            .findViewById<View>(R.id.rl_info_social)!!
                            .setSingleClickListener(object : OnSingleClick {

                                override fun onSingleClick(view: View) {
                                    Timber.i("####   bindSocial  info click")

                                    val profileUrlDetail = itemBlockObject.profileUrlDetail

                                    outerClass.onBlockClick(viewHolder.layoutPosition,
                                        UrlDetail(itemBlockObject.profileId.toString(),
                                            profileUrlDetail?.type,
                                            profileUrlDetail?.url,
                                            profileUrlDetail?.state,
                                            profileUrlDetail?.params,
                                             "",
                                            profileUrlDetail?.queryParams),
                                        paletteColorGroup.id)
                                }

                            }, 500)

                        // The string literal after this call only ends the `when` branch, and its
                        // value is discarded.
                        binding.executePendingBindings()
                        "bindSocial ${itemBlockObject.id} ${paletteColorGroup.background}"
                    }
                    "FREE_SHIPPING" -> {
                        (itemBlockObject as FreeShippingValueDto)

                        // Palette priority here is `forceColor`, then the item's own palette id,
                        // then the template's.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:itemBlockObject.paletteColorId?:template.paletteColorId,
                            template.colorGroup
                        )

                        // Free shipping and most of the types below receive the whole palette
                        // object. Social receives only its background.
                        binding.setVariable(BR.viewmodel, BlockItemListFreeShippingViewModel(binding.root.context, itemBlockObject, paletteColorGroup))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        // Forwards a null `UrlDetail`, and `onBlockClick` then takes the URL path
                        // from `MainViewModel.freeShipping`.
                        binding.root.setSingleClickListener(object:OnSingleClick {override
                        fun onSingleClick(view: View){
                            outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                        }}, 500)

                        binding.executePendingBindings()
                    }
                    "PRODUCT" -> {
                        (itemBlockObject as ProductValueDto)

                        // Product rows, like combos, ignore the item's palette id.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:template.paletteColorId,
                            template.colorGroup
                        )

                        // The view model gets the promo-label flag and the counter switch from the
                        // selected block key, the ranking number from the content entry, and the
                        // data source from `MainViewModel`.
                        binding.setVariable(BR.viewmodel, BlockItemListProductViewModel(binding.root.context, itemBlockObject,
                            outerClass.getBlockManager().blockKeySelected?.promoLabel== true ,
                        template, valueCheck.rankingNumber, (activity.viewModel as MainViewModel).dataSource,
                            showCounterEnabled &&(outerClass.getBlockManager().blockKeySelected?.showCounter == true )))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        // Applied on every bind, because a reused holder may carry the previous
                        // row's strike-through and font.
                        viewHolder.setPriceStyle(itemBlockObject.priceReference)

                        binding.root.setSingleClickListener(object:OnSingleClick {override
                        fun onSingleClick(view: View){
                            outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                        }}, 500)

                        // A product without label data passes null, which hides the counter.
                        viewHolder.bindCounter(itemBlockObject.labelData?.dateEnd)

                        binding.executePendingBindings()

                        "bindProduct ${itemBlockObject.id}"
                    }
                    "IMAGE" -> {
                        (itemBlockObject as ImageValueDto)

                            // The image row uses its palette only for the border and the click.
                            val paletteColorGroup = getPaletteColorGroup(
                                position,
                                forceColor?:itemBlockObject.paletteColorId?:template.paletteColorId,
                                template.colorGroup
                            )


                        // The image view model gets no palette.
                        binding.setVariable(BR.viewmodel, BlockItemListImageViewModel(binding.root.context, itemBlockObject))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        binding.root.setSingleClickListener(object:OnSingleClick {override
                        fun onSingleClick(view: View){
                            Timber.i("####   bindSocial  root click")

                            outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                        }}, 500)

                        binding.executePendingBindings()
                        "bindImage ${itemBlockObject.templateElementId} ${paletteColorGroup.background}"
                    }
                    "COMBO" -> {
                        // Here the palette is resolved before the cast, which is different from
                        // the other branches.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:template.paletteColorId,
                            template.colorGroup
                        )

                        (itemBlockObject as Combo)

                        // Takes the same promo-label and counter switches as products, but without
                        // a template or ranking number.
                        binding.setVariable(BR.viewmodel, BlockItemListComboViewModel(binding.root.context, itemBlockObject,
                            outerClass.getBlockManager().blockKeySelected?.promoLabel== true ,
                            showCounterEnabled &&(outerClass.getBlockManager().blockKeySelected?.showCounter == true )
                        ))
                        attachClickHandler(outerClass, viewHolder.itemView, template)
                        // Combos apply the price style before the border, while products apply it
                        // after.
                        viewHolder.setPriceStyle(itemBlockObject.priceReference)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        binding.root.setSingleClickListener(object:OnSingleClick {override
                        fun onSingleClick(view: View){

                            outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                        }}, 500)

                        // Accesses `labelData` without a null check.
                        viewHolder.bindCounter(itemBlockObject.labelData.dateEnd)

                        binding.executePendingBindings()

                        "bindProduct ${itemBlockObject.comboId}"
                    }
                    "TEXT" -> {
                        (itemBlockObject as TextValueDto)

                        // Palette priority is the same as for free shipping: `forceColor`, then
                        // the item's id, then the template's.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:itemBlockObject.paletteColorId?:template.paletteColorId,
                            template.colorGroup
                        )

                        binding.setVariable(BR.viewmodel, BlockItemListTextViewModel(binding.root.context, itemBlockObject, paletteColorGroup))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        binding.root.setSingleClickListener(
                            object:OnSingleClick {override
                        fun onSingleClick(view: View){
                            Timber.i("####   bindSocial  root click")
                            outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                        }}, 500)

                        binding.executePendingBindings()
                    }
                    "PROMO" -> {
                        (itemBlockObject as PromoValueDto)

                        // Palette priority is the same here: `forceColor`, then the item's id,
                        // then the template's.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:itemBlockObject.paletteColorId?:template.paletteColorId,
                            template.colorGroup
                        )

                        binding.setVariable(BR.viewmodel, BlockItemListPromoViewModel(binding.root.context, itemBlockObject, paletteColorGroup, false))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        // The promo layout must contain `tv_copy`, or this force-unwrap throws
                        // during binding.
                        val tvCopy = binding.root.findViewById<TextView>(R.id.tv_copy)!!

                        // Tapping copies the coupon and briefly shows the copy confirmation.
                        binding.root.setSingleClickListener(
                            object:OnSingleClick {override
                        fun onSingleClick(view: View){
                            // A null or empty coupon copies nothing, but the confirmation
                            // animation below still plays.
                            itemBlockObject.coupon.let { coupon ->
                                if(coupon != null && coupon != ""){
                                    tvCopy.context.copyToClipboard(coupon)
                                }
                            }

                            // The same `Slide` instance, sliding from the end edge, is used for
                            // both the entry and the exit transition.
                            val slide = Slide()

                            slide.setSlideEdge(Gravity.END)

                            // The transition is scoped to the `cv` container inside the row.
                            TransitionManager.beginDelayedTransition(viewHolder.binding.root.findViewById(R.id.cv), slide)

                            tvCopy.visibility = View.VISIBLE

                            // Uses a main-looper `Handler`, so the hide runs on the UI thread.
                            val handler = Handler(Looper.getMainLooper())

                            // slide the copy confirmation out again after a second
                            handler.postDelayed(
                                {
                                    TransitionManager.beginDelayedTransition(viewHolder.binding.root.findViewById(R.id.cv), slide)
                                    tvCopy.visibility = View.GONE
                                },
                                1000
                            )
                        }}, 500)

                        binding.executePendingBindings()
                    }
                    "POSTAL_CODE" -> {
                        (itemBlockObject as PostalCodeValueDto)

                        // Palette priority is the same here: `forceColor`, then the item's id,
                        // then the template's.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:itemBlockObject.paletteColorId?:template.paletteColorId,
                            template.colorGroup
                        )

                        // The end date and its remaining difference both come from
                        // `MainViewModel`.
                        val dateEnd = (outerClass.activity.viewModel as MainViewModel).getEndDate()

                        // `getEndDate` is called a second time, just to compute the difference.
                        val diffDate = (outerClass.activity.viewModel as MainViewModel).getDifferenceDateEnd((outerClass.activity.viewModel as MainViewModel).getEndDate())

                        binding.setVariable(BR.viewmodel, BlockItemListPostalCodeViewModel(binding.root.context, itemBlockObject,
                            paletteColorGroup,
                            (outerClass.activity.viewModel as MainViewModel).shippingSevice,
                            dateEnd,
                            diffDate))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }



                        // The row becomes clickable only while `dateEnd` is non-empty and the
                        // difference lies between 1 and 4*24*3600 = 345600 inclusive. For example,
                        // a difference of 400000 leaves the click listener unset in this bind.
                        if(dateEnd != "" && diffDate>=1 && diffDate <= 4*24*3600){
                            binding.root.setSingleClickListener(object:OnSingleClick {override
                            fun onSingleClick(view: View){
                                outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                            }}, 500)

                        }

                        // The postal layout must contain `tv_enter_postal`.
                        val tvEnter = binding.root.findViewById<TextView>(R.id.tv_enter_postal)!!

                        // Adds the underline with a bitwise OR, so repeated binds leave the flags
                        // unchanged.
                        tvEnter.setPaintFlags(tvEnter.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

                        binding.executePendingBindings()
                    }
                    "SEE_MORE" -> {
                        (itemBlockObject as SeeMoreValueDto)

                        // Palette priority is the same here: `forceColor`, then the item's id,
                        // then the template's.
                        val paletteColorGroup = getPaletteColorGroup(
                            position,
                            forceColor?:itemBlockObject.paletteColorId?:template.paletteColorId,
                            template.colorGroup
                        )

                        // The button and title text come from the selected block key's `showMore`,
                        // and they are null when it is absent.
                        binding.setVariable(BR.viewmodel, BlockItemListSeeMoreViewModel(binding.root.context,
                            itemBlockObject,
                            paletteColorGroup,
                            outerClass.getBlockManager().blockKeySelected?.showMore?.buttonDescription,
                            outerClass.getBlockManager().blockKeySelected?.showMore?.titleDescription))
                        attachClickHandler(outerClass, viewHolder.itemView, template)

                        if (template.hasBorder) {
                            viewHolder.applyCardBorder(paletteColorGroup)
                        }

                        binding.root.setSingleClickListener(object:OnSingleClick {override
                        fun onSingleClick(view: View){

                            outerClass.onBlockClick(viewHolder.layoutPosition, null, paletteColorGroup.id)
                        }}, 500)
                        binding.executePendingBindings()
                    }
                    else -> {}
                }

            } else {

                // Reached when the stored type names a field that is null, or one that
                // `getBlockContentValue` does not map.
                Timber.e(
                    "onBindViewHolder binding \n $valueCheck \n template.type ${template.type} type $valueCheck.type  \n ${itemBlockObject}" +
                            "    blockId ${getBlockManager().blockId}    "
                )
            }
        }

            // Fires on every bind of position 0, rebinds included, whether or not content was
            // found.
            if(position == 0){
                Timber.i("#### success blockID ${getBlockManager().blockId} ${currentBlockManager.labelDescription}  ${currentBlockManager.blockKeySelected?.serviceKey}  ")
                btnClickListener.onApplyTitleBlock(getBlockManager().blockId)
            }

        }

    }

    /**
     * Turns a view type into an inflated data-binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.i("***** onCreateViewHolder StaggeredProductAdapter")

        val inflater = LayoutInflater.from(parent.context)

        // Throws for a view type missing from `layoutByBlockType`.
        val layout = layoutByBlockType[viewType] as Int

        // `attachToParent` is false, because RecyclerView attaches the row itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, parent, false)

        return ItemHolder(binding)
    }

    /**
     * Releases the bus subscription and clears the view model that was obtained on attach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.i("***** onDetachedFromRecyclerView StaggeredProductAdapter")
        // Requires an earlier `onAttachedToRecyclerView`, since `busViewModel` is lateinit.
        busViewModel.dispose()
        blockAdapterViewModel.onCleared()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Releases everything the row holds, namely player, player listener, click listeners and image
     * load, then returns the default result, which is false. RecyclerView then drops the holder
     * instead of pooling it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val viewHolder = holder as ItemHolder


        // Only social video layouts contain this player view.
        val playerView = viewHolder.binding.root.findViewById<PlayerView>(R.id.playerViewSocial)

        if (playerView != null) {
            val player = playerView.player

            if (player != null) {
                // The player is stopped and released before its surface and listener are detached.
                player.stop()
                player.release()
                player.clearVideoSurface()
                playerListeners[listenerKey(viewHolder)]?.let { player.removeListener(it) }
            }
            playerListeners.remove(listenerKey(viewHolder))
        }
        // Clears the listeners on both the window root and the item view.
        viewHolder.itemView.rootView.setDefaultSingleClickListener(null)
        viewHolder.itemView.setDefaultSingleClickListener(null)

        val imageView = viewHolder.binding.root.findViewById<ImageView>(R.id.iv_image)

        if(imageView!=null){
            GlideApp.with(activity).clear(imageView)
        }

        // Delegates to the default result.
        return super.onFailedToRecycleView(viewHolder)

    }

    /**
     * Brings a cleared row back before registering a listener that toggles the player view's
     * visibility with playback state.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ItemHolder
        // A row taken back from the view cache is not bound again by RecyclerView, so a row cleared
        // on detach is bound here to restore its listeners, image and player.
        val position = viewHolder.bindingAdapterPosition
        if (viewHolder.cleared && position != RecyclerView.NO_POSITION) onBindViewHolder(viewHolder, position)
        // Non-video layouts have no player view and skip the listener entirely.
        val playerView = viewHolder.binding.root.findViewById<PlayerView>(R.id.playerViewSocial)
        if (playerView != null) {
            val player = playerView.player

            // The player view is visible only while the state is READY and playback is running.
            // Buffering, a ready-but-paused state, the end of playback and errors all hide it. The
            // `player` captured here is the one attached at this moment.
            val playerListener: Player.Listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Hidden while buffering.
                    if (playbackState == Player.STATE_BUFFERING && player != null) {

                        Timber.d("View hide ${playerView} ${playerView.id}")

                        playerView.visibility = View.GONE

                    }
                    // READY first hides the view, and the next check shows it again only if
                    // playback is running.
                    if (playbackState == Player.STATE_READY) {

                        Timber.d("View hide ${playerView} ${playerView.id}")

                        playerView.visibility = View.GONE

                    }
                    // `isPlaying` is read at the moment the state changes.
                    if (playbackState == Player.STATE_READY && player != null && player.isPlaying() == true) {

                        Timber.d("View show ${playerView} ${playerView.id}")

                        playerView.visibility = View.VISIBLE

                    }
                    // Hidden once playback ends.
                    if (playbackState == Player.STATE_ENDED && player != null) {

                        Timber.d("View hide ${playerView} ${playerView.id}")

                        playerView.visibility = View.GONE
                    }
                }

                // Any playback error hides the view without retrying.
                override fun onPlayerError(error: PlaybackException) {

                    Timber.d("View hide ${playerView} ${playerView.id}")

                    playerView.visibility = View.GONE
                }
            }

            // Stored under the holder's key so that detach or a failed recycle can remove this
            // exact listener from the player.
            playerListeners[listenerKey(viewHolder)] = playerListener

            // With no player attached, the listener is stored but never added.
            player?.addListener(playerListener)
        }

        super.onViewAttachedToWindow(holder)
    }

    /**
     * Strips the row's listeners, image load and player, then sets `cleared` so the next attach
     * rebinds it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ItemHolder

        Timber.i("onViewDetachedFromWindow StaggeredProductAdapter")

        // Clears the item view and its window root, then the plain click listener and the social
        // info strip.
        viewHolder.itemView.setDefaultSingleClickListener(null)
        viewHolder.itemView.rootView.setDefaultSingleClickListener(null)
        viewHolder.itemView.setOnClickListener(null)
        viewHolder.itemView.findViewById<View>(R.id.rl_info_social)?.setDefaultSingleClickListener(null)


        // Cancels or clears any Glide load into the row image.
        val imageView = viewHolder.binding.root.findViewById<ImageView>(R.id.iv_image)

        if(imageView!=null){
            Glide.with(activity).clear(imageView)
        }

        // The player teardown runs in the same order as in `onFailedToRecycleView`, with queued
        // media also cleared when applicable.
        val playerView = viewHolder.binding.root.findViewById<PlayerView>(R.id.playerViewSocial)

        if (playerView != null) {

            val player = playerView.player

            if (player != null) {
                player.stop()
                player.release()

                // Queued media is cleared only when the player was set to play and still holds
                // items.
                if (player.playWhenReady && player.mediaItemCount != 0) {
                    player.clearMediaItems()
                }

                player.clearVideoSurface()

                playerListeners[listenerKey(viewHolder)]?.let { player.removeListener(it) }
            }
            // The map entry is removed even when no player is attached.
            playerListeners.remove(listenerKey(viewHolder))
        }
        // Set last, after all teardown, so that `onViewAttachedToWindow` knows it must rebind.
        viewHolder.cleared = true

        super.onViewDetachedFromWindow(viewHolder)
    }

    /**
     * Runs when the holder goes to the pool. A pooled holder always gets `onBindViewHolder` before
     * reuse, so `cleared` is left unchanged here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ItemHolder

        // Only stops and releases the player; the listener map entry is not touched here.
        val playerView = viewHolder.binding.root.findViewById<PlayerView>(R.id.playerViewSocial)

        if (playerView != null) {
            val player = playerView.player

            if (player != null) {
                player.stop()
                player.release()
            }
        }

        // Cancels or clears any Glide load into the row image.
        val imageView = viewHolder.binding.root.findViewById<ImageView>(R.id.iv_image)

        if(imageView!=null){
            GlideApp.with(activity).clear(imageView)
        }

        // Clears the listeners on the item, its window root and the social info strip.
        viewHolder.itemView.setDefaultSingleClickListener(null)
        viewHolder.itemView.rootView.setDefaultSingleClickListener(null)
        viewHolder.itemView.findViewById<View>(R.id.rl_info_social)?.setDefaultSingleClickListener(null)

        super.onViewRecycled(viewHolder)
    }

    /**
     * Turns a click at an adapter position into an `onItemBlockClick` call. `paletteColorGroup`
     * here is a palette id, which is forwarded only for see-more coupon pages.
     */
    fun onBlockClick(position: Int, urlDetail: UrlDetail?, paletteColorGroup: String?) {
        // `RecyclerView.NO_POSITION` is -1. That value, and positions past the template list, are
        // ignored.
        if (position != -1 && templates.size > position) {
            val template = templates[position] as TemplateBlockValue

            // A template that is not bindable does nothing when clicked.
            if (!bindableIds.contains(template.id)) {
                return
            }

            // A bindable id with no matching content entry throws here.
            val blockContentObject = blockContentList.firstOrNull { item: BlockContentInfo ->
                template.id == item.id
            }!!

            val value: BlockContent = blockContentObject.blockContent as BlockContent

            // The type is re-derived from the non-null fields, not read from the stored `type`.
            val blockType = getBlockType(value)
            val itemBlockObject = getBlockContentValue(value, blockType)

            if (itemBlockObject != null) {
                when (blockType) {
                    "PRODUCT" -> {
                        (itemBlockObject as ProductValueDto)
                        // Products navigate by their relative URL, with "" when it is null, and
                        // report the block manager's content id and key.
                        btnClickListener.onItemBlockClick(
                            itemBlockObject,
                            itemBlockObject.urlRelative ?: "",
                            null,
                            "",
                            getBlockManager().contentId ?: "",
                            getBlockManager().contentKey ?: "",
                            null,
                        )
                    }
                    "COMBO" -> {
                        itemBlockObject as Combo
                        btnClickListener.onItemBlockClick(
                            itemBlockObject,
                            (itemBlockObject).urlRelative,
                            null,
                            "",
                            getBlockManager().contentId ?: "",
                            getBlockManager().contentKey ?: "",
                            null
                        )
                    }
                    "TEXT" -> {
                        // Text and image clicks fire only when the item has its own `UrlDetail`,
                        // and they pass "" for the path and the ids.
                        if (itemBlockObject is TextValueDto) {
                            itemBlockObject.urlDetail?.let {
                                btnClickListener.onItemBlockClick(itemBlockObject, "",
                                    it,
                                "",
                                    "",
                                    "",
                                    null)
                            }
                        }
                    }
                    "IMAGE" -> {
                        if (itemBlockObject is ImageValueDto) {
                            itemBlockObject.urlDetail?.let {
                                btnClickListener.onItemBlockClick(itemBlockObject, "",
                                    it,
                                    "",
                                    "",
                                    "",
                                    null)
                            }
                        }
                    }
                    "POSTAL_CODE" -> {
                        // Postal code clicks carry only the item itself.
                        btnClickListener.onItemBlockClick(itemBlockObject, "",
                            null,
                            "",
                            "",
                            "",
                            null)
                    }
                    "SOCIAL" -> {
                        itemBlockObject as SocialValueDto

                        // Uses the post URL as the path, together with the `UrlDetail` built by
                        // whichever listener fired, either the post or the profile.
                        btnClickListener.onItemBlockClick(itemBlockObject,
                            itemBlockObject.postUrlDetail.url,
                            urlDetail,
                            "",
                            getBlockManager().contentId ?: "",
                            getBlockManager().contentKey ?: "",
                            null)
                    }
                    "SEE_MORE" -> {
                        // Does nothing unless the selected block key defines a show-more
                        // `UrlDetail`.
                        if(getBlockManager().blockKeySelected?.showMore?.urlDetail != null){
                            btnClickListener.onItemBlockClick(itemBlockObject,
                                urlPath = "",
                                urlDetail = getBlockManager().blockKeySelected?.showMore?.urlDetail,
                                getBlockManager().blockKeySelected?.labelDescription,
                                getBlockManager().contentId ?: "",
                                getBlockManager().contentKey ?: "",
                                if(getBlockManager().blockKeySelected?.showMore?.urlDetail?.id != null && getBlockManager().blockKeySelected?.showMore?.urlDetail?.type == "COUPON_PAGE_TEMPLATE"){
                                    // The palette id becomes `derivedBlockId` only for a
                                    // "COUPON_PAGE_TEMPLATE" target that has an id, and is null
                                    // otherwise.
                                    paletteColorGroup
                                }else{null})
                        }
                    }
                    "FREE_SHIPPING" -> {
                        // The path comes from `MainViewModel.freeShipping`, not from the item.
                        btnClickListener.onItemBlockClick(itemBlockObject, (activity.viewModel as MainViewModel).freeShipping.urlPath, null, "", "", "", null)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Starts the players of the rows currently laid out whose template allows video and whose
     * product or social content has a non-empty video URL.
     */
    fun playVisibleVideos(mStaggeredGridLayoutManager: StaggeredGridLayoutManager) {
        activity.getVisiblePositionHome()

        val linearLayoutManager =
            mStaggeredGridLayoutManager
        // This is the adapter's item count, not the number of laid-out children.
        val lastVisiblePosition = linearLayoutManager.itemCount
        // `getChildAt` returns null for indexes past the laid-out children, and those indexes are
        // skipped.
        for (i in 0 until lastVisiblePosition) {
            val view = mStaggeredGridLayoutManager.getChildAt(i)

            if (view != null) {
                val playerView = view.findViewById<PlayerView>(R.id.playerViewSocial)
                // The child view is mapped back to its adapter position, and a position without a
                // template is skipped.
                val template = templates.getOrNull(mStaggeredGridLayoutManager.getPosition(view)) ?: continue

                // Only bindable templates with `allowVideo` are considered.
                if (!bindableIds.contains(template.id) || !template.allowVideo) {
                    continue
                }

                // A bindable id with no matching content entry throws here.
                val valueCheck = blockContentList.firstOrNull { item: BlockContentInfo ->
                    template.id == item.id
                }!!

                val blockContent1: BlockContent = valueCheck.blockContent as BlockContent

                val type = getBlockType(blockContent1)
                val itemBlockObject = getBlockContentValue(blockContent1, type)

                if (itemBlockObject != null) {
                    if (type == "PRODUCT" && itemBlockObject is ProductValueDto
                    ) {
                        // The player is started only if the row's player view already has a player
                        // attached.
                        if (itemBlockObject.video != null && itemBlockObject.video != "" && playerView != null && playerView.player != null)
                            playerView.player!!.play()
                    } else if (type == "SOCIAL" && itemBlockObject is SocialValueDto) {
                        if (itemBlockObject.video != null && itemBlockObject.video != "" && playerView != null && playerView.player != null)
                            playerView.player!!.play()
                    }

                }
            }
        }
    }

    /**
     * Redraws everything after the lists or the block manager change.
     */
    fun update() {
        Timber.i("#### blockupdate ${currentBlockManager.labelDescription} ")
        // Rebinds every row and re-runs the view type lookup for each.
        notifyDataSetChanged()
    }
}
