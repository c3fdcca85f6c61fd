/*
 * Binds one combo block item, which shows two products, to its card views from a
 * BlockItemListComboViewModel. setVariable stores the view model and sets dirty bit 1, while init
 * and invalidateAll set bit 2. requestRebind later drives executeBindings, which reads and clears
 * the bits under a lock. It then derives every text, image, drawable and visibility first and
 * writes them all to the views in one pass.
 */
package com.pelbetro.store.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.ui.view.blocksManager.BlockItemListComboViewModel
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListImageViewModel
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd

/**
 * The os array holds the 12 views found by mapBindings. Indices 0, 1, 2, 5, 6 and 8 to 11 go to
 * the base binding, and 3, 4 and 7 become the fields below.
 */
class ItemBlockComboBindingImpl internal constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ItemBlockComboBinding(bindingComponent, root, os[0] as MaterialCardView, os[6] as DynamicCountDownViewProd, os[1] as ImageView, os[2] as ImageView, os[5] as TextView, os[8] as TextView, os[9] as TextView, os[10] as TextView, os[11] as TextView) {
    val contentLayout: LinearLayout
    val imageView: ImageView
    val discountLayout: LinearLayout
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind was requested. The initial
     * -1 is replaced by 2 in init.
     */
    var mDirtyFlags: Long = -1
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null))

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

    /**
     * Only variable id 5 is handled; any other id returns false, so the caller knows it was not
     * consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            viewModel = variable as BlockItemListComboViewModel?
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
        var labelText: String? = null
        var dateEnd: String? = null
        var counterBackground: Drawable? = null
        var firstProductImage: String? = null
        var secondProductImage: String? = null
        var firstProductName: SpannableStringBuilder? = null
        var secondProductName: SpannableStringBuilder? = null
        var labelBackground: Drawable? = null
        var labelIcon: String? = null
        var labelVisibility = 0
        var showCounter = false
        var priceReference: String? = null
        var priceS: String? = null
        var showMoreVisibility = 0
        var timer: Long = 0
        val dirtyFlags: Long
        // Reading and clearing the flags together means a setVariable call during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        // Mask 3 covers both bits, so either a new view model or a full invalidation rebinds every
        // view.
        if (dirtyFlags and 3L != 0L) {
            if (viewModel != null) {
                labelText = viewModel.combo.label?.trim()
                // Indexes 0 and 1 and the name assertions require a combo with at least two
                // products whose names are set; otherwise this throws.
                secondProductImage = viewModel.combo.products[1].image
                firstProductImage = viewModel.combo.products[0].image
                // A label of "" hides the label row even when showPromoLabel is true. A null label
                // does not equal "", so it is shown when showPromoLabel is true.
                labelVisibility = if (viewModel.combo.label != "" && viewModel.showPromoLabel) View.VISIBLE else View.GONE
                firstProductName = SpannableStringBuilder(viewModel.combo.products[0].name!!.trim())
                // A zero-length paragraph span at offset 0 draws a bullet before the name with a
                // 15 pixel gap.
                firstProductName.setSpan(BulletSpan(15), 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                secondProductName = SpannableStringBuilder(viewModel.combo.products[1].name!!.trim())
                secondProductName.setSpan(BulletSpan(15), 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                priceReference = viewModel.getTrimmedPriceReference()
                labelBackground = viewModel.getBackgroundLabelProduct()
                counterBackground = viewModel.getBackgroundCounterProduct()
                showCounter = viewModel.showCounter
                dateEnd = viewModel.combo.labelData.dateEnd
                labelIcon = viewModel.combo.labelData.icon
                // The "show more" entry hides this layout
                showMoreVisibility = if (viewModel.combo.products[0].brand == "BLOCK_KEY_HAVE_SHOW_MORE") View.GONE else View.VISIBLE
                priceS = viewModel.combo.price.trim()
                timer = BlockItemListComboViewModel.secondsUntil(dateEnd)
            }
            // With a null view model these writes use the defaults: null texts, images and
            // backgrounds, visibility 0 (View.VISIBLE), timer 0 and showCounter false.
            countDownView.background = counterBackground
            BlockItemListComboViewModel.setupCountDown(countDownView, dateEnd, timer, showCounter)
            BlockItemListImageViewModel.loadImage(firstImageView, firstProductImage)
            BlockItemListImageViewModel.loadImage(secondImageView, secondProductImage)
            TextViewBindingAdapter.setText(labelView, labelText)
            contentLayout.background = labelBackground
            contentLayout.visibility = labelVisibility
            BlockItemListProductViewModel.bindImageOrHide(imageView, labelIcon)
            discountLayout.visibility = showMoreVisibility
            TextViewBindingAdapter.setText(firstNameView, firstProductName)
            TextViewBindingAdapter.setText(secondNameView, secondProductName)
            TextViewBindingAdapter.setText(priceReferenceView, priceReference)
            TextViewBindingAdapter.setText(priceView, priceS)
        }
    }

    init {
        contentLayout = os[3] as LinearLayout
        imageView = os[4] as ImageView
        discountLayout = os[7] as LinearLayout
        // The view tags are cleared once mapBindings has used them, and the binding is then
        // attached to the root view.
        cardView.tag = null
        countDownView.tag = null
        firstImageView.tag = null
        secondImageView.tag = null
        labelView.tag = null
        contentLayout.tag = null
        imageView.tag = null
        discountLayout.tag = null
        firstNameView.tag = null
        secondNameView.tag = null
        priceReferenceView.tag = null
        priceView.tag = null
        setRootTag(root)
        // Setting bit 2 and requesting a rebind makes the first executeBindings fill every view.
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
