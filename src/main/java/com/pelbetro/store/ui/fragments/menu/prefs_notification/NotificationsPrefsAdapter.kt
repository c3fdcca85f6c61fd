/*
 * RecyclerView adapter that shows notification preferences as switch rows. It writes each toggle
 * back into its list before reporting the change to the listener. setItems replaces the list,
 * dropping duplicates, and refreshes every row. bind detaches the old switch listener, binds a
 * fresh item view model, applies mIsEnabled to the row root and then reattaches the listener.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.notifications.PreferenceValueDto
import timber.log.Timber

class NotificationsPrefsAdapter(val context: Context, private val btnlistener: NotificationsPrefsClickListener) :
    RecyclerView.Adapter<NotificationsPrefsAdapter.ItemHolder>() {

    /**
     * Direct edits are not shown until a notify call; setItems does both.
     */
    val list: MutableList<PreferenceValueDto> = mutableListOf()
    /**
     * Read in bind, so a change shows only on rows bound after it.
     */
    var mIsEnabled = true
    private val layouts = hashMapOf(
        CHANNEL to R.layout.item_channel_notifications_preferences
    )

    /**
     * Initialize the holder and corresponding binding when created
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                layouts[viewType] as Int,
                parent,
                false
            )
        return ItemHolder(binding)
    }

    /**
     * Binds the item at the given position to the holder.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: PreferenceValueDto) {

            val params = itemView.layoutParams as RecyclerView.LayoutParams

            // Cleared first so that a checked-state change made while binding the new item cannot
            // fire the listener left from the row's previous item.
            binding.root.findViewById<Switch>(R.id.itemSwitchPref)?.setOnCheckedChangeListener(null)
            binding.setVariable(BR.viewmodel, NotificationsPrefsListItemViewModel(binding.root.context, item))
            // Only the root view is enabled or disabled here.
            binding.root.setEnabled( mIsEnabled);
            binding.root.setLayoutParams(params);



            // Applies the bindings now, before the new listener is attached, so the switch shows
            // this item's state at once.
            binding.executePendingBindings()

            binding.root.findViewById<Switch>(R.id.itemSwitchPref)?.setOnCheckedChangeListener { compoundButton, b ->
                Timber.i("####P  click change "+binding.root.findViewById<Switch>(R.id.itemSwitchPref)!!.isChecked)

                // Uses layoutPosition at click time, so the change goes to the list entry
                // currently at this row.
                list.get(layoutPosition).value = binding.root.findViewById<Switch>(R.id.itemSwitchPref)!!.isChecked
                Timber.i("####P  click change "+list.get(layoutPosition).description+" changed to "+list.get(layoutPosition).value)
                // TAG tells a listener shared with other adapters which one sent the change.
                btnlistener.onBtnClick(list.get(layoutPosition), TAG, layoutPosition)
            }

        }

    }


    fun setItems(
        listRequisites: List<PreferenceValueDto>
    ) {
        list.clear()
        listRequisites
            .forEach {
            // Uses equals of PreferenceValueDto and checks only the new input, because the list
            // was just cleared; for example, [a, b, a] becomes [a, b].
            if (!list.contains(it)) {
                list.add(it)
            }
        }
        // Full refresh rebinds every row, picking up the new list and mIsEnabled.
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        return CHANNEL
    }

    companion object {
        const val CHANNEL = 3
        @JvmField
        val TAG: String = "NotificationsPrefsAdapter"
    }

    interface NotificationsPrefsClickListener {
        fun onBtnClick(item: PreferenceValueDto, adapter: String, position: Int)
    }

}
