/*
 * Stores a fetched palette in the view model's mapPalette, keyed by screen context, then posts
 * GetPalleteSuccess. Only the MAGIC_CART context is sorted by paletteMagicCartOrder; every other
 * context keeps the order of the response.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteDto
import timber.log.Timber

class GetPaletteSuccessHandler(
    private val contextScreen: String,
    private val viewModel: MainViewModel
) :
    ((PaletteDto) -> Unit) {
    override fun invoke(dto: PaletteDto) {
        Timber.i("BlockAdapterViewStates.getPalette $contextScreen $dto")
        val palette = dto.values.toMutableList()
        // The size check skips sorting when there are zero or one entries. sortBy is stable, so
        // entries with equal order keep their response order; for example, orders 2, 1, 2 become
        // 1, 2, 2.
        if (contextScreen == MainViewModel.ContextPalette.MAGIC_CART.toString() && palette.size > 1) {
            palette.sortBy {
                it.paletteMagicCartOrder
            }

        }

        // The map is filled before the event is posted, so a handler that reads mapPalette for
        // this context on that event finds the new list.
        viewModel.mapPalette[contextScreen] = palette
        viewModel.postEvent(
            MainViewStates.GetPalleteSuccess
        )
        Timber.i("BlockAdapterViewStates.getPalette ${viewModel.mapPalette.size} ${viewModel.mapPalette}")
    }
}
