/*
 * Drives a page of content blocks from the shared BlocksManagerViewModel. onCreateView must run
 * first, because it sets the lateinit bmviewmodel and subscribes to the bus. updateBlocks then
 * asks for the page. Bus answers are posted to mainHandler, where renderAllBlocks rebuilds the
 * blocks list. Each bind creates a nested adapter lazily: for non-banner content it first fetches
 * the block's template once, then requests the content, which comes back through
 * generateBlockContent. A block that fails is marked blockError instead of removed, and rows are
 * counted from visibleBlocks(), so row positions shift whenever a block drops out.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import com.pelbetro.store.comm.retrofit.dto.homepage.LabelDescriptionObjectItem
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
import com.pelbetro.store.ui.view.blocksManager.BlockAdapterBanner
import com.pelbetro.store.ui.view.blocksManager.BlockManagerObj
import com.pelbetro.store.ui.view.blocksManager.BlockManagerViewStates
import com.pelbetro.store.ui.view.blocksManager.BlocksManagerViewModel

import io.reactivex.disposables.Disposable

import timber.log.Timber

import java.util.UUID

/**
 * Adapter where each row is one block of a screen (home, search, my pack, category detail...): a
 * label TextView over a nested RecyclerView. Product-like blocks are filled by
 * StaggeredProductAdapter from their template, category blocks by StaggeredCategoryBlockAdapter
 * and banner blocks by BlockAdapterBanner. Rows come from bmviewmodel.blockList; every answer of
 * the view model arrives on its shared bus and is matched by screen context.
 * With a title set, position 0 is a header row showing title and description.
 */
class StaggeredBlocksManagerAdapter(
    val screenContext: String,
    val activity: MainActivity,
    val listener: BlocksManagerListener,
    val id: String?,
    val colorId: String?
) : RecyclerView.Adapter<StaggeredBlocksManagerAdapter.ItemHolder>(),
    StaggeredProductAdapter.BlockBtnClickListener, BlockAdapterBanner.BlockBtnClickListener {

    interface BlocksManagerListener {
        fun onEmptyList()
        fun onEndLoading()
        fun onItemBlockClick(
            obj: Any, url: String,
            urlDetail: UrlDetail?,
            title: String?, stringListIds: String?, hash: String?, colorId: String?
        )
    }

    companion object {
        const val TAG = "StaggeredBlocksManagerAdapter"
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BLOCK = 1
        private const val SPAN_COUNT = 2
        /**
         * The text applyLabel sets when a row has no label; drawn silver on silver, it takes up
         * room without being readable.
         */
        private const val EMPTY_LABEL = "00000000000000"

        /**
         * Joins the label parts, each followed by a space, with bold, italic, underline and strike
         * applied as spans. Null parts are skipped.
         */
        fun createLabelSpannable(labels: Array<out LabelDescriptionObjectItem?>): CharSequence {
            // Each span covers only its own part, from start to end exclusive, so the separating
            // space is never styled. For example, a bold "50%" followed by a plain "off" gives
            // "50% off " with bold on characters 0 to 3 only. A trailing space always remains.
            val builder = SpannableStringBuilder()
            labels.forEach { item ->
                if (item == null) return@forEach
                val start = builder.length
                builder.append(item.value)
                val end = builder.length
                if (item.properties.bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (item.properties.italic) builder.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (item.properties.underline) builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (item.properties.strike) builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            }
            return builder
        }
    }

    /**
     * Header and block rows share this holder. findViewById returns null for ids the inflated
     * layout lacks, so header rows use only tvTitle and tvMsg, and block rows use only tv and rv.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView? = itemView.findViewById(R.id.tv)
        val rv: RecyclerView? = itemView.findViewById(R.id.rv)
        val tvTitle: TextView? = itemView.findViewById(R.id.tv_title_header)
        val tvMsg: TextView? = itemView.findViewById(R.id.tv_msg_header)
    }

    // ---------------- State ----------------
    lateinit var bmviewmodel: BlocksManagerViewModel
    /**
     * onCreateView subscribes only while this is null or already disposed, so calling it again
     * does not add a second subscription; onDestroy disposes it.
     */
    var busDisposable: Disposable? = null
    /**
     * Bus callbacks hand all view work to this main-thread handler; onDestroy clears every queued
     * callback by passing a null token.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /** A render queued on mainHandler; cancelled once loading has ended. */
    var pendingLoad: Runnable? = null
    /** Identifies this adapter's requests to the view model. */
    val searchBusViewModelId: String = UUID.randomUUID().toString()
    /** The screen key the blocks are asked for and the bus states are matched with. */
    private var requestKey: String = screenContext

    /**
     * Holds every block of the current page, including the ones flagged blockError. blockPosition
     * is the index at build time, and bus answers carry it to find their block again.
     */
    val blocks = ArrayList<BlockManagerObj>()
    /** Block ids, as strings, whose content has arrived. */
    val loadedServiceKeys = LinkedHashSet<String>()
    /**
     * Templates cached by templateId. cleanOldBlocks does not clear this cache, so a rebuilt page
     * reuses the templates it already has.
     */
    private val mapTemplates = mutableMapOf<String, List<TemplateBlockValue>>()
    /**
     * Template ids already requested. A success leaves the id here, so it is never requested
     * again; a failure removes it so that a later bind can ask again.
     */
    private val templateRequests = mutableListOf<String>()

    // Header data (category detail)
    var title: String? = null
    var description: String? = null
    var paletteProduct: PaletteValueDto? = null

    /**
     * Colours are resolved once, at construction, from the activity's resources.
     */
    val blackColor = ContextCompat.getColor(activity, R.color.black)
    val silverColor = ContextCompat.getColor(activity, R.color.silver_ravenn)
    val greyColor = ContextCompat.getColor(activity, R.color.greyLight)

    /**
     * When true, every block row sits one position lower. getItemCount, onBindViewHolder and
     * onTemplateLoaded all apply this offset of 1.
     */
    private val hasHeader: Boolean
        get() = title != null

    /**
     * A new filtered list is built on every call, so a block flagged blockError leaves the row
     * count and position mapping at once.
     */
    private fun visibleBlocks(): List<BlockManagerObj> = blocks.filter { !it.blockError }

    // ---------------- Lifecycle ----------------
    /**
     * Takes the shared view model and subscribes to its bus for the states of tipoPage. A live
     * subscription is kept.
     */
    fun onCreateView(tipoPage: String) {
        // Set before subscribing, so later requests and the observer both use the new page key.
        requestKey = tipoPage
        bmviewmodel = ViewModelProvider(activity)[BlocksManagerViewModel::class.java]
        // The safe call gives null when there is no subscription, and null != false is true, so a
        // subscription is made both when none exists and when the old one is disposed.
        if (busDisposable?.isDisposed != false) {
            val observer = GenerateBusViewModelObserver(this, tipoPage)
            val errorHandler = GenerateBusViewModelErrorHandler(this, tipoPage)
            busDisposable = BlocksManagerViewModel.BusBaseViewModel.bus.value
                .subscribe({ observer.invoke(it) }, { errorHandler.invoke(it) })
        }
        Timber.i("###obs onCreateView $TAG $screenContext $tipoPage $this")
    }

    /**
     * Asks the view model for the blocks of pageType. With preloadHelper false nothing is asked,
     * and the blocks already shown stay.
     */
    fun updateBlocks(pageType: String, listId: String, preloadHelper: Boolean) {
        Timber.i("###obs updateBlocks $TAG $pageType $listId $preloadHelper")
        // requestKey changes even when nothing is requested, so later template and content
        // requests go out under pageType.
        requestKey = pageType
        if (preloadHelper) {
            bmviewmodel.updateBlocks(pageType, listId)
        }
    }

    fun onDestroy() {
        Timber.i("###obs onDestroy $TAG $this")
        // Disposing first stops new states from arriving; removing the handler callbacks then
        // drops renders that are already queued, before the nested adapters are released.
        busDisposable?.dispose()
        mainHandler.removeCallbacksAndMessages(null)
        blocks.forEach {
            releaseNested(it.recyclerView?.adapter)
        }
    }

    /** Ends the bus subscription or requests of a block's nested adapter. */
    private fun releaseNested(nested: RecyclerView.Adapter<*>?) {
        if (nested is BlockAdapterBanner) nested.busViewModel.dispose()
        if (nested is StaggeredCategoryBlockAdapter) nested.onDestroy()
    }

    // ---------------- Bus states ----------------
    /** Called from the bus thread; view work is posted on mainHandler. */
    fun renderStates(states: BlockManagerViewStates) {
        Timber.i("###obs renderStates $TAG $requestKey $states")
        // For the combo and product successes, the last StateUpdateRunnable argument is 0 for
        // combo answers and 1 for product answers.
        when (states) {
            is BlockManagerViewStates.GetBlocksSuccess -> postRender()
            is BlockManagerViewStates.GetBlocksSuccessCached,
            is BlockManagerViewStates.GetBlocksInsuccess -> {
                // Blocks already shown are kept; only an empty list is rendered.
                if (blocks.isEmpty()) postRender() else mainHandler.post(LoadEndRunnable(this, 0))
            }
            is BlockManagerViewStates.GetTemplateSuccess -> mainHandler.post {
                onTemplateLoaded(states.templateId, states.blockValues)
            }
            is BlockManagerViewStates.GetTemplateInsuccess -> mainHandler.post {
                // Dropping the id lets a later bind request the template again, while the blocks
                // that use it are flagged so they leave the list now.
                templateRequests.remove(states.templateId)
                blocks.filter { it.templateId == states.templateId }.forEach { onRemoveBlock(it) }
            }
            is BlockManagerViewStates.GetComboProductSuccess -> mainHandler.post(StateUpdateRunnable(this, states, 0))
            is BlockManagerViewStates.GetProductProductSuccess -> mainHandler.post(StateUpdateRunnable(this, states, 1))
            is BlockManagerViewStates.GetComboProductInsuccess -> mainHandler.post { onBlockContentError(states.errorCode) }
            is BlockManagerViewStates.GetProductProductInsuccess -> mainHandler.post { onBlockContentError(states.errorCode) }
            is BlockManagerViewStates.SendError -> mainHandler.post(LoadEndRunnable(this, 0))
        }
    }

    private fun postRender() {
        // Coalesces renders: if two GetBlocksSuccess states arrive before the handler runs, the
        // first queued runnable is removed and only the last one runs.
        pendingLoad?.let { mainHandler.removeCallbacks(it) }
        val load = LoadEndRunnable(DispatchViewUpdatesLambda(this), 1)
        pendingLoad = load
        mainHandler.post(load)
    }

    /** Rebuilds every row from bmviewmodel.blockList and then ends loading. */
    fun renderAllBlocks() {
        Timber.i("### renderAllBlocks $TAG $requestKey")
        // Old nested adapters are released and the list emptied before rebuilding. Each new block
        // gets blocks.size as its blockPosition, so the third block built gets 2.
        cleanOldBlocks()
        bmviewmodel.blockList.forEach {
            blocks.add(
                BlockManagerObj(
                    blocks.size,
                    it.blockId,
                    it.blockContent,
                    it.blockSize,
                    null,
                    it.blockKey.firstOrNull()?.labelDescriptionObject,
                    null,
                    it.blockOrder,
                    it.blockType,
                    it.blockKey,
                    ArrayList(it.blockKey),
                    null,
                    null, null, it.templateId ?: ""
                )
            )
        }
        notifyDataSetChanged()
        // Reports an empty page right after the row change is notified; end of loading is posted
        // afterwards either way.
        if (blocks.isEmpty()) {
            listener.onEmptyList()
        }
        mainHandler.post(LoadEndRunnable(this, 0))
    }

    private fun cleanOldBlocks() {
        blocks.forEach {
            releaseNested(it.recyclerView?.adapter)
        }
        blocks.clear()
        loadedServiceKeys.clear()
        // Notifying while the list is empty makes the RecyclerView drop the old rows before
        // renderAllBlocks adds the new ones.
        notifyDataSetChanged()
    }

    private fun onTemplateLoaded(templateId: String, values: List<TemplateBlockValue>?) {
        // A null or empty template makes every block that uses it unrenderable, so they are all
        // flagged. Because only non-empty lists are cached, templates.first() in
        // requestBlockContent always has an element.
        if (values.isNullOrEmpty()) {
            blocks.filter { it.templateId == templateId }.forEach { onRemoveBlock(it) }
            return
        }
        mapTemplates[templateId] = values
        // Rebinding these rows lets onBindViewHolder find the cached template and build the
        // content adapter. For example, with a header and the block at visible index 2, item 3 is
        // refreshed.
        blocks.forEachIndexed { index, block ->
            if (block.templateId == templateId && !block.blockError) {
                val position = visibleBlocks().indexOf(block)
                if (position >= 0) notifyItemChanged(position + if (hasHeader) 1 else 0)
            }
        }
    }

    // ---------------- Rows ----------------
    override fun getItemCount(): Int = visibleBlocks().size + if (hasHeader) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasHeader && position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_BLOCK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layout = if (viewType == VIEW_TYPE_HEADER) R.layout.item_category_detail_title else R.layout.layout_block_homepage
        return ItemHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            holder.tvTitle?.text = title
            holder.tvMsg?.text = description
            paletteProduct?.let {
                try {
                    holder.itemView.setBackgroundColor(Color.parseColor(it.background))
                } catch (e: IllegalArgumentException) {
                    Timber.d(e)
                }
            }
            return
        }
        // Turns the adapter position into a visibleBlocks index by removing the header offset, so
        // with a header, position 1 is visible block 0.
        val block = visibleBlocks()[position - if (hasHeader) 1 else 0]
        val rv = holder.rv ?: return
        // A key chosen at an earlier bind, or by the content-error retry, is kept; only when none
        // is set is one looked up from the block's keys.
        val blockKey = block.blockKeySelected ?: BlockAdapterBanner.findVisibleBlockKey(block.blocks)
        if (blockKey == null) {
            // No key fits the login state: the row stays hidden.
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        block.blockKeySelected = blockKey
        block.labelDescription = blockKey.labelDescription
        block.ttl = blockKey.ttl
        block.textView = holder.tv
        applyLabel(holder.tv, blockKey.labelDescriptionObject, block.blockContent)

        // RecyclerView reuses holders, so this rv may still belong to another block. That block's
        // nested adapter is released and it loses the rv, so its next bind builds a fresh adapter.
        val previousOwners = blocks.filter { it !== block && it.recyclerView === rv }
        if (previousOwners.isNotEmpty()) {
            releaseNested(rv.adapter)
            rv.adapter = null
            previousOwners.forEach { it.recyclerView = null }
        }

        // A nested adapter made earlier for this block is moved to this row.
        val existing = block.recyclerView?.adapter
        if (existing != null) {
            if (block.recyclerView !== rv) {
                block.recyclerView?.adapter = null
                rv.layoutManager = createLayoutManager(block)
                rv.adapter = existing
            }
            block.recyclerView = rv
            return
        }
        block.recyclerView = rv
        rv.layoutManager = createLayoutManager(block)
        rv.setHasFixedSize(false)
        when (block.blockContent) {
            "BANNER" -> {
                val adapter = BlockAdapterBanner(requestKey, activity, 5, this, block)
                rv.adapter = adapter
                adapter.onCreateView(requestKey)
            }
            else -> {
                val templates = mapTemplates[block.templateId]
                // With no template cached, the row is left without an adapter so no stale content
                // shows. onTemplateLoaded then refreshes the row once the template arrives.
                if (templates == null) {
                    rv.adapter = null
                    requestTemplate(block.templateId ?: "")
                } else {
                    createContentAdapter(rv, block, blockKey, templates)
                }
            }
        }
    }

    /**
     * Banners scroll horizontally in one line; all other content uses a vertical grid of
     * SPAN_COUNT (2) columns.
     */
    private fun createLayoutManager(block: BlockManagerObj): RecyclerView.LayoutManager =
        if (block.blockContent == "BANNER") LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        else StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)

    private fun requestTemplate(templateId: String) {
        // An empty id is never requested, and each id is requested at most once until it fails.
        if (templateId != "" && !templateRequests.contains(templateId)) {
            templateRequests.add(templateId)
            bmviewmodel.templateBlocks(requestKey, templateId, searchBusViewModelId)
        }
    }

    private fun createContentAdapter(
        rv: RecyclerView,
        block: BlockManagerObj,
        blockKey: BlockKeyDto,
        templates: List<TemplateBlockValue>
    ) {
        // The category adapter loads its own content. The product adapter is attached empty and
        // filled later by generateBlockContent when the bus answer arrives.
        if (block.blockContent == "CATEGORY") {
            val adapter = StaggeredCategoryBlockAdapter(requestKey, activity, categoryClickListener, block, templates)
            adapter.onCreateView()
            rv.adapter = adapter
            adapter.loadCategoryBlock(block, blockKey)
            return
        }
        val adapter = StaggeredProductAdapter(requestKey, activity, this, SPAN_COUNT, colorId)
        adapter.currentBlockManager = block
        adapter.templates = templates
        rv.adapter = adapter
        requestBlockContent(block, blockKey, templates)
    }

    private fun requestBlockContent(block: BlockManagerObj, blockKey: BlockKeyDto, templates: List<TemplateBlockValue>) {
        // Only the first template's id and checksum go with the request.
        val template = templates.first()
        // queryParams is copied into a new HashMap, or the filters are null when there are none.
        val filters = blockKey.queryParams?.let { HashMap(it) }
        if (block.blockContent == "COMBO") {
            bmviewmodel.getComboBlock(
                requestKey, template.templateId, template.templateChecksum, blockKey.serviceKey,
                block.blockPosition, blockKey.maxResults, blockKey.order, blockKey.categoryId, null, filters
            )
        } else {
            bmviewmodel.getProductBlock(
                requestKey, template.templateId, template.templateChecksum, blockKey.serviceKey,
                block.blockPosition, blockKey.maxResults, blockKey.order, blockKey.categoryId, null, filters
            )
        }
    }

    /**
     * Puts the content of the block at position count into its product adapter, one entry per
     * template element, in template order. Elements with no content stay unbound.
     */
    fun generateBlockContent(
        count: Int,
        products: List<ProductValueDto>?,
        postalCode: List<PostalCodeValueDto>?,
        freeShipping: List<FreeShippingValueDto>?,
        social: List<SocialValueDto>?,
        image: List<ImageValueDto>?,
        text: List<TextValueDto>?,
        seeMore: List<SeeMoreValueDto>?,
        promo: List<PromoValueDto>?,
        combo: List<Combo>?,
        hasMore: Boolean,
        label: String?,
        labelReference: String?
    ) {
        // Matches on the blockPosition given at build time. It returns quietly when the row's
        // adapter is gone or is not a product adapter, for example after it was released by a
        // rebind.
        val block = blocks.firstOrNull { it.blockPosition == count } ?: return
        val adapter = block.recyclerView?.adapter as? StaggeredProductAdapter ?: return
        Timber.i("#### generateBlockContent ${block.blockId} hasMore $hasMore")
        block.contentId = label
        block.contentKey = labelReference
        block.list = products

        val contents = ArrayList<BlockContentInfo>()
        // For each template element, the first entry with that templateElementId is used, searched
        // in this list order: a product beats a combo, and so on down to image. Ranks count
        // template elements, including unmatched ones: with elements a, b and c and nothing for b,
        // c is ranked 3.
        adapter.templates.forEachIndexed { index, template ->
            val id = template.id
            val content: BlockContent? =
                products?.firstOrNull { it.templateElementId == id }?.let { BlockContent(product = it) }
                    ?: combo?.firstOrNull { it.templateElementId == id }?.let { BlockContent(combo = it) }
                    ?: promo?.firstOrNull { it.templateElementId == id }?.let { BlockContent(promo = it) }
                    ?: postalCode?.firstOrNull { it.templateElementId == id }?.let { BlockContent(postalCode = it) }
                    ?: freeShipping?.firstOrNull { it.templateElementId == id }?.let { BlockContent(freeShipping = it) }
                    ?: social?.firstOrNull { it.templateElementId == id }?.let { BlockContent(social = it) }
                    ?: seeMore?.firstOrNull { it.templateElementId == id }?.let { BlockContent(seeMore = it) }
                    ?: text?.firstOrNull { it.templateElementId == id }?.let { BlockContent(text = it) }
                    ?: image?.firstOrNull { it.templateElementId == id }?.let { BlockContent(image = it) }
            if (content != null) {
                val video = content.product?.video ?: content.social?.video
                contents.add(
                    BlockContentInfo(
                        id,
                        adapter.getBlockType(content),
                        content,
                        if (block.typeBlock == "RANKINGPRODUCTS") index + 1 else null,
                        !video.isNullOrEmpty()
                    )
                )
            }
        }
        // A block with content for none of its template elements is flagged as an error instead of
        // shown empty.
        if (contents.isEmpty()) {
            onRemoveBlock(block)
            return
        }
        adapter.blockContentList.clear()
        adapter.blockContentList.addAll(contents)
        adapter.bindableIds.clear()
        adapter.bindableIds.addAll(contents.map { it.id })
        adapter.notifyDataSetChanged()
        onApplyTitleBlock(block.blockId)

        // The block id is recorded as a string once its content is in place.
        loadedServiceKeys.add("${block.blockId}")
    }

    /** A failed content request retries with the next visible key, else drops the block. */
    private fun onBlockContentError(count: Int) {
        val block = blocks.firstOrNull { it.blockPosition == count } ?: return
        // The failed key is removed from the retry candidates, except the recently-viewed key,
        // which then ends the retries at the check below.
        val errorKeys = block.blocksWithErrorCharging
        if (block.blockKeySelected?.serviceKey != "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER") {
            (errorKeys as MutableCollection<BlockKeyDto?>).remove(block.blockKeySelected)
        }
        val nextKey = BlockAdapterBanner.findVisibleBlockKey(errorKeys)
        val templates = mapTemplates[block.templateId]
        // The block is dropped when no candidate key remains, when the next key is the
        // recently-viewed one, or when its template is not cached; otherwise the content is asked
        // for again with the next key.
        if (nextKey == null || nextKey.serviceKey == "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER" || templates == null) {
            onRemoveBlock(block)
        } else {
            block.blockKeySelected = nextKey
            requestBlockContent(block, nextKey, templates)
        }
    }

    // ---------------- Nested adapters' callbacks ----------------
    override fun onApplyTitleBlock(blockId: Int) {
        // Looks the block up by blockId, not blockPosition, and shows its label and list using the
        // views saved at its last bind.
        val block = blocks.firstOrNull { it.blockId == blockId } ?: return
        applyLabel(block.textView, block.blockKeySelected?.labelDescriptionObject, block.blockContent)
        block.textView?.visibility = View.VISIBLE
        block.recyclerView?.visibility = View.VISIBLE
    }

    override fun onRemoveBlock(block: BlockManagerObj) {
        // Returns at once on a second call, so onEmptyList fires at most once per block. The full
        // refresh is needed because every later row moves up one position.
        if (block.blockError) return
        Timber.i("#### onRemoveBlock ${block.blockId}")
        block.blockError = true
        notifyDataSetChanged()
        if (visibleBlocks().isEmpty()) {
            listener.onEmptyList()
        }
    }

    override fun onItemBlockClick(
        itemBlockObject: Any?, urlPath: String?, urlDetail: UrlDetail?, labelDescription: String?,
        blockId: String, contentKey: String, derivedBlockId: String?
    ) {
        // A click with no object is ignored; a missing url is passed on as an empty string.
        if (itemBlockObject == null) return
        listener.onItemBlockClick(itemBlockObject, urlPath ?: "", urlDetail, labelDescription, blockId, contentKey, derivedBlockId)
    }

    /**
     * Adapts the category adapter's callbacks to this adapter's listener and handlers; built at
     * construction, before any bind uses it.
     */
    private val categoryClickListener = object : StaggeredCategoryBlockAdapter.BlockBtnClickListener {
        override fun onItemBlockClick(
            item: Any, url: String, urlDetail: UrlDetail?, title: String,
            subtitle: String, labelDescription: String, extra: String?
        ) {
            listener.onItemBlockClick(item, url, urlDetail, title, subtitle, labelDescription, extra)
        }

        override fun onApplyTitleBlock(blockID: Int) = this@StaggeredBlocksManagerAdapter.onApplyTitleBlock(blockID)

        override fun onRemoveBlock(block: BlockManagerObj) = this@StaggeredBlocksManagerAdapter.onRemoveBlock(block)
    }

    /**
     * Label of a block row: the spanned label in black on grey, or, when there is none (and for
     * banners), the placeholder digits in silver on silver.
     */
    private fun applyLabel(tv: TextView?, labels: Array<LabelDescriptionObjectItem>?, blockContent: String?) {
        tv ?: return
        val fontSize = activity.resources.getDimension(R.dimen.generic_margin_18)
        // getDimension returns pixels while the textSize setter takes sp, so dividing by
        // scaledDensity makes the text come out at the dimension's size.
        tv.textSize = fontSize / activity.resources.displayMetrics.scaledDensity
        // Banner rows always get the empty placeholder, even when they have labels.
        val label: CharSequence = if (labels != null && blockContent != "BANNER") createLabelSpannable(labels) else ""
        val empty = label.isEmpty()
        tv.setTextColor(if (empty) silverColor else blackColor)
        tv.setBackgroundColor(if (empty) silverColor else greyColor)
        tv.text = if (empty) EMPTY_LABEL else label
        tv.isSingleLine = false
        tv.requestLayout()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.i("---*Detach class StaggeredBlocksManagerAdapter $TAG $this ")
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
