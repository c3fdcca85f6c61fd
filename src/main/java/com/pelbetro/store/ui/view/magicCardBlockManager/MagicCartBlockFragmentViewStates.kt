/*
 * The sealed root type of the view states that the fragment subscribes to and renders.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import com.pelbetro.store.ui.BaseViewStates

sealed class MagicCartBlockFragmentViewStates : BaseViewStates
