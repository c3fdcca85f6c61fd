/*
 * Loads a screen's block layout, its templates and the products or combos for single blocks from
 * the repository, and broadcasts each outcome as a BlockManagerViewStates on one shared relay.
 * Each fetch first builds a string key and asks the main activity's view model, through
 * groupAllCalls, whether to run; when it returns false nothing is fetched or posted. The block
 * layout is kept in blockList, which is replaced by the server list, or by a bundled default list
 * when the request fails. Listeners tell results apart by the screen name, template id, order or
 * bus view model id carried in each state. Every subscription is added to disposables.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockHomePageDto
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockValuesDto
import com.pelbetro.store.comm.retrofit.dto.homepage.ListBlockDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.readAssetFile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * Implements DefaultLifecycleObserver but overrides none of its callbacks, so it only gets that
 * interface's default no-op methods.
 */
class BlocksManagerViewModel(app: Application) : BaseViewModelWithoutViewStates(app), DefaultLifecycleObserver {

    /**
     * Holds the block layout last applied for the screen. updateBlocks compares it with a new
     * response by size only, so a server list with the same count but different blocks leaves this
     * list unchanged.
     */
    var blockList: MutableList<BlockValuesDto> = mutableListOf()

    init {
        // Injects repository and moshi. If component is null the safe call skips injection, and
        // the first use of either lateinit field throws UninitializedPropertyAccessException.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Requests the blocks for screenName and posts GetBlocksSuccess, GetBlocksSuccessCached or
     * GetBlocksInsuccess, each tagged with screenName and busViewModelId so the right listener can
     * pick it up.
     */
    fun updateBlocks(screenName: String, busViewModelId: String) {
        Timber.i("updateBlocks logged ${PelbetroStoreApplication.prefs.isLogged} customer ${PelbetroStoreApplication.prefs.customerId}")
        // The key holds only the screen name, so for example every call for HOMEPAGE shares the
        // key "updateBlocks/HOMEPAGE" whatever busViewModelId is passed.
        val quadKey = "updateBlocks/${screenName}"
        val groupActivationResult =
            (getApplication<PelbetroStoreApplication>().mainActivity as MainActivity).viewModel.groupAllCalls(quadKey, busViewModelId)
        if (groupActivationResult) {
            val disposable = repository
                .getBlocks(screenName, if(PelbetroStoreApplication.prefs.isLogged)PelbetroStoreApplication.prefs.customerId else null)
                .doOnError {
                    // A cancelled request is recognised by an IOException whose message is exactly
                    // "Canceled". It is only logged: blockList stays as it was and no state is
                    // posted.
                    if (it is IOException && it.message == "Canceled") {
                        Timber.e("BlocksManagerViewModel getBlocks Canceled")
                    } else {
                        // Falls back to the bundled JSON for this screen. The non-null assertion
                        // throws if the asset yields no block list.
                        blockList = loadDefaultBlocks(screenName)!!
                        Timber.e("BlocksManagerViewModel getBlocks$ { it.message.toString() }")
                        BusBaseViewModel.postViewState(BlockManagerViewStates.GetBlocksInsuccess(screenName, busViewModelId))
                    }
                }
                .subscribe(
                    {
                        // Sorts ascending by blockOrder. Kotlin's sortedBy is stable, so blocks
                        // with equal order keep their server order.
                        val response = (it as BlockHomePageDto).values.blocks.sortedBy{it.blockOrder}
                        // Priority banners are pulled to the front, after which every block whose
                        // content is not "BANNER" follows in order. Example: A(order 1,
                        // PRIORITYBANNER, BANNER), B(2, CATEGORY), C(3, BANNER) gives banners [A]
                        // and blk [B], so finalList is [A, B] and C is dropped.
                        val banners = response.filter { it.blockType == "PRIORITYBANNER" }
                        val blk = response.filter { it.blockContent != "BANNER" }

                        val finalList = banners + blk

                        Timber.i("### BlocksManagerViewModel  getBlocks ${blockList.size == finalList.size}  ${finalList.size}     ${blockList.size}\n ${banners}")

                        // A differing count counts as a change, and the new list is stored before
                        // GetBlocksSuccess is posted, so listeners that read blockList on that
                        // state see the new layout.
                        if (blockList.size != finalList.size) {
                            blockList.clear()
                            blockList = finalList.toMutableList()
                            blockList.forEach {
                                Timber.w("BlocksManagerViewModel  finalList ${it} ${it.blockKey[0].serviceKey} ")
                            }
                            BusBaseViewModel.postViewState(BlockManagerViewStates.GetBlocksSuccess(screenName, busViewModelId))
                        } else {
                            // An equal count is reported as cached, and the list already held is
                            // kept.
                            BusBaseViewModel.postViewState(BlockManagerViewStates.GetBlocksSuccessCached(screenName,busViewModelId))
                        }

                    },
                    {
                        if (it is IOException && it.message == "Canceled") {
                            Timber.e("BlocksManagerViewModel getBlocks Canceled")
                        } else {
                            blockList = loadDefaultBlocks(screenName)!!
                            Timber.e("BlocksManagerViewModel getBlocks${it.message}")
                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetBlocksInsuccess(screenName, busViewModelId))
                        }
                    }
                )
            disposables.add(disposable)
        }
    }

    /**
     * Fetches the child blocks of one template and posts GetTemplateSuccess with them sorted by
     * order, or GetTemplateInsuccess on any error. Cancellations are not singled out here.
     */
    fun templateBlocks(screenContext: String, templateId: String, busViewModelId: String) {

        Timber.i("#### dispatchViewUpdates   ${templateId}")
        // An empty templateId is only logged. No request is made and no state is posted, so a
        // listener waiting on it gets nothing.
        if (templateId != "") {

            // The key includes both the screen context and the template id, so one template id
            // used on two screens produces two separate requests.
            val quadKey = "templateBlocks/${screenContext}/${templateId}"
            val groupActivationResult =
                (getApplication<PelbetroStoreApplication>().mainActivity as MainActivity).viewModel.groupAllCalls(quadKey, busViewModelId)
            if (groupActivationResult) {
                Timber.i("StaggeredBlockAdapterViewStates.GetTemplateSuccess   ${templateId}")

                // The second argument is always null here, unlike updateBlocks, which passes the
                // customer id when logged in.
                val disposable = repository.getTemplateBlocks(templateId, null)
                    .doOnError {
                        // errors are handled by the subscriber below
                    }
                    .subscribe(
                        {
                            Timber.i("StaggeredBlockAdapterViewStates.GetTemplateSuccess   ${it}")
                            val list = it.values.sortedBy { it.order }
                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetTemplateSuccess(screenContext, templateId, list, busViewModelId)
                            )
                        },
                        {
                            Timber.e("StaggeredBlockAdapterViewStates.GetTemplateInuccess  ${it}")
                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetTemplateInsuccess(screenContext, templateId, busViewModelId)
                            )

                        })
                disposables.add(disposable)
            }

        } else {
            Timber.e("#### dispatchViewUpdates   ${templateId}")

        }

    }

    companion object {
        /**
         * Maps a block content name to an integer code: "CATEGORY" gives 4, "BANNER" 5 and "COMBO"
         * 8. Any other value, including an unknown or empty string, gives 7.
         */
        fun toBlockTypeCode(blockContent: String): Int {
            return when (blockContent) {
                "CATEGORY" -> 4
                "BANNER" -> 5
                "COMBO" -> 8
                else -> 7
            }
        }
    }

    /**
     * Reads HomeBlocksDefault.json only when screenName is exactly "HOMEPAGE". Any other value,
     * null included, reads SearchBlocksDefault.json. Returns null when Moshi returns null or the
     * parsed object has no blocks.
     */
    private fun loadDefaultBlocks(screenName: String?): MutableList<BlockValuesDto>? {
        val json = PelbetroStoreApplication.instance.readAssetFile( if  ( screenName == "HOMEPAGE") "HomeBlocksDefault.json" else "SearchBlocksDefault.json" )
        val adapter: JsonAdapter<ListBlockDto> = moshi.adapter<ListBlockDto>(ListBlockDto::class.java)
        val listDefaultBlocks = adapter.fromJson(json)
        return listDefaultBlocks?.blocks?.toMutableList()
    }

    /**
     * Fetches the products for the block at position order and posts GetProductProductSuccess or
     * GetProductProductInsuccess keyed by screenContext and order. groupAllCalls gets an empty bus
     * view model id here.
     */
    fun getProductBlock(
        screenContext: String,
        template: String,
        checksum: String,
        serviceKey: String?,
        order: Int,
        itemsPerPage: Int?,
        sortBy: String?,
        category: String?,
        keyword: String?,
        filters: HashMap<String, String>?
    ) {
        Timber.i("#### getProductBlock block ${order} logged  ${PelbetroStoreApplication.prefs.isLogged} customer ${PelbetroStoreApplication.prefs.customerId} ${filters}")

        // The key joins every request parameter, so any difference in filters, keyword, paging or
        // sort produces a distinct request. Null values appear in it as the text "null".
        val quadKey = "getProductBlock/${template}/${checksum}/${serviceKey}/${order}/${itemsPerPage}/${sortBy}/${checksum}/" +
                "${category}/${keyword}/${filters}"
        val groupActivationResult =
            (getApplication<PelbetroStoreApplication>().mainActivity as MainActivity).viewModel.groupAllCalls(quadKey, "")
        if (groupActivationResult) {
            val disposable = repository
                .getProductsBlock(
                    template,
                    checksum,
                    serviceKey,
                    itemsPerPage,
                    sortBy,
                    category,
                    keyword,
                    filters
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                        val products = it.values.products
                        val total = it.values.total

                        // Success needs a non-null product list and a total that is missing or
                        // non-zero. For example, products present with total null succeeds, but
                        // total 0 is reported as insuccess even when products is non-null.
                        if (products != null && (total == null || total != 0))  {
                            Timber.i("#### BlocksManagerViewModel  getProductBlock TYPE: $order ${it.values.total} ")

                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetProductProductSuccess(
                                    screenContext,
                                    order,
                                    products,
                                    it.values.postal_code,
                                    it.values.free_shipping ?: listOf(),
                                    it.values.social,
                                    it.values.image ?: listOf(),
                                    it.values.text,
                                    it.values.see_more ?: listOf(),
                                    it.values.promo ?: listOf(),
                                    it.values.combos ?: listOf(),
                                    it.values.groupIds?.joinToString(","),
                                    it.values.hash,
                                )
                            )
                            Timber.i("#### BlocksManagerViewModel  getProductBlock TYPE: $order success it")
                        } else {

                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetProductProductInsuccess(screenContext, order)
                            )
                            Timber.e("#### BlocksManagerViewModel  getProductBlock TYPE: $order ${order} template it ")
                        }

                    },
                    {
                        // As in updateBlocks, a cancelled call is only logged and posts no state.
                        // Any other error posts insuccess for this order.
                        if (it is IOException && it.message == "Canceled") {
                            Timber.e("BlocksManagerViewModel getBlocks Canceled")
                        } else {

                            Timber.e("#### BlocksManagerViewModel  getProductBlock TYPE: $order template it")
                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetProductProductInsuccess(screenContext, order)
                            )
                        }

                    }
                )
            disposables.add(disposable)
        }
    }

    /**
     * Same request flow as getProductBlock, but it calls the combo endpoint and posts
     * GetComboProductSuccess or GetComboProductInsuccess.
     */
    fun getComboBlock(
        screenContext: String,
        template: String,
        checksum: String,
        serviceKey: String?,
        order: Int,
        itemsPerPage: Int?,
        sortBy: String?,
        category: String?,
        keyword: String?,
        filters: HashMap<String, String>?
    ) {
        Timber.i("#### getComboBlock block ${order} logged  ${PelbetroStoreApplication.prefs.isLogged} customer ${PelbetroStoreApplication.prefs.customerId} ${filters}")

        val quadKey = "getProductBlock/${template}/${checksum}/${serviceKey}/${order}/${itemsPerPage}/${sortBy}/${checksum}/" +
                "${category}/${keyword}/${filters}"
        val groupActivationResult =
            (getApplication<PelbetroStoreApplication>().mainActivity as MainActivity).viewModel.groupAllCalls(quadKey, "")
        if (groupActivationResult) {
            val disposable = repository
                .getCombosBlock(
                    template,
                    checksum,
                    serviceKey,
                    itemsPerPage,
                    sortBy,
                    category,
                    keyword,
                    filters
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                        val products = it.values.products
                        val combos = it.values.combos
                        val total = it.values.total

                        // Combos must also be present besides the product and total rules of
                        // getProductBlock, otherwise insuccess is posted.
                        if (products != null && combos != null && (total == null || total != 0))  {
                            Timber.i("#### BlocksManagerViewModel  getProductBlock TYPE: $order it")
                           // Every combo must hold exactly two products. Product counts [2, 2, 3]
                           // fail the check and post insuccess, while an empty combo list passes
                           // because all() is true when there are no elements.
                           var  isValidList= combos.all { it.products.size==2 }

                            if (isValidList)  {
                                BusBaseViewModel.postViewState(
                                    BlockManagerViewStates.GetComboProductSuccess(
                                        screenContext,
                                        order,
                                        products,
                                        it.values.postal_code,
                                        it.values.free_shipping ?: listOf(),
                                        it.values.social,
                                        it.values.image ?: listOf(),
                                        it.values.text,
                                        it.values.see_more ?: listOf(),
                                        it.values.promo ?: listOf(),
                                        combos,
                                        it.values.groupIds?.joinToString(","),
                                        it.values.hash
                                    )
                                )

                            } else {
                                BusBaseViewModel.postViewState(
                                    BlockManagerViewStates.GetComboProductInsuccess(screenContext, order)
                                )
                                Timber.e("BlocksManagerViewModel  getComboBlock TYPE: $it $order isValidList ${isValidList}")

                            }

                        } else {

                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetComboProductInsuccess(screenContext, order)
                            )
                            Timber.e("BlocksManagerViewModel  getComboBlock TYPE: $it $order")

                        }

                    },
                    {
                        if (it is IOException && it.message == "Canceled") {
                            Timber.e("BlocksManagerViewModel getBlocks Canceled")
                        } else {

                            Timber.e("BlocksManagerViewModel  getComboBlock TYPE: $it")
                            BusBaseViewModel.postViewState(
                                BlockManagerViewStates.GetComboProductInsuccess(screenContext, order)
                            )
                        }

                    }
                )
            disposables.add(disposable)
        }
    }




    /**
     * Process-wide singleton shared by every instance of this view model, so each listener sees
     * every state and must filter by the identifiers it carries.
     */
    object BusBaseViewModel {

        /**
         * The relay is created on first access. A PublishRelay replays nothing, so states posted
         * before a listener subscribes are lost to it. It also never emits an error or terminal
         * event, so subscriptions stay open until disposed.
         */
        val bus: Lazy<PublishRelay<BlockManagerViewStates>> = lazy { PublishRelay.create() }
        fun postViewState(viewState: BlockManagerViewStates) {
            // accept pushes the state to the current subscribers on the calling thread, which may
            // be a background thread for the product and combo requests.
            bus.value.accept(viewState)
        }

    }


}
