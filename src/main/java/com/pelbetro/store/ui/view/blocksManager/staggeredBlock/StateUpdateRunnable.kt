/*
 * Builds a block's content on the adapter from a product success state. The type chooses which
 * success class the state is cast to: 0 for a combo product result and any other value for a
 * product result. Both cases pass the same fields in the same order to generateBlockContent:
 * count, products, the eight product groups, hasMore, label and labelReference.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import com.pelbetro.store.ui.view.blocksManager.BlockManagerViewStates

class StateUpdateRunnable (private val adapter: StaggeredBlocksManagerAdapter, private val states: BlockManagerViewStates, private val type: Int)  : Runnable {
    override fun run() {
        // The type has to match the state's class. A GetProductProductSuccess passed with type 0,
        // or a combo state with any other type, makes the cast throw ClassCastException.
        if (type == 0){
            val success = states as BlockManagerViewStates.GetComboProductSuccess
            adapter.generateBlockContent(success.count, success.products, success.productsGroup1, success.productsGroup2, success.productsGroup3, success.productsGroup4, success.productsGroup5, success.productsGroup6, success.productsGroup7, success.productsGroup8, success.hasMore, success.label, success.labelReference)
        }
        else{
            val success = states as BlockManagerViewStates.GetProductProductSuccess
            adapter.generateBlockContent(success.count, success.products, success.productsGroup1, success.productsGroup2, success.productsGroup3, success.productsGroup4, success.productsGroup5, success.productsGroup6, success.productsGroup7, success.productsGroup8, success.hasMore, success.label, success.labelReference)
        }
    }
}
