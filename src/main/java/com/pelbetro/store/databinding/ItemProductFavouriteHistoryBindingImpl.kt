/*
 * Binds a BlockItemListProductViewModel to a product card: one image, three texts from the view
 * model and a text built from the product's variants. setVariable stores the view model and raises
 * dirty bit 0x1, while the public constructor and invalidateAll set 0x2. executeBindings clears
 * the bits under the lock before writing the views. Bit 0x2 also underlines nameView, so the
 * underline is applied on the first pass and after invalidateAll, not on view model changes.
 */
package com.pelbetro.store.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.google.android.material.card.MaterialCardView
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel

class ItemProductFavouriteHistoryBindingImpl :
        ItemProductFavouriteHistoryBinding {
    /**
     * Starts with every bit set; the public constructor narrows it to 0x2 before the first rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The only bound view held in this class rather than the base; it receives the product image.
     */
    @JvmField
    val favouriteIcon: ImageView

    /**
     * mapBindings fills a 7-slot array from tagged views only, since no id map is passed.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)
    ) {
        card.setTag(null as Any?)
        favouriteIcon.setTag(null as Any?)
        nameView.setTag(null as Any?)

        subtitleView.setTag(null as Any?)
        priceView.setTag(null as Any?)
        discountView.setTag(null as Any?)
        quantityView.setTag(null as Any?)
        setRootTag(view)
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    /**
     * Slots reach the base out of order, e.g. slot 6 is passed fourth and slot 4 last. Slot 1 is
     * kept for favouriteIcon.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        listOf: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        listOf[0] as MaterialCardView,
        listOf[2] as TextView,
        listOf[3] as TextView,
        listOf[6] as TextView,
        listOf[5] as TextView,
        listOf[4] as TextView,
    ) {
        favouriteIcon = listOf[1] as ImageView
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
        var state = false
        when (variableId) {
            // 5 is the id of the viewModel binding variable
            5 -> {
                viewModel = variable as BlockItemListProductViewModel?
                synchronized(this) {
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
        var viewModelName: String? = null
        var viewModelValue: String? = null
        var viewModelDisplayPrice: String? = null
        var viewModelImage: String? = null

        var stringBuilder: String? = null
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = this.viewModel
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                // read viewModel.getPriceText()
                viewModelValue = viewModel.getPriceText()

                // Starts from "", so a product with no variants binds empty text. Each variant
                // adds one line, e.g. Size/M and Color/Red give "Size: M\nColor: Red\n" with a
                // trailing newline.
                stringBuilder = ""
                if (viewModel.productValue.variantsList != null) {
                    for (i in viewModel.productValue.variantsList.orEmpty())
                        stringBuilder += i.label + ": "+ i.value + "\n"
                }
                    // These three values are written below to discountView, subtitleView and
                    // favouriteIcon in that order; the price text goes to priceView.
                    viewModelName = viewModel.getPriceReferenceText()
                    viewModelDisplayPrice = viewModel.getDisplayName()
                    viewModelImage = viewModel.getImageUrl()
                }
            }
        if ((dirtyFlags and 0x3L) != 0L) {
            BlockItemListProductViewModel.loadImage(favouriteIcon, viewModelImage)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, viewModelDisplayPrice)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceView, viewModelValue)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(discountView, viewModelName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityView, stringBuilder)
        }
        // Runs only for bit 0x2. A view model change alone (flags 1) skips it, and the flag set
        // earlier stays on nameView's paint. nameView gets no text from this binding.
        if ((dirtyFlags and 0x2L) != 0L) {
            // 8 = Paint.UNDERLINE_TEXT_FLAG
            nameView.setPaintFlags(nameView.getPaintFlags() or 8)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
