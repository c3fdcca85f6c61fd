package com.pelbetro.store.ui.view.magicCardBlockManager

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.magicCart.MagicBenefitValue
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates

class MagicCartBlocksManagerViewModel(app: Application) : BaseViewModelWithoutViewStates(app) {
    var blocks :  MutableList<MagicBenefitValue> = mutableListOf()

    lateinit var repository: Repository

    object BusBaseViewModel
    {
        // One relay shared by every instance in the process. A PublishRelay replays nothing, so
        // subscribers only see events posted after they subscribe.
        val bus: PublishRelay<MagicCartBlockManagerViewStates> by lazy { PublishRelay.create<MagicCartBlockManagerViewStates>() }
        fun post(event: MagicCartBlockManagerViewStates)
        {
            bus.accept(event)
        }
    }

    init {
        val appComponent = (app as PelbetroStoreApplication).component

        // If component is null, injection is skipped and repository stays uninitialized, so
        // reading it then throws.
        appComponent?.inject(this)
    }
}
