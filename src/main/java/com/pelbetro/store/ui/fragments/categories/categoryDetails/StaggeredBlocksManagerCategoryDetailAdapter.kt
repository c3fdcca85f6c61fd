/*
 * Renders a vertical list of content blocks for a category detail screen, one row per blockManager
 * entry not flagged as an error, each row holding a title TextView and a nested RecyclerView.
 * renderAllBlocks clears the adapter's own blockManager list, rebuilds it from
 * blocksManagerViewModel.blockList through saveDataInBlockManager, and redraws. Binding a row
 * picks the block key matching the login state, gives the nested list a fresh BlockAdapterBanner
 * and a view pool shared by block type, then writes the chosen key and views back into that row's
 * BlockManagerObj. Later callbacks such as onApplyTitleBlock find the row by block id and use
 * those stored views. blocksManagerViewModel must be assigned before the first view holder is
 * created or any rendering runs, since both read it.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import com.pelbetro.store.comm.retrofit.dto.homepage.LabelDescriptionObjectItem
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.view.blocksManager.BlockAdapterBanner
import com.pelbetro.store.ui.view.blocksManager.BlockManagerObj
import com.pelbetro.store.ui.view.blocksManager.BlockManagerViewStates
import com.pelbetro.store.ui.view.blocksManager.BlocksManagerViewModel
import com.pelbetro.store.ui.view.blocksManager.ItemClickSupport
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.htmlToPlainText
import com.pelbetro.store.widget.pageIndicator.PageIndicator

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Acts as the outer adapter and also as the listener for every nested BlockAdapterBanner it
 * creates, so banner button callbacks and nested item clicks come back here.
 */
class StaggeredBlocksManagerCategoryDetailAdapter(
    private val screenContext: String,
    val context: MainActivity,
    val blocksManagerListener: BlocksManagerListener
) : RecyclerView.Adapter<StaggeredBlocksManagerCategoryDetailAdapter.ItemHolder>(),
    BlockAdapterBanner.BlockBtnClickListener, ItemClickSupport.OnItemClickListener {


    /**
     * Holds the title and the nested list of one row; the !! lookups throw if the inflated layout
     * lacks either id.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById<TextView>(R.id.tv)!!
        val rv = itemView.findViewById<RecyclerView>(R.id.rv)!!
        /**
         * Read once at inflation, before any bind changes it, so a holder reused after showing row
         * 0 (which gets a 60dp top margin) can be reset to the layout's own margin. The cast
         * requires the title's parent to be a LinearLayout.
         */
        val defaultTopMargin = (tv.layoutParams as LinearLayout.LayoutParams).topMargin
    }

    override fun onRemoveBlock(currentBlockManager: BlockManagerObj) {

    }

    companion object {

        val TAG = "StaggeredBlocksManagerCategoryDetailAdapter"
        const val BLOCKTYPE_FULLPRODUCTS = "FULLPRODUCTS"
        const val BLOCKTYPE_FIRSTBLOCKPRODUCTS = "FIRSTBLOCKPRODUCTS"
        const val BLOCKTYPE_VERTICALPRODUCTS = "VERTICALPRODUCTS"
        const val BLOCKTYPE_NORMALPRODUCTS = "NORMALPRODUCTS"
        const val BLOCKTYPE_NORMALCATEGORY = "NORMALCATEGORY"
        const val BLOCKTYPE_NORMALBANNER = "NORMALBANNER"

        const val BLOCKTYPE_RANKINGPRODUCTS = "RANKINGPRODUCTS"
        const val BLOCKTYPE_STRING_CATEGORIES = "CATEGORY"
        const val BLOCKTYPE_STRING_BANNER = "BANNER"
        const val BLOCKTYPE_STRING_PRODUCTS = "PRODUCT"
        const val BLOCKTYPE_STRING_COMBO = "COMBO"
    }

    /**
     * Set to the parent in each onCreateViewHolder call, so it holds the last parent seen.
     */
    lateinit var mContainer: ViewGroup
    private var matchParentWidth = 375

    /**
     * Holds every block, including ones flagged blockError; adapter positions count only non-error
     * entries, while findPositionInBlockManager and saveDataBlockManagerAndCallService index this
     * full list.
     */
    private val blockManager = ArrayList<BlockManagerObj>()
    lateinit var blocksManagerViewModel: BlocksManagerViewModel
    lateinit var busViewModel: Disposable


    fun onCreateView(screenContext: String) {
        if (screenContext == this.screenContext) {
            Timber.i("###obs onCreateView  StaggeredBlocksManagerCategoryDetailAdapter ")
        }

    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val rv = holder.rv
        // Registers this adapter as the click listener on the row's nested list each time the row
        // is bound.
        ItemClickSupport.getInstance(rv).apply {
            this.onItemClickListener = this@StaggeredBlocksManagerCategoryDetailAdapter
        }
        // Adapter positions map onto the non-error subset, matching getItemCount. With entries
        // [ok, error, ok], position 1 resolves to the third entry. The filter is rebuilt on every
        // bind.
        val currentBlockManager = blockManager.filter { !it.blockError }[position]
        // Both views start hidden so a recycled holder does not keep the visibility of the row it
        // showed before.
        holder.tv.visibility = View.GONE
        holder.rv.visibility = View.GONE

        if (!currentBlockManager.blockError) {

            // The first block key whose role matches the login state wins. Null means this user
            // has no variant, so the row's views stay hidden.
            val blockKeyObject = chooseBlockContent(currentBlockManager.blocks)
            // check if have one block valid
            blockKeyObject?.let {
                // No label items are passed here, so the title first shows the placeholder text
                // and colours until onApplyTitleBlock fills in the label.
                changeOrCreateTextView(
                    holder.tv,
                    null,
                    currentBlockManager.blockContent
                )
                // blocks[0] is safe at this point because chooseBlockContent returned a key, which
                // means the list had at least one entry.
                val recyclerView =
                    createRecyclerView(
                        holder.rv,
                        currentBlockManager.typeBlock,
                        currentBlockManager.blockSize,
                        currentBlockManager.blocks[0].serviceKey,
                        position == 0,
                        currentBlockManager.blockContent,
                        currentBlockManager
                    )
                // createRecyclerView returns the RecyclerView it was given, so this branch runs
                // whenever a block key was chosen.
                if (recyclerView != null) {
                    val layout = holder.tv.layoutParams as LinearLayout.LayoutParams
                    // Only the first row gets the 60dp margin; every other position restores the
                    // margin captured when the holder was inflated.
                    layout.topMargin = if (position == 0) context.dpToPxForActivity(60) else holder.defaultTopMargin
                    holder.tv.layoutParams = layout
                    Timber.d("View show ${holder.tv} ${holder.tv.id}")
                    holder.tv.visibility = View.VISIBLE
                    Timber.d("View show ${holder.rv} ${holder.rv.id}")
                    holder.rv.visibility = View.VISIBLE

                    // Stores the chosen key and these views on the row's BlockManagerObj, which
                    // onApplyTitleBlock and destroyItemBlockAdapter later read.
                    saveDataBlockManagerAndCallService(
                        currentBlockManager, blockKeyObject,
                        holder.tv, recyclerView, null
                    )

                }

            }

        }


    }


    /**
     * Counts the same non-error entries that onBindViewHolder filters on, so positions stay in
     * range.
     */
    override fun getItemCount(): Int {
        var size = 0
        blockManager.forEach {
            if (!it.blockError) {
                size++
            }

        }
        return size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Reaches blocksManagerViewModel, so creating a holder before that property is assigned
        // throws.
        calculateScreenSize()
        mContainer = parent
        val linearLayout = LayoutInflater.from(parent.context).inflate(R.layout.layout_block_homepage, parent, false)
        return ItemHolder(linearLayout)

    }

    /**
     * Gets the WindowManager through the application's mainActivity; if mainActivity is null, the
     * cast to WindowManager throws.
     */
    private fun calculateScreenSize() {
        val windowManager =
            blocksManagerViewModel.getApplication<PelbetroStoreApplication>().mainActivity?.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager
        val display = windowManager.defaultDisplay

        val size = DisplayMetrics()
        display.getMetrics(size)

        // Keeps the default of 375 only when the display is exactly 375 pixels wide; any other
        // width stores the display's densityDpi instead.
        if (size.widthPixels != 375) {
            this.matchParentWidth = size.densityDpi
        }
    }



    /**
     * Forwards a nested item click to the screen listener with hash and colorId passed as null,
     * whatever values arrive here.
     */
    fun onItemBlockClick(
        obj: Any, url: String, urlDetail: UrlDetail?, title: String?,
        stringListIds: String, hash: String?, colorId: String?
    ) {
        blocksManagerListener.onItemBlockClick(
            obj,
            url,
            urlDetail,
            title,
            stringListIds,
            null,
            null
        )
    }

    /**
     * blockId is matched against BlockManagerObj.blockId, not an adapter position; an unknown id
     * does nothing.
     */
    override fun onApplyTitleBlock(blockId: Int) {
        val positionBlock = findPositionInBlockManager(blockId)
        positionBlock?.let {
            val currentBlockManager = blockManager[positionBlock]
            // Rows for this service key are made visible again here, in addition to getting their
            // title updated below.
            if (currentBlockManager.blockKeySelected?.serviceKey == "HOMEPAGE_BLOCKS_RECENTLY_VIEW_CUSTOMER") {
                currentBlockManager.recyclerView?.let { view ->
                    Timber.d("View show $view ${view.id}")
                    view.visibility = View.VISIBLE
                }

                currentBlockManager.textView?.let { view ->
                    Timber.d("View show $view ${view.id}")
                    view.visibility = View.VISIBLE
                }
            }


            val tv = currentBlockManager.textView
            // Both !! throw unless the row has been bound, because only binding sets
            // blockKeySelected, and unless that key carries a label description.
            val item =
                currentBlockManager.blockKeySelected!!.labelDescriptionObject!!
            changeOrCreateTextView(
                tv,
                item,
                currentBlockManager.typeBlock
            )


        }


    }

    /**
     * With no label items, or with items that build an empty string, it shows the placeholder text
     * in silver on silver. With items, it shows the HTML-stripped label in black on light grey.
     */
    private fun changeOrCreateTextView(
        tvDest: TextView?,
        item: Array<LabelDescriptionObjectItem>?,
        blockContent: String?,

        ) {

        tvDest?.let {
            var string = ""

            val labelCustomColor: Int
            val labelDiscountColor: Int
            val backgroundDefault: Int

            item?.let {
                string = createString(item)
            }
            labelCustomColor =
                ContextCompat.getColor(
                    context,
                    R.color.black
                )

            labelDiscountColor = ContextCompat.getColor(context, R.color.silver_ravenn)
            backgroundDefault = ContextCompat.getColor(context, R.color.greyLight)

            // The dimension comes back in pixels, and the setter treats the value as sp;
            // convertSpToPixels divides by the scaled density to convert between them.
            it.textSize =
                convertSpToPixels(context.resources.getDimension(R.dimen.generic_margin_16))
            it.setTextColor(
                if (string == "") labelDiscountColor
                else labelCustomColor
            )


            it.setBackgroundColor(
                if (string != "") backgroundDefault
                else labelDiscountColor
            )

            // htmlToPlainText turns the tags added by createString into plain text before display.
            it.text = if (string == "") "00000000000000" else htmlToPlainText(string)
        }
    }

    /**
     * Keys are checked in list order, and the first one that qualifies wins. Roles other than
     * these three are skipped, and a null list yields null. For example, a logged-out user with
     * keys [LOGGED, NOT_LOGGED] gets the second key.
     */
    private fun chooseBlockContent(listBlocks: List<BlockKeyDto>?): BlockKeyDto? {
        listBlocks?.forEach {
            when (it.role) {
                "ALL" -> return it

                "LOGGED" -> {
                    if (PelbetroStoreApplication.prefs.isLogged) {
                        return it
                    }
                }

                "NOT_LOGGED" -> {
                    if (!PelbetroStoreApplication.prefs.isLogged) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the index of the first entry whose blockId equals the argument, or null if none
     * does.
     */
    private fun findPositionInBlockManager(position: Int): Int? {
        blockManager.forEachIndexed { index, item ->
            if (item.blockId == position) {
                return index
            }
        }
        return null
    }

    /**
     * Disposes the nested adapters' subscriptions while their rows are still listed. The count is
     * read before clear() so the removal notice covers the old rows.
     */
    private fun cleanOldBlocks() {
        destroyItemBlockAdapter()
        Timber.i("#### cleanOldBlocks")
        val removedCount = blockManager.size
        blockManager.clear()
        notifyItemRangeRemoved(0, removedCount)

    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {

    }

    /**
     * Each pool is shared by every row of matching type, so nested item views can move between
     * rows instead of being inflated again.
     */
    val poolNewIn = RecyclerView.RecycledViewPool()
    val poolProducts = RecyclerView.RecycledViewPool()
    val poolProductsWithLabel = RecyclerView.RecycledViewPool()
    val poolCategories = RecyclerView.RecycledViewPool()
    val poolBanner = RecyclerView.RecycledViewPool()


    // picks the shared view pool by layout block type code
    private fun getPool(layoutBlockType: Int, serviceKey: String, promoLabel: Boolean): RecyclerView.RecycledViewPool {
        // Code 7 splits on promoLabel: with a promo label it gets poolProductsWithLabel, otherwise
        // poolProducts. Any code not listed here, such as 2, also falls to poolProducts.
        return if (layoutBlockType == 1) poolNewIn
        else if (layoutBlockType == 7) if (promoLabel) poolProductsWithLabel else poolProducts
        else if (layoutBlockType == 4) poolCategories
        else if (layoutBlockType == 5) poolBanner
        else poolProducts

    }

    val mapTemplates = mutableMapOf<String, List<TemplateBlockValue>>()

    val listTemplateIdSendedRequest = mutableListOf<String>()


    private fun createRecyclerView(
        recyclerView: RecyclerView,
        blockSpace: String,
        blockSize: String,
        serviceKey: String,
        isFirst: Boolean,
        blockContent: String,
        currentBlockManager: BlockManagerObj
    ): RecyclerView? {
        var recyclerField: RecyclerView? = null
        // The layout code comes from blockContent; blockSpace and layoutId only appear in the log
        // line.
        val position = BlocksManagerViewModel.toBlockTypeCode(blockContent)
        // A new layout manager and a new BlockAdapterBanner are created on every bind, replacing
        // whatever the recycled list held.
        val layoutManager = CustomLinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        recyclerField = recyclerView
        recyclerField.apply {

            this.layoutManager = layoutManager

            // The count check stops each rebind from stacking another spacing decoration on a
            // reused RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(
                SpaceItemDecorator(
                    10,
                    10,
                    10,
                    10
                )
            )

            val layoutId = BlockAdapterBanner.itemLayouts[position]
            Timber.i("###timbah $blockSpace $position $layoutId ")

            val adapter = BlockAdapterBanner(screenContext, context, position, this@StaggeredBlocksManagerCategoryDetailAdapter, currentBlockManager)
            adapter.onCreateView(screenContext)
            setHasFixedSize(false)
            // Keeps up to 50 off-screen nested items attached before they go to the shared pool.
            setItemViewCacheSize(50)
            setRecycledViewPool(
                getPool(
                    position,
                    serviceKey,
                    currentBlockManager.blockKeySelected?.promoLabel ?: false
                )
            )
            this.adapter = adapter


        }
        return recyclerField
    }

    /**
     * Disposes child adapters first, then the adapter's own subscription and view model. The
     * isInitialized checks avoid an exception when either lateinit was never assigned.
     */
    fun onDestroy() {
        destroyItemBlockAdapter()
        Timber.e("###obs onDestroy $this");
        if (::busViewModel.isInitialized) {
            busViewModel.dispose()
        }
        if(::blocksManagerViewModel.isInitialized){
            blocksManagerViewModel.onCleared()

        }


    }

    private fun destroyItemBlockAdapter() {
        Timber.i("###timbah destroyItemBlockAdapter ")
        blockManager.forEach {
            // Only rows that were bound have a recyclerView, and their adapters were set in
            // createRecyclerView, so the cast holds for those rows.
            if (it.recyclerView?.adapter != null) (it.recyclerView?.adapter as BlockAdapterBanner).busViewModel.dispose()
        }
    }


    private fun render(viewState: BlockManagerViewStates) {
        Timber.i("###obs render $viewState");
        when (viewState) {

            is BlockManagerViewStates.GetBlocksSuccess -> {
                // States for other screen contexts are ignored, so one shared view model can serve
                // several screens.
                if (viewState.screenContext == screenContext) {
                    Timber.i("###obs render GetBlocksSuccess inside ${screenContext} " + "   $this ");

                    renderAllBlocks(false)
                }
            }

            is BlockManagerViewStates.GetBlocksSuccessCached -> {
                if (viewState.screenContext == screenContext) {
                                    Timber.i("###obs render GetBlocksSuccessCached inside ${screenContext} " + "   $this ");

                    // Cached data is rendered only when no row is visible yet; otherwise the
                    // loading indicator is simply ended.
                    if (itemCount == 0) {
                        renderAllBlocks(false)
                    } else {
                        reloadAllBlocks()
                    }
                }
            }


            is BlockManagerViewStates.GetBlocksInsuccess -> {

                if (viewState.screenContext == screenContext) {
                    Timber.i("###obs render GetBlocksInsuccess inside ${screenContext} " + "   $this ");

                    // Unlike the cached branch, this checks the full list, including error
                    // entries, rather than itemCount.
                    if (blockManager.size == 0) {
                        renderAllBlocks(false)
                    } else {
                        reloadAllBlocks()
                    }
                }
            }
            else -> {}
        }
    }

    private fun reloadAllBlocks() {
        blocksManagerListener.onEndLoading()

    }

    /**
     * Divides by the scaled density. With a scaled density of 3, a 48-pixel dimension gives 16.
     */
    private fun convertSpToPixels(sp: Float): Float {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return sp / scaledDensity
    }

    private fun renderAllBlocks(isFromNetwork: Boolean) {
        Timber.i("### renderAllBlocks ")
        // Every call shown passes false, so the old rows are always cleared before rebuilding.
        if (!isFromNetwork) {
            cleanOldBlocks()
        }

        // With an empty block list, the adapter stays empty after clearing, but onEndLoading below
        // is still called.
        if (blocksManagerViewModel.blockList.size > 0) {
            saveDataInBlockManager()
            this@StaggeredBlocksManagerCategoryDetailAdapter.notifyDataSetChanged()
        } else {
            Timber.e("blocksManagerViewModel.listBlocks.size == 0")
        }

        blocksManagerListener.onEndLoading()
    }

    private fun saveDataBlockManagerAndCallService(
        blkManager: BlockManagerObj,
        block: BlockKeyDto,
        tv: TextView,
        recyclerView: RecyclerView,
        idPageIndicator: PageIndicator?
    ) {

        // Ends with the last entry matching the block id; if nothing matches, it falls back to
        // index 0.
        var index = 0
        blockManager.forEachIndexed { i, item ->
            // procura bloco que está a ser processado
            if (item.blockId == blkManager.blockId) {
                index = i
            }
        }


        // guarda cada view criada no blockManager para sabermos as infos de cada bloco
        val currentBlockManager = blockManager[index]
        // When called from onBindViewHolder, blkManager is the same object as this entry, so the
        // new data here is the chosen key, the views, and the ttl.
        currentBlockManager.also {
            it.blockContent = blkManager.blockContent
            it.blockSize = blkManager.blockSize
            it.labelDescription = block.labelDescription
            it.blockKeySelected = block
            it.position = blkManager.position
            it.typeBlock = blkManager.typeBlock
            it.blocks = blkManager.blocks
            it.textView = tv
            it.recyclerView = recyclerView
            it.list = null
            it.ttl = block.ttl
            it.blockError = false
        }


    }

    /**
     * Appends without clearing, so callers clear first. The first constructor argument is the size
     * before the append, so entries receive 0, 1, 2 in order. Each block needs a non-empty
     * blockKey, and a null templateId is stored as an empty string.
     */
    private fun saveDataInBlockManager() {
        blocksManagerViewModel.blockList.forEach {
            Timber.i("####  ${it.blockId} ${it.blockContent} ${it}.")
            val blockManagerObj =
                BlockManagerObj(
                    blockManager.size,
                    it.blockId,
                    it.blockContent,
                    it.blockSize,
                    null,
                    it.blockKey[0].labelDescriptionObject,
                    null,
                    it.blockOrder,
                    it.blockType,
                    it.blockKey,
                    it.blockKey.toList(),
                    null,
                    null, null, it.templateId ?: ""
                )
            blockManager.add(blockManagerObj)
        }
    }

    /**
     * Tags nest in a fixed order, with strike outermost, and each value is followed by a space. A
     * bold and underlined "Sale" becomes "<u><b>Sale</b></u> ". Two plain items "A" and "B" give
     * "A B ".
     */
    private fun createString(item: Array<LabelDescriptionObjectItem>): String {
        var string = ""
        item.forEach {
            var value = it.value
            if (it.properties.bold) value = "<b>$value</b>"
            if (it.properties.italic) value = "<i>$value</i>"
            if (it.properties.underline) value = "<u>$value</u>"
            if (it.properties.strike) value = "<strike>$value</strike>"
            string += "$value "

        }
        return string
    }

    /**
     * Implemented by the hosting screen, which hears when loading ends and where item clicks lead.
     */
    interface BlocksManagerListener {
        fun onEndLoading()
        fun onItemBlockClick(
            obj: Any, url: String,
            urlDetail: UrlDetail?,
            title: String?, stringListIds: String?, hash: String?, colorId: String?
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.i("---*Detach class StaggeredBlocksManagerCategoryDetailAdapter $TAG $this ")
        super.onDetachedFromRecyclerView(recyclerView)

    }


}
