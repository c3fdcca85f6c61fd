/*
 * Handles a tap on a social item's like button. A logged-in user's like flag in likeData is
 * flipped, the activity is told the new value, and the icon, count text and count visibility
 * inside the holder's bound view are updated. The count text is shown as likeData holds it and is
 * not changed here. A slide transition on the like card runs only when the
 * SHOW_SOCIAL_POST_LIKES_COUNT toggle is "1". A user who is not logged in gets the full-screen
 * login web view instead.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.graphics.drawable.Drawable
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CountLikeValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import timber.log.Timber

class LikeClickListener (private val likeData: CountLikeValueDto, private val productAdapter: StaggeredProductAdapter, private val item: SocialValueDto, private val holder: StaggeredProductAdapter.ItemHolder)  : View.OnClickListener {
    override fun onClick(view: View?) {
        Timber.i("####   bindSocial  like click")
        // The like state is changed only for a logged-in user; otherwise the else branch opens the
        // login flow.
        if (PelbetroStoreApplication.prefs.isLogged) {
            // The flag is flipped in the shared likeData object itself, so the branches below and
            // any later bind see the new value.
            likeData.customerHasLike =  likeData.customerHasLike.not()
            // Passes the item id and the new like flag to the activity, with the "SC_MENTION_ID"
            // key.
            productAdapter.activity.onBtnLikeClick(item.id.toString(), likeData.customerHasLike ?: false, "SC_MENTION_ID")
            val binding: ViewDataBinding = holder.binding
            // The views are looked up from the holder's binding root, and each may be null, so
            // every use below is guarded.
            val likeIcon = binding.root.findViewById<ImageView>(R.id.iv_like)
            val likeCard = binding.root.findViewById<MaterialCardView>(R.id.cv_like)
            val likeCount = binding.root.findViewById<TextView>(R.id.tv_like)
            Timber.i("###oupdateLikesAfterBackSocial changeLike")
            if (PelbetroStoreApplication.prefs.isLogged) {
                if (likeIcon != null) {
                    // Picks the full icon when the item is now liked and the outline icon when it
                    // is not.
                    val drawable: Drawable? = AppCompatResources.getDrawable(
                        productAdapter.activity,
                        if (likeData.customerHasLike) R.drawable.ic_like_full else R.drawable.ic_like_line
                    )
                    // The !! throws NullPointerException if the drawable cannot be loaded.
                    likeIcon.setImageDrawable(drawable!!)
                }
                val groupId = likeData.groupId
                val customerHasLike = likeData.customerHasLike
                val count = likeData.count
                Timber.i("#### hasLike pre $groupId $customerHasLike  numLikes $count ")
                val slide = Slide()
                Timber.i("#### hasLike ${likeData.customerHasLike}  numLikes ${likeData.count} ")
                if (likeCount != null) {
                    likeCount.text = likeData.count.toString()
                    likeCount.invalidate()
                }
                // The toggle map may be missing or lack the key, and either case falls back to
                // "0", which hides the animated visibility changes.
                val toggles = PelbetroStoreApplication.prefs.getMap("MAP_TOGGLE")
                val showLikesCount = toggles?.get("SHOW_SOCIAL_POST_LIKES_COUNT") as String? ?: "0"
                if (showLikesCount == "1") {
                    // A like with a non-zero count slides the count in from the END edge. For
                    // example, liked with count 3 shows "3".
                    if (likeData.customerHasLike && likeData.count != 0) {
                        slide.slideEdge = Gravity.END
                        TransitionManager.beginDelayedTransition(likeCard, slide)
                        if (likeCount != null) {
                            likeCount.visibility = View.VISIBLE
                            likeCount.invalidate()
                        }
                    } else if (likeData.count == 0) {
                        slide.slideEdge = Gravity.END
                        TransitionManager.beginDelayedTransition(likeCard, slide)
                        if (likeCount != null) {
                            likeCount.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            // Not logged in: opens the login URL from prefs in the full-screen web view, titled
            // with the login_title string.
            val loginUrl = PelbetroStoreApplication.prefs.loginUrl
            val title: String = productAdapter.activity.getString(R.string.login_title)
            productAdapter.activity.prepareSetPelbetroFullScreenWebView(
                "PELBETRO_FULL_WEBVIEW_LOGIN",
                loginUrl,
                title
            )
        }
    }
}
