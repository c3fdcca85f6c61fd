/*
 * Shows recent search terms as plain text rows. setList replaces the whole list and redraws it.
 * Tapping a row sends that term, tagged with SearchListAdapter.TAG, to the listener.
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

class TermListAdapter(val context: Context, val btnlistener: TermListBtnClickListener) : RecyclerView.Adapter<TermListAdapter.TermViewHolder>() {

    interface TermListBtnClickListener {
        fun onTermClick(term: String, adapter: String)
    }

    /**
     * Replaced as a whole by setList and not changed in place by this adapter.
     */
    var termList: List<TermRecentSearchDto> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_term, parent, false)
        return TermViewHolder(view)
    }

    override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
        holder.text.text = termList[position].term
    }

    override fun getItemCount(): Int {
        return termList.size
    }


    inner class TermViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder; tvTerm must exist in item_search_term.
         */
        var text: TextView = itemView.findViewById<TextView>(R.id.tvTerm)!!

        init {
            itemView.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    // layoutPosition is read at tap time, so the listener set once in init follows
                    // the term the holder currently shows.
                    btnlistener.onTermClick(termList[layoutPosition].term, SearchListAdapter.TAG)
                }
            }, 500)
        }

    }

    fun setList(list: List<TermRecentSearchDto>) {
        this.termList = list
        // A full notify is used because the list is swapped wholesale.
        notifyDataSetChanged()
    }

}
