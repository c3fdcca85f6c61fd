/*
 * Sealed set of results that the block manager sends to the UI. They cover loading the block list
 * (from cache, fresh, or failed), product and combo content for a block, and templates. Most
 * states carry screenContext, so a receiver can match a result to the screen that asked for it.
 * Block and template states also carry busViewModelId, and because the class is sealed, a `when`
 * over it can be exhaustive.
 */
package com.pelbetro.store.ui.view.blocksManager

import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo
import com.pelbetro.store.comm.retrofit.dto.homepage.product.FreeShippingValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ImageValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PostalCodeValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PromoValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SeeMoreValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.TextValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue

sealed class BlockManagerViewStates {

    //Block Manager
    class GetBlocksSuccessCached(val screenContext: String?,val busViewModelId: String) :
        BlockManagerViewStates()

    /**
     * Kept as a separate type from the cached variant, so a receiver can react differently to
     * fresh and cached block lists.
     */
    class GetBlocksSuccess(val screenContext: String?,val busViewModelId: String) :
        BlockManagerViewStates()

    /**
     * Carries no error code, only the screen and bus identifiers.
     */
    class GetBlocksInsuccess(val screenContext: String?,val busViewModelId: String) :
        BlockManagerViewStates()


    /**
     * A single shared object with no payload, so it cannot tell receivers which screen failed.
     */
    object SendError : BlockManagerViewStates()


    /**
     * products is non-null, while each of the eight typed groups may be null. count is passed
     * separately and is not derived from products.size.
     */
    class GetProductProductSuccess(
        val screenContext: String,
        val count: Int,
        val products: List<ProductValueDto>,
        val productsGroup1:List<PostalCodeValueDto>?,
        val productsGroup2:List<FreeShippingValueDto>?,
        val productsGroup3:List<SocialValueDto>?,
        val productsGroup4:List<ImageValueDto>?,
        val productsGroup5:List<TextValueDto>?,
        val productsGroup6:List<SeeMoreValueDto>?,
        val productsGroup7:List<PromoValueDto>?,
        val productsGroup8:List<Combo>?,
        val label: String?,
        val labelReference: String?) :
        BlockManagerViewStates() {
        /**
         * A fixed false on every instance rather than a constructor value.
         */
        val hasMore = false
    }
    class GetProductProductInsuccess(val screenContext: String, val errorCode: Int) :
        BlockManagerViewStates()



    /**
     * Has the same shape as GetProductProductSuccess; the separate type lets receivers route combo
     * results on their own.
     */
    class GetComboProductSuccess(
        val screenContext: String,
        val count: Int,
        val products: List<ProductValueDto>,
        val productsGroup1:List<PostalCodeValueDto>?,
        val productsGroup2:List<FreeShippingValueDto>?,
        val productsGroup3:List<SocialValueDto>?,
        val productsGroup4:List<ImageValueDto>?,
        val productsGroup5:List<TextValueDto>?,
        val productsGroup6:List<SeeMoreValueDto>?,
        val productsGroup7:List<PromoValueDto>?,
        val productsGroup8:List<Combo>?,
        val label: String?,
        val labelReference: String?) :
        BlockManagerViewStates() {
        val hasMore = false
    }

    class GetComboProductInsuccess(val screenContext: String, val errorCode: Int) :
        BlockManagerViewStates()

    /**
     * blockValues may be null, so receivers must handle a template with no block list.
     */
    class GetTemplateSuccess(val screenContext: String, val templateId: String, val blockValues: List<TemplateBlockValue>?,val busViewModelId: String) :
        BlockManagerViewStates()
    /**
     * busViewModelId here is a plain constructor parameter, not a property, so receivers cannot
     * read it from this state.
     */
    class GetTemplateInsuccess(val screenContext: String, val templateId: String,busViewModelId: String) :
        BlockManagerViewStates()

}
