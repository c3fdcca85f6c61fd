/*
 * Binds a BlockItemListSocialViewModel to a social block card. It loads two images through loaders
 * on the view model class, picks one of two like drawables and fills two text views. setVariable
 * stores the view model, raises dirty bit 0x1 and asks for a rebind, while the constructor and
 * invalidateAll set bit 0x2. executeBindings takes and clears the bits, then reads the view model
 * and writes the views. Within these methods, mDirtyFlags is only read or written while
 * synchronized on the binding.
 */
package com.pelbetro.store.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.R
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel

class ItemBlockSocialBindingImpl(
        bindingComponent: Any?,
        root: View,
        cardView: MaterialCardView,
        mainImage: ImageView,
        likeIcon: ImageView,
        avatarImage: ImageView,
        titleText: TextView,
        subtitleText: TextView
) : ItemBlockSocialBinding(
        bindingComponent,
        root, cardView, mainImage, likeIcon, avatarImage, titleText, subtitleText) {
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means rebind everything; 0 means the views
     * are up to date.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * mapBindings walks root and fills a 12-slot array. Views whose ids are in sViewsWithIds go to
     * the slot given there (6 to 11), and the layout's tagged views take slots 0 to 5.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

    /**
     * Slot order is not field order: slot 4 becomes mainImage and slot 1 becomes likeIcon. A slot
     * holding a view of another type fails its cast with ClassCastException.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
            bindingComponent, root,
            bindings[0] as MaterialCardView,
            bindings[4] as ImageView,
            bindings[1] as ImageView,
            bindings[3] as ImageView,
            bindings[2] as TextView,
            bindings[5] as TextView
    ) {
        // views without a field of their own, cast only to check their types
        bindings[6] as FrameLayout
        bindings[7] as MaterialCardView
        bindings[8] as FrameLayout
        bindings[11] as ImageView
        bindings[10] as MaterialCardView
        bindings[9] as RelativeLayout
        cardView.tag = null
        mainImage.tag = null
        likeIcon.tag = null
        avatarImage.tag = null
        titleText.tag = null
        subtitleText.tag = null
        setRootTag(root)
        // Sets a full rebind so the first pass fills every view even with no view model set. In
        // that case images get null, texts get null and titleText gets visibility 0
        // (View.VISIBLE).
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 5 is known; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var state = false
        when (variableId) {
            // 5 is the id of the viewModel binding variable
            5 -> {
                viewModel = variable as BlockItemListSocialViewModel?
                synchronized(this) {
                    // The bit is ORed in rather than assigned, so a pending 0x2 from the
                    // constructor or invalidateAll survives.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(5)
                requestRebind()
                state = true
            }
        }
        return state
    }

    override fun executeBindings() {
        var viewModelLikeText: String? = null
        var viewModelLikeVisibility = 0
        var viewModelSocialProfileImage: String? = null
        var viewModelImageViewDrawable: Drawable? = null
        var viewModelSocialProfileName: String? = null
        var viewModelShowLikesViewModelSocialVideoViewModelSocialVideoThumbViewModelSocialImage: String? = null
        // Reads and clears the bits in one locked step. A setVariable that lands after this sets a
        // fresh bit and requests another pass, so it is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        // Mask 0x3 treats both bits alike. For example, 2 from construction plus 1 from
        // setVariable gives 3, and 3 and 0x3 is non-zero, so one pass binds everything.
        if ((dirtyFlags and 0x3L) != 0L) {


                if (viewModel != null) {
                    // read viewModel.getLikesVisibility()
                    viewModelLikeVisibility = viewModel.getLikesVisibility()

                    // read viewModel.getSocial().getProfileImage()
                    viewModelSocialProfileImage = viewModel.social.profileImage

                    // read viewModel.getShowVideo() ? @drawable/ic_like_full : @drawable/ic_like_line
                    // read viewModel.getContext()
                    // read viewModel.getContext().getDrawable()
                    viewModelImageViewDrawable = AppCompatResources.getDrawable(viewModel.context,
                            if (viewModel.showVideo) R.drawable.ic_like_full else R.drawable.ic_like_line)!!

                    // read viewModel.getSocial().getProfileName().trim()
                    viewModelSocialProfileName = viewModel.social.profileName.trim()

                    // read viewModel.getShowLikes() ? (viewModel.getSocial().getVideo() != "" ? (viewModel.getSocial().getVideoImageThumb() != null ? viewModel.getSocial().getVideoImageThumb() : "") : viewModel.getSocial().getImage()) : viewModel.getSocial().getImage()
                    viewModelShowLikesViewModelSocialVideoViewModelSocialVideoThumbViewModelSocialImage = if (viewModel.showLikes)
                        // A null video link also counts as not equal to "" and takes this branch.
                        // Example: showLikes true, video "x" and a null videoImageThumb yield "".
                        // With showLikes false the plain image is used.
                        if (viewModel.social.video != "")
                            if (viewModel.social.videoImageThumb != null)
                                viewModel.social.videoImageThumb
                            else
                                ""
                        else
                            viewModel.social.image
                    else
                        viewModel.social.image



                    // read viewModel.getLikesCount() != 0 ? viewModel.getLikesCount().toString() : ""
                    viewModelLikeText = if (viewModel.likesCount != 0)
                        // A count of 0 binds as empty text rather than "0"; any other count, e.g.
                        // 12, binds as "12".
                        viewModel.likesCount.toString()
                    else
                        ""
                }
            }
            // Values go to these views whatever their names say. The profile image goes to
            // mainImage, the chosen social image to likeIcon and the like drawable to avatarImage.
            // The like count and its visibility go to titleText, and the trimmed profile name to
            // subtitleText.
            if ((dirtyFlags and 0x3L) != 0L) {
                BlockItemListSocialViewModel.loadImage(mainImage, viewModelSocialProfileImage)
                BlockItemListSocialViewModel.loadSocialImage(likeIcon, viewModelShowLikesViewModelSocialVideoViewModelSocialVideoThumbViewModelSocialImage)
                avatarImage.setImageDrawable(viewModelImageViewDrawable)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelLikeText)
                titleText.setVisibility(viewModelLikeVisibility)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, viewModelSocialProfileName)
        }
    }


    /**
     * Assigning 0x2 drops a pending 0x1, which loses nothing because 0x2 already rereads the whole
     * view model.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.bt_like, 6)
            sViewsWithIds.put(R.id.cv_like, 7)
            sViewsWithIds.put(R.id.fl_like, 8)
            sViewsWithIds.put(R.id.rl_info_social, 9)
            sViewsWithIds.put(R.id.photo_social_frame, 10)
            sViewsWithIds.put(R.id.imageViewArrow, 11)
        }
    }
}
