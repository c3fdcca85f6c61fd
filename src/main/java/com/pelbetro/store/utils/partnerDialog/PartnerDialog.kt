/*
 * Bottom sheet that lets the user pick a partner and a language, then share a partner link. show
 * asks the owner for partners through GetOriginTrafficListener, and the owner hands them back to
 * updateOriginTrafficList. That call refreshes both adapters via updateLanguageList and re-enables
 * controls in updateViews. Picking a partner reloads its destinations and requests the first
 * language's link, and picking a language calls GetURLPartnerListener.getURLPartner. showUrl
 * displays a returned link, and the copy button shares whatever that text holds.
 */
package com.pelbetro.store.utils.partnerDialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.originTraffic.DestinationDto
import com.pelbetro.store.comm.retrofit.dto.originTraffic.OriginTrafficDto
import com.pelbetro.store.databinding.DialogPartnerUrlBinding
import com.pelbetro.store.utils.extensions.dpToPx
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class PartnerDialog(
    private val context: Context,
    themeResId: Int,
    layoutId: Int?,
    bundle: Bundle,
    private val urlPartnerListener: GetURLPartnerListener,
    private val getOriginTrafficListener: GetOriginTrafficListener,
    private val contextId: String,
    private val contextShareUrl: String
) : BottomSheetDialog(context, themeResId), AdapterView.OnItemSelectedListener, OnSingleClick {
    /**
     * Current partners as shown in the partner spinner, possibly with the placeholder at index 0;
     * destinationList holds the languages of the current choice.
     */
    private var originTrafficList: List<OriginTrafficDto>? = null
    private var destinationList: List<DestinationDto>? = null

    /**
     * Stays null until the user picks a partner, so no link is requested before then.
     */
    private var selectedOriginTraffic: OriginTrafficDto? = null
    private val originTrafficAdapter: OriginTrafficAdapter
    private val languageAdapter: LanguageAdapter
    private lateinit var binding: DialogPartnerUrlBinding
    /**
     * Placeholder rows with empty fields. emptyOriginTraffic is put first when there is more than
     * one partner, so the list opens on a blank choice and choosing it requests no link.
     */
    private val emptyDestination =
        DestinationDto("", "", "", "", "")
    private val emptyOriginTraffic =
        OriginTrafficDto(mutableListOf(emptyDestination), "", "")
    private val compositeDisposable = CompositeDisposable()

    interface GetURLPartnerListener {
        fun getURLPartner(partnerID: String,
                          store: String,
                          lang: String,
                          contextId: String,
                          contextShareUrl: String)
    }

    interface GetOriginTrafficListener {
        fun getOriginTraffic()
    }

    /**
     * Starts with empty lists, so the closing updateViews disables copy and both spinners until
     * data arrives.
     */
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogPartnerUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        binding.titleMsg.let {
            val title = bundle.getString("TITLE_DIALOG")
            // A missing key yields null, which passes this check; only an empty title keeps the
            // layout's text.
            if (title != "")
                binding.titleMsg.text = title
        }

        originTrafficList = listOf()
        destinationList = listOf()

        originTrafficAdapter = OriginTrafficAdapter(context, originTrafficList)
        languageAdapter = LanguageAdapter(context, destinationList)
        binding.spinner.adapter = originTrafficAdapter

        binding.spinnerLanguage.adapter = languageAdapter

        updateViews()
    }

    companion object {
        const val defaultValue = 0

        fun create(
            fragmentActivity: FragmentActivity,
            context: Context,
            bundle: Bundle,
            getURLPartnerListener: GetURLPartnerListener,
            getOriginTrafficListener: GetOriginTrafficListener,
            contextId: String,
            contextShareUrl: String
        ): PartnerDialog {
            return PartnerDialog(
                context,
                R.style.LoadingDialog,
                R.layout.dialog_partner_url,
                bundle,
                getURLPartnerListener,
                getOriginTrafficListener,
                contextId,
                contextShareUrl
            )
        }
    }

    /**
     * Runs after every data change. Copy and both spinners stay disabled for an empty list;
     * otherwise each spinner is enabled only when it has more than one entry. With partners
     * [placeholder, A, B] the partner spinner is enabled, but the language spinner, holding only
     * the placeholder destination, is not.
     */
    private fun updateViews() {
        binding.btnCancel.setDefaultSingleClickListener(this)
        if (originTrafficList.isNullOrEmpty()) {
            binding.btnCopy.isEnabled = false
            binding.spinner.isEnabled = false
            binding.spinnerLanguage.isEnabled = false
        } else {
            binding.btnCopy.isEnabled = true
            binding.spinner.isEnabled = originTrafficList!!.size > 1
            binding.spinnerLanguage.isEnabled = destinationList!!.size > 1
            binding.btnCopy.setDefaultSingleClickListener(this)

            // A real choice gets the boxed background and 16/4 padding, while a single partner is
            // shown flat with no padding.
            if (originTrafficList!!.size > 1) {
                val dr = AppCompatResources.getDrawable(context, R.drawable.button_white)!!
                binding.llOt.background = dr
                val hor = context.dpToPx(16)
                val ver = context.dpToPx(4)
                binding.llOt.setPadding(hor, ver, hor, ver)

                val dr2 = AppCompatResources.getDrawable(context, R.drawable.bg_spinner)!!
                binding.spinner.background = dr2
            } else {
                binding.llOt.background = null
                binding.spinner.background = null
                binding.llOt.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun updateLanguageList(destmp: List<DestinationDto>?) {
        // The extended copy is discarded; the adapter keeps the original list
        if (destmp != null && destmp.size > 0) destmp.toMutableList().add(emptyDestination)

        languageAdapter.filteredDestinations = destmp!!
        languageAdapter.notifyDataSetChanged()

        // The listener is detached while the language spinner is reset to row 0 without animation,
        // then reattached, so the reset never triggers a link request by itself.
        binding.spinnerLanguage.onItemSelectedListener = null
        binding.spinnerLanguage.setSelection(0, false)
        binding.spinnerLanguage.onItemSelectedListener = this
        // Partner selections only raise events once the first list has arrived here.
        binding.spinner.onItemSelectedListener = this
        updateViews()
    }

    /**
     * Called by the owner with fetched partners. With more than one, the placeholder is inserted
     * at 0, so [A, B] becomes [placeholder, A, B] and the initial languages are the placeholder's
     * single empty destination. With exactly one partner, its own destinations load directly.
     */
    fun updateOriginTrafficList(newList: List<OriginTrafficDto>) {
        val otList = newList.toMutableList()
        if (otList.size > 1) otList.add(0, emptyOriginTraffic)

        originTrafficList = otList
        destinationList = originTrafficList!![0].destination
        originTrafficAdapter.originTraffics = originTrafficList
        originTrafficAdapter.notifyDataSetChanged()

        updateLanguageList(destinationList)
        updateViews()
    }

    /**
     * A null url leaves both views as they were.
     */
    fun showUrl(url: String?) {
        url?.let {
            binding.urlString.text = it
            binding.urlLabel.let { view ->
                Timber.d("View show $view ${view.id}")
                view.visibility = View.VISIBLE
            }
            binding.urlString.let { view ->
                Timber.d("View show $view ${view.id}")
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    /**
     * Both spinners share this handler and are told apart by view id.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        Timber.i("#### generateURLPartner $position  $id")

        when (parent.id) {
            R.id.spinner -> {
                selectedOriginTraffic = originTrafficList?.get(position)
                destinationList = selectedOriginTraffic?.destination
                updateLanguageList(destinationList)
                // The language reset raises no event, so the first language's link is asked here.
                onItemSelected(binding.spinnerLanguage, view, 0, 0)
            }
            R.id.spinnerLanguage -> {
                // The placeholder fails these checks, so choosing it only resets the language list
                // to one blank row.
                if (selectedOriginTraffic != null &&
                        selectedOriginTraffic?.partnerKey != "" &&
                        selectedOriginTraffic?.destination?.get(0)?.store != "" &&
                        selectedOriginTraffic?.destination?.get(0)?.language != ""
                ) {
                    val countryCode = selectedOriginTraffic!!.partnerKey!!

                    // The partner key, plus the store and language of the destination at the
                    // selected row, go to the owner together with the context values from the
                    // constructor.
                    urlPartnerListener.getURLPartner(
                        countryCode,
                        selectedOriginTraffic!!.destination!![position]!!.store!!,
                        selectedOriginTraffic!!.destination!![position]!!.language!!,
                        contextId,
                        contextShareUrl
                    )
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Copy only has this listener once partners are loaded. It shares the text currently shown as
     * the URL, possibly empty, through the system chooser with no title.
     */
    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.btn_copy -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, binding.urlString.text.toString())
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
            R.id.btn_cancel -> {
                dismiss()
            }
        }
    }

    override fun show() {
        // Guarding here also keeps a second show call from requesting partners again.
        if (isShowing) return
        super.show()
        // Loading starts once the dialog is shown, so its owner already holds it. Results must
        // come back through updateOriginTrafficList.
        getOriginTrafficListener.getOriginTraffic()
    }
}
