/*
 * Adapter that always shows a single header row for a social profile: the name, follower and
 * publication counts, the description, and two tab-like buttons. Callers pass in text through
 * updateProfile, which stores it in the fields and triggers a rebind. onBindViewHolder copies
 * those fields into the views, reveals the count labels once a name exists, styles the buttons
 * from isFeed, and stretches the row across the grid. Taps on either button pass through the
 * single-click helper to onSingleClick, which gives the clicked view's id to the listener so the
 * host can tell feed from products.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

class HeaderProfileAdapter(
    val mCtx: MainActivity,
    val listener: OnSeparatorClickListener,
    val screenWidth: Int,
    val isFeed: Boolean
) : RecyclerView.Adapter<HeaderProfileAdapter.ItemHolder>(), OnSingleClick {

    /**
     * These fields hold the values from updateProfile until the next bind. They start empty, so a
     * bind before any data arrives shows blank text.
     */
    var mProfileName: String = ""
    var mNumbFollowers: String = ""
    var mNumbPublications: String = ""
    var mDescriptionProfile: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_profile_social, parent, false)
        return ItemHolder(view)

    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.name.text = mProfileName
        holder.tvNFollowers.text = mNumbFollowers
        holder.tvNPublications.text = mNumbPublications
        holder.tvDescription.text = mDescriptionProfile
        holder.buttonFeed.setDefaultSingleClickListener(this)
        holder.buttonProds.setDefaultSingleClickListener(this)
        // The labels are only ever made visible here, never hidden again. Once a holder has shown
        // them, they stay shown even if the name later becomes empty.
        if (mProfileName != "") {
            val tvPublications = holder.tvPublications
            Timber.d("View show $tvPublications ${tvPublications.id}")
            tvPublications.visibility = View.VISIBLE
            val tvFollowers = holder.tvFollowers
            Timber.d("View show $tvFollowers ${tvFollowers.id}")
            tvFollowers.visibility = View.VISIBLE
        }
        // isFeed is set in the constructor, so the same button is highlighted on every bind.
        changeButton(holder, isFeed)
        resize(holder.itemView)
    }

    /**
     * Gives the two buttons opposite styles. With true, feed gets button_black_two with
     * prota_white text and products gets the cooper background with black text. With false, the
     * two styles swap.
     */
    private fun changeButton(itemHolder: ItemHolder, value: Boolean) {
        with(itemHolder) {

            buttonFeed.background = AppCompatResources.getDrawable(
                mCtx,
                if (value) R.drawable.button_black_two else R.drawable.background_edittext_cooper_ravenn
            )!!
            buttonFeed.setTextColor(
                ContextCompat.getColor(
                    mCtx,
                    if (value) R.color.prota_white else R.color.black
                )
            )
            buttonProds.background = AppCompatResources.getDrawable(
                mCtx,
                if (!value) R.drawable.button_black_two else R.drawable.background_edittext_cooper_ravenn
            )!!
            buttonProds.setTextColor(
                ContextCompat.getColor(
                    mCtx,
                    if (!value) R.color.prota_white else R.color.black
                )
            )
        }
    }

    private fun resize(v: View) {
        val layoutParams = v.layoutParams
        // In a staggered grid the header spans every column, takes screenWidth as its width and
        // wraps its height. Params from other layout managers are left unchanged, and only a
        // warning is logged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
            layoutParams.width = screenWidth
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            v.layoutParams = layoutParams
            v.requestLayout()
        } else {
            Timber.w("random number no executed ${v.layoutParams.width} ${v.layoutParams.height} \n")
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Views are looked up once per holder. The !! makes creation fail if the inflated layout lacks
     * any of these ids.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<TextView>(R.id.profile_name)!!
        val tvNPublications: TextView = itemView.findViewById<TextView>(R.id.tv_profile_n_publications)!!
        val tvPublications: TextView = itemView.findViewById<TextView>(R.id.tv_publications)!!
        val tvNFollowers: TextView = itemView.findViewById<TextView>(R.id.tv_profile_n_followers)!!
        val tvFollowers: TextView = itemView.findViewById<TextView>(R.id.tv_followers)!!
        val tvDescription: TextView = itemView.findViewById<TextView>(R.id.description_name)!!
        val buttonFeed: TextView = itemView.findViewById<TextView>(R.id.feed_id)!!
        val buttonProds: TextView = itemView.findViewById<TextView>(R.id.fav_prods_id)!!
    }

    override fun onSingleClick(view: View) {
        // The raw view id is passed on, such as R.id.feed_id or R.id.fav_prods_id for the two
        // buttons wired in onBindViewHolder.
        listener.onSeparatorClick(view.id)
    }

    interface OnSeparatorClickListener {
        fun onSeparatorClick(id: Int)
    }

    fun updateProfile(
        profileName: String,
        numbFollowers: String,
        numbPublications: String,
        descriptionProfile: String?
    ) {
        mProfileName = profileName
        mNumbFollowers = numbFollowers
        mNumbPublications = numbPublications
        // A null description is stored as "". notifyDataSetChanged then rebinds the single header
        // so the new values appear.
        mDescriptionProfile = descriptionProfile ?: ""
        notifyDataSetChanged()
    }
}
