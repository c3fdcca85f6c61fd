/*
 * Toolbar setup shared as default interface methods that drive the views and action bar of a
 * MainActivity. constructToolbarWithPageInfo is the entry point: it records the page for the cart
 * and hides the app bar when the header is off. Otherwise it derives the back, title and logo
 * flags from the page header and fragment stack, passes them to toolbarCustom and then applies a
 * page type. Finally it rebuilds the options menu from the header flags. toolbarCustom hands title
 * and back icon to changeTitle and changeBackButton and keeps the follow state in a local flag
 * captured by its click listener.
 */
package com.pelbetro.store.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.InfoOptionMenu
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.CustomWebView
import com.pelbetro.store.widget.GlideApp

import timber.log.Timber

interface BaseToolbar {

    /**
     * The visibility of each view this touches is set in both branches, so state from a previous
     * page does not carry over.
     */
    fun toolbarCustom(
        context: MainActivity,
        actionBar: ActionBar?,
        showBack: Boolean,
        backButton: Drawable?,
        showTitle: Boolean,
        title: TextView,
        titleString: String,
        showLogo: Boolean,
        logo: ImageView,
        logoDrawable: Int?,
        viewModel: MainViewModel,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) {
        // A null backButton falls back to the left-arrow drawable; the !! turns a null drawable
        // into an exception.
        changeBackButton(context, actionBar, backButton ?: AppCompatResources.getDrawable(context, R.drawable.ic_arrow_left)!!)
        actionBar?.setDisplayHomeAsUpEnabled(showBack)
        changeTitle(context, title, showTitle, titleString, follow)

        if (showLogo) {
            Timber.d("View show $logo ${logo.id}")
            logo.visibility = View.VISIBLE
            logo.setImageDrawable(AppCompatResources.getDrawable(logo.context, logoDrawable ?: R.drawable.ic_pelbetro_logo_black)!!)
        } else {
            Timber.d("View hide $logo ${logo.id}")
            logo.visibility = View.GONE
        }
        // The shadow and the action bar's own title are hidden only when neither title nor logo is
        // shown; for example, showTitle false with showLogo true keeps both visible.
        if (!showTitle && !showLogo) {
            val shadowToolbar = context.binding.shadowToolbar
            Timber.d("View hide $shadowToolbar ${shadowToolbar.id}")
            shadowToolbar.visibility = View.GONE
            context.supportActionBar?.setDisplayShowTitleEnabled(false)
        } else {
            val shadowToolbar = context.binding.shadowToolbar
            Timber.d("View show $shadowToolbar ${shadowToolbar.id}")
            shadowToolbar.visibility = View.VISIBLE
            context.supportActionBar?.setDisplayShowTitleEnabled(true)
        }

        val btnFollow = context.binding.btnFollow

        if (showProfileImage) {
            Timber.d("View show $btnFollow ${btnFollow.id}")
            btnFollow.visibility = View.VISIBLE
        } else {
            Timber.d("View hide $btnFollow ${btnFollow.id}")
            btnFollow.visibility = View.GONE
        }

        if (showProfileImage && profileId != null) {
            // isFollowing is a captured local, so each click toggles the value left by the
            // previous click instead of calling searchLikes again.
            var isFollowing = context.viewModel.searchLikes("SC_FOLLOW_PROFILE_ID", profileId)

            changeFollowButton(context, isFollowing)

            context.binding.btnFollow.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // The state is flipped before onBtnLikeClick, so it gets the new value. The
                    // label changes only when the user is logged in.
                    isFollowing = isFollowing.not()
                    context.onBtnLikeClick(profileId, isFollowing, "SC_FOLLOW_PROFILE_ID")
                    //Controlar Toolbar por click local
                    if (PelbetroStoreApplication.prefs.isLogged) {
                        changeFollowButton(context, isFollowing)
                        Timber.i("#### hasLike pre $isFollowing $isFollowing  numLikes $isFollowing ")
                        Timber.i("#### hasLike $isFollowing  numLikes $isFollowing ")
                    }
                }
            }, 500)
        }

        // A non-null URL is loaded with Glide into the toolbar profile image; null hides the image
        // without loading anything.
        if (profileImage != null) {
            GlideApp.with(context).load(profileImage)
                .into(context.binding.imgProfileToolbar)
            val view = context.binding.imgProfileToolbar
            Timber.d("View show $view ${view.id}")
            view.visibility = View.VISIBLE
        } else {
            val view = context.binding.imgProfileToolbar
            Timber.d("View hide $view ${view.id}")
            view.visibility = View.GONE
        }
        // Applies the cart colour with an empty page type; changePageType later applies the actual
        // type through the activity's own ViewModel.
        viewModel.changeColorCart("", context)
    }

    fun constructToolbarWithPageInfo(
        mCtx: MainActivity,
        viewModel: MainViewModel,
        info: InfoPageEntity,
        webView: CustomWebView?,
        showBack: Boolean?,
        isApp: Boolean,
        shareProduct: Boolean,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) {

        // The options menu is removed first and rebuilt at the end, so it is rebuilt even when the
        // app bar is hidden.
        mCtx.removeOptionsMenuCustom()

        mCtx.setPageForMagicCart(info.type)
        mCtx.setPageIdForMagicCart(info.targetId)

        // With the header hidden the whole app bar is gone, and toolbarCustom and changePageType
        // are skipped.
        if (info.header.show.not()) {
            mCtx.binding.appBar.apply {
                Timber.d("View hide $this $id")
                visibility = View.GONE
            }
        } else {
            Timber.w("Toolbar    MainTab ${mCtx.managerFragments.fragmentStack.size == 1} canGoBack ${webView?.canGoBack()} $info")

            val actionBar = mCtx.supportActionBar

            // When showBack is null, back shows only if the fragment stack holds more than one
            // entry: size 1 hides it, size 3 shows it. The title counts as shown only when it is
            // non-null and non-empty.
            toolbarCustom(
                mCtx,
                actionBar,
                showBack ?: (mCtx.managerFragments.fragmentStack.size != 1),
                null,
                info.header.title != null && info.header.title != "",
                mCtx.binding.titleToolbar,
                info.header.title ?: "",
                info.header.hasLogo,
                mCtx.binding.imgLogo,
                R.drawable.ic_pelbetro_logo_black,
                viewModel,
                showProfileImage,
                profileImage,
                follow,
                profileId
            )
            // In this branch header.show is already true, so the type is default when there is a
            // title or logo and product otherwise; title null with hasLogo false gives product.
            changePageType(
                mCtx,
                if (info.header.show && (info.header.title != null && info.header.title != "" || info.header.hasLogo)) "default" else "product",
                false,
                webView
            )

        }
        mCtx.redesignOptionsMenuCustom(
            InfoOptionMenu(
                hasSearch = info.header.hasSearch,
                hasCart = info.header.hasCart,
                hasClose = isApp,
                hasFilter = shareProduct,
                // the dev flag is always passed as off
                hasDev = mCtx.managerFragments.lastSeparatorTab == "SEPARATOR_MENU" && false,
                type = info.type,
                targetId = info.targetId,
                canShareUrl = info.canShareUrl
            )
        )
    }

    /**
     * Uses the given drawable, or the left-arrow icon when back is null.
     */
    fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        actionBar?.setHomeAsUpIndicator(
            back
                ?: AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_arrow_left
                )!!
        )
    }

    /**
     * Only product and default change the toolbar, both through changeToolbar(true), and default
     * also shows the shadow; any other string only records pageTypeApplied. The cart colour is
     * updated only once the activity's cart icon count is initialized, and the result is always
     * true.
     */
    fun changePageType(context: MainActivity, pageType: String, isChange: Boolean, webView: CustomWebView?): Boolean {
        Timber.i("### ElementsToolbar PageType $pageType ${context.pageTypeApplied} ")

        if (pageType == "product") {
            context.changeToolbar(true)
        } else if (pageType == "default") {
            Timber.i("#### run changeType Default")
            context.changeToolbar(true)

            context.binding.shadowToolbar.let {
                Timber.d("View show $it ${it.id}")
                it.visibility = View.VISIBLE
            }
        }
        if (context.viewModel.initializedIconCartCount()) context.viewModel.changeColorCart(pageType, context)
        context.pageTypeApplied = pageType
        return true
    }

    /**
     * follow is a drawable resource id placed at the start of the title, and null removes it; a
     * failure there is logged and the text is still set. An empty titleString hides the title even
     * when showTitle is true, and the hidden branch clears drawables and text.
     */
    fun changeTitle(context: MainActivity, title: TextView, showTitle: Boolean, titleString: String, follow: Int?) {
        if (showTitle) {
            try {
                val titleDrawable: Drawable? = if (follow != null) AppCompatResources.getDrawable(
                    context,
                    follow
                )!! else null
                title.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, null, null, null)
            } catch (e: Exception) {
                Timber.e("changeTitle setCompoundDrawables $e ")
            }

            title.text = titleString
            title.visibility = if (titleString == "") View.GONE else View.VISIBLE
        } else {
            try {
                title.setCompoundDrawables(null, null, null, null)

            } catch (_: Exception) {}

            title.text = ""
            title.visibility = if ("" == "") View.GONE else View.VISIBLE

        }
    }

    /**
     * Label, background drawable and text colour all switch on the one flag, following versus
     * follow.
     */
    fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        context.binding.btnFollow.text =
            if (isFollowing) context.getString(R.string.title_button_following) else context.getString(
                R.string.title_button_follow
            )
        context.binding.btnFollow.background = AppCompatResources.getDrawable(
            context,
            if (isFollowing) R.drawable.background_edittext_cooper_ravenn else R.drawable.button_black_two
        )!!
        context.binding.btnFollow.setTextColor(
            ContextCompat.getColor(
                context,
                if (isFollowing) R.color.black else R.color.prota_white
            )
        )
    }
}
