/*
 * Feeds a dropdown spinner with DestinationDto rows, each a single TextView labelled "store |
 * language". Rows are reused through the holder kept in the view tag. The dialog swaps
 * filteredDestinations and calls notifyDataSetChanged to change what is shown, so the constructor
 * list only seeds it.
 */
package com.pelbetro.store.utils.partnerDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.originTraffic.DestinationDto

class LanguageAdapter(context: Context, val destinations: List<DestinationDto>?) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Read on every getCount and getView call; null yields zero rows.
     */
    var filteredDestinations: List<DestinationDto>? = destinations

    override fun getCount(): Int {
        return filteredDestinations?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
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
        // Forces each row to 40 dp, converted to pixels by screen density: at density 2.0 the
        // height is 80 px.
        params.height = (40 * view.resources.displayMetrics.density).toInt()
        view.layoutParams = params

        val item = filteredDestinations

        var label = ""
        if (item != null) {
            // An entry whose storeDescription is empty, such as the dialog's placeholder
            // destination, gets a blank label.
            if (item[position].storeDescription != "") {
                label = item[position].storeDescription + " | " + item[position].languageDescription
            }
        }

        holder.label.text = label

        return view
    }

    class ItemRowHolder(viewItem: View) {
        val label: TextView = viewItem.findViewById(R.id.txtDropDownLabel)!!
    }
}
