/*
 * Holds the state of one block on a block-managed screen. Constructor values identify the block,
 * its content type and its keys, while the mutable fields (title, bound TextView and RecyclerView,
 * loaded list, ttl, error flag) are filled in later. getBlockType maps the content to a list or
 * grid layout. equals and hashCode include those mutable fields and view references, so an
 * instance used as a key in a hash set or map must not be changed while stored there.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.comm.retrofit.dto.homepage.BlockKeyDto
import com.pelbetro.store.comm.retrofit.dto.homepage.LabelDescriptionObjectItem
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockContentInfo

class BlockManagerObj(
    val blockPosition: Int,
    val blockId: Int,
    var blockContent: String,
    var blockSize: String,
    var labelDescription: String?,
    val labelDescriptionObjects: Array<LabelDescriptionObjectItem>?,
    var blockKeySelected: BlockKeyDto?,
    var position: Int
    ,
    var typeBlock: String
    ,
    var blocks: List<BlockKeyDto>
,
    val blocksWithErrorCharging: List<BlockKeyDto>
    , val listBlockContentInfo: ArrayList<BlockContentInfo>?, var contentKey: String?,var contentId: String?,var templateId: String?){

    /**
     * Stays null until a title is assigned; it takes part in equals and hashCode but is not
     * printed by toString.
     */
    var blockTitle: String? = null
    var textView: TextView? = null
    var recyclerView: RecyclerView? = null
    var list: List<Any>? = null
    /**
     * Null until set; it is compared and hashed like the other fields.
     */
    var ttl: Int? = null
    /**
     * Starts false, so a new block is treated as error-free until marked otherwise.
     */
    var blockError: Boolean = false

    /** Banners are shown as a list (BlockAdapterBanner); every other content as a grid. */
    fun getBlockType(): BlockManagerTypes =
        if (blockContent == "BANNER") BlockManagerTypes.BLOCK_TYPE_LIST_VIEW else BlockManagerTypes.BLOCK_TYPE_GRID_VIEW

    /**
     * Views are compared with their own equals, which for View is identity, so two otherwise equal
     * blocks bound to different views are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockManagerObj) return false

        if (blockPosition != other.blockPosition) return false
        if (blockId != other.blockId) return false
        if (blockContent != other.blockContent) return false
        if (blockSize != other.blockSize) return false
        if (labelDescription != other.labelDescription) return false
        if (labelDescriptionObjects != other.labelDescriptionObjects) return false
        if (blockKeySelected != other.blockKeySelected) return false
        if (blockTitle != other.blockTitle) return false
        if (position != other.position) return false
        if (typeBlock != other.typeBlock) return false
        if (blocks != other.blocks) return false
        if (blocksWithErrorCharging != other.blocksWithErrorCharging) return false
        if (textView != other.textView) return false
        if (recyclerView != other.recyclerView) return false
        if (list != other.list) return false
        if (listBlockContentInfo != other.listBlockContentInfo) return false
        if (contentKey != other.contentKey) return false
        if (contentId != other.contentId) return false
        if (ttl != other.ttl) return false
        if (blockError != other.blockError) return false
        if (templateId != other.templateId) return false

        return true
    }

    /**
     * Folds every field with the usual 31 multiplier. Nullable fields use Kotlin's
     * Any?.hashCode(), which gives 0 for null, and Int overflow simply wraps. Example:
     * blockPosition 1 and blockId 2 give 31*1+2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = blockPosition
        result = 31 * result + blockId
        result = 31 * result + blockContent.hashCode()
        result = 31 * result + blockSize.hashCode()
        result = 31 * result + labelDescription.hashCode()
        result = 31 * result + (labelDescriptionObjects?.contentHashCode() ?: 0)
        result = 31 * result + blockKeySelected.hashCode()
        result = 31 * result + blockTitle.hashCode()
        result = 31 * result + position
        result = 31 * result + typeBlock.hashCode()
        result = 31 * result + blocks.hashCode()
        result = 31 * result + blocksWithErrorCharging.hashCode()
        result = 31 * result + textView.hashCode()
        result = 31 * result + recyclerView.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + listBlockContentInfo.hashCode()
        result = 31 * result + contentKey.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + ttl.hashCode()
        result = 31 * result + blockError.hashCode()
        result = 31 * result + templateId.hashCode()
        return result
    }

    /**
     * For log readers: blockTitle, contentKey and contentId are not printed, while the bound views
     * and the loaded list are printed through their own toString.
     */
    override fun toString(): String {
        return "BlockManagerObj to String ->  blockPosition:${blockPosition} blockId:${blockId} blockContent:${blockContent} blockSize:${blockSize} labelDescription:" +
                labelDescription +" labelDescriptionObject:" + labelDescriptionObjects+" blockKeySelected:${blockKeySelected}" +
                " position:${position}" + " typeBlock:${typeBlock}" +
                " blocks:${blocks}" +
                " blocksWithErrorCharging:${blocksWithErrorCharging}" + " idTv:${textView}" + " idRv:${recyclerView}" +
                " list:${list}" + " ttl:${ttl}" + " blockError:${blockError}"+" templateId:${templateId}"+"listBlockContentInfo${listBlockContentInfo}"
    }

}
