/*
 * Shows the vending-flow screen that lists purchase prerequisites and moves to the next step once
 * every one is checked. On resume it shows a loader and, one second later, subscribes to the view
 * model's state stream and asks for the prerequisites and the support information; render then
 * moves to the next step, shows a success dialog, or fills the list. Tapping an item clears the
 * subscription before opening an SMS validation or web fragment. firstRunScreen is shared by
 * render and setupToolbar: it turns false once an incomplete list has been shown, which changes
 * the toolbar and what a later complete list does.
 */
package com.pelbetro.store.ui.fragments.vending.pre_requisites

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.PreRequisitesValuesDto
import com.pelbetro.store.databinding.FragmentPreRequisitesVendingMachineBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragment
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragment
import com.pelbetro.store.utils.DividerItemDecoration
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.PelbetroBottomSheetSupportClosedDialog
import com.pelbetro.store.utils.dialogs.PelbetroBottomSheetSupportDialog
import com.pelbetro.store.utils.dialogs.PelbetroDialogPermissionCamera

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

@SuppressLint("ValidFragment")
class PreRequisitesFragment: BaseFragment<PreRequisitesFragmentViewModel, FragmentPreRequisitesVendingMachineBinding, PreRequisitesFragmentViewStates> (
    PreRequisitesFragmentViewModel::class.java
),
    OnBackPressedListener,
    PreRequisitesAdapter.PreRequisitesClickListener,
    PelbetroDialogPermissionCamera.AllowClickListener,
    PelbetroDialogPermissionCamera.CancelClickListener,
    View.OnClickListener
{

    // The key constants are matched against item.key in onBtnClick, and the action constant
    // against item.action.
    companion object {
        fun newInstance() =
            PreRequisitesFragment()

        // action type
        const val PRE_REQ_ACTION_OPEN_URL = "OPEN_URL"


        // keys
        const val PRE_REQ_KEY_PHONE_NUMBER = "PHONE_NUMBER"
        const val PRE_REQ_KEY_BILLING_ADDRESS = "BILLING_ADDRESS"
        const val PRE_REQ_KEY_CARD_RECURRING = "CARD_RECURRING"

        /**
         * Used as the log prefix in setupToolbar.
         */
        val TAG : String = "PreRequisitesFragment"
    }

    override val layoutRes = R.layout.fragment_pre_requisites_vending_machine

    override fun getUrlWebview(): String? = null

    private lateinit var myLayoutManager: LinearLayoutManager
    private lateinit var preRequisitesAdapter : PreRequisitesAdapter
    // Kept as a Lazy so render can tell whether the success dialog was already built; once its
    // value is initialized, later complete renders build no second dialog.
    private var successDialog: Lazy<PelbetroDialogPermissionCamera>? = null
    // Starts true and becomes false only when render shows an incomplete list; render and
    // setupToolbar both branch on it.
    private var firstRunScreen: Boolean = true
     // Set by the support-information states in render; onClick uses it to choose between the
     // open-support and closed-support bottom sheets.
     private var availableSupportContent: Boolean = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreRequisitesVendingMachineBinding {
        val viewBinding = FragmentPreRequisitesVendingMachineBinding.inflate(inflater,container,false)
        return viewBinding
    }

    // Called from onResume whenever the fragment resumes while visible; the check runs on the main
    // thread after 1000 ms.
    fun checkPreRequirementWithDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            checkPreRequirement()
        }, 1000)
    }

    private fun checkPreRequirement() {
        // Each call adds another subscription to stateDisposable, and the flows that leave this
        // screen clear it, so a later resume subscribes again.
        stateDisposable.add(
            viewModel.viewState
                .onErrorReturn {
                    throw IllegalStateException()
                }
                .subscribe(
                    { viewState: PreRequisitesFragmentViewStates -> render(viewState) },
                    { throwable: Throwable? -> Timber.d(throwable) }
                )
        )
        // The requests are sent after subscribing, so their results always reach render.
        viewModel.checkPreRequisites( PelbetroStoreApplication.prefs.customerId)
        viewModel.getSupportInformation(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language)
        // The support row is only wired up here, so taps on it do nothing until the first delayed
        // check has run.
        binding.llBottomSheetSupport.setOnClickListener(this)
    }

    private fun render(viewState: PreRequisitesFragmentViewStates) {
        when (viewState) {
            is PreRequisitesFragmentViewStates.SendPreRequisites -> {

                // all returns true for an empty list, so a response with no prerequisites counts
                // as complete.
                if (viewState.list.all { it.checked }) {

                    // Still true means no incomplete list has been shown yet, so the step is
                    // skipped without a dialog.
                    if(firstRunScreen) {
                        // Clearing first stops later emissions from rendering into this screen
                        // after it has been left.
                        stateDisposable.clear()
                        mCtxVending.managerFragments.goToNextStep()
                    }
                    else {
                        // Reached when the list was incomplete earlier and is now complete, so the
                        // user is shown a success dialog instead of moving on straight away.
                        stateDisposable.clear()

                        //check if the dialog is initialized
                        when {
                            //the dialog does not exist yet
                            successDialog == null ||
                                    //or exist but it is not initialized
                                    successDialog?.isInitialized() == false -> {

                                // These bundle keys are read by the dialog to fill its image,
                                // title, subtitle and button.
                                val arguments = Bundle()
                                arguments.putInt("IMAGE_DIALOG", R.drawable.ic_success)
                                // The title's format argument is the stored NAME_USER value, or an
                                // empty string when none is saved.
                                arguments.putString(
                                    "TITLE_DIALOG", String.format(
                                        getString(R.string.pre_requirements_complete_title),
                                        PelbetroStoreApplication.prefs.getString(
                                            "NAME_USER",
                                            ""
                                        )
                                    )
                                )
                                arguments.putString(
                                    "SUBTITLE_DIALOG",
                                    getString(R.string.pre_requirements_complete_message)
                                )
                                arguments.putString(
                                    "BUTTON_DIALOG",
                                    getString(R.string.pre_requirements_complete_action)
                                )

                                // This fragment is both the allow and the cancel listener: allow
                                // goes to onAllowClick, which moves to the next step, and cancel
                                // goes to onCancelClick, which finishes the activity. Reading
                                // value builds the dialog, so it counts as initialized from then
                                // on.
                                successDialog = PelbetroDialogPermissionCamera.lazyFullScreenPermission(
                                    mCtxVending,
                                    this,
                                    this,
                                    arguments
                                ).apply {
                                    this.value.show()
                                }
                            }

                        }

                    }
                }
                else {
                    // Only an incomplete list hides the loader overlay; the failure and support
                    // states leave it as it is.
                    val llLoaderPreRequirements =  binding.llLoaderPreRequirements
                    Timber.d("View hide $llLoaderPreRequirements ${llLoaderPreRequirements.id}")
                    llLoaderPreRequirements.visibility = View.GONE
                    
                    preRequisitesAdapter.setItems(viewState.list)
                    // Setting this before setupToolbar makes the toolbar switch to its titled form
                    // with the back-arrow icon.
                    firstRunScreen = false
                    setupToolbar()
                }
            }

            is PreRequisitesFragmentViewStates.PreRequisitesInsuccess -> {
                // Shows a long toast and leaves the subscription open.
                Toast.makeText(context,"Neste momento não é possivel comprares", Toast.LENGTH_LONG).show()
            }

            is PreRequisitesFragmentViewStates.SupportInformationSuccess -> {
                availableSupportContent = true
            }

            is PreRequisitesFragmentViewStates.SupportInformationInsuccess -> {
                availableSupportContent = false
            }
            else -> {}
        }
    }


    // Does nothing for items already checked. The URL is the stored domain with the item's value
    // appended as it is, with no separator added, and the item's name becomes the title.
    private fun clickActionOpenUrl(preRequisitesValuesDto: PreRequisitesValuesDto) {
        if(!preRequisitesValuesDto.checked) {
            stateDisposable.clear()
            val arguments = Bundle().apply {
                val url =
                    PelbetroStoreApplication.prefs.domain + preRequisitesValuesDto.value
                putString("URL_IN_USE", url)
                putString("TITLE", preRequisitesValuesDto.name)
            }
            // Card recurring, billing address and any other OPEN_URL item all open the same
            // CardRecurringFragment.
            mCtxVending.managerFragments.addFragment(
                "SEPARATOR_PRE_REQUISITES",
                CardRecurringFragment.TAG,
                arguments,
                "FRAG_CARD_RECURRING"
            )
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    // Finishes the hosting activity, then runs the interface's default onBackPressed, and always
    // reports the press as handled.
    override fun onBackPressed(): Boolean {
        mCtxVending.finish()
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the activity before any view or request exists.
        viewModel.initialize(mCtxVending)
    }

    override fun onDestroy() {
        super.onDestroy()
        stateDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()

        // A hidden fragment still shows the loader below but starts no check and no toolbar
        // update.
        if(!isHidden) {
            setupToolbar()
            checkPreRequirementWithDelay()
        }

        val llLoaderPreRequirements =  binding.llLoaderPreRequirements
        // Raised above the list so the loader covers it until render hides the overlay.
        llLoaderPreRequirements.bringToFront()
        val loaderPreRequirements =  binding.loaderPreRequirements

        Timber.d("View show $loaderPreRequirements ${loaderPreRequirements.id}")
        loaderPreRequirements.visibility = View.VISIBLE
        // The Lottie animation is loaded from the loader.json asset and repeats until the view is
        // hidden.
        loaderPreRequirements.setAnimation("loader.json")
        loaderPreRequirements.playAnimation() //start animation
        loaderPreRequirements.repeatCount = LottieDrawable.INFINITE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        ).apply { isSmoothScrollbarEnabled = true }
        val itemDecoration = DividerItemDecoration(
            mCtxVending
        )

        // Passing this as the click listener routes item taps to onBtnClick.
        preRequisitesAdapter = PreRequisitesAdapter(mCtxVending, this)
        with(binding.rvPreRequisites) {
            layoutManager = myLayoutManager
            adapter = preRequisitesAdapter
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }
        // The stored NAME_USER value fills the title's format argument, with an empty string as
        // default.
        binding.titlePreRequirements.text =
            String.format(getString(R.string.pre_requirements_title), PelbetroStoreApplication.prefs.getString("NAME_USER",""))

        // The toolbar is set here and again on each resume and after an incomplete list is shown,
        // so it follows the current firstRunScreen value.
        setupToolbar()
    }

    // In both branches the toolbar gets a white background and a navigation click that calls
    // onBackPressed, which finishes the activity. Before an incomplete list has been shown the
    // title is blank; after that it shows the prerequisites bar title and the back-arrow icon.
    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        mCtxVending.supportActionBar?.show()
        mCtxVending.supportActionBar?.setDisplayShowTitleEnabled(false)

        val bindingActivity = mCtxVending.binding

        if(firstRunScreen) {

            bindingActivity.toolbarVending.setBackgroundColor(
                ContextCompat.getColor(
                    mCtxVending,
                    R.color.prota_white
                )
            )
            with(bindingActivity.toolbarTitle) {
                text = ""
                setTextColor(
                    ContextCompat.getColor(
                        mCtxVending,
                        R.color.sharp_night
                    )
                )
            }

            bindingActivity.toolbarVending.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        mCtxVending,
                        R.color.prota_white
                    )
                )

                setNavigationOnClickListener {
                    onBackPressed()
                }
            }

        }
        else {
            bindingActivity.toolbarVending.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        mCtxVending,
                        R.color.prota_white
                    )
                )
                setNavigationOnClickListener {
                    onBackPressed()
                }

                with(bindingActivity.toolbarTitle) {
                    text =
                        mCtxVending.getString(R.string.pre_requirements_title_bar)

                    setTextColor(ContextCompat.getColor(mCtxVending,R.color.sharp_night))
                }


                mCtxVending.supportActionBar?.apply {
                    val backArrow = AppCompatResources.getDrawable(mCtxVending, R.drawable.ic_arrow_left)
                    // The non-null assertion throws if the drawable cannot be loaded.
                    this.setHomeAsUpIndicator(backArrow!!)
                }
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.ll_bottom_sheet_support) {
            // H gives the hour without a leading zero, so 9:05 stays 9:05 rather than 09:05.
            val formatter = DateTimeFormatter.ofPattern("H:mm")

            // The open-support sheet needs all three: a support-information success and both a
            // number and a schedule text from the view model. Anything else falls through to the
            // closed-support sheet.
            if(availableSupportContent && viewModel.numberSupport != null && viewModel.scheduleTextSupport != null) {
                try {
                    val arguments = Bundle().apply {
                        putString(
                            "NUMBER_SUPPORT",
                            viewModel.numberSupport
                        )
                        // The schedule is "start - end" in H:mm format plus the lisbon string. For
                        // example, 9:05 and 18:00 give "9:05 - 18:00 " followed by that string.
                        // Without a start or end time, the plain schedule text is used instead.
                        putString(
                            "SCHEDULE_SUPPORT",
                            if (viewModel.startDay == null || viewModel.endDay == null) viewModel.scheduleTextSupport
                            else viewModel.startDay
                                ?.format(formatter).toString() + " - " + viewModel.endDay
                                ?.format(formatter).toString() + " " + getString(R.string.lisbon)
                        )
                    }

                    // The context is cast to VendingMachineActivity for both listener arguments; a
                    // failed cast or show lands in the catch below.
                    PelbetroBottomSheetSupportDialog.createLazySupport(
                        context as VendingMachineActivity,
                        context as VendingMachineActivity,
                        arguments
                    ).value.show()
                } catch (exception: Exception) {
                    // On failure the support information is requested again, so a later tap may
                    // find the data it needs.
                    Timber.d(Throwable("ERROR open ll_bottom_sheet_support"))
                    viewModel.getSupportInformation(
                        PelbetroStoreApplication.prefs.store,
                        PelbetroStoreApplication.prefs.language
                    )
                }
            }
            else {
                // The closed-support sheet gets a URL made of the stored domain with the view
                // model's support-message path appended.
                try {

                    val arguments = Bundle().apply {
                        putString(
                            "URL_SUPPORT",
                            PelbetroStoreApplication.prefs.domain + viewModel.urlSupportMessage
                        )

                        // Only startDay is checked here. When it is set, the same "start - end"
                        // form is used; otherwise the plain schedule text is used.
                        if (viewModel.startDay != null) {
                            putString(
                                "SCHEDULE_SUPPORT",
                                viewModel.startDay?.format(formatter).toString() + " - " + viewModel.endDay?.format(formatter).toString() + " " + getString(
                                    R.string.lisbon
                                )
                            )
                        } else {
                            putString(
                                "SCHEDULE_SUPPORT",
                                viewModel.scheduleTextSupport
                            )
                        }
                    }

                    PelbetroBottomSheetSupportClosedDialog.createLazySupportClosed(
                        context as VendingMachineActivity,
                        context as VendingMachineActivity,
                        arguments
                    ).value.show()
                } catch (exception: Exception) {
                    Timber.d(Throwable("ERROR open ll_bottom_sheet_support"))
                    viewModel.getSupportInformation(
                        PelbetroStoreApplication.prefs.store,
                        PelbetroStoreApplication.prefs.language
                    )
                }
            }
        }
    }

    // Dispatches on the item key: the phone number opens SMS validation, card recurring and
    // billing address open the web fragment whatever their action, and any other key opens it only
    // when its action is OPEN_URL.
    override fun onBtnClick(item: PreRequisitesValuesDto, adapter: String) {

        when (item.key) {
            PRE_REQ_KEY_PHONE_NUMBER -> {

                // A phone number item that is already checked does nothing.
                if(!item.checked) {
                    stateDisposable.clear()
                    val arguments = Bundle().apply {
                        // Tells the SMS validation fragment to start with empty inputs.
                        putBoolean("CLEAR_INPUTS", true)
                    }
                    mCtxVending.managerFragments.addFragment(
                        "SEPARATOR_PRE_REQUISITES",
                        SmsValidationFragment.TAG,
                        arguments,
                        "FRAG_SMS_VALIDATION"
                    )
                }
            }

            PRE_REQ_KEY_CARD_RECURRING ->
                clickActionOpenUrl(item)
            PRE_REQ_KEY_BILLING_ADDRESS ->
                clickActionOpenUrl(item)
            else -> {
                if(item.action == PRE_REQ_ACTION_OPEN_URL) {
                    clickActionOpenUrl(item)
                }
            }
        }
    }

    // Called by the success dialog's button; the code argument is not read, and clearing first
    // stops further renders into this screen.
    override fun onAllowClick(code: Int) {
        stateDisposable.clear()
        mCtxVending.managerFragments.goToNextStep()
    }

    // Cancelling the success dialog leaves the whole vending activity instead of going back to the
    // list.
    override fun onCancelClick(code: Int) {
        mCtxVending.finish()
    }


}
