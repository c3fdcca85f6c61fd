/*
 * Binds a BlockItemListProductViewModel to a product card that holds an image, a label row with an
 * icon, a title, an index, two price texts and a countdown view. setVariable stores the view model
 * and sets dirty bit 1, and invalidateAll sets the flags to 2; both request a rebind.
 * executeBindings then takes and clears the flags under the object lock, reads every value from
 * the view model and writes them to the views in one pass. The countdown runs only when the
 * label's end date falls inside an hour window read from the app preferences; otherwise it is
 * stopped and hidden.
 */
package com.pelbetro.store.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd
import timber.log.Timber

/**
 * The private constructor unpacks the 12-slot array from mapBindings. Slots 0, 1, 4, 5 and 8 to 11
 * go to the parent binding's fields, and slots 2, 3, 6 and 7 go to the fields declared below. Each
 * cast throws ClassCastException if the view at that slot has another type.
 */
open class ItemBlockProd80BindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ItemBlockProd80Binding(
    bindingComponent, root, bindings[0] as MaterialCardView,
    bindings[5] as DynamicCountDownViewProd,
    bindings[1] as ImageView,
    bindings[4] as TextView,
    bindings[8] as TextView,
    bindings[11] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView
) {
    /**
     * This is the public entry point. mapBindings walks root and collects 12 views into the array
     * that the private constructor reads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null))

    /**
     * Bit 1 marks a new viewModel and bit 2 a full invalidation. Starting at -1 keeps
     * hasPendingBindings true from construction until the first executeBindings clears it.
     */
    var mDirtyFlags: Long = -1

    val labelLayout: LinearLayout = bindings[2] as LinearLayout
    val iconView: ImageView = bindings[3] as ImageView
    val divider: View = bindings[6] as View
    val footerLayout: LinearLayout = bindings[7] as LinearLayout

    /**
     * Each mapped view's tag is reset to null. setRootTag then attaches this binding to root, and
     * invalidateAll schedules the first bind.
     */
    init {
        cardView.tag = null
        countDownView.tag = null
        imageView.tag = null
        labelText.tag = null
        labelLayout.tag = null
        iconView.tag = null
        divider.tag = null
        footerLayout.tag = null
        titleText.tag = null
        indexText.tag = null
        priceReferenceText.tag = null
        priceText.tag = null
        setRootTag(root)

        invalidateAll()
    }

    /**
     * This overwrites the flags with 2, dropping bit 1, which changes nothing because
     * executeBindings tests both bits together through the 0x3 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The flags are read and zeroed in one locked step. A setVariable that arrives during the bind
     * therefore sets bits for a following pass and is not cleared by this one.
     */
    final override fun executeBindings() {

        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val viewModel = this.viewModel

        val bindField: Boolean
        val labelVisibility: Int
        val productPriceReference: String?
        val indexVisibility: Int
        val displayName: String?
        val productImage: String?
        val period: Long
        val productPrice: String?
        val backgroundDrawable: Drawable?
        val labelBackground: Drawable?
        val enableCounter: Boolean
        val dateEnd: String?
        val productLabelLink: String?
        val labelText: String?
        val indexString: String?
        val dividerVisibility: Int

        // Either dirty bit recomputes every value; no field is updated on its own.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                bindField = viewModel.isCounterInPeriod()
                labelVisibility = viewModel.getLabelVisibility()
                productPriceReference = viewModel.getPriceReferenceText()
                // When there is no index, the index text becomes INVISIBLE rather than GONE, so it
                // keeps its space in the row.
                indexVisibility = if (viewModel.index != null) View.VISIBLE else View.INVISIBLE
                displayName = viewModel.getDisplayName()
                productImage = viewModel.getImageUrl()
                productPrice = viewModel.getPriceText()
                labelBackground = viewModel.getBackgroundLabel()
                val product = viewModel.productValue

                val dateEndExist = viewModel.hasDateEnd()

                Timber.d(
                    "getBackgroundCounterProduct %s showPromoLabel %s showCounter %s dateEndExist %s dateEndBetweenPeriodToShow %s",
                    product.name,
                    viewModel.showPromoLabel,
                    viewModel.showCounter,
                    dateEndExist,
                    bindField
                )

                // Example: with an end date, a counter in period, showPromoLabel true and label
                // "NEW", the result is background_white_transparent_label_home. The same case with
                // an empty label gives the without_shadow variant. Without an end date, or out of
                // period, the first drawable is always used.
                val background = if (dateEndExist && bindField) {
                    if (viewModel.showPromoLabel && product.label != null && product.label != "") R.drawable.background_white_transparent_label_home
                    else R.drawable.background_white_transparent_label_home_without_shadow
                } else {
                    R.drawable.background_white_transparent_label_home
                }
                // If the drawable cannot be loaded, the !! throws NullPointerException and aborts
                // the bind.
                backgroundDrawable = AppCompatResources.getDrawable(viewModel.context, background)!!

                enableCounter = viewModel.showCounter
                dateEnd = viewModel.productValue.labelData?.dateEnd
                productLabelLink = viewModel.productValue.labelData?.icon
                labelText = viewModel.getLabelText()
                indexString = viewModel.index?.toString() ?: ""

                dividerVisibility = if (viewModel.productValue.id != null) View.VISIBLE else View.INVISIBLE

                // period comes from the same labelData.dateEnd that gates the counter below. With
                // no labelData, dateEnd is null.
                period = BlockItemListProductViewModel.secondsUntil(dateEnd)

            } else {
                // A visibility of 0 equals View.VISIBLE. A null viewModel therefore leaves the
                // label, index and divider visible while their content is cleared.
                bindField = false
                labelVisibility = 0
                productPriceReference = null
                indexVisibility = 0
                displayName = null
                productImage = null
                productPrice = null
                backgroundDrawable = null
                labelBackground = null
                enableCounter = false
                dateEnd = null
                period = 0L
                productLabelLink = null
                labelText = null
                indexString = null
                dividerVisibility = 0
            }
        } else {
            // This branch runs only when neither bit is set. The apply block below is skipped in
            // that case, so these defaults are never written to views.
            bindField = false
            labelVisibility = 0
            productPriceReference = null
            indexVisibility = 0
            displayName = null
            productImage = null
            productPrice = null
            backgroundDrawable = null
            labelBackground = null
            enableCounter = false
            dateEnd = null
            period = 0L
            productLabelLink = null
            labelText = null
            indexString = null
            dividerVisibility = 0
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            // The counter background is set before the range check, so it changes even when the
            // counter ends up hidden.
            countDownView.background = backgroundDrawable

            // The hour limit comes from the "MAP_CONSTANTS" map. A missing map or key gives 0,
            // which makes the range 1..0 empty and hides the counter. A non-numeric value throws
            // NumberFormatException. Example: "24" gives an upper bound of 24 * 60 * 60 = 86,400
            // seconds, the unit of period.
            countDownView.let { view ->
                val defaultCounterTime =
                    if (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS") != null) {
                        if (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")
                                ?.get("DEFAULT_COUNTER_HOURS") != null
                        ) {
                            var timeDefaultCounterTime =
                                PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")!!["DEFAULT_COUNTER_HOURS"]
                            Integer.parseInt(timeDefaultCounterTime!!)
                        } else {
                            0
                        }
                    } else {
                        0
                    }

                // The counter is only shown when the end date falls within the default counter window
                if (dateEnd != null && dateEnd != "" && period in 1..(defaultCounterTime * 60 * 60)) {
                    // Example: with "24" hours and an end date one hour away, period is 3600,
                    // which lies in 1..86400, so initTimer gets 3600. A period of 0 or less, or
                    // one above the window, takes the else branch. The range check also keeps
                    // toInt within Int range.
                    view.initTimer(period.toInt(), enableCounter)
                    view.startTimer()
                    view.setRectangularBackground(false)
                } else {
                    view.stopTimer()
                    // INVISIBLE keeps the view's space in the layout.
                    view.visibility = View.INVISIBLE
                }
            }

            BlockItemListProductViewModel.loadImage(imageView, productImage)
            TextViewBindingAdapter.setText(this.labelText, labelText)
            labelLayout.background = labelBackground
            labelLayout.visibility = labelVisibility

            BlockItemListProductViewModel.bindImageOrHide(iconView, productLabelLink)

            divider.visibility = dividerVisibility
            // The footer is made visible on every bind, whatever the data.
            footerLayout.visibility = View.VISIBLE

            TextViewBindingAdapter.setText(titleText, displayName)
            TextViewBindingAdapter.setText(indexText, indexString)
            indexText.visibility = indexVisibility
            TextViewBindingAdapter.setText(priceReferenceText, productPriceReference)
            TextViewBindingAdapter.setText(priceText, productPrice)
        }
    }

    /**
     * This returns true while any dirty bit is set, including the initial -1.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 5 is accepted. The value is cast to BlockItemListProductViewModel, so
     * another type throws, while null is allowed and binds the empty defaults. OR-ing in bit 1
     * keeps a pending bit 2.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            viewModel = value as BlockItemListProductViewModel?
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
     * No observable fields are tracked, so only setVariable and invalidateAll cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
