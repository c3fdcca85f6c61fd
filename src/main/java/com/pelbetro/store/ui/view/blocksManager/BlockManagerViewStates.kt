package com.pelbetro.store.ui.view.blocksManager

import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue

/**
 * Sealed, so a when expression over these states must handle every subclass.
 */
sealed class BlockManagerViewStates {

    //Block Manager
    class GetBlocksSuccessCached(val screenContext: String?,val busViewModelId: String) :
        BlockManagerViewStates()

    class GetBlocksSuccess(val screenContext: String?,val busViewModelId: String) :
        BlockManagerViewStates()

    class GetBlocksInsuccess(val screenContext: String?,val busViewModelId: String) :
        BlockManagerViewStates()


    /**
     * A single shared instance with no data, so it is matched by identity.
     */
    object SendError : BlockManagerViewStates()


    /**
     * Beside the full list there are up to eight optional product groups, and each group may be
     * null as well as empty.
     */
    class GetProductProductSuccess(
        val screenContext: String,
        val count: Int,
        val listProducts: List<ProductDto?>,
        val productsGroup1:List<ProductDto?>?,
        val productsGroup2:List<ProductDto?>?,
        val productsGroup3:List<ProductDto?>?,
        val productsGroup4:List<ProductDto?>?,
        val productsGroup5:List<ProductDto?>?,
        val productsGroup6:List<ProductDto?>?,
        val productsGroup7:List<ProductDto?>?,
        val productsGroup8:List<ProductDto?>?,
        val label: String?,
        val labelReference: String?) :
        BlockManagerViewStates() {
        /**
         * Not a constructor parameter, so it is false for every instance and cannot be set.
         */
        val hasMore = false
    }
    class GetProductProductInsuccess(val screenContext: String, val errorCode: Int) :
        BlockManagerViewStates()



    class GetComboProductSuccess(
        val screenContext: String,
        val count: Int,
        val listProducts: List<ProductDto?>,
        val productsGroup1:List<ProductDto?>?,
        val productsGroup2:List<ProductDto?>?,
        val productsGroup3:List<ProductDto?>?,
        val productsGroup4:List<ProductDto?>?,
        val productsGroup5:List<ProductDto?>?,
        val productsGroup6:List<ProductDto?>?,
        val productsGroup7:List<ProductDto?>?,
        val productsGroup8:List<ProductDto?>?,
        val label: String?,
        val labelReference: String?) :
        BlockManagerViewStates() {
        val hasMore = false
    }

    class GetComboProductInsuccess(val screenContext: String, val errorCode: Int) :
        BlockManagerViewStates()

    class GetTemplateSuccess(val screenContext: String, val templateId: String, val blockValues: List<TemplateBlockValue>?,val busViewModelId: String) :
        BlockManagerViewStates()
    /**
     * busViewModelId is only a constructor parameter here, not a property, so observers cannot
     * read it from this state.
     */
    class GetTemplateInsuccess(val screenContext: String, val templateId: String,busViewModelId: String) :
        BlockManagerViewStates()

}
