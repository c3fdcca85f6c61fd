/*
 * Events sent on the shared bus; dispatchViewUpdates sends GetSocialFavouriteSuccess after every
 * rebuild.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

sealed class StaggeredUniqueAdapterViewStates() {
    object GetProductFavouriteSuccsess : StaggeredUniqueAdapterViewStates()

    class getSocialFavouriteInsuccsess : StaggeredUniqueAdapterViewStates()
    object GetSocialFavouriteSuccess : StaggeredUniqueAdapterViewStates()
}
