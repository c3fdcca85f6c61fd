/*
 * Shows a list of search terms in a RecyclerView and reports a tapped term to the listener given
 * at construction. The terms live in trendList, which setList replaces before rebinding every row.
 * Each row is inflated from item_search_term and shows only the term text, while each holder's
 * click handler reads the term back from trendList.
 */
package com.pelbetro.store.ui.fragments.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.search.recentSearch.TermRecentSearchDto
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

class TrendListAdapter(
    val context: Context, val btnlistener: TrendListBtnClickListener
) :
    RecyclerView.Adapter<TrendListAdapter.TrendViewHolder>() {
    /**
     * Assigning this directly does not notify the RecyclerView, so rows keep showing old terms
     * until something rebinds them; setList assigns and notifies together.
     */
    var trendList: List<TermRecentSearchDto> = emptyList()

    inner class TrendViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var text: TextView
        init {
            // The !! makes holder construction throw if the inflated layout has no tvTerm view.
            text = itemView.findViewById<TextView>(R.id.tvTerm)!!
                itemView.setSingleClickListener(object : OnSingleClick{
                    override fun onSingleClick(view: View) {
                        // The term is looked up when the click happens, using layoutPosition, so
                        // it follows the row's current place in the list rather than the position
                        // it was bound at.
                        btnlistener.onTermClick(
                            trendList[layoutPosition].term,
                            SearchListAdapter.TAG
                        )
                    }

                }, 500)



        }
    }

    interface TrendListBtnClickListener {
        fun onTermClick(term:String,adapter:String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_search_term, parent, false)
        return TrendViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrendViewHolder, position: Int) {
        holder.text.text=trendList[position].term
    }

    override fun getItemCount(): Int {
        return trendList.size
    }

    fun setList(list: List<TermRecentSearchDto>) {
        this.trendList = list
        notifyDataSetChanged()
    }
}
