/*
 * Shows a list of BlockManagerObj rows, each inflated from layout_block_homepage, which holds a
 * nested RecyclerView. init stores the view model and registers it as a lifecycle observer.
 * updatedItemsList replaces the whole list and redraws every row. On bind, grid-type blocks get no
 * nested adapter, while any other type gets a new BlockAdapterBanner with this adapter as its
 * button listener. Each nested list also routes its child clicks to this adapter through
 * ItemClickSupport.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.R

import timber.log.Timber

class BlocksManagerAdapter() : RecyclerView.Adapter<BlocksManagerAdapter.ItemHolder>(), BlockAdapterBanner.BlockBtnClickListener, ItemClickSupport.OnItemClickListener {
    /**
     * Set only by init, so reading it before init has run throws.
     */
    private lateinit var blocksManagerViewModel: BlocksManagerViewModel
    private val items = mutableListOf<BlockManagerObj>()

    /**
     * Call this once before the adapter needs the view model, because adding the view model as an
     * observer is what lets it receive the lifecycle's events.
     */
    fun init(lifecycle: Lifecycle, blocksManagerViewModel: BlocksManagerViewModel){
        lifecycle.addObserver(blocksManagerViewModel)
        this@BlocksManagerAdapter.blocksManagerViewModel=blocksManagerViewModel
    }

    interface BlocksManagerListener{
    }

    /**
     * The items are copied into the adapter's own list, so later changes to dataSet show only
     * after another call. A null dataSet leaves zero items.
     */
    fun updatedItemsList(dataSet:MutableList<BlockManagerObj>?){
        items.clear()
        items.addAll(dataSet?: mutableListOf<BlockManagerObj>())
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int =items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v: View? = LayoutInflater.from(parent.context).inflate(R.layout.layout_block_homepage, parent, false)
        return ItemHolder(v!!, viewType)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // getInstance reuses the ItemClickSupport kept in the nested list's tag, so binding the
        // same holder again resets the listener without adding another attach listener.
        ItemClickSupport.getInstance(holder.rv).onItemClickListener = this@BlocksManagerAdapter
        // Both tags are set before the bounds check below, so even an out-of-range position is
        // recorded on the view.
        holder.item_view.setTag(position)
        holder.item_view.setTag(R.string.pos_id,position)
        // An out-of-range position returns early, leaving the holder's block and nested adapter
        // from its previous bind.
        val currentBlock=items.getOrNull(position)?:return
        holder.block= currentBlock

        when (currentBlock.getBlockType()) {
            BlockManagerTypes.BLOCK_TYPE_GRID_VIEW -> {
                // This clears any adapter left from the holder's earlier bind when it is recycled.
                holder.rv.adapter = null
            }
            else -> {
                // A new banner adapter is built on every bind, with the block content turned into
                // a type code by the view model's companion.
                val adapter = BlockAdapterBanner(TAG, holder.item_view.context, BlocksManagerViewModel.toBlockTypeCode(currentBlock.blockContent), this, currentBlock)
                holder.rv.adapter = adapter
                adapter.onCreateView(TAG)
            }
        }
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
    }


    override fun onApplyTitleBlock(position: Int) {
        items.getOrNull(position)?.let {
        }
    }

    override fun onRemoveBlock(item: BlockManagerObj) {
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.i("---*Detach class BlocksManagerAdapter BlocksManagerAdapter $this ")
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class ItemHolder(
        val item_view: View,
        val viewType: Int
    ) : RecyclerView.ViewHolder(item_view) {
        var block: BlockManagerObj? = null

        /**
         * The view is looked up on each access and not cached, and the !! throws if the row has no
         * view with id rv.
         */
        val rv: RecyclerView
            get() = item_view.findViewById<RecyclerView>(R.id.rv)!!

    }

    companion object {
        private const val TAG = "BlocksManagerAdapter"
    }

}
