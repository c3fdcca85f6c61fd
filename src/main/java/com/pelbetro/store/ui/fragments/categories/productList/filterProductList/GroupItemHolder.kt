/*
 * Binds the header row of a filter group: its title, a badge with the count of applied children,
 * and an arrow that swaps between down and up drawables when the base holder calls collapse or
 * expand. The holder registers itself as the row's click listener, so taps reach GroupViewHolder's
 * handling.
 */
package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.pelbetro.store.R
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableGroup
import com.pelbetro.store.ui.view.expandablerecyclerview.viewholders.GroupViewHolder

import timber.log.Timber

class GroupItemHolder(
    itemView: View,
    context: Context
) :
    GroupViewHolder(itemView) {
    private val name: TextView
    private val childApplied: TextView
    private val arrow: ImageView
    /**
     * Context kept for loading drawables and fonts after construction.
     */
    private val mCtx: Context = context
    private fun animateCollapse() {
        arrow.setImageDrawable( AppCompatResources.getDrawable(mCtx, R.drawable.ic_drop_down)!! )
    }

    private fun animateExpand() {
        arrow.setImageDrawable( AppCompatResources.getDrawable(mCtx, R.drawable.ic_drop_up)!! )
    }

    override fun collapse() {
        animateCollapse()
    }

    override fun expand() {
        animateExpand()
    }

    fun setGroupApplied(string: String) {
        childApplied.text = string
        // The text "0" hides the badge; any other value, including an empty string, shows it.
        if(string=="0") {Timber.d("View hide ${childApplied} ${childApplied.id}");childApplied.visibility = View.GONE}
        else{Timber.d("View show ${childApplied} ${childApplied.id}");childApplied.visibility = View.VISIBLE }
    }

    fun setTitle(group: ExpandableGroup<*>) {
        name.text = group.title
    }

    fun showDrawable(show: Boolean) {
        // Hiding uses GONE, so the arrow frees its space in the layout.
        if (show) {
            Timber.d("View show ${arrow} ${arrow.id}"); arrow.visibility = View.VISIBLE
        }
        else {
            Timber.d("View hide ${arrow} ${arrow.id}"); arrow.visibility = View.GONE
        }
    }

    /**
     * Semibold face when expanded, regular otherwise; the result is nullable when the font cannot
     * be loaded.
     */
    private fun getFont(isExpanded: Boolean): Typeface? =
        ResourcesCompat.getFont(
            mCtx, if (isExpanded) R.font.proxima_nova_semibold else R.font.proxima_nova
        )

    init {
        name =
            itemView.findViewById<View>(R.id.name) as TextView
        childApplied =
            itemView.findViewById<View>(R.id.child_applied) as TextView
        arrow =
            itemView.findViewById<View>(R.id.arrow) as ImageView
        itemView.setOnClickListener(this)
    }
}
