/*
 * On click, copies the promo's coupon to the clipboard, slides a text view in from the card's end
 * edge, and hides it again one second later.
 */
package com.pelbetro.store.ui.view.magicCardBlockManager

import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.product.PromoValueDto
import com.pelbetro.store.utils.extensions.copyToClipboard
import com.pelbetro.store.utils.ui.OnSingleClick

internal class BindPromoClickListener(private val promo: PromoValueDto,
                                      private val textView: TextView,
                                      private val holder: MagicCartBlockAdapter.ItemHolder,
) : OnSingleClick
{
	override fun onSingleClick(view: View) {
		// A null or empty coupon copies nothing, but the view still slides in and out.
		promo.coupon?.let { if(it!= "") textView.context.copyToClipboard(it) }
		
		val slide = Slide()
		slide.setSlideEdge(Gravity.END)
		// The transition covers only the holder's view with id cv, so only changes under it
		// animate.
		TransitionManager.beginDelayedTransition(holder.binding.root.findViewById(R.id.cv), slide)
		textView.visibility = View.VISIBLE
		// The hide is posted to the main looper, so it runs on the UI thread 1000 ms after the
		// click.
		Handler(Looper.getMainLooper()).postDelayed({
			slide.setSlideEdge(Gravity.END)
			TransitionManager.beginDelayedTransition(holder.binding.root.findViewById(R.id.cv), slide)
			textView.visibility = View.GONE
		},  1000L)
	}
}
