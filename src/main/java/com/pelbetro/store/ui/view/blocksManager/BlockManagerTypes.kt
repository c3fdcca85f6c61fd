package com.pelbetro.store.ui.view.blocksManager

/**
 * How a block's items are laid out: banners in a horizontal list, every other content in a
 * staggered grid.
 */
enum class BlockManagerTypes {
    BLOCK_TYPE_LIST_VIEW,
    BLOCK_TYPE_GRID_VIEW
}
