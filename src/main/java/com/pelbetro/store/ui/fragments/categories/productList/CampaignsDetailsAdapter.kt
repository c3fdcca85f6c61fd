/*
 * Shows campaign details in a RecyclerView and binds each row to a
 * CampaignDetailsListItemViewModel through data binding. setItems appends items not yet in the
 * list and fetches one palette from the main view model, using the first item's paletteColorId;
 * every bound row then shares that palette. Each bind forces the row to full span in a staggered
 * grid. A tap on the description opens the detail URL in a full-screen web view dialog. A tap on
 * the card copies the coupon and briefly slides in the tv_copy view.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.productList.campaignDetails.CampaignDetail
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.dialogs.PelbetroNewDialogFullScreenWebview
import com.pelbetro.store.utils.extensions.copyToClipboard
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

class CampaignsDetailsAdapter(
    val context: MainActivity
) : RecyclerView.Adapter<CampaignsDetailsAdapter.ItemHolder>() {

    /**
     * Assigned only in setItems and read in onBindViewHolder, so setItems must run before any row
     * is bound.
     */
    lateinit var palette: PaletteValueDto


    val list = mutableListOf<CampaignDetail>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_campaign_detail,
                parent,
                false,
                null
            )
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position], palette)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends only items not already in the list by equals; it never removes or reorders. campList
     * must be non-empty, because the palette comes from its first element. That palette then
     * applies to all rows, including rows added by earlier calls.
     */
    fun setItems(campList: List<CampaignDetail>) {
        campList.forEach {
            if (!list.contains(it)) {
                list.add(it)
            }
        }

        palette = context.viewModel.getPaletteProduct(
            campList[0].paletteColorId, null,
            MainViewModel.ContextPalette.DEFAULT.toString(), 0
        )
        // Full refresh, because both the list and the shared palette may have changed.
        notifyDataSetChanged()

    }

    companion object {
        @JvmField
        val TAG = CampaignsDetailsAdapter::class.java.simpleName
    }

    /**
     * The work is posted to the UI thread, so the full-span flag takes effect after bind returns.
     * Under a StaggeredGridLayoutManager it makes the row cover every column; any other kind of
     * layout params is only logged.
     */
    private fun resize(itemView: View) {
        context.postOnUiThread {
            itemView.layoutParams.let {
                if (it is StaggeredGridLayoutManager.LayoutParams) {
                    it.isFullSpan = true
                    itemView.layoutParams = it
                    itemView.requestLayout()
                } else {
                    Timber.e(
                        "random number no executed " + itemView.layoutParams.width + " " + itemView.layoutParams.height + " \n"
                    )
                }
            }
        }
    }

    inner class ItemHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: CampaignDetail, palette: PaletteValueDto) {

            resize(itemView)
            // Captured before the view model is set and reassigned to the root afterwards, so
            // binding leaves the row's existing layout params in place.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            binding.root.findViewById<View>(R.id.tv_description)!!.setDefaultSingleClickListener(
                object : OnSingleClick {
                    override fun onSingleClick(view: View) {

                        // Without a detail URL the tap does nothing. Otherwise the dialog receives
                        // the prefs domain followed by detailUrl, under the URL_SUPPORT key.
                        if (item.detailUrl == null) return
                        val bundle = Bundle()
                        bundle.putString(
                            "URL_SUPPORT",
                            PelbetroStoreApplication.prefs.domain + item.detailUrl
                        )

                        PelbetroNewDialogFullScreenWebview(
                            this@CampaignsDetailsAdapter.context,
                            bundle
                        ).show()
                    }
                }
            )

            val tvCopy = binding.root.findViewById<TextView>(R.id.tv_copy)!!

            binding.root.findViewById<View>(R.id.cv)!!.setSingleClickListener(
                object : OnSingleClick {
                    override fun onSingleClick(view: View) {

                        // The coupon is copied only when it is non-empty, but the slide animation
                        // below runs on every tap.
                        if (item.coupon != null && item.coupon!!.isNotEmpty()) {
                            tvCopy.context.copyToClipboard(item.coupon)
                        }

                        val slide = Slide()
                        slide.slideEdge = Gravity.END
                        val textViewCl = binding.root.findViewById<ViewGroup>(R.id.cv)!!
                        TransitionManager.beginDelayedTransition(textViewCl, slide)
                        tvCopy.visibility = View.VISIBLE

                        // A main-looper handler makes tv_copy slide out and return to GONE one
                        // second later on the UI thread, reusing the same Slide transition on the
                        // cv container.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({

                            slide.slideEdge = Gravity.END
                            val textViewCl = binding.root.findViewById<ViewGroup>(R.id.cv)!!
                            TransitionManager.beginDelayedTransition(textViewCl, slide)
                            tvCopy.visibility = View.GONE

                        }, 1 * 1000.toLong())
                    }
                }, 500
            )
            // 5 is the generated binding variable id of the item view model
            binding.setVariable(
                BR.viewmodel, CampaignDetailsListItemViewModel(
                    binding.root.context,
                    item,
                    palette
                )
            )
            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()

        }
    }


}
