/*
 * Lets a developer build a NavigationEntity by hand and pass it to Navigation.actionNavigation,
 * and toggles three order-origin boolean preferences. Query parameters are collected in a
 * companion-level list, so they outlive any one fragment instance; each add or delete rewrites the
 * summary label through updateQueryParamsTextView. The checkboxes are seeded from
 * PelbetroStoreApplication.prefs in onViewCreated before their listeners are attached, and
 * onCheckedChanged writes each change back under the same key it was read from. setupToolbar
 * builds a header-only InfoPageEntity, stores it in currentInfoPage and draws the toolbar from it.
 */
package com.pelbetro.store.utils.devOptions.customNavigation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.databinding.FragmentDevCustomNavigationBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.utils.OnBackPressedListener
import timber.log.Timber

class PelbetroDevCustomNavigationFrag : BaseFragmentWithoutViewStates<PelbetroDevCustomNavigationViewModel, FragmentDevCustomNavigationBinding>(
    PelbetroDevCustomNavigationViewModel::class.java), OnBackPressedListener, BaseToolbar,
    CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    companion object {
        /**
         * Set by setupToolbar each time the fragment is shown, then read straight back with !! to
         * build the toolbar.
         */
        var currentInfoPage: InfoPageEntity? = null
        /**
         * Lives in the companion, so pairs stay across recreated fragments until deleted one by
         * one; duplicate keys are allowed and kept in insertion order.
         */
        private val queryParams = mutableListOf<Pair<String, String>>()

    }

    /**
     * No web page backs this screen, so an empty URL is returned.
     */
    override fun getUrlWebview(): String = ""

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentDevCustomNavigationBinding.inflate(inflater, parent, false)
    }

    override fun executeOnBackPressed() {
        mCtx.managerFragments.goBack()
        // Pops the fragment stack through managerFragments before calling the interface's default
        // onBackPressed.
        super<OnBackPressedListener>.onBackPressed()
    }

    /**
     * Puts each pair on its own line, e.g. [("a","1"),("b","2")] gives "Key: a | Value: 1\nKey: b
     * | Value: 2"; an empty list gives "" and hides both the label and the delete button.
     */
    private fun updateQueryParamsTextView() {
        // Generate the formatted string
        val queryParamsText = queryParams.joinToString(
            separator = "\n"
        ) {
            "Key: ${it.first} | Value: ${it.second}"
        }

        // Update the TextView
        binding.queryParamsValueLabel.text = queryParamsText

        binding.deleteQueryParamsButton.visibility = if (queryParamsText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.queryParamsValueLabel.visibility = if (queryParamsText.isNotEmpty()) View.VISIBLE else View.GONE

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context as FragmentActivity

        binding.addQueryParamsButton.setOnClickListener(this)
        binding.navigateButton.setOnClickListener(this)
        binding.deleteQueryParamsButton.setOnClickListener(this)
        // Each checkbox has its own preference key: voodoo uses ORDERS_ORIGIN_STORE, online uses
        // ORDERS_ORIGIN_EVENTS and events uses ORDERS_ORIGIN_VOODOO; onCheckedChanged uses the
        // same pairing.
        binding.voodooCheckBox.isChecked = PelbetroStoreApplication.prefs.getBoolean(
            "ORDERS_ORIGIN_STORE", false)

        binding.onlineCheckBox.isChecked = PelbetroStoreApplication.prefs.getBoolean(
            "ORDERS_ORIGIN_EVENTS", false)

        binding.eventsCheckBox.isChecked = PelbetroStoreApplication.prefs.getBoolean(
            "ORDERS_ORIGIN_VOODOO", false)

        // Listeners are attached after the initial isChecked assignments, so restoring saved state
        // does not write the preferences back.
        binding.voodooCheckBox.setOnCheckedChangeListener(this)
        binding.onlineCheckBox.setOnCheckedChangeListener(this)
        binding.eventsCheckBox.setOnCheckedChangeListener(this)

        // Shows any pairs still held in the companion list from an earlier visit.
        updateQueryParamsTextView()

    }

    override fun setupToolbar() {
        Timber.i("setupToolbar PelbetroDevCustomNavigationFrag")
        // A hidden fragment skips the toolbar so it does not overwrite the toolbar of the visible
        // screen.
        if (!isHidden) {
            val headerEntity = HeaderEntity(
                true,
                mCtx.getString(R.string.custom_navigation),
                hasSearch = false,
                hasCart = false,
                hasLogo = false
            )


            currentInfoPage =
                InfoPageEntity(headerEntity, type = "", targetId = "", canShareUrl = false)
            constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                currentInfoPage!!,
                null,
                true,
                isApp = false,
                shareProduct = false,
                showProfileImage = false,
                profileImage = null,
                follow = null,
                profileId = null
            )
            // The toolbar's back arrow takes the same path as the hardware back button.
            mCtx.binding.toolbar.setNavigationOnClickListener {
                executeOnBackPressed()
            }
        }
    }

    override fun toolbarCustom(
        context: MainActivity,
        actionBar: ActionBar?,
        showBack: Boolean,
        backButton: Drawable?,
        showTitle: Boolean,
        title: TextView,
        titleString: String,
        showLogo: Boolean,
        logo: ImageView,
        logoDrawable: Int?,
        viewModel: MainViewModel,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) {
        // Default toolbar setup, without a custom back icon
        super<BaseToolbar>.toolbarCustom(
            context,
            actionBar,
            showBack,
            null,
            showTitle,
            title,
            titleString,
            showLogo,
            logo,
            logoDrawable,
            viewModel,
            showProfileImage,
            profileImage,
            follow,
            profileId
        )
    }
    /**
     * Matches the checkbox by reference and saves its new state; a buttonView that matches none of
     * the three is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(buttonView == binding.voodooCheckBox){
            binding.voodooCheckBox.isChecked = isChecked
            PelbetroStoreApplication.prefs.setBoolean(
                    "ORDERS_ORIGIN_STORE", binding.voodooCheckBox.isChecked)
        }
        else if(buttonView == binding.eventsCheckBox){
            binding.eventsCheckBox.isChecked = isChecked
            PelbetroStoreApplication.prefs.setBoolean(
                    "ORDERS_ORIGIN_VOODOO", binding.eventsCheckBox.isChecked)
        }
        else if (buttonView == binding.onlineCheckBox){
            binding.onlineCheckBox.isChecked = isChecked
            PelbetroStoreApplication.prefs.setBoolean(
                    "ORDERS_ORIGIN_EVENTS", binding.onlineCheckBox.isChecked)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.addQueryParamsButton -> {
                Timber.i( "buttonAddQueryParams")

                // Both fields are trimmed, so whitespace-only input counts as empty and shows the
                // toast.
                val key = binding.queryKeyEditText.text.toString().trim()
                val value = binding.queryValueEditText.text.toString().trim()

                if (key.isNotEmpty() && value.isNotEmpty()) {
                    queryParams.add(Pair(key, value))  // Reuse the global queryParams list

                    // Update the TextView
                    updateQueryParamsTextView()

                    // Clear EditText fields after adding
                    binding.queryKeyEditText.text.clear()
                    binding.queryValueEditText.text.clear()
                } else {
                    // Show a message if fields are empty
                    Toast.makeText(context, "Key or Value cannot be empty", Toast.LENGTH_SHORT).show()
                }
            }
            // Removes the first pair whose key equals the last-added key: with
            // [("a","1"),("b","2"),("a","3")] the last key is "a", so ("a","1") is removed and
            // ("a","3") stays.
            binding.deleteQueryParamsButton -> {
                if (queryParams.isNotEmpty()) {
                    // Get the last key added
                    val lastKey = queryParams.last().first

                    // Remove the first key-value pair with that key
                    val iterator = queryParams.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().first == lastKey) {
                            iterator.remove()

                            // Update the TextView
                            updateQueryParamsTextView()

                            // Clear EditText fields
                            binding.queryKeyEditText.text.clear()
                            binding.queryValueEditText.text.clear()

                            // Show feedback to the user
                            Toast.makeText(context, "Query parameter deleted", Toast.LENGTH_SHORT).show()
                            // Leaves onClick right after the first removal, so each click deletes
                            // at most one pair.
                            return
                        }
                    }
                    Toast.makeText(context, "Key not found", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "No query parameters to delete", Toast.LENGTH_SHORT).show()
                }
            }
            binding.navigateButton -> {
                // Empty fields become null rather than "", so NavigationEntity gets no url or id
                // when they are left blank.
                val route = binding.urlEditText.text.toString().takeIf { it.isNotEmpty() }
                val functionName = binding.functionNameEditText.text.toString().takeIf { it.isNotEmpty() }
                // The spinners' selected items are passed on as their display text.
                val fromSpinner = binding.navigationOpenModeSpinner.selectedItem.toString()
                val navigationType = binding.navigationTypeSpinner.selectedItem.toString()

                // Convert the global queryParams list to a Map<String, String>
                val queryParamsMap = if (queryParams.isNotEmpty()) {
                    // toMap keeps the last value for a repeated key, e.g. [("a","1"),("a","3")]
                    // gives {a=3}.
                    queryParams.toMap()
                } else {
                    null // If no query params are added, pass null
                }
                val navigationEntity = NavigationEntity(
                    url = route,
                    openMode = fromSpinner,
                    id = functionName,
                    queryParams = queryParamsMap,
                    type = navigationType
                )
                // Hands off to Navigation with the activity; this fragment does no routing itself.
                Navigation.actionNavigation(mCtx, navigationEntity)
            }
        }
    }

}
