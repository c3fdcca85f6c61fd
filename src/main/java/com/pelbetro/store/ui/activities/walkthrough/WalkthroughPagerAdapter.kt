/*
 * Builds one page view per position from three parallel resource arrays. The page count follows
 * the subtitle array, so the title and image arrays need at least that many entries or
 * instantiateItem fails with an index error. Each inflated view is added to the container and also
 * returned as its key. isViewFromObject matches that key by equality and destroyItem removes it
 * again.
 */
package com.pelbetro.store.ui.activities.walkthrough

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.pelbetro.store.R

class WalkthroughPagerAdapter(
		private val subtitleStringRes: IntArray,
		private val contentStringRes: IntArray,
		private val bgRes: IntArray) : PagerAdapter() {

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as View)
	}

	override fun getCount(): Int {
		return subtitleStringRes.size
	}

	@SuppressLint("ResourceType")
	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val view = View.inflate(container.context, R.layout.walkthrought_pager_content, null)

		// The ?. calls skip any of the three views that the inflated layout lacks.
		view.findViewById<TextView>(R.id.title)?.text = container.context.getString(contentStringRes[position])
		view.findViewById<TextView>(R.id.subTitle)?.text = container.context.getString(subtitleStringRes[position])
		view.findViewById<ImageView>(R.id.image_walkthrough)?.setImageDrawable(container.context.getDrawable(bgRes[position]))

		container.addView(view)

		return view
	}


	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj
	}
}
