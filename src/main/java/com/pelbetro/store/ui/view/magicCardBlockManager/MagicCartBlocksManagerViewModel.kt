package com.pelbetro.store.ui.view.magicCardBlockManager

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.magicCart.MagicBenefitValue
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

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

    /** Asks for one template; the answer is posted on the bus by MagicCartTemplateSuccessHandler. */
    fun templateBlocks(templateId: String) {
        disposables.add(
            repository.getTemplateBlocks(templateId, null)
                .subscribeOn(Schedulers.io())
                .subscribe(MagicCartTemplateSuccessHandler(templateId)::invoke, SwitchConsumer(4))
        )
    }

    /**
     * Asks for the benefit blocks of the page the user is on; the answer is stored and posted by
     * MagicCartBlocksSuccessHandler, a failure by MagicCartBlocksErrorHandler.
     * An empty customer is sent as none.
     */
    fun updateBlocks(customer: String, languageCode: String, page: String?, pageId: String?) {
        Timber.i("MagicCartBlocksManagerViewModel updateBlocks $languageCode $page $pageId")
        disposables.add(
            repository.getBlocksMagicCart(customer.ifEmpty { null }, PelbetroStoreApplication.prefs.visitorHash, page, pageId)
                .subscribeOn(Schedulers.io())
                .subscribe(MagicCartBlocksSuccessHandler(this)::invoke, MagicCartBlocksErrorHandler(this)::invoke)
        )
    }

    init {
        val appComponent = (app as PelbetroStoreApplication).component

        // If component is null, injection is skipped and repository stays uninitialized, so
        // reading it then throws.
        appComponent?.inject(this)
    }
}
