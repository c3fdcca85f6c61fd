/*
 * RecyclerView adapter that lays out one block's template elements as a staggered grid and binds
 * each cell to the category with the matching template element id. onCreateView must run before
 * anything else, because it sets the view model, block and template list that the other methods
 * read, and it subscribes to the shared category bus through StaggeredCategoryViewStatesHandler.
 * loadCategoryBlock sends the request for a CATEGORY block. The handler then fills categories and
 * refreshes the adapter. Binding sizes each cell from the template's width and height and wires a
 * click to btnClickListener, and onDestroy drops the bus subscription and pending requests.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.view.blocksManager.BlockItemListCategoryViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockManagerObj
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.getScreenWidth
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.GlideApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StaggeredCategoryBlockAdapter ( val screenContext: String, val context: Context, val btnClickListener: BlockBtnClickListener, val blockObj: BlockManagerObj, private val templateValues: List<TemplateBlockValue>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by the view-state handler in template order; binding and clicks look categories up by
     * templateElementId.
     */
    val categories = ArrayList<Category>()
    /**
     * Set in onCreateView; getItemCount reads it, so the adapter throws if it is used before
     * onCreateView.
     */
    lateinit var mListTemplate: List<TemplateBlockValue>
    /**
     * The live bus subscription; onCreateView checks it so a second call does not subscribe twice.
     */
    private var disposable: Disposable? = null
    /**
     * Holds in-flight category requests; onDestroy clears it, which cancels them and leaves it
     * usable for later requests.
     */
    private val requestDisposables = CompositeDisposable()
    private lateinit var blockAdapterViewModel: StaggeredBlockAdapterViewModel
    /**
     * The same object as blockObj; the handler reads its id and writes its list and selected key.
     */
    lateinit var block: BlockManagerObj

    /**
     * Sends a request only when the block content is CATEGORY and does nothing for other content.
     * It needs onCreateView to have set blockAdapterViewModel first.
     */
    fun loadCategoryBlock(blockManagerObj: BlockManagerObj, serverUrlDto: BlockKeyDto) {

        Timber.i("callGetServiceBlockManager " + serverUrlDto.labelDescription)
        val viewModel = blockAdapterViewModel

        // A partner model id of 0 counts as none and is sent as null.
        val storeId = if (PelbetroStoreApplication.prefs.modelIdPartner != 0) PelbetroStoreApplication.prefs.modelIdPartner else null

        // Empty stored strings are sent as null rather than as "".
        val customerCode = if (PelbetroStoreApplication.prefs.getUserGender() != "") PelbetroStoreApplication.prefs.getUserGender() else null
        val postalCode = if (PelbetroStoreApplication.prefs.entityGroup != "") PelbetroStoreApplication.prefs.entityGroup else null
        // Unlike the other optional values, a logged-out user is sent as an empty string, not
        // null.
        val customer = if (PelbetroStoreApplication.prefs.isLogged) PelbetroStoreApplication.prefs.customerId else ""

        if (blockManagerObj.blockContent == "CATEGORY") {
            // A CATEGORY block needs at least one template; only the first template's id and
            // checksum are sent.
            val templateId = templateValues!![0].templateId
            val templateChecksum = templateValues[0].templateChecksum
            val languageCode = PelbetroStoreApplication.prefs.visitorHash
            // Copies the key's query params into a new map, or sends no body when they are null.
            val body = if (serverUrlDto.queryParams != null) HashMap<String, String>(serverUrlDto.queryParams) else null

            val logged = PelbetroStoreApplication.prefs.isLogged
            val customerEmail = PelbetroStoreApplication.prefs.customerId
            val blockID = blockManagerObj.blockId

            Timber.i("#### getCategoryBlock block $blockID  logged $logged customer $customerEmail$body")
            // The request runs on the io scheduler and its result is observed on the main thread.
            // Both callbacks carry blockID so the outcome can be matched to this block. The
            // request is kept in requestDisposables so onDestroy can cancel it.
            requestDisposables.add(viewModel.repository.getCategoryBlock(templateId, templateChecksum, customer, storeId, languageCode, customerCode, postalCode, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CategoryBlockSuccessCallback(blockID)::invoke, CategoryBlockErrorCallback(blockID)::invoke))

        }

    }

    /**
     * Takes the shared view model, the block and its templates, and subscribes once to the
     * category bus; the handler keeps only this block's states.
     */
    fun onCreateView() {
        blockAdapterViewModel = ViewModelProvider(context as MainActivity)[StaggeredBlockAdapterViewModel::class.java]
        block = blockObj
        mListTemplate = templateValues ?: listOf()
        // True when there is no subscription yet or the last one was disposed. For example,
        // null?.isDisposed gives null, and null != false holds, so the first call subscribes.
        if (disposable?.isDisposed != false) {
            val handler = StaggeredCategoryViewStatesHandler(this)
            disposable = StaggeredBlockAdapterViewModel.BusBaseViewModel.bus.value
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handler.invoke(it) }, FunctionConsumer(0))
        }
    }

    /**
     * Disposing the bus subscription here lets a later onCreateView subscribe again.
     */
    fun onDestroy() {
        disposable?.dispose()
        requestDisposables.clear()
    }

    companion object{
        // Keys are the view types returned by getItemViewType
        private val layoutIdByViewType: HashMap<Int, Int>  = hashMapOf(
            4 to R.layout.item_block_category,
            5 to R.layout.item_block_banner_full ,
            8 to R.layout.item_block_combo,
        )


        /**
         * Returns the first key in list order whose role fits the login state. ALL always matches,
         * LOGGED matches only when logged in and NOT_LOGGED only when logged out. Other roles are
         * skipped. For example, with [LOGGED, ALL] and a logged-out user, the result is the ALL
         * key. A null list, or one with no match, gives null.
         */
        fun findBlockKey(list: List<BlockKeyDto>?): BlockKeyDto? {
            if (list != null) {
                list.forEach { blockKeyDto ->
                    when (blockKeyDto.role) {
                        "NOT_LOGGED" -> if (!PelbetroStoreApplication.prefs.isLogged) {
                            return blockKeyDto
                        }
                        "ALL" -> {
                            return blockKeyDto
                        }
                        "LOGGED" -> if (PelbetroStoreApplication.prefs.isLogged) {
                            return blockKeyDto
                        }
                    }

                }
            }
            return null
        }
    }

    /**
     * Wraps the inflated data binding; imageView is null when the layout has no iv_image view.
     */
    inner class ItemHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root){
        val imageView: ImageView?
            get() {
                return binding.root.findViewById(R.id.iv_image)
            }


    }


    /**
     * The count follows the templates rather than the categories, so cells exist before any
     * category arrives and stay unbound until categories is filled.
     */
    override fun getItemCount():Int {
        return mListTemplate.size
    }

    /**
     * Every position gets the same type, chosen from the block content: CATEGORY 4, BANNER 5,
     * COMBO 8, and 7 otherwise.
     */
    override fun getItemViewType(position: Int): Int {

        blockObj.let {

            when (it.blockContent) {
                "CATEGORY" -> {
                    return 4
                }
                "BANNER" -> {
                    return 5
                }
                 "COMBO" -> {
                     return 8
                 }
            }
        }

        return 7
    }

    /**
     * Binds only when the position is within the templates and categories has been filled. first
     * throws if no category carries this template's id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        Timber.i("onBindViewHolder size   " + mListTemplate.size + position + " ")
        if (mListTemplate.size > position) {
            if (this.categories != null && this.categories.isNotEmpty()) {
                this.categories.first { it.templateElementId == mListTemplate[position].id }.let { category ->
                    val map = category.name
                    val mapid = category.templateElementId
                    val blockid = mListTemplate[position].id

                    Timber.i("#### map $map $mapid $blockid  ")

                    itemHolder.itemView.layoutParams.let {
                        Timber.i("random number  resizeItemBlock $screenContext   ${mListTemplate.size}")
                        if (it is StaggeredGridLayoutManager.LayoutParams && mListTemplate.size != 0) {
                            // The size comes from the template at the holder's layoutPosition.
                            val item=mListTemplate[itemHolder.layoutPosition]
                            val isSixLong = item.width == 6
                            val activity = context as Activity
                            val ScreenWidth = activity.getScreenWidth()
                            Timber.i("random number resizeItemBlock block    ${item.width} * ${item.height}  | ${  ScreenWidth} ${  isSixLong} \n " +
                                    "${it} ${it.isMarginRelative}")
                            // Template sizes are given in sixths of the screen width
                            val widthSs= (ScreenWidth - activity.dpToPxForActivity(30)) / 6
                            // Example: with a 1080 px screen and dpToPxForActivity(30) returning
                            // 90, widthSs is (1080 - 90) / 6 = 165 by integer division. A width of
                            // 3 then gives 495 px. singleQuarter is 1080 / 6 = 180.0, so a height
                            // of 2 gives 360 px. Width leaves the 30 dp margin out of the unit,
                            // but height does not.
                            val singleQuarter = (ScreenWidth / 6).toDouble()
                            it.width = widthSs*item.width
                            it.height = (item.height * singleQuarter).toInt()

                            // Setting the params back makes the view request a layout with the new
                            // size.
                            itemHolder.itemView.layoutParams = it


                            Timber.i("random number resizeItemBlock  executed ${   itemHolder.itemView.layoutParams.width} ${    itemHolder.itemView.layoutParams.height} \n " +
                                    it.isFullSpan)
                        }else{
                            // If the parent does not give staggered-grid params, the cell keeps
                            // its inflated size.
                            Timber.e("random number resizeItemBlock no executed ${    itemHolder.itemView.layoutParams.width} " +
                                    "${    itemHolder.itemView.layoutParams.height} \n")

                        }
                    }
                    // Holds the resized params, which are set back on the root just before the
                    // pending bindings run.
                    val layoutParams =   itemHolder.itemView.layoutParams as RecyclerView.LayoutParams
                    val width=        itemHolder.binding.root.layoutParams.width
                    val height=   itemHolder.binding.root.layoutParams.height
                    Timber.i("bindCategory $category  \n  $width  $height")

                           // The listener resolves the holder's current layoutPosition at click
                           // time rather than using the bound position. It ignores -1, which means
                           // the holder is not laid out. It passes the category with its urlDetail
                           // and name, empty strings for the other texts and a null extra.
                           itemHolder.binding.root.setSingleClickListener(  object : OnSingleClick {
                               override fun onSingleClick(view: View) {
                                   Timber.i("onSingleClick ")
                                   val position = itemHolder.layoutPosition

                                   if (position != -1) {

                                       categories.first { it.templateElementId == mListTemplate[position].id }.let { category ->

                                           Timber.i("onItemClicked category  $category")
                                           (btnClickListener).onItemBlockClick(
                                               category,
                                               "",
                                               category.urlDetail, category.name, "", "",null
                                           )
                                       }
                                   }
                               }
                           }, 500)

                    val binding = itemHolder.binding
                    binding.run {
                        itemHolder.binding.root.context.also {
                            // Each bind creates a new item view model for the category and sets it
                            // as the layout's viewmodel variable. executePendingBindings then
                            // applies it at once instead of on the next frame.
                            setVariable(BR.viewmodel, BlockItemListCategoryViewModel(it,category))
                        }
                    }
                    binding.root.layoutParams = layoutParams
                    binding.executePendingBindings()
                }
            }
        }
    }

    /**
     * Receives cell clicks and block-level outcomes. The view-state handler calls
     * onApplyTitleBlock after a successful load and onRemoveBlock when no fallback key is left.
     */
    interface BlockBtnClickListener {
        fun onItemBlockClick(item: Any, url: String, urlDetail: UrlDetail?, title:String,  subtitle:String,  labelDescription:String ,extra: String?)

        fun onApplyTitleBlock(blockID: Int)

        fun onRemoveBlock(block: BlockManagerObj)

    }


    /**
     * Only view types 4, 5 and 8 have a layout in layoutIdByViewType; the !! throws for any other
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemHolder(
                DataBindingUtil.inflate(inflater, layoutIdByViewType[viewType]!!, parent, false)
            )
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as ItemHolder
        super.onViewAttachedToWindow(itemHolder)
       Timber.i("onViewAttachedToWindow "+itemHolder)
        try {
            // Checks that layoutPosition is set and within the templates before indexing, and any
            // exception here is only logged.
            if (itemHolder.layoutPosition != -1 && mListTemplate.size > itemHolder.layoutPosition) {
                val category = mListTemplate[itemHolder.layoutPosition]

                val validurl = ""

                if (validurl != "" && itemHolder.imageView != null) {


                    GlideApp.with(context)
                        .load("")
                        .listener(GlideLoadListener(itemHolder))
                        .into(itemHolder.imageView!!)
                }
            }
        }catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Clears any Glide request on the image view, so a load does not finish into a detached view.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as ItemHolder

        super.onViewDetachedFromWindow(itemHolder)
        if (itemHolder.imageView != null) {

            Glide.with(context).clear(itemHolder.imageView!!)
        }
    }

    /**
     * Removes the click listener and clears the image load, so a reused holder carries nothing
     * from its previous position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as ItemHolder
        super.onViewRecycled(itemHolder)
        itemHolder.binding.root.setDefaultSingleClickListener(null)
        if (itemHolder.imageView != null) {
            GlideApp.with(context).clear(itemHolder.imageView!!)
        }
    }


}
