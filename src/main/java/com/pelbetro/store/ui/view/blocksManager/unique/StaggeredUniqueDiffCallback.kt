package com.pelbetro.store.ui.view.blocksManager.unique

import androidx.recyclerview.widget.DiffUtil

class StaggeredUniqueDiffCallback : DiffUtil.ItemCallback<UniqueItem>(){
    override fun areItemsTheSame(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UniqueItem, newItem: UniqueItem): Boolean {
        // Full data-class equality, so any change to a field makes the item rebind.
        return oldItem.equals(newItem)
    }
}
