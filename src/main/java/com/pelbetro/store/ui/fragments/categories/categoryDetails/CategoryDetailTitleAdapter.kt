/*
 * Adapter for a single header cell that shows a category title and message. When the parent uses a
 * StaggeredGridLayoutManager, the cell spans every column and is sized from the screen width
 * passed in. Callers change the text through updateCategoryDetail, which triggers a rebind.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import timber.log.Timber

class CategoryDetailTitleAdapter(val mCtx: MainActivity, val screenWidth: Int) : RecyclerView.Adapter<CategoryDetailTitleAdapter.ItemHolder>() {

    var mTitle = ""
    var mMsg = ""

    /**
     * attachToRoot is false because RecyclerView attaches the holder view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_detail_title, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        holder.tvTitle.text = mTitle
        holder.tvMsg.text = mMsg

        // Resizing runs on every bind, so a recycled view is sized again.
        resize(holder.itemView)
    }

    private fun resize(itemView: View) {
        val lp = itemView.layoutParams
        when {
            lp is StaggeredGridLayoutManager.LayoutParams -> {
                lp.isFullSpan = true
                lp.width = screenWidth
                // The height is half the width: with screenWidth 1080, the cell is 1080 by 540 px.
                lp.height = screenWidth / 2
                itemView.layoutParams = lp
                itemView.requestLayout()

            }
            else -> Timber.e("random number no executed ${itemView.layoutParams.width} ${itemView.layoutParams.height} \n")
        }
    }

    inner class ItemHolder(
            itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws at holder creation if the inflated layout lacks this id.
         */
        val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title_header)!!
        val tvMsg: TextView = itemView.findViewById<TextView>(R.id.tv_msg_header)!!
    }

    override fun getItemCount(): Int {
        // The count is fixed at one, so the header is shown even before updateCategoryDetail, with
        // empty text.
        return 1
    }

    fun updateCategoryDetail(title: String, msg: String) {
        mTitle = title
        mMsg = msg
        // This rebinds the single item, which also re-applies resize.
        notifyDataSetChanged()
    }
}
