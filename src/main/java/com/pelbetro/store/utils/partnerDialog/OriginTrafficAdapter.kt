/*
 * Feeds the partner spinner with one text row per OriginTrafficDto, showing its
 * partnerDescription. The list is a public var that the dialog replaces before calling
 * notifyDataSetChanged. getItem and getItemId carry no data, so the dialog resolves selections by
 * position against its own list.
 */
package com.pelbetro.store.utils.partnerDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.originTraffic.OriginTrafficDto

class OriginTrafficAdapter(context: Context, var originTraffics: List<OriginTrafficDto>?) :
    BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return originTraffics?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row already carries its ItemRowHolder in the tag, and only fresh inflations
        // create one, which the cast below depends on.
        val view: View = if (convertView != null) {
            convertView
        } else {
            val viewItem = inflater.inflate(R.layout.view_drop_down_menu, parent, false)
            val viewHolder = ItemRowHolder(viewItem)
            viewItem.tag = viewHolder
            viewItem
        }

        val holder: ItemRowHolder = view.tag as ItemRowHolder
        val params = view.layoutParams
        params.height = (40 * view.resources.displayMetrics.density).toInt()
        view.layoutParams = params

        val items = originTraffics
        // A placeholder entry with an empty description gives a blank row.
        holder.label.text = if (items != null) items[position].partnerDescription else ""

        return view
    }

    class ItemRowHolder(viewItem: View) {
        val label: TextView = viewItem.findViewById(R.id.txtDropDownLabel)!!
    }
}
