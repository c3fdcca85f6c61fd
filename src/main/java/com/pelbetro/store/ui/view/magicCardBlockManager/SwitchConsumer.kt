package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlocksManagerViewModel.BusBaseViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Adapts a (Any?) -> Unit to an Rx Consumer. The one-argument constructor picks a preset handler
 * by kind.
 */
class SwitchConsumer(private val kind:Int, private val listener: (Any?)-> Unit) : Consumer<Any?>{

    companion object {
        // Handler used when only the kind is given
        private fun defaultHandler(kind:Int): (Any?)->Unit {
            // Kinds 2 to 5 cast the argument to Throwable, so any other value throws
            // ClassCastException. Kind 3 does nothing with it. Kind 1 and every kind not listed,
            // including 0 and negatives, log the throwable through ThrowableLogger.
            return when(kind){
                1 -> ThrowableLogger as (Any?) -> Unit
                2 -> { { x: Any? ->
                    run{
                        val throwable = x as Throwable
                        Timber.e("MagicCartBlockManagerViewStates  getBlocks ${throwable.message}")
                        BusBaseViewModel.post(MagicCartBlockManagerViewStates.GetMagicCartBlocksInsuccess(throwable.toString()!!))
                    }
                } }
                3 -> { { x: Any? -> run{
                    val throwable = x as Throwable
                }
                } }
                4 -> { { x: Any? -> run{
                    val throwable = x as Throwable
                    Timber.e("Staggered MagicCartBlockManagerViewStates.GetTemplateInuccess  $throwable")
                }
                } }
                5 -> { { x: Any? -> run{
                    val throwable = x as Throwable
                    // Used by SwitchRunnable kind 0 for checkNeedUpdateMagicCart errors.
                    BusBaseViewModel.post(MagicCartBlockManagerViewStates.GetNeedUpdateMagicCartInsuccess(throwable.toString()!!))
                }
                } }

                else -> ThrowableLogger as (Any?) -> Unit
            }
        }
    }

    constructor(kind:Int) : this(kind, defaultHandler(kind))

    override fun accept(t1: Any?) {
        listener.invoke(t1)
    }
}
