/*
 * Lists three fixed developer option titles in a RecyclerView and opens the matching dev fragment
 * when a row is clicked. onCreateViewHolder inflates item_menu_dev through data binding. The
 * ViewHolder looks up its title view once, and onBindViewHolder sets the text and installs the
 * click listener. The row index is the only link between a title and its screen, so the titles
 * list and the when branches must stay in the same order.
 */
package com.pelbetro.store.utils.devOptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.devOptions.ambientEndpoints.PelbetroDevAmbientEndpointFrag
import com.pelbetro.store.utils.devOptions.customNavigation.PelbetroDevCustomNavigationFrag
import com.pelbetro.store.utils.devOptions.deeplink.PelbetroDevDeeplinkResponseFrag
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

class DevOptionsAdapter(private val activity: MainActivity) : RecyclerView.Adapter<DevOptionsAdapter.ViewHolder>() {
    /**
     * Index order matters: position 0 opens ambient endpoints, 1 custom navigation and 2 deeplink
     * response, matching the when in onBindViewHolder.
     */
    private val titles = listOf("Ambient Endpoints", "Custom Navigation", "Deeplink Response")

    override fun getItemCount(): Int {
        return titles.size
    }

    /**
     * The title view is found once per holder, not on every bind; the !! throws if the inflated
     * layout lacks R.id.name.
     */
    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = itemView.findViewById(R.id.name)!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Timber.i("onBindViewHolder DevOptionsAdapter   ")
        val title = titles[position]
        holder.titleView.text = title
        // Each row position opens its matching dev screen
        holder.binding.root.setSingleClickListener(object : OnSingleClick {
            override fun onSingleClick(v: View) {
                // The position is read when the click happens, not taken from the bind-time
                // position, so it stays correct after the list shifts; RecyclerView.NO_POSITION
                // (-1) matches no branch and the click does nothing.
                when (holder.bindingAdapterPosition) {
                    0 -> {
                        // Every branch uses the same "SEPARATOR_DEV" first argument and a null
                        // fourth argument, and differs only in the fragment class name and tag.
                        activity.managerFragments.changeOrCreateFragment("SEPARATOR_DEV", PelbetroDevAmbientEndpointFrag::class.java.simpleName, "FRAG_AMBIENT_ENDPOINTS_DEV", null, forceNewFrag = false)
                    }
                    1 -> {
                        activity.managerFragments.changeOrCreateFragment("SEPARATOR_DEV", PelbetroDevCustomNavigationFrag::class.java.simpleName, "FRAG_CUSTOM_NAVIGATION_DEV", null, forceNewFrag = false)
                    }
                    2 -> {
                        activity.managerFragments.changeOrCreateFragment("SEPARATOR_DEV", PelbetroDevDeeplinkResponseFrag::class.java.simpleName, "FRAG_DEEPLINK_RESPONSE_DEV", null, forceNewFrag = false)
                    }
                }
            }
        }, 500)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItemLayout = R.layout.item_menu_dev
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), listItemLayout, parent, false)

        return ViewHolder(binding)
    }
}
