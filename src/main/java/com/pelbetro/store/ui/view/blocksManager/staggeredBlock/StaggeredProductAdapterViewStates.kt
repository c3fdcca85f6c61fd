/*
 * Declares an empty sealed base type for this adapter's view states.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

sealed class StaggeredProductAdapterViewStates
