package com.pelbetro.store.utils.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.R
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

/**
 * No item list is held, so counting, binding and item taps all throw. Any layout pass that asks
 * for the item count throws too.
 */
class ProductListSocialAdapter :
	RecyclerView.Adapter<ProductListSocialAdapter.ItemHolder>() {

	companion object {}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
		val mView: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_product_list, parent, false)
		val mHolder = ItemHolder(mView.root)
		val v = mHolder.itemView
		// The item view's taps go through the single-click wrapper, given 500 as its argument.
		v.setSingleClickListener(
			object : OnSingleClick {
				override fun onSingleClick(view: View) {
					mHolder.layoutPosition
					// No item list is held, so the clicked position cannot be resolved.
					throw NullPointerException()
				}
			},
			500
		)

		return mHolder
	}

	override fun getItemCount(): Int {
		// No item list is held, so there is nothing to count.
		throw NullPointerException()
	}

	inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

	override fun onBindViewHolder(holder: ItemHolder, position: Int) {
		// No item list is held, so there is nothing to bind.
		throw NullPointerException()
	}

	interface ProductListBtnClickListener
}
