/*
 * Wraps one block's content with its id, nullable type and ranking number, and a video flag.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

data class BlockContentInfo(
    val id: String,
    val type: String?,
    val blockContent: BlockContent,
    val rankingNumber: Int?,
    val showVideo: Boolean
)
