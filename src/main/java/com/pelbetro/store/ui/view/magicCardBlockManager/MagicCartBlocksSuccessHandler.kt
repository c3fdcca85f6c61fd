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
        // True when the sizes differ. The log below prints its negation, which is whether the
        // sizes match.
        val compareList: Boolean = model!!.blocks.size != magicCartDto!!.values.size
          Timber.i("### MagicCartBlockManagerViewStates  getBlocks ${!compareList}  ${magicCartDto!!.values.size}  ${model!!.blocks.size}\n ")

        // Only the counts are compared, so a same-size list with different items is reported as
        // cached and not stored. For example, with 3 held, fetching 3 posts Cached, while fetching
        // 4 replaces the list and posts Success.
        if (model!!.blocks.size != magicCartDto!!.values.size)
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
