/*
 * Feeds the walkthrough pages to a ViewPager. Each page inflates the same layout, and its position
 * indexes both arrays, one for the title string and one for the image.
 */
package com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.pelbetro.store.R

class WalkthroughVendingMachinePagerAdapter(private val contentStringRes: IntArray, private val bgRes: IntArray) : PagerAdapter() {

    /**
     * instantiateItem returns the page's root view as its key, so a plain equality check matches a
     * view to its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutView: View = View.inflate(container.context, R.layout.walkthrough_vending_machine_pager_content, null)
        val title: TextView = layoutView.findViewById<TextView>(R.id.title_vending)!!
        val img: ImageView = layoutView.findViewById<ImageView>(R.id.image_walkthrough_vending)!!
        // The count comes only from contentStringRes, so bgRes must be at least as long, or a page
        // past its end throws ArrayIndexOutOfBoundsException.
        title.text = container.context.getString(contentStringRes[position])
        img.setImageDrawable(container.context.getDrawable(bgRes[position]))
        container.addView(layoutView)
        return layoutView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the root view that instantiateItem added and returned for this position.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return contentStringRes.size
    }

}
