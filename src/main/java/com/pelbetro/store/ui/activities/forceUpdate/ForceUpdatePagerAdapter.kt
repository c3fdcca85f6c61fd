/*
 * Builds one inflated page per pager position, and getCount takes the page count from the subtitle
 * array. The title, subtitle and type arrays are read by the same position. instantiateItem adds
 * the page view to the container and returns it as the page key. isViewFromObject matches views by
 * equality, and destroyItem removes the same view.
 */
package com.pelbetro.store.ui.activities.forceUpdate

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.PagerAdapter
import com.pelbetro.store.R

/**
 * A simple pager adapter that represents the [ForceUpdateActivity] pages in sequence
 */
class ForceUpdatePagerAdapter(
    private val subtitleStringRes: Array<String>,
    private val contentStringRes: Array<String>,
    private val typeRes: Array<String>
) :
    PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return subtitleStringRes.size
    }

    @SuppressLint("ResourceType")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = typeRes[position]
        val inflater = View.inflate(container.context, R.layout.force_update_pager_content, null)

        // INFO and SUGGEST_UPDATE both use ic_suggest, and FORCE_UPDATE uses ic_force.
        // APP_DISABLE, and any other string, falls through to ic_error.
        val drawable = when (type) {
            ForceUpdateActivity.TYPE_INFO -> {
                AppCompatResources.getDrawable(container.context, R.drawable.ic_suggest)!!
            }
            ForceUpdateActivity.TYPE_SUGGEST_UPDATE -> {
                AppCompatResources.getDrawable(container.context, R.drawable.ic_suggest)!!
            }
            ForceUpdateActivity.TYPE_FORCE_UPDATE -> {
                AppCompatResources.getDrawable(container.context, R.drawable.ic_force)!!
            }
            else -> {
                AppCompatResources.getDrawable(container.context, R.drawable.ic_error)!!
            }
        }

        inflater.findViewById<ImageView>(R.id.image_walkthrough)?.setImageDrawable(drawable)
        // ForceUpdateActivity passes the builder's titleRes as contentStringRes, so it fills the
        // title view.
        inflater.findViewById<TextView>(R.id.title)?.text = contentStringRes[position]
        inflater.findViewById<TextView>(R.id.subTitle)?.text = subtitleStringRes[position]


        container.addView(inflater)
        return inflater
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
