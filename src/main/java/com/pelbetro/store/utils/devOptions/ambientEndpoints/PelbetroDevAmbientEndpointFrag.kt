/*
 * Developer screen for choosing the API backend, the site domain, a partner domain, the web
 * user-agent version and the API version, each kept in the app's prefs store. onViewCreated fills
 * three spinners from fixed lists, preselects the entries that match the stored prefs, and
 * registers this fragment as the spinners' item listener and the apply button's click listener,
 * along with two text watchers. Spinner choices are written to prefs as soon as they are picked.
 * The text fields are written only by the apply button, except the site URL, which
 * SiteUrlTextWatcher saves after a pause. Apply then finishes the activity task after 5 s. The
 * companion holds state shared with SiteUrlTextWatcher and the label-to-URL mapping used both to
 * preselect and to save.
 */
package com.pelbetro.store.utils.devOptions.ambientEndpoints

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import com.pelbetro.store.databinding.FragmentDevAmbientEndpointsBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewModel
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.widget.CustomWebView

import timber.log.Timber

/**
 * One instance handles the callbacks for all three spinners, told apart by parent.id, and for the
 * apply button, matched by view.
 */
class PelbetroDevAmbientEndpointFrag :
    BaseFragmentWithoutViewModel<FragmentDevAmbientEndpointsBinding>(),
    OnBackPressedListener,
    BaseToolbar,
    AdapterView.OnItemSelectedListener, View.OnClickListener {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDevAmbientEndpointsBinding {
        return FragmentDevAmbientEndpointsBinding.inflate(inflater, container, false)
    }

    override fun getUrlWebview(): String? {
        return ""
    }

    /**
     * Navigates back through the activity's fragment manager before running the interface's
     * default onBackPressed. The toolbar arrow is routed here too, from setupToolbar.
     */
    override fun executeOnBackPressed() {
        mCtx.managerFragments.goBack()
        super<OnBackPressedListener>.onBackPressed()
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar PelbetroDevAmbientEndpointFrag")
        // Skipped while the fragment is hidden, so a hidden instance does not rebuild the
        // activity's toolbar.
        if (!this.isHidden) {
            // The header shows only the localized title, with search, cart and logo off and no URL
            // sharing. It is stored in the companion, so it is shared by every instance and
            // outlives this fragment.
            infoPage =
                InfoPageEntity(
                    header =
                        HeaderEntity(
                            show = true,
                            title = (mCtx).getString(R.string.ambient_endpoints),
                            hasSearch = false,
                            hasCart = false,
                            hasLogo = false,
                        ),
                    type = "",
                    targetId = "",
                    canShareUrl = false,
                )
            // infoPage was assigned just above on the same thread, so the non-null assertion holds
            // here.
            this.constructToolbarWithPageInfo(
                mCtx,
                mCtx.viewModel,
                infoPage!!,
                null,
                true,
                false,
                false,
                false,
                null,
                null,
                null,
            )

            // Replaces the navigation click handler so the toolbar arrow takes the same path as
            // the back key.
            mCtx.binding.toolbar.setNavigationOnClickListener { executeOnBackPressed() }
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
        profileId: String?,
    ) {
        // The incoming drawable is not forwarded; null is always passed.
        super.toolbarCustom(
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
            profileId,
        )
    }

    /**
     * This override, like the others around it, only forwards to the BaseToolbar defaults.
     */
    override fun changeTitle(
        context: MainActivity,
        title: TextView,
        showTitle: Boolean,
        titleString: String,
        follow: Int?,
    ) {
        super.changeTitle(context, title, showTitle, titleString, follow)
    }

    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange: Boolean,
        webView: CustomWebView?,
    ): Boolean {
        super.changePageType(context, pageType, isChange, webView)
        // Always returns true, whatever the value of isChange.
        return true
    }

    override fun changeBackButton(
        context: Context,
        actionBar: ActionBar?,
        back: Drawable?,
    ) {
        super.changeBackButton(context, actionBar, back)
    }

    override fun changeFollowButton(
        context: MainActivity,
        isFollowing: Boolean,
    ) {
        super.changeFollowButton(context, isFollowing)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val context = this@PelbetroDevAmbientEndpointFrag.context as FragmentActivity
        // These exact label strings are also the keys in getBaseUrlForEndpoint, in the environment
        // mapping in onItemSelected, and in the stored DEV_AMB value. Changing a label's text
        // means changing it in all of those places.
        val spinnerValues =
            arrayListOf<String>(
                "Endpoint WS DEV",
                "Endpoint WS PRE_PROD",
                "Endpoint WS QA",
                "Endpoint WS PROD (Não é preciso alterar url)",
            )
        val adapter: ArrayAdapter<String?> =
            ArrayAdapter<String?>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                spinnerValues,
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.setAdapter(adapter)
        // Preselects the label whose base URL equals the stored one. DEV and QA map to the same
        // URL, so the stored DEV_AMB label decides between them, else the first match wins. With
        // no match the spinner keeps index 0.
        val storedAmb = PelbetroStoreApplication.instance.prefs.getString("DEV_AMB", "")
        // Example: the stored URL is the api-dev one and DEV_AMB is "Endpoint WS QA". Index 0
        // (DEV) matches first and is taken. Index 2 (QA) matches again and equals storedAmb, so it
        // replaces it, and QA is selected.
        var selectedIndex = -1
        for ((index, value) in spinnerValues.withIndex()) {
            val baseUrl = getBaseUrlForEndpoint(value)
            if (baseUrl == PelbetroStoreApplication.instance.prefs.getString("API_SERVICE_BASE_URL", "") &&
                (selectedIndex == -1 || value == storedAmb)
            ) {
                selectedIndex = index
            }
        }
        if (selectedIndex != -1) binding.spinner.setSelection(selectedIndex)

        // The trailing empty entry is the one selected for the production backend below.
        val spinnerValues2: ArrayList<String?> =
            arrayListOf(
                "https://store.dev.acme.example",
                "https://s01.store.dev.acme.example",
                "https://s02.store.dev.acme.example",
                "https://s03.store.dev.acme.example",
                "https://s04.store.dev.acme.example",
                "https://s05.store.dev.acme.example",
                "https://store.pre.acme.example",
                "https://s01.store.pre.acme.example",
                "https://s02.store.pre.acme.example",
                "https://s03.store.pre.acme.example",
                "https://s04.store.pre.acme.example",
                "https://s05.store.pre.acme.example",
                "https://s06.store.pre.acme.example",
                "https://s01.store.qa.acme.example",
                "https://s02.store.qa.acme.example",
                "https://s03.store.qa.acme.example",
                "https://s04.store.qa.acme.example",
                "https://s05.store.qa.acme.example",
                "",
            )

        // This spinner gets no preselection, so it always opens on its first, empty entry.
        val spinnerValuesPartners: ArrayList<String?> =
            arrayListOf(
                "",
                "https://partnership-ui.dev.acme.example",
                "https://partnership-ui.dev.acme.example/test-input-file",
                "https://partnership.acme.example",
            )

        val adapter2: ArrayAdapter<String?> =
            ArrayAdapter<String?>(requireContext(), android.R.layout.simple_spinner_item, spinnerValues2)
        val adapter3: ArrayAdapter<String?> =
            ArrayAdapter<String?>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                spinnerValuesPartners,
            )
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerPartner.setAdapter(adapter3)
        binding.spinnerPartner.setOnItemSelectedListener(this)
        binding.spinnerAmbienteSite.setAdapter(adapter2)

        // Selects the entry equal to the stored domain. If several entries matched, the last would
        // win; with no match the spinner stays at index 0.
        for ((index, value) in spinnerValues2.withIndex()) {
            if (value == PelbetroStoreApplication.instance.prefs.domain) {
                Timber.i("spinnerAmbienteSite $value ${PelbetroStoreApplication.instance.prefs.domain}")
                binding.spinnerAmbienteSite.setSelection(index)
            }
            binding.spinnerAmbienteSite.setOnItemSelectedListener(this)
        }

        // On the production backend the site domain is left empty
        if (PelbetroStoreApplication.instance.prefs.getString(
                "API_SERVICE_BASE_URL",
                "",
            ) == "https://api.acme.example/apiman-gateway/acme/"
        ) {
            // Runs after the domain match above, so on the production backend it overrides
            // whatever entry matched prefs.domain.
            val index = spinnerValues2.indexOf("")
            if (index != -1) binding.spinnerAmbienteSite.setSelection(index)
        }
        // Keeps only the first number, with at most one decimal part, from the stored web user
        // agent. For example, the default value gives "1.9", and a value with no digits gives
        // empty text. onClick adds the same prefix back when saving.
        val value =
            Regex("""\d+(\.\d+)?""")
                .find(
                    input =
                        PelbetroStoreApplication.instance.prefs.getString(
                            "USER_AGENT_WEB_USED",
                            "/AppAcmeStore/1.9",
                        ),
                ).let {
                    it?.value ?: ""
                }
        binding.userAgentEditText.setText(value)
        binding.apiEditText.setText(PelbetroStoreApplication.instance.prefs.apiUsed)
        binding.applyButton.setOnClickListener(this)
        // Attached only after the preselection calls above have run.
        binding.spinner.setOnItemSelectedListener(this)
        binding.apiUserAgentEditText.addTextChangedListener(UserAgentTextWatcher(this))
        binding.siteUrlEditText.addTextChangedListener(SiteUrlTextWatcher(this))
    }

    /**
     * Saves the text fields, falling back to defaults when they are blank. An empty version stores
     * the default user agent, while "2.0" is stored as the prefix plus "2.0". An empty API field
     * stores "14". DOMAIN is written here only while the site spinner is disabled; otherwise it
     * keeps what the spinner or SiteUrlTextWatcher wrote.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.applyButton -> {
                PelbetroStoreApplication.instance.prefs.setBoolean("FIRST_RUN", true)
                PelbetroStoreApplication.instance.prefs.setString("USER_AGENT_API_USED", if (binding.apiUserAgentEditText.text.isEmpty()) "" else binding.apiUserAgentEditText.text.toString().trim())
                if (!binding.spinnerAmbienteSite.isEnabled)
                    PelbetroStoreApplication.instance.prefs.setString("DOMAIN", binding.siteUrlEditText.text.toString().trim())
                PelbetroStoreApplication.instance.prefs.setString("USER_AGENT_WEB_USED", if (binding.userAgentEditText.text.toString().trim().length == 0) "/AppAcmeStore/1.9" else "/AppAcmeStore/" + binding.userAgentEditText.text.toString().trim())
                PelbetroStoreApplication.instance.prefs.setString("API_USED", if (binding.apiEditText.text.toString().trim().isEmpty()) "14" else binding.apiEditText.text.toString().trim())
                PelbetroStoreApplication.instance.prefs.setString("VISITOR_HASH_TIMESTAMP", "")
                Toast.makeText(this.context, "Dentro de 5 segundos a app irá fechar, não esqueças de matar o processo", Toast.LENGTH_SHORT).show()
                // Captured now because requireActivity would throw if the fragment were detached
                // by the time the delayed task runs.
                val activity = requireActivity()
                // finishAffinity closes this activity and the ones below it in the task but does
                // not end the process. The toast tells the user to kill it by hand.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        activity.finishAffinity()
                    },
                    5000L,
                )
            }
        }
    }

    /**
     * Each choice is saved at once, without waiting for the apply button.
     */
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        when (parent.id) {
            R.id.spinnerAmbienteSite -> {
                val value = parent.getItemAtPosition(position).toString()

                PelbetroStoreApplication.instance.prefs.setString("DOMAIN", value)

                // Only rewrites the field when its text differs, so the cursor is not reset
                // needlessly. Setting the text still fires SiteUrlTextWatcher, which queues
                // another DOMAIN save of the same value.
                if (binding.siteUrlEditText.text.toString() != value) {
                    binding.siteUrlEditText.text = Editable.Factory.getInstance().newEditable(value)
                    binding.siteUrlEditText.clearFocus()
                }
            }

            R.id.spinnerPartner -> {
                val value = parent.getItemAtPosition(position).toString()
                PelbetroStoreApplication.instance.prefs.setString("PARTNER_DOMAIN", value)
            }

            R.id.spinner -> {
                val value = parent.getItemAtPosition(position).toString()
                // For example, "Endpoint WS PRE_PROD" stores the _pre-acme gateway URL and
                // BACKEND_TYPE_PRE_PROD. An unknown label stores empty strings for both. DEV_AMB
                // keeps the label so that onViewCreated can tell DEV apart from QA.
                PelbetroStoreApplication.instance.prefs.setString("API_SERVICE_BASE_URL", getBaseUrlForEndpoint(value))
                PelbetroStoreApplication.instance.prefs.setString("CUSTOM_BASE_URL_ENVOIREMENT",
                    when (value) {
                        "Endpoint WS DEV" -> "BACKEND_TYPE_DEV"
                        "Endpoint WS QA" -> "BACKEND_TYPE_QA"
                        "Endpoint WS PRE_PROD" -> "BACKEND_TYPE_PRE_PROD"
                        "Endpoint WS PROD (Não é preciso alterar url)" -> "BACKEND_TYPE_PROD"
                        else -> ""
                    },
                )
                PelbetroStoreApplication.instance.prefs.setString(
                    "DEV_AMB",
                    value,
                )
            }
        }
    }

    /**
     * Clears the base URL whichever spinner lost its selection, since the parent is not checked.
     */
    override fun onNothingSelected(view: AdapterView<*>?) {
        PelbetroStoreApplication.instance.prefs.setString(
            "API_SERVICE_BASE_URL",
            "",
        )
    }

    companion object {
        var infoPage: InfoPageEntity? = null

        /**
         * Holds the single DOMAIN save queued by SiteUrlTextWatcher, so the next edit can cancel
         * it before it runs.
         */
        var pendingSaveRunnable: Runnable? = null

        /**
         * Bound to the main looper, so queued saves run on the UI thread where the binding may be
         * read.
         */
        val mainHandler =
            android.os.Handler(
                android.os.Looper.getMainLooper(),
            )

        /**
         * Unknown labels map to an empty string. The same mapping drives both preselection and
         * saving, so the two always agree.
         */
        fun getBaseUrlForEndpoint(value: String): String =
            when (value) {
                "Endpoint WS DEV" -> "https://api-dev.acme.example/apiman-gateway/store/"
                "Endpoint WS QA" -> "https://api-dev.acme.example/apiman-gateway/store/"
                "Endpoint WS PRE_PROD" -> "https://api.acme.example/apiman-gateway/_pre-acme/"
                "Endpoint WS PROD (Não é preciso alterar url)" -> "https://api.acme.example/apiman-gateway/acme/"
                else -> ""
            }
    }
}
