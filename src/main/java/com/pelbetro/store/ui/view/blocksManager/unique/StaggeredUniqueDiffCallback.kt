package com.pelbetro.store.ui.view.blocksManager.unique

import androidx.recyclerview.widget.DiffUtil

class StaggeredUniqueDiffCallback : DiffUtil.ItemCallback<UniqueItem>(){
    override fun areItemsTheSame(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        // Full data-class equality, so any change to a field makes it count as a different item.
        return oldItem.equals(newItem)
    }

    override fun areContentsTheSame(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        return oldItem.id == newItem.id
    }
}
