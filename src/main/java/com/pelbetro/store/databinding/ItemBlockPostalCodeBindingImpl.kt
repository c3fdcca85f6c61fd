/*
 * Binds the postal-code delivery card to a BlockItemListPostalCodeViewModel and to app
 * preferences. setVariable stores the model and sets dirty bit 1, while init and invalidateAll set
 * bit 2. executeBindings clears the bits under a lock and derives colors, texts and visibilities
 * from the model. A second step applies them and decides whether the countdown runs. That decision
 * uses both the model's remaining time and an hours limit read from saved constants.
 */
package com.pelbetro.store.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListPostalCodeViewModel
import com.pelbetro.store.utils.extensions.resolveColor
import com.pelbetro.store.widget.timer.DynamicCountDownViewPostalCode
import timber.log.Timber

class ItemBlockPostalCodeBindingImpl internal constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ItemBlockPostalCodeBinding(bindingComponent, root, os[0] as MaterialCardView, os[6] as DynamicCountDownViewPostalCode, os[4] as LinearLayoutCompat, os[2] as RelativeLayout, os[3] as TextView, os[1] as TextView) {
    val timeTitleView: TextView
    var mDirtyFlags: Long = -1
    /**
     * mapBindings fills 9 slots. sViewsWithIds places the views with ids imageView2 and arrow in
     * slots 7 and 8, which this binding does not otherwise use.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            model = variable as BlockItemListPostalCodeViewModel?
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

    override fun executeBindings() {
        var showCounter: String? = null
        var cardColor = 0
        var titleColor = 0
        var actionColor = 0
        var contentValue: String? = null
        var timeTitleColor = 0
        var contentVisibility = 0
        var postalCodeVisibility = 0
        var timeColor = 0
        var remainingTime: Long = 0
        val dirtyFlags: Long
        // The flags are copied and reset together, so a change arriving during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = model
        if (dirtyFlags and 3L != 0L) {
            var counterTime: Long? = null
            if (model != null) {
                showCounter = model.showCounter
                // Each color comes from resolveColor, given the model's context, a color resource
                // and one of the block's color fields.
                cardColor = resolveColor(model.context, R.color.greyIcons, model.block.background)
                titleColor = resolveColor(model.context, R.color.prota_white, model.block.delivery.title)
                Timber.i("### postalCode showCounter " + model.showCounter + "   " + model.remainingTime
                        + "  1..prefs.mapConstants[CONSTANTS_DEFAULT_COUNTER_HOURS]")
                counterTime = model.remainingTime
                actionColor = resolveColor(model.context, R.color.prota_white, model.block.delivery.action)
                // When there is no shipping service, the content text is empty.
                contentValue = model.shippingService?.contentValue ?: ""
                timeTitleColor = resolveColor(model.context, R.color.prota_white, model.block.delivery.timeTitle)
                // With a model, the content layout is always hidden; with no model, the default 0
                // leaves it visible.
                contentVisibility = View.GONE
                // Shown only while no postal code has been saved
                postalCodeVisibility = if (PelbetroStoreApplication.prefs.postalCode == "") View.VISIBLE else View.GONE
                timeColor = resolveColor(model.context, R.color.prota_white, model.block.delivery.time)
            }
            // A null remainingTime becomes 0, which fails the 1 s lower bound, so no timer
            // starts.
            remainingTime = counterTime ?: 0L
        }
        if (dirtyFlags and 3L != 0L) {
            cardLayout.setCardBackgroundColor(cardColor)
            val countDownView = countdownViewPostalCode
            val counterHours: Int
            // A missing constants map or DEFAULT_COUNTER_HOURS entry gives 0 hours, which hides
            // the countdown for any remaining time; a non-numeric entry makes toInt throw.
            if (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS") != null) {
                val constants = PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")
                if (constants?.get("DEFAULT_COUNTER_HOURS") != null) {
                    counterHours = PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")!!["DEFAULT_COUNTER_HOURS"]!!.toInt()
                } else {
                    counterHours = 0
                }
            } else {
                counterHours = 0
            }
            // The timer only runs while the remaining time (in seconds) fits in the configured hours
            if (showCounter != null && showCounter != "" && 1L <= remainingTime && remainingTime <= counterHours * 3600L) {
                countDownView.initTimer(remainingTime.toInt())
                countDownView.setTimerTextColor(timeColor)
                countDownView.setTimerTextSeparatorColor(timeColor)
                countDownView.startTimer()
                countDownView.setRectangularBackground(false)
                countDownView.visibility = View.VISIBLE
            } else {
                // Stopping the timer in this branch halts any timer that an earlier bind of this
                // view started once the conditions no longer hold.
                countDownView.stopTimer()
                countDownView.visibility = View.GONE
            }
            contentLayout.visibility = contentVisibility
            cardLayoutBackTitle.visibility = postalCodeVisibility
            timeTitleView.setTextColor(timeTitleColor)
            userValue.setTextColor(actionColor)
            // The view named appCompatImageView is a TextView here; it gets the shipping content
            // text in the title color.
            TextViewBindingAdapter.setText(appCompatImageView, contentValue)
            appCompatImageView.setTextColor(titleColor)
        }
    }


    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.imageView2, 7)
            sViewsWithIds.put(R.id.arrow, 8)
        }
    }

    /**
     * The mapped views' tags are cleared and the root is tagged, then bit 2 and requestRebind
     * schedule the first full bind.
     */
    init {
        cardLayout.setTag(null)
        countdownViewPostalCode.setTag(null)
        contentLayout.setTag(null)
        cardLayoutBackTitle.setTag(null)

        timeTitleView = os[5] as TextView
        timeTitleView.setTag(null)

        userValue.setTag(null)
        appCompatImageView.setTag(null)
        setRootTag(root)
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
}
