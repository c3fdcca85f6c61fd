/*
 * Binds one child row of the expandable filter list: a text label, a count suffix, a checkbox
 * image for the applied state, and a star rating that shows only when the label is empty. Views
 * are looked up once in init and reused on every bind.
 */
package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.pelbetro.store.R
import com.pelbetro.store.ui.view.expandablerecyclerview.viewholders.ChildViewHolder

class ChildItemHolder(itemView: View) : ChildViewHolder(itemView) {
    private val checkBoxName: TextView
    private val childRatingBar: RatingBar
    private val flRatingBar: FrameLayout
    private val childNItemTV: TextView
    private val checkImage: ImageView

    fun setChildApplied(isApplied: Boolean) {
        checkImage.setImageDrawable(
            AppCompatResources.getDrawable(
                itemView.context,
                if (isApplied) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected
            )!!
        )
    }

    fun setName(name: String) {
        checkBoxName.text = name
        // An empty name shows the rating frame instead; any non-empty name hides it.
        flRatingBar.visibility = if (name!="") View.GONE else View.VISIBLE
    }

    fun setNumItems(nItems: String) {
        childNItemTV.text = nItems
    }

    fun setStars(numb : Int){
        // The bar always has five stars and numb sets how many are filled, e.g. 3 fills three of
        // five.
        childRatingBar.numStars = 5
        childRatingBar.rating = numb.toFloat()
    }


    init {
        checkBoxName = itemView.findViewById<View>(R.id.checkBoxName) as TextView
        childRatingBar = itemView.findViewById<View>(R.id.rating_bar) as RatingBar
        flRatingBar =  itemView.findViewById<View>(R.id.fl_rating_bar) as FrameLayout
        childNItemTV = itemView.findViewById<View>(R.id.n_items) as TextView
        checkImage = itemView.findViewById<View>(R.id.checkImage) as ImageView
    }
}
