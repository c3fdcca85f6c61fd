/*
 * Runs one of several deferred UI actions chosen by an integer tag, each casting the untyped
 * target and payload to the types that action expects. Callers build an instance with a tag and
 * the two objects, then hand it to whatever executes Runnables, usually a view or handler post.
 * The tag values link this one class to social profile lists, staggered block loading, lottie and
 * video dialogs, several full-screen web view fragments, expandable lists and a developer endpoint
 * screen. A tag paired with the wrong target or payload type throws ClassCastException on the
 * running thread.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.databinding.FragmentDevAmbientEndpointsBinding
import com.pelbetro.store.ui.fragments.vending.video.PelbetroDialogFullScreenVideo
import com.pelbetro.store.ui.view.blocksManager.BlockManagerObj
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter
import com.pelbetro.store.ui.view.expandablerecyclerview.ExpandCollapseController
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableListPosition
import com.pelbetro.store.utils.devOptions.ambientEndpoints.PelbetroDevAmbientEndpointFrag
import com.pelbetro.store.utils.dialogs.CancelClickHandler
import com.pelbetro.store.utils.dialogs.PelbetroDialogFullScreenLottie
import com.pelbetro.store.utils.dialogs.PelbetroPartnerDashboardWebview
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCategoriesFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewCheckoutFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFavoritesFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewHomeFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewNewInFrag
import com.pelbetro.store.utils.webviews.PelbetroFullScreenWebViewSearchFrag
import com.pelbetro.store.widget.ActionWebView
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timber.log.Timber

/**
 * Runnable that performs one of several deferred UI actions, selected by [tag],
 * on [target] using [payload].
 */
class TaggedRunnable(val tag: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Fixes the tag at 18 so run() toggles the group at the given position; index is accepted but
     * not stored.
     */
    constructor(
        target: ExpandCollapseController,
        index: Int,
        s: ExpandableListPosition
    ) : this(18, target, s)

    /**
     * Only the branch matching tag runs; nothing here catches a failed cast except inside tag 1's
     * try block.
     */
    override fun run() {
        when (tag) {
            // Tag 0 replaces the staggered profile adapter's contents with the post list carried
            // by a successful list-post state.
            0 -> {
                (target as SocialProfileFragment).staggeredProfileAdapter.updateList(
                    (payload as SocialProfileFragmentViewStates.GetSocialListPostSuccess).listPostValue
                )
            }
            // Tag 1 ends a block's loading state and then adjusts that block's title margins.
            1 -> {
                val adapter = target as StaggeredBlocksManagerAdapter
                val activity = adapter.activity
                val payloadOBJ = payload as BlockManagerObj
                // The listener is told loading ended before the margin work, so it is notified
                // even if the later steps throw.
                adapter.listener.onEndLoading()

                Timber.Forest.e("callEndLoading $payloadOBJ")
                val loadedServiceKeys = adapter.loadedServiceKeys
                try {
                    // With no loaded service keys there is nothing to match, so the margin step is
                    // skipped.
                    if (loadedServiceKeys.size != 0) {
                        // Each view-model block whose id, as a string, is among the loaded keys
                        // triggers the update, but the block changed is always the adapter block
                        // whose id equals the payload's.
                        adapter.bmviewmodel.blockList.forEach { blockVal ->
                            if (loadedServiceKeys.contains("${blockVal.blockId}")) {
                                val blocks: MutableList<BlockManagerObj> = adapter.blocks
                                val blockList = blocks.filter {
                                    it.blockId == payloadOBJ.blockId
                                }
                                // first() throws when no adapter block has the payload's id; that
                                // exception, like a failed layout-params cast, is caught and
                                // logged below. The margins become 68 dp on top and 16 dp at the
                                // bottom, converted to pixels for the activity.
                                val b: BlockManagerObj = blockList.first()
                                (b.textView?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                    0,
                                    activity.dpToPxForActivity(68),
                                    0,
                                    activity.dpToPxForActivity(16)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Logging is the only handling, so a failure leaves the block's margins as
                    // they were.
                    Timber.Forest.e("callEndLoading $e")
                }
            }
            // Tag 2 shows the dialog's back animation and makes tapping it call the cancel handler
            // built from the payload listener, the dialog and the value 1.
            2 -> {
                (target as PelbetroDialogFullScreenLottie).binding.backLottie.visibility = View.VISIBLE
                target.binding.backLottie.setOnClickListener(
                    CancelClickHandler(
                        payload as PelbetroDialogFullScreenLottie.CancelClickListenerLottie,
                        target,
                        1
                    )
                )
            }
            // The null callback means the script's return value is ignored.
            3 -> {
                // The device data is passed as a quoted JavaScript string literal
                (target as PelbetroPartnerDashboardWebview).binding!!.webviewFullGeneric.evaluateJavascript("partnership.setDeviceData(" + JSONObject.quote((payload as Ref.ObjectRef<*>).element.toString()) + ");", null)
            }
            // Tag 4 passes the payload Bundle straight to the video dialog, with the fragment's
            // context as both of the first two arguments, then shows the lazily created dialog.
            4 ->
                PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                    (target as PelbetroFullScreenWebViewCategoriesFrag).mCtx,
                    target.mCtx,
                    payload as Bundle
                ).value.show()
            // Tag 5 reverses the roles of the other video branches: the payload is the checkout
            // fragment and the target is the action whose url fills the Bundle.
            5 ->
                PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                    (payload as PelbetroFullScreenWebViewCheckoutFrag).mCtx,
                    payload.mCtx,
                    (Bundle().apply {
                        // The video dialog receives the url under the key URL_VIDEO.
                        putString(
                            "URL_VIDEO",
                            (target as ActionWebView.ActionShowVideo).url
                        )
                    })
                ).value.show()
            // Tag 6 turns pull-to-refresh off while the product detail modal is open and back on
            // when it closes.
            6 -> {
                (target as PelbetroFullScreenWebViewFavoritesFrag).binding.swipeRefresh.isEnabled =
                    !(payload as ActionWebView.ActionOpenModalPDP).isOpen
            }
            // Tags 7, 9, 11, 13 and 15 share one pattern: show the video dialog for a Bundle,
            // using the given fragment's context.
            7 -> {
                (target as PelbetroFullScreenWebViewFavoritesFrag).let {
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                        it.mCtx, it.mCtx, payload as Bundle
                    ).value.show()
                }
            }
            // Tag 8 rebuilds the toolbar for every page-type action; reading pageType does not
            // change the outcome.
            8 -> {
                (payload as ActionWebView.ActionPageType).let {
                    it.pageType
                    (target as PelbetroFullScreenWebViewFrag).setupToolbar()
                }
            }
            9 ->
                (target as PelbetroFullScreenWebViewFrag).let {
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                        it.mCtx, it.mCtx, payload as Bundle
                    ).value.show()
                }
            // Tag 10 rebuilds the home toolbar only while the fragment is visible and the action
            // came from the home web view, so events from other screens leave it unchanged.
            10 ->
                (target as PelbetroFullScreenWebViewHomeFrag).let {
                    if (!(it.isHidden)) {
                        (payload as ActionWebView.ActionPageType).let { pageType ->
                            if (pageType.comingScreen == "PELBETRO_FULL_WEBVIEW_HOME") {
                                pageType.pageType
                                it.setupToolbar()
                            }
                        }
                    }
                }
            11 ->
                (target as PelbetroFullScreenWebViewHomeFrag).let {
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                        it.mCtx, it.mCtx, payload as Bundle
                    ).value.show()
                }
            12 ->
                (target as PelbetroFullScreenWebViewNewInFrag).let {
                    // Same visibility and origin check as the home fragment, keyed to
                    // PELBETRO_FULL_WEBVIEW_NEW.
                    if (!(it.isHidden)) {
                        (payload as ActionWebView.ActionPageType).let { pageType ->
                            if (pageType.comingScreen == "PELBETRO_FULL_WEBVIEW_NEW") {
                                pageType.pageType
                                it.setupToolbar()
                            }
                        }
                    }
                }
            13 ->
                (target as PelbetroFullScreenWebViewNewInFrag).let {
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                        it.mCtx, it.mCtx, payload as Bundle
                    ).value.show()
                }
            // Tag 14 applies the same modal-driven refresh toggle as tag 6 to the search fragment.
            14 -> {
                (target as PelbetroFullScreenWebViewSearchFrag).binding.swipeRefresh.isEnabled =
                    !(payload as ActionWebView.ActionOpenModalPDP).isOpen
            }
            15 ->
                (target as PelbetroFullScreenWebViewSearchFrag).let {
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(
                        it.mCtx, it.mCtx, payload as Bundle
                    ).value.show()
                }
            // Tag 18 flips the group's state: an expanded group collapses and a collapsed one
            // expands.
            18 -> {
                (target as ExpandCollapseController).let {
                    val s = payload as ExpandableListPosition
                    // expandedArray is indexed by groupPos, so a position outside the array throws
                    // here.
                    if (it.expandableList.expandedArray[s.groupPos]) {
                        it.collapseGroup(s)
                    } else {
                        it.expandGroup(s)
                    }
                }
            }
            else -> {
                (payload as PelbetroDevAmbientEndpointFrag).apply {
                    // Any tag outside 0–15 and 18 lands here.
                    val editable = target as Editable?
                    val toString = editable.toString()
                    // A non-empty entry that differs from the stored domain locks the site spinner
                    // and detaches its listener. An empty entry, or one equal to the stored
                    // domain, unlocks it and makes this fragment the listener again.
                    if (toString != PelbetroStoreApplication.prefs.domain && editable.toString() != "") {
                        (binding as FragmentDevAmbientEndpointsBinding).spinnerAmbienteSite.isEnabled =
                            false
                        (binding as FragmentDevAmbientEndpointsBinding).spinnerAmbienteSite.onItemSelectedListener =
                            null
                    } else {
                        (binding as FragmentDevAmbientEndpointsBinding).spinnerAmbienteSite.isEnabled =
                            true
                        (binding as FragmentDevAmbientEndpointsBinding).spinnerAmbienteSite.onItemSelectedListener =
                            this
                    }
                }
            }
        }
    }
}
