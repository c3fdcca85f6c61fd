/*
 * Row of the unique list; id keys diffing, item holds its payload.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

data class UniqueItem(
    val id: String,
    val name: String,
    val item: Any?,
    val type: String,
    val color: String
)
