/*
 * Orders-list RecyclerView that drives sibling initial, loading, empty, no-results, filter and
 * results views. setAdapter moves an EmptyRecyclerViewOrdersObserver to the new adapter, so every
 * data change runs checkIfEmpty. checkIfEmpty chooses between the empty and no-results views by
 * whether a search query is typed, hides the other state views, shows resultsView, and hides the
 * list itself when it is empty. showInitialState and showLoading are called from outside for the
 * states before results arrive. All view fields must be assigned first, because the guards check
 * only some of them and the rest are dereferenced with !!.
 */
package com.pelbetro.store.utils

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.R
import timber.log.Timber

class EmptyRecyclerViewOrders(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    var emptyView: View? = null
    var loadingView: View? = null
    var resultsView: View? = null
    var initialView: View? = null
    private val observer = EmptyRecyclerViewOrdersObserver(this)
    var filterView: View? = null
    var noResultsView: LinearLayout? = null
    var searchView: SearchView? = null

    internal fun checkIfEmpty() {


        // Runs only when emptyView and an adapter are set; noResultsView, filterView, initialView,
        // resultsView and loadingView must also be set, or !! throws.
        if (emptyView != null && adapter != null) {

            val empty = adapter!!.itemCount == 0

            if (empty) {
                var message1 = context.getString(R.string.filter_orders_no_results_search_message_part1)
                var message2 = context.getString(R.string.filter_orders_no_results_search_message_part2)
                // A non-empty query means the empty list came from a search; query abc yields
                // message1 + " 'abc' " + message2 in the no-results text.
                if(searchView != null && searchView!!.query.length > 0) {
                    Timber.d("View hide ${emptyView} ${emptyView!!.id}")
                    emptyView!!.visibility = GONE
                    noResultsView!!.findViewById<TextView>(R.id.tv_no_results_search)!!.text =
                        message1 + " '" + searchView!!.query + "' " + message2
                    Timber.d("View show ${noResultsView} ${noResultsView!!.id}")
                    noResultsView!!.visibility = VISIBLE
                } else {
                    Timber.d("View show ${emptyView} ${emptyView!!.id}")
                    emptyView!!.visibility = VISIBLE
                    Timber.d("View hide ${noResultsView} ${noResultsView!!.id}")
                    noResultsView!!.visibility = GONE

                }
            } else {
                Timber.d("View hide ${emptyView} ${emptyView!!.id}")
                emptyView!!.visibility = GONE
                Timber.d("View hide ${noResultsView} ${noResultsView!!.id}")
                noResultsView!!.visibility = GONE

            }
            Timber.d("View hide ${filterView} ${filterView!!.id}")
            filterView!!.visibility = GONE
            Timber.d("View hide ${initialView} ${initialView!!.id}")
            initialView!!.visibility = GONE
            Timber.d("View show ${resultsView} ${resultsView!!.id}")
            resultsView!!.visibility = VISIBLE
            Timber.d("View hide ${loadingView} ${loadingView!!.id}")
            loadingView!!.visibility = GONE
            // The list hides when it is empty, so only the empty or no-results view appears in its
            // place.
            visibility = if (empty) GONE else VISIBLE
        }
    }

    /**
     * Unlike EmptyRecyclerView, no check runs here; the views update on the adapter's first
     * notification.
     */
    override fun setAdapter(adapter: Adapter<*>?) {

        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)


    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Scales only the vertical velocity; a 5000 px/s fling becomes 1500, and the horizontal
        // velocity is unchanged.
        return super.fling(velocityX, (velocityY * 0.3).toInt())
    }



    /**
     * The guard checks only initialView and adapter, but filterView, emptyView, resultsView and
     * loadingView are dereferenced with !!.
     */
    fun showInitialState() {
        if (initialView != null && adapter != null) {
            initialView!!.visibility = VISIBLE
            Timber.d("View hide ${filterView} ${filterView!!.id}")
            filterView!!.visibility = GONE
            Timber.d("View hide ${emptyView} ${emptyView!!.id}")
            emptyView!!.visibility = GONE
            Timber.d("View hide ${resultsView} ${resultsView!!.id}")
            resultsView!!.visibility = GONE
            Timber.d("View hide ${loadingView} ${loadingView!!.id}")
            loadingView!!.visibility = GONE
        }

    }
    /**
     * Leaves resultsView and noResultsView untouched; initialView, emptyView and filterView must
     * be set even though only loadingView is checked.
     */
    internal fun showLoading( show: Boolean) {
        if (loadingView != null) {
            Timber.d("View hide ${initialView} ${initialView!!.id}")
            initialView!!.visibility = GONE
            loadingView!!.visibility = if (show) VISIBLE else GONE
            Timber.d("View hide ${emptyView} ${emptyView!!.id}")
            emptyView!!.visibility = GONE
            Timber.d("View hide ${filterView} ${filterView!!.id}")
            filterView!!.visibility = GONE

            loadingView?.let {
                // This layout's image id is R.id.animated_image; only Animatable drawables are
                // started or stopped.
                val imageView = it.findViewById<ImageView>(R.id.animated_image)!!
                val progress = imageView.drawable
                when (progress) {
                    is Animatable -> {
                        if (show) {
                            progress.start()
                        } else {
                            progress.stop()
                        }
                    }
                }
            }//let end
        }
    }



}
