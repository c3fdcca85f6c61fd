/*
 * Runs a RecyclerView of magic-cart blocks, where each row holds its own nested grid filled from a
 * template fetched for that block. View states arrive through onNextConsumer. A blocks success
 * makes the adapter request each distinct templateId once through the view model, and each
 * template success stores its items in listTemplate. Once every requested template has arrived, a
 * BlocksManagerTask in RENDER_BLOCKS mode is posted to the UI thread. onBindViewHolder then builds
 * a MagicCartBlockAdapter for each row whose template is loaded and records that row's views in
 * its blocks entry, which onBlockError later uses to hide and collapse the block.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.event.PelbetroLogDataObj
import com.pelbetro.store.utils.extensions.postOnUiThread

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

class MagicCartBlocksManagerAdapter(
    context: MainActivity,
    blocksManagerListener: BlocksManagerListener
) : RecyclerView.Adapter<MagicCartBlocksManagerAdapter.ItemHolder>(),
    MagicCartBlockAdapter.BlockBtnClickListener{

    val activity: MainActivity = context
    val listener: BlocksManagerListener = blocksManagerListener

    /**
     * Dereferenced with !! in BusStateConsumer, so it must be assigned before any blocks-success
     * or need-update state is delivered.
     */
    var viewModel: MagicCartBlocksManagerViewModel? = null
    /**
     * In this file it is only read for log output.
     */
    var busSubscription: Disposable? = null
    val blocks = ArrayList<MagicBenefitBlockManagerObj>()
    /**
     * Each emission builds a fresh BusStateConsumer, which holds no state of its own; the template
     * map, the request list and the blocks all live on the adapter.
     */
    val onNextConsumer = Consumer<MagicCartBlockManagerViewStates> { BusStateConsumer().invoke(it) }
    val onErrorConsumer = Consumer<Throwable> { BusErrorConsumer().invoke(it) }

    /**
     * Counting the range 0 until blocks.size gives blocks.size itself, so three blocks give three
     * rows.
     */
    override fun getItemCount(): Int = (0 until this.blocks.size).count()

    override fun onBlockError(blockId: Int)
    {
        // Only the first block with this id is affected. An id that is not in blocks only logs an
        // error.
        val indexOfBlock = blocks.indexOfFirst { it.id == blockId }
        if (indexOfBlock >= 0) {
            Timber.i("###timbah  onRemoveBlock $blockId ")

            val mBlock = blocks[indexOfBlock]
            Timber.i("###timbah  onRemoveBlock ${blockId} ${blocks[indexOfBlock]} ")
            mBlock.blockView?.let {
                val id = it.id
                Timber.d( "View hide ${it} $id")
                it.visibility = View.GONE
            }

            mBlock.blockLayout?.let {

                Timber.d( "View hide ${it} ${it.id}")
                it.visibility = View.GONE
            }

            // collapse the hidden block so it no longer takes up space
            val lp: ViewGroup.LayoutParams? = mBlock.blockLayout?.run { this.layoutParams }
            if (lp != null) {
                lp.height = 0
            }

            // The same params object is written back with height 0, and requestLayout makes the
            // parent remeasure so the block takes no space. If the block never got a layout during
            // binding, these steps do nothing.
            mBlock.blockLayout?.layoutParams = lp

            mBlock.blockLayout?.requestLayout()

        }else{
            Timber.e( "###timbah  onRemoveBlock $blockId ")
        }
    }
    override fun onApplyTitleBlock(blockId: Int) {
        // Ignores blockId and posts a REMOVE_BLOCKS task on the main looper after 1000 ms.
        Handler(Looper.getMainLooper()).postDelayed(BlocksManagerTask(this, REMOVE_BLOCKS), 1000)

    }

    /**
     * Implemented by the host. showLoading(true) is called for every row holder created, and
     * hideLoading is called on both failure states.
     */
    interface BlocksManagerListener {
        fun showLoading(loading: Boolean)
        fun hideLoading()
        fun onItemBlockClick(
            clickedItem: Any?, url: String?, urlDetail: UrlDetail?, productSort: String?, seeMoreDescription: String?,
            eventClickBlock: String?, categoryId: String?
        )

    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        // Rows without benefitContent are left unbound and record no views.
        val benefit = blocks[position].benefitContent
        benefit?.run {
            val recyclerView = holder.recyclerView?.run {

                val templateId = benefit.queryParams?.get("templateId")
                for (i in 0 until itemDecorationCount) this.removeItemDecorationAt(i)

                if(templateId != null) {

                    // A row whose template has not arrived yet gets no layout manager or adapter,
                    // and because the result is null its views are not recorded.
                    if(listTemplate.containsKey(templateId)) {

                        this.run {
                            // Two columns, laid out vertically.
                            this.layoutManager = StaggeredGridLayoutManager(
                                2,
                                LinearLayoutManager.VERTICAL,
                            )

                            // Margins are set only when the params support them: generic_margin_12
                            // on the left and right, generic_margin_16 on top and 0 at the bottom.
                            if (layoutParams is ViewGroup.MarginLayoutParams) {
                                val p = layoutParams as ViewGroup.MarginLayoutParams
                                p.setMargins(
                                    activity.resources.getDimension(R.dimen.generic_margin_12).toInt(),
                                    activity.resources.getDimension(R.dimen.generic_margin_16).toInt(),
                                    activity.resources.getDimension(R.dimen.generic_margin_12).toInt(),
                                    0
                                )
                            }



                            Timber.i( " benefit ${blocks[position]} \n ${listTemplate[templateId]} \n $position")
                            val items = listTemplate[templateId]!!
                            Timber.i("getPalette magic $position  null  ")
                            // Asks the activity's view model for a palette in the MAGIC_CART
                            // context for this row position. The result goes to the block adapter.
                            val paletteProduct = activity.viewModel.getPaletteProduct(null, null, MainViewModel.ContextPalette.MAGIC_CART.toString(), position)
                            Timber.i("getPalette magic    $paletteProduct  ")

                            val blockAdapter = MagicCartBlockAdapter(
                                activity,
                                this@MagicCartBlocksManagerAdapter,
                                blocks[position],
                                items,
                                paletteProduct
                            )

                            // Spacing is added only when no decoration is left on the nested list,
                            // so the generic_margin_4 gap on all four sides is not stacked onto a
                            // decoration that is still there.
                            if (itemDecorationCount == 0) this.addItemDecoration(
                                SpaceItemDecorator(
                                    activity.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                                    activity.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                                    activity.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                                    activity.resources.getDimension(R.dimen.generic_margin_4).toInt()
                                )
                            )

                            blockAdapter.onCreateView()
                            this.setHasFixedSize(false)
                            this.adapter = blockAdapter
                            this
                        }
                    }else{
                        null
                    }
                }else{
                    null
                }
            }

            // only blocks whose template is loaded are stored
            if (recyclerView != null) {
                Timber.i("####D MagicCartBlocksManagerAdapter saveDataBlockManagerAndCallService  ${benefit.benefitId} ${position}")
                // Storing the nested list and holder.ll lets onBlockError find this row's views
                // later by block id.
                blocks[position].benefitContent = benefit
                blocks[position].blockView = recyclerView
                blocks[position].blockLayout = holder.ll
            }

        }

    }

    /**
     * Modes handed to BlocksManagerTask: 1 to render the blocks, 0 to remove them.
     */
    companion object {
        const val RENDER_BLOCKS: Int = 1
        const val REMOVE_BLOCKS: Int = 0
    }

    /**
     * Maps a templateId to its list of template items. A repeated put with the same id replaces
     * the entry, so the size counts distinct ids. The keys come from the template view state,
     * while onBindViewHolder looks them up with the raw queryParams value.
     */
    val listTemplate = LinkedHashMap<Any?, List<Any>?>()
    /**
     * Holds the templateIds already requested, each one only once. Its size is the count
     * listTemplate must reach before rendering.
     */
    val templateRequests = ArrayList<String>()


    /**
     * Every holder creation calls showLoading(true), so it runs once for each row inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displaymetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displaymetrics)
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_block_diamond, parent, false)

        Timber.i("   MagicCartBlocksManagerAdapter showLoading")
        listener.showLoading(true)
        return ItemHolder(itemView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.i("---*Detach class DiamondBlocksManagerAdapter MagicCartBlocksManagerAdapter ${this} ")
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable. If the inflated layout has no rv_magic, binding skips the row.
         */
        val recyclerView: RecyclerView? = view.findViewById(R.id.rv_magic)
        val ll = view.findViewById<LinearLayout>(R.id.ll_block_magic)

    }

    /**
     * Takes Any? and dispatches on the state subtype. States not listed below are ignored.
     */
    inner class BusStateConsumer: (Any?) -> Unit {

        override
        fun invoke(viewState: Any?)  {


            Timber.i("###obs received ${busSubscription} $viewState ${this@MagicCartBlocksManagerAdapter}  ")

            Timber.i("render(viewState: DiamondBlockFragmentViewStates $viewState)")
            when (viewState) {
                is MagicCartBlockManagerViewStates.GetMagicCartBlocksSuccess -> {

                    // Iterates the view model's blocks, not the adapter's blocks list.
                    viewModel!!.blocks.map {

                        // A missing templateId becomes "", so such a block is skipped, just like
                        // one with an empty value.
                        val templateId = it.queryParams?.get("templateId")?.toString() ?: ""

                        if (templateId != "") {

                            // Deduplicates the requests. For templateIds a, b, a, the first a and
                            // b are requested, which makes templateRequests [a, b], and the second
                            // a falls through to the else branch.
                            if (!listTemplate.containsKey(templateId) && !templateRequests.contains(templateId))  {

                                templateRequests.add(templateId)
                                Timber.i("###request Template MagicCart $templateRequests $templateId ")
                                viewModel!!.templateBlocks(templateId)


                            } else {

                                // An id that is already known triggers a render only if every
                                // requested template is in. For example, a repeated blocks success
                                // whose templates are all cached posts RENDER_BLOCKS at once.
                                if (listTemplate.size == templateRequests.size && listTemplate.size != 0) {
                                    Timber.i("### renderAllBlocks Magic")
                                    activity.postOnUiThread(
                                        BlocksManagerTask(
                                            this@MagicCartBlocksManagerAdapter,
                                            RENDER_BLOCKS
                                        )
                                    )
                                }

                            }

                        }
                    }

                }

                is MagicCartBlockManagerViewStates.GetMagicCartBlocksInsuccess -> {
                    // Loading is hidden before the failure is logged to the activity.
                    listener.hideLoading()
                    val message = "GetMagicCartBlocksInsuccess: ${viewState.error}  "
                    activity.sendLog(
                        PelbetroLogDataObj("NetworkErrorWebservices", "MagicCart", "", message),
                        "NetworkErrorWebservices", "", true
                    )

                }

                is MagicCartBlockManagerViewStates.GetMagicCartTemplateSuccess -> {

                    listTemplate.put(viewState.templateId, viewState.blocks)

                    // Renders once the map catches up with the requests. With requests [a, b], the
                    // arrival of a gives 1 != 2 and only logs, then b gives 2 == 2 and posts
                    // RENDER_BLOCKS. The nonzero check stops an empty map from matching an empty
                    // request list.
                    if (listTemplate.size == templateRequests.size && listTemplate.size != 0) {

                        Timber.e("#### dispatchViewUpdates ${viewState.templateId} ${listTemplate.size} == ${templateRequests.size}")
                        Timber.i("### renderAllBlocks Magic")
                        activity.postOnUiThread(
                            BlocksManagerTask(
                                this@MagicCartBlocksManagerAdapter,
                                RENDER_BLOCKS
                            )
                        )

                    }else{
                        Timber.e("#### dispatchViewUpdates ${viewState.templateId} ${listTemplate.size} == ${templateRequests.size}")
                    }

                }

                is MagicCartBlockManagerViewStates.GetNeedUpdateMagicCartSuccess -> {
                    // When an update is needed, new blocks are requested for the activity's
                    // magic-cart page and page id, using the stored language.
                    if ((viewState as MagicCartBlockManagerViewStates.GetNeedUpdateMagicCartSuccess).needUpdate) {

                        // A logged-out user is sent an empty customer id.
                        viewModel!!.updateBlocks(  PelbetroStoreApplication.prefs.takeIf  { it.isLogged }?.customerId
                            ?: "", PelbetroStoreApplication.prefs.language, activity.pageForMagicCart, activity.pageIdForMagicCart)

                    } else {
                        // When no update is needed, a REMOVE_BLOCKS task is posted on the main
                        // looper after 1000 ms.
                        Handler(Looper.getMainLooper()).postDelayed(BlocksManagerTask(this@MagicCartBlocksManagerAdapter, REMOVE_BLOCKS), 1000)
                    }

                }


                is MagicCartBlockManagerViewStates.GetNeedUpdateMagicCartInsuccess -> {

                    val message = "GetNeedUpdateMagicCartInsuccess: ${viewState.error}  "
                    activity.sendLog(
                        PelbetroLogDataObj("NetworkErrorWebservices", "MagicCart", "", message),
                        "NetworkErrorWebservices", "", true
                    )
                    // Unlike the blocks failure, this branch hides loading only after logging.
                    listener.hideLoading()


                }
            }
        }
    }

    inner class BusErrorConsumer: (Any?) -> Unit {


        override
        fun invoke(viewState: Any?) {
            // onErrorConsumer passes only Throwables here, so the cast matches. The error is only
            // logged.
            val error: Throwable = viewState as Throwable

            Timber.e("###obs received  ${busSubscription} ${error}")
            Timber.d(error)

        }

    }

    /**
     * Forwards the click to the host with eventClickBlock set to null, and productSort and the
     * other values unchanged.
     */
    override fun onItemBlockClick(
        clickedItem: Any?, url: String?, urlDetail: UrlDetail?, productSort: String,
        seeMoreDescription: String?, categoryId: String?
    ) {
        Timber.i("onItemBlockClick StaggeredBlocksManagerAdapter $url $clickedItem")

        listener.onItemBlockClick(
            clickedItem,
            url,
            urlDetail,
            productSort,
            seeMoreDescription,
            null,
            categoryId
        )

    }
}
