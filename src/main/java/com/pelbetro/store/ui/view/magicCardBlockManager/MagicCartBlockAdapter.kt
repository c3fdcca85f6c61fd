/*
 * Renders one benefit block as a RecyclerView list whose rows are the TemplateBlockValue slots
 * taken from items. Each row is filled with the BlockContent cached in blockContents under the
 * slot's id. onCreateView must run before the list lays out, because it sets mListTemplate and
 * benefit, subscribes to the promotion bus and asks the shared view model for content.
 * getItemViewType picks a layout from the cached content, or from the slot's declared type;
 * onBindViewHolder resolves a palette and binds a per-type view model, border, click listener and
 * countdown. Attach, detach and recycle callbacks manage the subscription, click listeners, Glide
 * images and players.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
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
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockContent
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListFreeShippingViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPostalCodeViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPromoViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSeeMoreViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListTextViewModel
import com.pelbetro.store.utils.PelbetroDateFormatterImpl
import com.pelbetro.store.utils.extensions.PelbetroDatePattern
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.GlideApp
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

/**
 * Adapter for one block. activity supplies the lifecycle, the activity-scoped view models and
 * MainViewModel palettes. btnClickListener receives clicks, title notices and error notices.
 * blockManager is the block whose benefitContent drives requests, see-more navigation and
 * counters. palette is the block-level palette: its id seeds colour-group defaults, and it borders
 * IMAGE rows.
 */
class MagicCartBlockAdapter(
    val activity: MainActivity,
    val btnClickListener: BlockBtnClickListener,
    private val blockManager: MagicBenefitBlockManagerObj,
    private val items: List<Any?>,
    private val palette: PaletteValueDto

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until onCreateView gets it from the activity's ViewModelProvider, so all adapters of
     * one activity share the same instance.
     */
    private var viewModel: MagicCartBlockAdapterViewModel? = null
    /**
     * Bus subscription. It is null before the first onCreateView and disposed after a detach or an
     * activity destroy; the two subscribe paths test these states differently, as described at
     * onCreateView and onAttachedToRecyclerView.
     */
    private var disposable: Disposable? = null
    /**
     * Same object as blockManager once onCreateView has run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var benefit: MagicBenefitBlockManagerObj
    /**
     * Read only by findElement. If one of these lists is still unassigned, accessing it throws
     * UninitializedPropertyAccessException, which findElement catches, logs and turns into null.
     */
    lateinit var listProducts: List<ProductValueDto>
    lateinit var listPostalCode: List<PostalCodeValueDto>
    lateinit var listFreeShipping: List<FreeShippingValueDto>
    lateinit var listSocial: List<SocialValueDto>
    lateinit var listSeeMore: List<SeeMoreValueDto>
    lateinit var listImage: List<ImageValueDto>
    lateinit var listText: List<TextValueDto>
    lateinit var listPromo: List<PromoValueDto>
    lateinit var listCombo: List<Combo>
    /**
     * Rows in their order in items, with other item kinds dropped. getItemCount reads it, so
     * RecyclerView must not ask for a count before onCreateView.
     */
    lateinit var mListTemplate: List<TemplateBlockValue>
    /**
     * Sent with a SEE_MORE click only when showMore.sendProductSort is true; otherwise an empty
     * sort is sent.
     */
    var productSort: String = ""
    /**
     * Content per template id. A present key must map to a non-null BlockContent, because
     * getItemViewType asserts it with !! and onBindViewHolder casts it. An absent key makes a row
     * fall back to its template type and stay unbound.
     */
    val blockContents: MutableMap<String, BlockContent?> = mutableMapOf()

    // default palettes cached per colour group ("default" + colorGroup)
    private val defaultPalettes = mutableMapOf<String, PaletteValueDto>()

    /**
     * One playback listener per holder, keyed by the holder's System.identityHashCode as text. It
     * is put on attach and removed on detach, so the listener comes off the same player it was
     * added to.
     */
    private val viewListeners = mutableMapOf<String, Player.Listener>()

    companion object {
        // Layout for each view type that getItemViewType returns. onCreateViewHolder casts the
        // lookup to Int, so a type missing here fails at inflation with a cast exception.
        val layoutIdByViewType = hashMapOf<Int, Int>(
            2 to R.layout.item_block_banner_full,
            9 to R.layout.item_block_text,
            10 to R.layout.item_block_image,
            7 to R.layout.item_block_free_shipping,
            6 to R.layout.item_block_postal_code,
            8 to R.layout.item_block_social,
            4 to R.layout.item_block_prod_80,
            3 to R.layout.item_block_combo,
            11 to R.layout.item_block_see_more,
            12 to R.layout.item_block_promo_magic,
            13 to R.layout.item_block_combo_vertical,
            5 to R.layout.item_block_prod_80_video,
            14 to R.layout.item_block_social_video
            )

        // Returns the field named by a type string from getContentType. Any other string,
        // including "none", gives null, which onBindViewHolder reports through onBlockError.
        fun BlockContent.getBlockItem(type: String): Any? = when (type) {
            "PRODUCT" -> product
            "POSTAL_CODE" -> postalCode
            "FREE_SHIPPING" -> freeShipping
            "TEXT" -> text
            "IMAGE" -> image
            "SOCIAL" -> social
            "SEE_MORE" -> seeMore
            "PROMO" -> promo
            "COMBO" -> combo
            else -> null
        }

    }

    /**
     * Names the first non-null payload, checking in the same order as the elvis chain in
     * getItemViewType, so the chosen layout and the bind branch agree. A content carrying both
     * freeShipping and product counts as FREE_SHIPPING, and one carrying nothing is "none".
     */
    fun BlockContent.getContentType() = when {
        freeShipping != null -> "FREE_SHIPPING"
        product != null -> "PRODUCT"
        postalCode != null -> "POSTAL_CODE"
        text != null -> "TEXT"
        image != null -> "IMAGE"
        social != null -> "SOCIAL"
        seeMore != null -> "SEE_MORE"
        promo != null -> "PROMO"
        combo != null -> "COMBO"
        else -> {
            "none"
        }
    }
    /**
     * Host callbacks. onItemBlockClick gets the clicked payload plus navigation data from
     * handleItemClick. onApplyTitleBlock is called with the block id on every bind that finds a
     * payload, and onBlockError with the block id when the cached content has none.
     */
    interface BlockBtnClickListener {
        fun onItemBlockClick(
            clickedItem: Any?,
            url: String?,
            urlDetail: UrlDetail?,
            productSort: String,
            seeMoreDescription: String?,
            categoryId : String?
        )
        fun onApplyTitleBlock(blockId: Int)
        fun onBlockError(blockId: Int)
    }

    /**
     * Turns benefitContent.queryParams into string values for the content request. Strings pass
     * unchanged and Doubles are rounded, so 2.4 gives "2" and 2.5 gives "3". Null values are
     * dropped and anything else uses toString, so Int 7 gives "7". Without benefitContent or
     * queryParams the map is empty.
     */
    fun buildQueryParams(): HashMap<String, String>{
        val queryParams = HashMap<String, String>()
        blockManager.benefitContent?.queryParams?.let {
            for(param in it ){
                when(param.value){
                    is String ->  queryParams[param.key] = param.value as String
                    is Double -> queryParams[param.key] = (param.value as Double).roundToInt().toString()
                    null -> {}
                    else -> queryParams[param.key] = param.value.toString()
                }
            }
        }
        return queryParams
    }


    /**
     * Takes the shared view model, the block and its template, subscribes once to the promotion
     * bus (ViewStatesConsumer keeps only this block's answers) and asks for the block's content.
     */
    fun onCreateView() {
        viewModel = ViewModelProvider(activity)[MagicCartBlockAdapterViewModel::class.java]
        benefit = blockManager
        mListTemplate = items.filterIsInstance<TemplateBlockValue>()
        // isDisposed != false is true both when no subscription exists and when it was disposed,
        // so repeated calls never stack a second live subscription.
        if (disposable?.isDisposed != false) {
            subscribeBus()
        }
        // LifecycleRegistry ignores an observer that is already added, so calling this again does
        // not register destroyObserver twice.
        activity.lifecycle.addObserver(destroyObserver)
        // Without benefitContent no content is requested, so rows keep their template-based view
        // types and stay unbound.
        val benefitValue = benefit.benefitContent ?: return
        // An empty customer id is sent as null. The block id and visitor hash go along with the
        // benefit id and the query map from buildQueryParams.
        viewModel!!.getProductBlock(
            benefitValue.benefitId,
            PelbetroStoreApplication.prefs.customerId.takeIf { it != "" },
            benefit.id,
            PelbetroStoreApplication.prefs.visitorHash,
            buildQueryParams()
        )
    }

    /**
     * Results are delivered on the main thread, so ViewStatesConsumer can touch views. Each
     * emission is cast to MagicCartBlockAdapterViewStates before it is passed on, and the second
     * consumer is the subscription's error handler.
     */
    private fun subscribeBus() {
        val statesConsumer = ViewStatesConsumer(this)
        disposable = MagicCartBlockAdapterViewModel.BusBaseViewModel.bus.value
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SwitchConsumer(6) { statesConsumer.invoke(it as MagicCartBlockAdapterViewStates) }, SwitchConsumer(0))
    }

    /**
     * Disposes the bus subscription when the activity is destroyed, so the subscription does not
     * outlive the views.
     */
    private val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposable?.dispose()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Resubscribes only after a detach disposed the old subscription. While disposable is
        // still null, onCreateView has not run and will subscribe itself.
        if (disposable?.isDisposed == true) {
            subscribeBus()
            activity.lifecycle.addObserver(destroyObserver)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposing here means no subscription stays alive while the list is off screen;
        // onAttachedToRecyclerView restores both the subscription and the observer.
        disposable?.dispose()
        activity.lifecycle.removeObserver(destroyObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun getItemCount() = mListTemplate.size

    override fun getItemViewType(position: Int): Int {
        if (blockContents.containsKey(mListTemplate[position].id)) {
            val templateCache = blockContents.getValue(mListTemplate[position].id)!!
            // Uses the same priority order as getContentType, so a content with several payloads
            // maps to the layout its bind branch expects.
            return when (val template = templateCache.run { freeShipping ?: product ?: postalCode ?: text ?: image ?: social ?: seeMore ?: promo ?: combo }) {
                is FreeShippingValueDto -> {
                    7
                }
                is ProductValueDto -> {
                    // Example: a PRODUCT slot with allowVideo true gets type 5, the video layout;
                    // otherwise it gets 4.
                    if(mListTemplate[position].allowVideo) 5 else 4
                }
                is PostalCodeValueDto -> {
                    6
                }
                is TextValueDto -> {
                    9
                }
                is ImageValueDto -> {
                    10
                }
                is SocialValueDto -> {
                    if(mListTemplate[position].allowVideo) 14 else 8
                }
                is SeeMoreValueDto -> {
                    11
                }
                is PromoValueDto -> {
                    12
                }
                is Combo -> {
                    // COMBO rows use the vertical layout 13 only when the slot's form is exactly
                    // "VERTICAL"; any other form, or null, gives 3.
                    if(mListTemplate[position].form == "VERTICAL") 13 else 3
                }
                else -> {
                    // Content with no payload still needs a layout, so it gets the product type;
                    // onBindViewHolder then reports onBlockError for it.
                    4
                }
            }

        } else {
            // Before content arrives, the slot's declared type chooses the layout so the row can
            // be inflated in advance. The choices mirror the cached branch above.
            when (mListTemplate[position].type) {
                "FREE_SHIPPING" -> {
                    return 7
                }

                "PRODUCT" -> {
                    return if(mListTemplate[position].allowVideo) 5 else 4
                }

                "POSTAL_CODE" -> {
                    return 6
                }

                "TEXT" -> {
                    return 9
                }

                "IMAGE" -> {
                    return 10
                }

                "SOCIAL" -> {
                    return if(mListTemplate[position].allowVideo) 14 else 8
                }

                "SEE_MORE" -> {
                    return 11
                }

                "PROMO" -> {
                    return 12
                }

                "COMBO" -> {
                    return if(mListTemplate[position].form == "VERTICAL") 13 else 3

                }

            }
        }
        // Reached for an unknown or null type string when nothing is cached; the product layout is
        // the default.
        return 4
    }
    /**
     * Returns the first element of the list for type whose templateElementId matches. The returns
     * inside let are non-local, so an empty list makes findElement return null. When nothing
     * matches, first throws NoSuchElementException, which the catch logs and turns into null; it
     * does the same for an unassigned list. Unknown types give null.
     */
    fun findElement(templateElementId: String, type: String): Any? {
        Timber.i("findElement $templateElementId $type   ")
        return try {
            when (type) {

                "PRODUCT" -> listProducts.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }
                "POSTAL_CODE" -> listPostalCode.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }
                "FREE_SHIPPING" -> listFreeShipping.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }

                "SOCIAL" -> listSocial.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }

                "SEE_MORE" -> listSeeMore.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }

                "IMAGE" -> listImage.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }

                "TEXT" -> listText.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }

                "PROMO" -> listPromo.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }

                "COMBO" -> listCombo.let { list ->
                    if (list.isEmpty()) return null
                    list.first { it.templateElementId == templateElementId }
                }
                else -> null
            }
        } catch (e: Exception) {
            Timber.e("findElement error $templateElementId $type $e")
            null
        }
    }

    /**
     * -1 is both RecyclerView.NO_POSITION and what indexOf returns for a slot no longer in
     * mListTemplate, so both are ignored, as is a slot whose content is not cached yet. Only
     * PRODUCT, SOCIAL, SEE_MORE and COMBO reach onItemBlockClick; other types do nothing.
     */
    fun handleItemClick(position: Int, aid: String?) {
        if (position == -1 || mListTemplate.size <= position) {
            return
        }
        val template = mListTemplate[position]
        if (!blockContents.containsKey(template.id)) {
            return
        }
        val element = blockContents.getValue(template.id) as BlockContent
        val type = element.getContentType()
        val item = element.getBlockItem(type)
        Timber.i("onItemClicked  \nelement $element \ntemplateObj $element\ntype $type\nitem $item")
        item?.let {
            when (type) {
                "PRODUCT" -> {
                    // A product without urlRelative is sent with an empty url rather than null.
                    val url = (item as ProductValueDto).urlRelative ?: ""
                    btnClickListener.onItemBlockClick(clickedItem = item, url = url, urlDetail = null, productSort = "", seeMoreDescription = "", categoryId = null)
                }

                "SOCIAL" -> {
                    val url =(item as SocialValueDto).postUrlDetail.url

                    btnClickListener.onItemBlockClick(clickedItem = item, url = url, urlDetail = null, productSort = "", seeMoreDescription = "", categoryId = null)
                }

                "SEE_MORE" -> {
                    // SEE_MORE sends no url; its navigation data comes from the block's showMore
                    // settings rather than from the clicked item.
                    val urlDetail = blockManager.benefitContent?.showMore?.urlDetail
                    val productSort =
                            if (blockManager.benefitContent?.showMore?.sendProductSort == true) this.productSort else ""
                    val seeMoreDescription = blockManager.benefitContent?.showMore?.titleDescription
                    // The aid is forwarded as categoryId only when the show-more target is a
                    // COUPON_PAGE_TEMPLATE with an id. BindSeeMoreClickListener passes the palette
                    // id as aid; the item-view listener passes null.
                    val categoryId = if(benefit.benefitContent?.showMore?.urlDetail?.id != null && benefit.benefitContent?.showMore?.urlDetail?.type == "COUPON_PAGE_TEMPLATE") aid else null
                    btnClickListener.onItemBlockClick(
                            clickedItem = item, url = null,
                             urlDetail = urlDetail, productSort = productSort, seeMoreDescription = seeMoreDescription, categoryId = categoryId)
                }

                "COMBO" -> {
                    val url = (item as Combo).urlRelative
                    btnClickListener.onItemBlockClick(clickedItem = item, url = url, urlDetail = null, productSort = "", seeMoreDescription = "", categoryId = null)

                }
            }
        }
    }

    /**
     * The position is looked up when the click happens, not at bind time, so the click uses
     * mListTemplate as it is at that moment.
     */
    fun bindItemView(view: View, item: TemplateBlockValue) {
        view.setSingleClickListener(object : OnSingleClick {
            override fun onSingleClick(view: View) {
                handleItemClick(mListTemplate.indexOf(item), null)
            }
        }, 500)
    }
    /**
     * Binds in steps: guards, the item click listener, payload lookup and palette resolution. Then
     * one branch per content type sets the data-binding view model, border, click listener and
     * counter, and flushes the bindings at once with executePendingBindings.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bnd = holder as ItemHolder
        // Reset first, so a row that was cleared on detach counts as bound again even when a guard
        // below returns early.
        bnd.cleared = false
        Timber.i("onBindViewHolder binding ")
        if(mListTemplate.size <= position ) return

        val item = mListTemplate[position]
        // Until its content is cached, the row keeps the bare inflated layout with no listeners.
        if(!blockContents.containsKey(item.id) ) return
        val contentElement = holder.itemView
        bindItemView(contentElement, item)
        val content = blockContents.getValue(item.id)
        Timber.i("onBindViewHolder binding any   $content")
        val contentType = (content as BlockContent).getContentType()
        val element = content.getBlockItem(contentType)

        Timber.i("onBindViewHolder binding \n $position \n $contentType \n $element \n defaultpaletteColorId init  ")

        // A cached content with no payload reports an error with the block's id and leaves the
        // holder unbound.
        if(element == null){
            btnClickListener.onBlockError(benefit.id)
            return
        }
        // Called on every successful bind, once per row, with the block id.
        btnClickListener.onApplyTitleBlock(blockManager.id)
        Timber.i("MagicCartBlockAdapter getPalette magic ${item.templateId}  ${item.paletteColorId}  ")
        // A slot with its own paletteColorId gets that palette from MainViewModel in the
        // MAGIC_CART context. Other slots share a default palette per colour group, resolved
        // below.
        val palette = if(item.paletteColorId!=null){
            if(item.paletteColorId==null){
                (activity.viewModel as MainViewModel).getPaletteProduct(
                    null,
                    null,
                    MainViewModel.ContextPalette.MAGIC_CART.toString(),
                    position
                )
            } else {
                (activity.viewModel as MainViewModel).getPaletteProduct(
                    item.paletteColorId,
                    null,
                    MainViewModel.ContextPalette.MAGIC_CART.toString(),
                    position
                )
            }
        }else {
            // Example: the adapter palette id is "P" and the slot's colour group is "1", with
            // nothing cached yet. The call gets "P" and no existing id, and the result is stored
            // under "default1". A later slot of group "1" finds it and passes its id as the
            // existing one. A slot of group "2" passes null instead of "P", and a slot with no
            // group uses the key "default".
            val templateColorId = this.palette.id
            val colorGroup = item.colorGroup
            val existingCards = if (defaultPalettes.isEmpty()) {
                null
            } else {
                defaultPalettes[if (colorGroup != null) "default$colorGroup" else "default"]
            }
            val ss = if(templateColorId == null){
                (activity.viewModel as MainViewModel).getPaletteProductColorGroup(
                    null,
                    existingCards?.id,
                    MainViewModel.ContextPalette.MAGIC_CART.toString(),
                    position,
                    colorGroup
                )
            }else{
                (activity.viewModel as MainViewModel).getPaletteProductColorGroup(
                    if(colorGroup=="1") templateColorId else null,
                    existingCards?.id,
                    MainViewModel.ContextPalette.MAGIC_CART.toString(),
                    position,
                    colorGroup
                )
            }
            Timber.i("###getPalette ${if (colorGroup != null) "default$colorGroup" else "default"} ${(existingCards?.id)} ${(ss.id)}")

            // Only the first palette resolved for a key is cached, so later slots of that group
            // keep passing the same existing id.
            if (existingCards == null && !defaultPalettes.containsKey( if (colorGroup != null) "default$colorGroup" else "default")){
                defaultPalettes[ if (colorGroup != null) "default$colorGroup" else "default"] = ss
            }
            ss
        }

        when (contentType) {
            "PRODUCT" -> {
                val product = element as ProductValueDto
                bindItemView(contentElement, item)
                // The counter shows only when the app toggle read by ItemHolder is on and the
                // block's showCounter is exactly 1.
                val showCounter = bnd.showCounter && benefit.benefitContent?.showCounter == 1
                bnd.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListProductViewModel(
                        bnd.binding.root.context,
                        product,
                        true,
                        item,
                        null,
                        (activity.viewModel as MainViewModel).dataSource,
                        showCounter
                    )
                )
                // Must run on each bind, because recycled price views keep the font and flags of
                // their previous content.
                bnd.setPriceStyle(product.priceReference)

                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                val view = bnd.binding.root
                // Width and height are read only for the log line below.
                val width = view.layoutParams.width
                val height = view.layoutParams.height
                Timber.i("bindProduct $product  \n  $width  $height toggleShowCounter ${bnd.showCounter}")

                view.setSingleClickListener(bindProductClick(bnd), 500)
                // Products may lack labelData; the counter then gets a null end date and is
                // collapsed.
                bnd.setupCounter(product.labelData?.dateEnd)
                bnd.binding.executePendingBindings()
            }

            "POSTAL_CODE" -> {
                val postalCode = element as PostalCodeValueDto
                bindItemView(contentElement, item)
                Timber.i("binding PostalCode $palette  $postalCode ")

                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                bnd.itemView.setSingleClickListener(bindPostalCodeClick(bnd), 500)
                // MainViewModel's end date and the remaining difference are passed along too, both
                // recomputed on each bind.
                val starHolder = (activity.viewModel as MainViewModel).shippingSevice
                bnd.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListPostalCodeViewModel(
                        bnd.binding.root.context,
                        postalCode,
                        palette,
                        starHolder,
                        (activity.viewModel as MainViewModel).getEndDate(),
                        (activity.viewModel as MainViewModel).getDifferenceDateEnd(
                            (activity.viewModel as MainViewModel).getEndDate()
                        )


                    )
                )
                bnd.binding.executePendingBindings()
            }

            "FREE_SHIPPING" -> {

                val freeShipping = element as FreeShippingValueDto
                bindItemView(contentElement, item)
                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                Timber.i("binding FreeShipping $palette  $freeShipping ")
                bnd.binding.setVariable(
                    BR.viewmodel, BlockItemListFreeShippingViewModel(
                        bnd.binding.root.context,
                        freeShipping,
                        palette
                    )
                )

                (bnd.itemView as View).let { view ->
                    view.setSingleClickListener(bindFreeShippingClick(bnd), 500)
                }

                bnd.binding.executePendingBindings()
            }

            "TEXT" -> {
                val text = element as TextValueDto
                bindItemView(contentElement, item)
                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                Timber.i("binding Text $palette ")
                bnd.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListTextViewModel(bnd.binding.root.context, text, palette)
                )
                bnd.binding.executePendingBindings()
            }

            "IMAGE" -> {
                val image = element as ImageValueDto
                bindItemView(contentElement, item)
                if (item.hasBorder) {
                    // IMAGE borders use the block-level palette passed to the adapter, not the
                    // palette resolved for this slot above.
                    bnd.applyBorder(this.palette)
                }
                Timber.i("binding Image    $image ")
                bnd.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListImageViewModel(bnd.binding.root.context, image)
                )
                bnd.binding.executePendingBindings()
            }

            "SOCIAL" -> {
                val social = element as SocialValueDto
                bindItemView(contentElement, item)
                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                Timber.i("binding Promo $palette ${bnd.binding}")
                bnd.binding.root.setSingleClickListener(bindSocialClick(bnd), 500)
                // The like count and whether the customer has liked come from the activity view
                // model, keyed by the social id and the "SC_MENTION_ID" kind.
                val likeObject =
                    activity.viewModel.getCountIdLike(social.id.toString(), "SC_MENTION_ID")

                // Only the palette background reaches the social view model.
                bnd.binding.setVariable(
                    BR.viewmodel, BlockItemListSocialViewModel(
                        bnd.binding.root.context,
                        social,
                        palette.background,
                        item.allowVideo,
                        likeObject.count,
                        likeObject.customerHasLike
                    )
                )
                bnd.binding.executePendingBindings()
            }

            "SEE_MORE" -> {
                val seeMore = element as SeeMoreValueDto
                bindItemView(contentElement, item)
                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                Timber.i("binding SeeMore $palette ${bnd.binding}")
                // The resolved palette is handed to the see-more listener as well as to the view
                // model.
                bnd.binding.root.setSingleClickListener(bindSeeMoreClick(bnd, palette), 500)
                bnd.binding.setVariable(
                    BR.viewmodel, BlockItemListSeeMoreViewModel(
                        bnd.binding.root.context,
                        seeMore,
                        palette,
                        blockManager.benefitContent?.showMore?.buttonDescription,
                        blockManager.benefitContent?.showMore?.titleDescription
                    )
                )
                bnd.binding.executePendingBindings()
            }

            "PROMO" -> {
                val promo = element as PromoValueDto
                bindItemView(contentElement, item)
                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }
                Timber.i("binding Promo $palette ${bnd.binding}")
                // The PROMO layout must contain R.id.tv_copy: bindPromoClick asserts the view is
                // non-null and throws on bind without it.
                val view = bnd.binding.root.findViewById<TextView>(R.id.tv_copy)
                bnd.binding.root.setSingleClickListener(bindPromoClick(promo, view, bnd), 500)
                bnd.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListPromoViewModel(bnd.binding.root.context, promo, palette, true)
                )
                bnd.binding.executePendingBindings()
            }

            "COMBO" -> {
                val combo = element as Combo
                bindItemView(contentElement, item)
                val showCounter = bnd.showCounter && benefit.benefitContent?.showCounter == 1
                bnd.binding.setVariable(
                    BR.viewmodel,
                    BlockItemListComboViewModel(
                        bnd.binding.root.context,
                        combo,
                        true,
                        showCounter
                    )
                )
                bnd.setPriceStyle(combo.priceReference)
                (bnd.binding.root as View).let { view ->
                    view.setSingleClickListener(bindComboClick(bnd), 500)
                }
                if (item.hasBorder) {
                    bnd.applyBorder(palette)
                }

                // Unlike product labelData, combo labelData is dereferenced directly, so every
                // combo must carry it.
                bnd.setupCounter(combo.labelData.dateEnd)
                bnd.binding.executePendingBindings()
            }
        }
    }

    /**
     * Each factory wraps the row's holder in a listener object; every listener except the promo
     * one also takes this adapter. The bind branches above install them on the row.
     */
    private fun bindPromoClick(promo: PromoValueDto, view: TextView?, bnd: ItemHolder): OnSingleClick =
        BindPromoClickListener(promo, view!!, bnd)

    private fun bindSeeMoreClick(bnd: ItemHolder, palette: PaletteValueDto): OnSingleClick =
        BindSeeMoreClickListener(this, bnd, palette)

    private fun bindComboClick(bnd: ItemHolder): OnSingleClick = BindComboClickListener(this, bnd)

    private fun bindPostalCodeClick(bnd: ItemHolder): OnSingleClick = BindPostalCodeClickListener(this, bnd)

    fun bindFreeShippingClick(bnd: ItemHolder): OnSingleClick? = BindFreeShippingClickListener(this, bnd)

    fun bindSocialClick(bnd: ItemHolder): OnSingleClick? = BindSocialClickListener(this, bnd)

    private fun bindProductClick(bnd: ItemHolder): OnSingleClick = BindProductClickListener(this, bnd)

    /**
     * Inflates the layout mapped to viewType against parent without attaching it. The root
     * therefore gets the parent's layout params, which the log line reads, and RecyclerView
     * attaches the view itself later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        Timber.i("random binding  $viewType   ${mListTemplate} ${layoutIdByViewType[viewType]}")

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                layoutIdByViewType[viewType] as Int,
                parent,
                false,
                null
            )
        Timber.i("random binding $binding ${layoutIdByViewType[viewType]} ${binding.root.layoutParams.height} * ${binding.root.layoutParams.width} ")

        return ItemHolder(binding)
    }

    /**
     * Frees the row's video player and Glide request before handing over. RecyclerView's default
     * answer is false, so the holder is dropped rather than reused.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val bnd = holder as ItemHolder
        val itemParent = bnd.binding.root
        val playerView = itemParent.findViewById<PlayerView>(R.id.playerViewSocial)
        val player = playerView?.player
        if (player != null) {
            player.stop()
            player.release()
        }
        val image = itemParent.findViewById<ImageView>(R.id.iv_image)
        image?.let {
            GlideApp.with(activity).clear(image)
        }
        return super.onFailedToRecycleView(holder)
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // A row taken back from the view cache is not bound again by RecyclerView, so a row cleared
        // on detach is bound here to restore its listeners, image and player.
        val position = holder.bindingAdapterPosition
        // A position of NO_POSITION means the holder is no longer tied to the adapter, so it is
        // not rebound.
        if ((holder as ItemHolder).cleared && position != RecyclerView.NO_POSITION) onBindViewHolder(holder, position)
        val view = holder.binding.root
        val playerView = view.findViewById<PlayerView>(R.id.playerViewSocial)
        playerView?.let {
            val p = playerView.player
            // Keeps the screen on only while the player is ready and set to play; any other state
            // lets it turn off.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    playerView.keepScreenOn = playbackState == Player.STATE_READY && p?.playWhenReady == true
                }
            }
            // The listener is keyed by the holder's identity hash so that detach can find and remove it
            // from the same player.
            viewListeners[System.identityHashCode(holder).toString()] = listener
            // When the PlayerView has no player, the listener is still stored but never added, and
            // detach later removes the entry.
            p?.addListener(listener)

        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val bnd = holder as ItemHolder
        // Click listeners of the row and of its like button are removed, so a detached row keeps
        // no callbacks into this adapter.
        bnd.itemView.setDefaultSingleClickListener(null)

        bnd.itemView.setOnClickListener(null)
        bnd.itemView.findViewById<View>(R.id.iv_like)?.let { likeView ->
            likeView.setDefaultSingleClickListener(null)
        }

        val view = bnd.binding.root
        // Clearing the Glide request stops a late image load from landing in a row that may be
        // reused for other content.
        val image = view.findViewById<ImageView>(R.id.iv_image)
        image?.let {
            Glide.with(activity).clear(image)
        }
        val playerIv = view.findViewById<PlayerView>(R.id.playerViewSocial)
        playerIv?.let {

            val p = playerIv.player
            if (p != null) {
                p.stop()
                p.release()
                p.clearVideoSurface()
                if (p.playWhenReady && p.mediaItemCount != 0) {
                    p.clearMediaItems()
                }
                viewListeners[System.identityHashCode(holder).toString()]?.let {
                    p.removeListener(it)
                }
            }
            viewListeners.remove(System.identityHashCode(holder).toString())
        }
        // Marks the row so the next onViewAttachedToWindow binds it again.
        bnd.cleared = true
        super.onViewDetachedFromWindow(bnd)

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        val bnd = holder as ItemHolder
        super.onViewRecycled(bnd)
        val view = bnd.binding.root
        // Resets the root's click listener, its Glide image and its video player before the holder
        // goes back to the pool.
        view.setDefaultSingleClickListener(null)
        val image = view.findViewById<ImageView>(R.id.iv_image)
        image?.let {
            GlideApp.with(activity).clear(image)
        }
        val playerView = view.findViewById<PlayerView>(R.id.playerViewSocial)
        playerView?.let {
            val p = playerView.player
            if (p != null) {
                p.stop()
                p.release()
            }
        }

        super.onViewRecycled(bnd)
    }


    /**
     * Inner, so it can read the adapter's activity for fonts and colours, and its benefit for the
     * counter setting.
     */
    inner class ItemHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created. It is true only when the "MAP_TOGGLE" preference
         * map holds "1" for SHOW_COUNTER_ON_MAGIC_CART_BLOCKS. A missing map or key counts as "0",
         * and a non-string value fails the cast.
         */
        val showCounter: Boolean =
            ((PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")?.get("SHOW_COUNTER_ON_MAGIC_CART_BLOCKS") as String?) ?: "0") == "1"

        /** Set when detach clears the row, and reset by the next bind. */
        var cleared = false

        fun setPriceStyle(priceReference: String?) {
            // Every layout passed here must have a price view; !! throws if it is missing.
            val priceTx = this.binding.root.findViewById<TextView>(R.id.price)!!

            priceTx.typeface =  if (priceReference != null && priceReference != "") ResourcesCompat.getFont(activity, R.font.proxima_nova) else  ResourcesCompat.getFont(activity, R.font.proxima_nova_bold)

            // Only the strike-through left by a previous bind of this recycled view is cleared;
            // the other paint flags stay. A non-empty reference price means
            // this price is struck through in the regular weight.
            priceTx.paintFlags = if (priceReference != null && priceReference != "") priceTx.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else priceTx.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        /**
         * Null in layouts without R.id.counterBlocks, which is why every caller uses a safe call.
         */
        fun getCounterView(): DynamicCountDownViewProd? =
            binding.root.findViewById<DynamicCountDownViewProd>(R.id.counterBlocks)

        /**
         * Example: background "FF5722" becomes "#FF5722" before parsing, "#FF5722" is used as is,
         * and an empty background falls back to the greyIcons colour. A string Color.parseColor
         * cannot read throws IllegalArgumentException on bind. The stroke width of 10 is in
         * pixels.
         */
        fun applyBorder(palette: PaletteValueDto) {
            val finalColor = if (palette.background != "") {
                val hash = palette.background.contains("#")
                Color.parseColor(if(!hash)"#"+ palette.background else  palette.background)

            } else {
                ContextCompat.getColor(activity, R.color.greyIcons)
            }
            // Bordered layouts must contain R.id.card_home; !! throws otherwise.
            val cardView = this.binding.root.findViewById<MaterialCardView>(R.id.card_home)!!

            cardView.strokeColor = finalColor
            cardView.strokeWidth = 10
        }
        fun setupCounter(endDate: String?) {
            // The full path runs only when both the holder toggle and a block showCounter of 1
            // allow a counter; otherwise the else branch collapses it.
            if (showCounter && benefit.benefitContent?.showCounter == 1){
            var differenceDates: Long = 0
            if((endDate!=null && endDate!="")){
                try {
                    // Seconds from now to the end date, first parsed as an ISO-8601 instant; a
                    // past date gives a negative number.
                    differenceDates = Instant.now().until(Instant.parse(endDate), ChronoUnit.SECONDS)
                }catch (e:Exception){
                    // fall back to the app's own date format
                    try {
                        // If both parses fail, differenceDates stays 0 and the counter is hidden
                        // below.
                        differenceDates = Instant.now().until(
                            PelbetroDateFormatterImpl.parseInstant(endDate, PelbetroDatePattern.ISO_8601_UTC_PATTERN_with_seconds), ChronoUnit.SECONDS)
                    }catch (e:Exception){

                    }
                }

            }
                // The limit in hours comes from the "MAP_CONSTANTS" preference map. A missing map
                // or key gives 0, which hides every counter, because any positive remainder
                // exceeds 0 seconds. A non-numeric value makes parseInt throw
                // NumberFormatException out of the bind.
                val defaultCounter = if(PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS") == null){
                    0
                }else{
                    if(PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")?.get("DEFAULT_COUNTER_HOURS") !=null){
                        Integer.parseInt(PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")!!.get("DEFAULT_COUNTER_HOURS")!! as String)
                    }else 0
                }
                Timber.i("bindProduct $endDate differenceDates $differenceDates defaultCounter $defaultCounter  ")

                // Example with DEFAULT_COUNTER_HOURS "24": the limit is 86400 seconds. An end 3
                // hours away (10800 s) starts a timer at 10800. An end 30 hours away (108000 s),
                // or one already past, leaves show false.
                var show = false

                // The timer starts only when an end date is present, at least one second remains
                // and the remaining time is not above the configured limit (hours, in seconds).
                // Every other case leaves show false.
                if(endDate==null || endDate=="" ) {
                }else if ( differenceDates < 1) {
                } else if (differenceDates > (defaultCounter* 60*60)) {
                } else {
                    getCounterView()?.initTimer(
                        differenceDates.toInt(),
                        showCounter && benefit.benefitContent?.showCounter == 1
                    )
                    getCounterView()?.startTimer()
                    getCounterView()?.setRectangularBackground(false)
                    Timber.i("bindProduct $endDate differenceDates $differenceDates defaultCounter $defaultCounter  show true")
                    show=true
                }

                // The counter is hidden by zero width rather than by visibility, and restored with
                // WRAP_CONTENT when shown, so recycled rows need this on every bind.
                getCounterView()?.let { counterView ->
                    val layoutParams = counterView.layoutParams
                    layoutParams.width = if (show) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                    counterView.layoutParams = layoutParams
                }
            }else{
                val counterView = getCounterView()
                // Repeats the outer test, which has already failed in this branch, so the counter
                // ends up with zero width.
                val isTimerVisible = if(showCounter)benefit.benefitContent?.showCounter!=null && benefit.benefitContent?.showCounter== 1 else false
                counterView?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.width = if (isTimerVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                    it.layoutParams = layoutParams
                }
            }

        }
    }


}
