/*
 * A RecyclerView that shows or hides a group of companion views (empty, no-results, filters,
 * loading, error and swipe) based on the adapter's item count, the search query, and loading or
 * error state set by the caller. setEmptyView stores the companion views and setSearchView stores
 * the search box. setAdapter attaches an observer so that change, insert and remove events rerun
 * checkIfEmpty. showLoading and showError set the same visibilities directly, and showLoading also
 * starts or stops the loading animation. setEmptyView must be called first, because each method
 * returns early while its required views are null.
 */
package com.pelbetro.store.ui.fragments.search

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SearchView

import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.R

class EmptyRecyclerSearchView : RecyclerView {
    private var errorView: View? = null
    private var emptyView: View? = null
    private var loadingView: View? = null
    private var filtersView: View? = null
    private var noResultsView: View? = null
    private var searchView: SearchView? = null
    private var swipe: View? = null

    /**
     * Only full changes, inserts and removals are overridden. Item-range change and move events
     * keep the default no-op and do not rerun checkIfEmpty.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = checkIfEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkIfEmpty()
    }

    /**
     * Finds R.id.animated_image_pl inside the loading view. That id must resolve to an ImageView,
     * or the cast throws. A null or non-Animatable drawable is skipped.
     */
    private fun startAnimation(isVisible: Boolean) {
        loadingView?.let { view ->
            (view.findViewById<View>(R.id.animated_image_pl) as ImageView).drawable?.let { drawable ->
                (drawable as? Animatable)?.let {
                    if (isVisible) it.start() else it.stop()
                }
            }
        }
    }

    /**
     * Runs only once emptyView, errorView and an adapter are all set. For the views below, a null
     * searchView is treated like an empty query.
     */
    internal fun checkIfEmpty() {
        emptyView?.let { emptyView ->
            errorView?.let { errorView ->
                adapter?.let { adapter ->

                    val emptyViewVisibility = adapter.itemCount == 0

                    // && binds before ||, so the empty view shows in two cases. With 0 items and
                    // query "" it is VISIBLE, and with no search view it is VISIBLE even when
                    // there are items. With 3 items and query "", or with query "abc", it is GONE.
                    emptyView.visibility =
                            if (emptyViewVisibility && searchView?.query?.isEmpty() == true || searchView == null) View.VISIBLE else View.GONE
                    // The no-results and filters views depend only on the query, not the item
                    // count. For example, query "shoe" with 5 items still shows no-results.
                    noResultsView!!.visibility =
                            if (searchView?.query?.isEmpty() == true || searchView == null) View.GONE else View.VISIBLE
                    filtersView!!.visibility =
                            if (searchView?.query?.isEmpty() == true || searchView == null) View.GONE else View.VISIBLE
                    // The swipe view is the inverse of no-results: it shows only while the query
                    // is empty or no search view is set.
                    swipe?.visibility =
                            if (searchView?.query?.isEmpty() == true || searchView == null) View.VISIBLE else View.GONE
                }
            }
        }
    }

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer is removed from the old adapter before the swap, so the old adapter stops
        // triggering checkIfEmpty.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        // Registering the observer fires no event, so visibility is recomputed here for the new
        // adapter.
        checkIfEmpty()
    }

    /**
     * noResultsView and filtersView are declared nullable, but the check and show methods
     * dereference them with !!, so passing null makes those methods throw.
     */
    fun setEmptyView(emptyView: View?, noResultsView: View?, loadingView: View, swipe: View?, errorView: View, filtersView: View) {
        this.emptyView = emptyView
        this.noResultsView = noResultsView
        this.loadingView = loadingView
        this.swipe = swipe
        this.errorView = errorView
        this.filtersView = filtersView
        checkIfEmpty()
    }

    /**
     * Only stores the view. Visibilities are not recomputed until the next adapter event or the
     * next setAdapter or setEmptyView call.
     */
    fun setSearchView(searchView: SearchView) {
        this.searchView = searchView
    }

    /**
     * Does nothing unless loadingView, an adapter and errorView are set. Showing the error hides
     * every other companion view. Hiding it restores swipe and filters and shows the empty view
     * only when there are zero items.
     */
    internal fun showError(isVisible: Boolean) {
        loadingView?.let { loadingView ->
            adapter?.let { adapter ->
                errorView?.let {
                    it.visibility = if (isVisible) View.VISIBLE else View.GONE
                    swipe?.visibility = if (isVisible) View.GONE else View.VISIBLE
                    filtersView!!.visibility = if (isVisible) View.GONE else View.VISIBLE
                    noResultsView!!.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    emptyView!!.visibility = if (isVisible || adapter.itemCount != 0) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Uses the same guard as showError. While loading, the filters and loading views show and the
     * rest are hidden. Afterwards filters and swipe both stay hidden, and the empty view appears
     * only when there are zero items.
     */
    internal fun showLoading(isVisible: Boolean) {
        loadingView?.let { loadingView ->
            adapter?.let { adapter ->
                errorView?.let {
                    emptyView!!.visibility = if (isVisible || adapter.itemCount != 0) View.GONE else View.VISIBLE
                    it.visibility = View.GONE
                    swipe?.visibility = View.GONE
                    filtersView!!.visibility = if (isVisible) View.VISIBLE else View.GONE
                    loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
                    noResultsView!!.visibility = View.GONE
                    startAnimation(isVisible)
                }
            }
        }
    }
}
