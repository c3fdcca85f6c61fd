/*
 * Runs one of three UI actions chosen by kind against a target passed as Any. Kind 0 scrolls the
 * fragment's block list to the top, shows loading and, at most once per 300 ms, asks whether the
 * magic cart needs updating. Kind 1 toggles llError against llLoaderDiamond. Any other kind
 * expects an EmptyRecyclerView.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.utils.EmptyRecyclerView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockManagerViewStates.GetNeedUpdateMagicCartSuccess
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlocksManagerViewModel.BusBaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

// Runs one of the fragment or view actions selected by kind
class SwitchRunnable(private val target:Any, private val kind:Int) : Runnable{

    /**
     * target must match kind. Kinds 0 and 1 need a MagicCartBlockFragment and any other kind an
     * EmptyRecyclerView, otherwise a ClassCastException is thrown.
     */
    override fun run(){
        when(kind){
            0 -> run{
                with(target as MagicCartBlockFragment){
                    Timber.i("scrollToPosition checkneed")

                    binding.llDiamond.scrollToPosition(0)

                    Timber.i("   MagicCartBlocksManagerAdapter showLoading")
                    magicCartBlocksManagerAdapter.listener.showLoading(true)

                    // Scrolling and loading run on every call, but the check runs only if more
                    // than 300 ms have passed since timestamp, which is reset first: calls at 1000
                    // and 1200 ms send one request.
                    if (System.currentTimeMillis() - timestamp > 300) {
                        timestamp = System.currentTimeMillis()

                        with(magicCartBlocksManagerAdapter){
                            val imei = PelbetroStoreApplication.prefs.customerId
                            val token = PelbetroStoreApplication.prefs.visitorHash

                            viewModel!!.repository.checkNeedUpdateMagicCart(imei, token)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // Emptying the held blocks makes the next
                                    // MagicCartBlocksSuccessHandler reply differ from them, so it
                                    // posts Success rather than Cached unless that reply is also
                                    // empty.
                                    viewModel!!.blocks.clear()

                                    BusBaseViewModel.post(GetNeedUpdateMagicCartSuccess(it.values))

                                }, SwitchConsumer(5))
                        }
                    }
                }
            }
            1 -> run{
                with(target as MagicCartBlockFragment){
                    toggleViews(arrayOf(binding.llError), arrayOf(binding.llLoaderDiamond))
                }
            }
            else -> run {

                with(target as EmptyRecyclerView)
                {
                    with(adapter)
                    {

                    }
                }
            }
        }
    }
}
