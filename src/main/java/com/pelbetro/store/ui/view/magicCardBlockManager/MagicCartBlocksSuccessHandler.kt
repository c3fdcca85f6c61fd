package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.comm.retrofit.dto.magicCart.MagicCartDto
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockManagerViewStates.GetMagicCartBlocksSuccess
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockManagerViewStates.GetMagicCartBlocksSuccessCached
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlocksManagerViewModel.BusBaseViewModel
import timber.log.Timber

internal class MagicCartBlocksSuccessHandler(val model: MagicCartBlocksManagerViewModel) :
    Function1<MagicCartDto?, Unit> {
    override fun invoke(magicCartDto: MagicCartDto?) {

        val listBenefits = magicCartDto!!.values
        // True when the blocks differ in count or content. The log below prints its negation,
        // which is whether they match.
        val compareList: Boolean = model!!.blocks != magicCartDto!!.values
          Timber.i("### MagicCartBlockManagerViewStates  getBlocks ${!compareList}  ${magicCartDto!!.values.size}  ${model!!.blocks.size}\n ")

        // The blocks are compared item by item, so a same-size list with changed items replaces
        // the held one and posts Success; only an identical list posts Cached.
        if (compareList)
        {
            Timber.i("### MagicCartBlockManagerViewStates  getBlocks ${model.blocks.size == listBenefits.size}  ${listBenefits.size}  ${model.blocks.size}\n ")
            // Stores a new list, so later edits to blocks don't change the dto's values.
            model!!.blocks = listBenefits.toMutableList()
            BusBaseViewModel.post(GetMagicCartBlocksSuccess)
        }
        else
            BusBaseViewModel.post(GetMagicCartBlocksSuccessCached)
    }
}
