/*
 * Glide request listener for one staggered-grid holder. On failure it only logs the exception.
 * When the drawable is ready it makes the holder's item view visible and sets the drawable on the
 * holder's image view. Both callbacks return false, so Glide still delivers the result to its own
 * target afterwards.
 */
package com.pelbetro.store.ui.view.blocksManager.staggeredBlock

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

class GlideLoadListener( private val holder: StaggeredCategoryBlockAdapter.ItemHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        Timber.e("GlideApp $e")
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val v: View = holder.itemView
        val id = v.id
        Timber.d(
            "View show ${  v} ${  id }"
        )
        v.visibility = View.VISIBLE
        // imageView is looked up on each access, so the !! throws if the inflated layout has no
        // iv_image view.
        holder.imageView!!.setImageDrawable(resource)
        return false
    }
}
