/*
 * Sizes one staggered-grid cell and its image as a Runnable, dividing parentWidth into sixths.
 * spanCount sets how many sixths wide the cell is, rowSpan how many sixth-high rows tall.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelbetro.store.R
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import timber.log.Timber

class ItemLayoutRunnable(val itemView: View, val spanCount: Int, val parentWidth: Int, val adapter: StaggeredUniqueAdapter, val rowSpan: Int) : Runnable {

    override fun run() {
        itemView.layoutParams.let { layoutParams ->
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val imageView = itemView.findViewById<ImageView>(R.id.iv_image)
                // The row is split into 6 columns; an item spanning all of them takes the full row
                layoutParams.isFullSpan = spanCount == 6
                val activity  = adapter.activity
                // Division happens first: with parentWidth 1080 and spanCount 3, width is 180 * 3
                // = 540 minus 12 dp; with spanCount 6 it is 1080 minus 32 dp.
                if (layoutParams.isFullSpan) { layoutParams.width = ((parentWidth/6) * spanCount) - activity.dpToPxForActivity(32)  }
                else{layoutParams.width = ((parentWidth/6) * spanCount) - activity.dpToPxForActivity(12)}
                layoutParams.height = ((parentWidth - activity.dpToPxForActivity(32) )/6) * rowSpan
                imageView?.let { image ->
                    image.layoutParams.height = layoutParams.height
                    image.layoutParams.width = layoutParams.width + 2
                    image.requestLayout()
                }
                itemView.layoutParams = layoutParams
                itemView.requestLayout()
             }else{
                // Views without staggered-grid params keep their size; only their current width
                // and height are logged.
                Timber.e("random number no executed " + itemView.layoutParams.run { "$width $height \n" }
                )
            }

        }
    }

  }
