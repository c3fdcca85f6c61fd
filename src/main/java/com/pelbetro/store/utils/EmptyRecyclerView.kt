/*
 * RecyclerView that switches sibling empty, content, loading and error views. setAdapter moves an
 * EmptyRecyclerViewObserver from the old adapter to the new one, so data changes re-run
 * checkIfEmpty, which shows emptyView or contentView depending on the item count. Outside callers
 * use showLoading and showError to switch the same views. Each method does nothing until its
 * required views and an adapter have been assigned.
 */
package com.pelbetro.store.utils

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.R

class EmptyRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    var emptyView: View? = null
    var loadingView: View? = null
    var contentView: View? = null
    var errorView: View? = null
    private val observer = EmptyRecyclerViewObserver(this)

    /**
     * Runs only when emptyView, adapter, contentView and errorView are all set; zero items shows
     * emptyView and hides contentView.
     */
    internal fun checkIfEmpty() {
        if (emptyView != null && adapter != null && contentView != null&& errorView != null) {

            val empty = adapter!!.itemCount == 0
            emptyView!!.visibility = if (empty) VISIBLE else GONE
            contentView!!.visibility = if (empty) GONE else VISIBLE
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)

        // Checked right away so the views reflect the new adapter without waiting for a change
        // event.
        checkIfEmpty()
    }

    internal fun showError( show: Boolean) {
        if (loadingView != null && adapter != null && contentView != null && errorView != null) {
            errorView?.visibility = if (show) VISIBLE else GONE
            contentView!!.visibility = if (show) GONE else VISIBLE
            loadingView!!.visibility = GONE
        }
    }

    internal fun showLoading( show: Boolean) {
        if (loadingView != null && adapter != null && contentView != null && errorView != null) {
            errorView?.visibility = GONE
            contentView!!.visibility = if (show) GONE else VISIBLE
            loadingView!!.visibility = if (show) VISIBLE else GONE

            loadingView?.let {
                // The loading layout must contain R.id.animated_image_pl, or !! throws; only
                // Animatable drawables are started or stopped.
                val imageView = it.findViewById<ImageView>(R.id.animated_image_pl)!!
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
