/*
 * Describes one staggered block: its position and ids, a mutable content list and selected key,
 * keyed maps of blocks and products, ttl values and an error flag.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import com.pelbetro.store.comm.retrofit.dto.homepage.LabelDescriptionObjectItem
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto

/**
 * Every property defaults to zero, null or false, so callers pass only what they know. Data-class
 * equals and hashCode compare labelDescriptionObject by array identity, and changing the var
 * fields changes hashCode.
 */
data class StaggeredBlockManagerObj(
    val blockPosition: Int = 0,
    val blockId: Int = 0,
    var blockContent: ArrayList<BlockContent?>? = null,
    val blockSize: Int? = null,
    val labelDescription: String? = null,
    val labelDescriptionObject: Array<LabelDescriptionObjectItem>? = null,
    var blockKeySelected: String? = null,
    val position: Int = 0,
    val typeBlock: String? = null,
    val blocks: HashMap<String, BlockKeyDto?>? = null,
    val blocksWithErrorCharging: HashMap<String, BlockKeyDto?>? = null,
    val idTv: String? = null,
    val idRv: String? = null,
    val list: HashMap<String, ProductValueDto?>? = null,
    val ttl: ArrayList<Long?>? = null,
    val blockError: Boolean? = false,
    val templateId: String? = null
) {
    /**
     * Replaces the generated toString with labelled values. The array field prints as a reference
     * rather than its elements.
     */
    override fun toString(): String {
        return "blockPosition $blockPosition blockId $blockId blockContent $blockContent blockSize $blockSize labelDescription $labelDescription labelDescriptionObject $labelDescriptionObject blockKeySelected$blockKeySelected position $position typeBlock $typeBlock blocks $blocks blocksWithErrorCharging $blocksWithErrorCharging idTv $idTv idRv $idRv list $list ttl $ttl blockError $blockError templateId $templateId"
    }
}
