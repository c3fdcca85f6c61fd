/*
 * Binds a BlockItemListPromoViewModel to a promo card whose texts and colors come from the promo
 * and palette of the view model. The promo's coupon, description, subtitle, title and couponText
 * go to five text views. The palette's background, line1 and line3 colors, plus getTextColor, set
 * the card and text colors. Dirty flags written by setVariable or invalidateAll are consumed by
 * executeBindings, which recomputes everything whenever either bit is set. Empty or null coupon,
 * title and couponText hide secondaryCardView, badgeText and footerText with GONE.
 */
package com.pelbetro.store.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.R
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPromoViewModel
import com.pelbetro.store.utils.extensions.resolveColor

/**
 * The inflating constructor looks the views up and requests the first bind. Built from
 * ready-made views, mDirtyFlags starts at 0 and nothing binds until setVariable or invalidateAll.
 */
open class ItemBlockPromoMagicBindingImpl(
    bindingComponent: Any?,
    root: View?,
    cardView: MaterialCardView?,
    secondaryCardView: MaterialCardView?,
    titleText: TextView?,
    subtitleText: TextView?,
    priceText: TextView?,
    badgeText: TextView?,
    footerText: TextView?
) : ItemBlockPromoMagicBinding(bindingComponent, root, cardView, secondaryCardView, titleText, subtitleText, priceText, badgeText, footerText) {
    /**
     * The value 1 is set by setVariable and 2 by the inflating constructor or invalidateAll. Any
     * nonzero value counts as pending work.
     */
    var mDirtyFlags: Long = 0

    /**
     * mapBindings collects 9 views. viewIdMap puts the views with ids tv_copy and iv at slots 7
     * and 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap))

    /**
     * Slots map to fields as 0 cardView, 5 secondaryCardView, 6 titleText, 3 subtitleText, 2
     * priceText, 1 badgeText and 4 footerText. A wrong view type at any slot makes the cast throw.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
            bindingComponent, root,
            bindings[0] as MaterialCardView,
            bindings[5] as MaterialCardView,
            bindings[6] as TextView,
            bindings[3] as TextView,
            bindings[2] as TextView,
            bindings[1] as TextView,
            bindings[4] as TextView
    ) {
        // views without a field of their own, cast only to check their types
        bindings[8] as ImageView
        bindings[7] as TextView
        cardView.tag = null
        secondaryCardView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        priceText.tag = null
        badgeText.tag = null
        footerText.tag = null
        setRootTag(root)
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The flags are read and reset in one locked step, so a setVariable during the bind schedules
     * another pass.
     */
    final override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel

        val backgroundColor: Int
        val couponVisibility: Int
        val subtitle: String?
        val textColor: Int
        val coupon: String?
        val couponTextVisibility: Int
        val line1Color: Int
        val line3Color: Int
        val description: String?
        val couponText: String?
        val title: String?
        val titleVisibility: Int
        // A null viewModel gives 0 for every color, which is fully transparent, and 0 for every
        // visibility, which is View.VISIBLE, so all views stay shown with no text.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            couponText = viewModel.promo.couponText?.trim()
            val promo = viewModel.promo
            // The visibility checks use the untrimmed strings. Example: a title of "  " makes
            // badgeText visible but empty after trim.
            couponVisibility = if (promo.coupon != null && promo.coupon != "") View.VISIBLE else View.GONE
            subtitle = viewModel.promo.subtitle?.trim()
            textColor = viewModel.getTextColor()
            // A null coupon becomes "", so titleText is cleared while its card is set to GONE.
            coupon = viewModel.promo.coupon ?: ""
            couponTextVisibility =
                if (promo.couponText != null && promo.couponText != "") View.VISIBLE else View.GONE

            // Each palette color goes through resolveColor together with the context and
            // R.color.greyIcons.
            backgroundColor = resolveColor(
                viewModel.context, R.color.greyIcons, viewModel.palette.background
            )

            line1Color = resolveColor(
                viewModel.context, R.color.greyIcons, viewModel.palette.promo.line1
            )

            val titleExist = promo.title != null && promo.title != ""
            titleVisibility = if (titleExist) View.VISIBLE else View.GONE

            line3Color = resolveColor(
                viewModel.context, R.color.greyIcons, viewModel.palette.promo.line3
            )

            description = viewModel.promo.description?.trim()
            title = viewModel.promo.title?.trim()
        } else {
            backgroundColor = 0
            couponVisibility = 0
            line3Color = 0
            textColor = 0
            couponTextVisibility = 0
            line1Color = 0
            title = null
            couponText = null
            subtitle = null
            coupon = null
            description = null
            titleVisibility = 0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The text views receive their values as follows: titleText gets coupon, subtitleText
            // description, priceText subtitle, badgeText title, and footerText couponText.
            cardView.setCardBackgroundColor(backgroundColor)
            secondaryCardView.visibility = couponVisibility
            TextViewBindingAdapter.setText(titleText, coupon)
            TextViewBindingAdapter.setText(subtitleText, description)
            subtitleText.setTextColor(line3Color)

            TextViewBindingAdapter.setText(priceText, subtitle)
            priceText.setTextColor(textColor)

            TextViewBindingAdapter.setText(badgeText, title)
            badgeText.setTextColor(line1Color)
            badgeText.visibility = titleVisibility

            TextViewBindingAdapter.setText(footerText, couponText)
            footerText.visibility = couponTextVisibility
        }
    }

    /**
     * This replaces the flags with 2 and requests a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * This is true while any bit remains set.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 5 is taken, and it may be null. Bit 1 is OR-ed in before the rebind
     * request, and other ids return false.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            viewModel = value as BlockItemListPromoViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }


    /**
     * There are no observed fields, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray()

        /**
         * These entries give the views with ids tv_copy and iv their slots, 7 and 8, in the
         * mapBindings array.
         */
        init {
            viewIdMap.put(R.id.tv_copy, 7)
            viewIdMap.put(R.id.iv, 8)
        }
    }
}
