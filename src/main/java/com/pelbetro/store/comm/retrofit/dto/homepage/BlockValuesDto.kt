/*
 * Holds one homepage block with its order, content, size, nullable template id and BlockKeyDto
 * list.
 */
package com.pelbetro.store.comm.retrofit.dto.homepage

data class BlockValuesDto(
                          val blockId: Int,
                          val blockType: String,
                          val blockOrder: Int,
                          val blockContent: String,
                          val templateId: String?,
                          val blockSize: String,
                          val blockKey: List<BlockKeyDto>
) {
    /**
     * Prints id, type, content and template id only, leaving out order, size and keys.
     */
    override fun toString(): String =
        "BlockValuesDto -> blockId: $blockId  blockType: $blockType blockContent: $blockContent templateId: $templateId "
}
