/*
 * Sealed state type that FavouritesFragmentViewModel is parameterised with.
 */
package com.pelbetro.store.ui.fragments.favorites

import com.pelbetro.store.ui.BaseViewStates

sealed class FavouritesFragmentViewStates : BaseViewStates {
}
