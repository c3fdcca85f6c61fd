/*
 * Runs the SMS step of the vending flow: it asks the view model to send a code to the number built
 * from the indicative and the phone, then checks the six-digit code the user types or the one read
 * from an incoming SMS. Results arrive as view states through a stream subscribed in onResume and
 * dropped in onPause, and render maps them to UI changes. A valid code resumes the pre-requisites
 * flow through the fragment manager, and an expired code (410) offers a resend button. A retrieved
 * SMS reaches writePin through the receiver's bus and is then typed into the pin field, so the
 * field's text watcher starts the check.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.pelbetro.store.ManagerFragments
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentSmsConfimeVendingMachineBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.event.PelbetroLogSendSmsObj
import com.pelbetro.store.utils.event.PelbetroLogValidateSmsObj
import com.pelbetro.store.utils.extensions.findFragmentByTag
import com.pelbetro.store.utils.extensions.htmlToPlainText
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.smsValidation.MySMSBroadcastReceiver
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

@SuppressLint("ValidFragment")
class SmsConfirmationFragment : BaseFragment<SmsConfirmationFragmentViewModel, FragmentSmsConfimeVendingMachineBinding, SmsConfirmationFragmentViewStates>(SmsConfirmationFragmentViewModel::class.java),
        OnSingleClick, OnBackPressedListener{

    companion object {
        val TAG = "SmsConfirmationFragment"
        private const val PHONE_ARGS = "PHONE_ARGS"
        private const val COUNTRY_ID_ARGS = "COUNTRY_ID_ARGS"
        private const val INDICATIVE_ARGS = "INDICATIVE_ARGS"

        /**
         * Copies only the phone, country id and indicative from the given bundle; a missing string
         * key is left out, and a missing indicative is stored as 0. The result always has an
         * arguments bundle, even for a null input.
         */
        fun newInstance(bundle: Bundle?): SmsConfirmationFragment {
            val argumentsBundle = Bundle()
            bundle?.let {
                bundle.getString(PHONE_ARGS)?.let {
                    argumentsBundle.putString(PHONE_ARGS, it)
                }
                bundle.getString(COUNTRY_ID_ARGS)?.let {
                    argumentsBundle.putString(COUNTRY_ID_ARGS, it)
                }
                argumentsBundle.putInt(INDICATIVE_ARGS, bundle.getInt(INDICATIVE_ARGS))
            }
            val fragment = SmsConfirmationFragment()
            fragment.arguments = argumentsBundle
            return fragment
        }
    }

    override val layoutRes: Int = R.layout.fragment_sms_confime_vending_machine

    /**
     * Google sign-in options built with the default sign-in settings in onCreate.
     */
    var mCredentialsApiClient: GoogleSignInOptions? = null

    private var phone: String = ""
    private var countryId: String = ""
    private var indicative: Int = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSmsConfimeVendingMachineBinding {
        return FragmentSmsConfimeVendingMachineBinding.inflate(inflater, container, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mCredentialsApiClient = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .build()

        // The "" and 0 defaults fill in for keys newInstance left out; the !! only throws if the
        // fragment was built without any arguments bundle.
        phone = arguments?.getString(PHONE_ARGS, "")!!
        countryId = arguments?.getString(COUNTRY_ID_ARGS, "")!!
        indicative = arguments?.getInt(INDICATIVE_ARGS, 0)!!

       // The number is the indicative followed by the phone as plain text, e.g. 44 and
       // "7000000000" give "447000000000". The stored app hash is passed along because the SMS
       // Retriever API only delivers messages that carry the app's hash.
       viewModel.askContactValidation(true, true,
               "$indicative$phone", PelbetroStoreApplication.instance.prefs.customerId, PelbetroStoreApplication.instance.prefs.getString("HASH_APP_SIGNATURE", ""))

    }

    var smsBroadcast: MySMSBroadcastReceiver = MySMSBroadcastReceiver()

    override fun onSingleClick(view: View) {
        when (view.id) {
            // Only visible after a 410 result; it repeats the send request from onCreate with the
            // same number, customer id and hash.
            R.id.send_new_sms -> {
                viewModel.askContactValidation(true, true,
                        "$indicative$phone",
                        PelbetroStoreApplication.instance.prefs.customerId,
                        PelbetroStoreApplication.instance.prefs.getString("HASH_APP_SIGNATURE", ""))
            }
        }
    }

    private var webViewBundle: Bundle? = null

    override fun onDestroy() {
        super.onDestroy()
        stateDisposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webViewBundle = Bundle()
    }

    /**
     * Moves the progress bar from its current value to the target over 500 ms in whole steps.
     */
    fun animProgress(init: Int, end: Int) {
        val anim = ValueAnimator.ofInt(init, end)
        anim.interpolator = LinearInterpolator()
        anim.startDelay = 0
        anim.duration = 500

        // The bar may still be animating when a valid code closes this screen; its view is gone then.
        anim.addUpdateListener { animation -> if (view != null) binding.indeterminateBar.progress = animation.animatedValue as Int }
        anim.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textContext = getString(R.string.sms_confirmation_frag_context)
        binding.subTitleAutorization.text = htmlToPlainText(String.format(textContext, phone))

        binding.txtPinEntry.requestFocus()
       binding.txtPinEntry.text = null

        // Each edit reruns the check: exactly six characters fill the bar to 100 and send the code
        // for validation, and any other length (clearing, or typing a seventh) sets the bar to 95.
        binding.txtPinEntry.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

                if(s.length == 6){
                    animProgress(binding.indeterminateBar.progress, 100)
                    val token = binding.txtPinEntry.getText().toString()
                    viewModel.isValidContact("$indicative$phone", PelbetroStoreApplication.instance.prefs.customerId, token)
                }else{
                    animProgress(binding.indeterminateBar.progress, 95)
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Clearing here pairs with the two subscriptions added in onResume, so each resume starts
        // without leftover subscriptions.
        mCtxVending.runOnUiThread(SmsConfirmationRunnable(this, 1))
        stateDisposable.clear()
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the activity. It does nothing if
     * there is no focus or no service, and any exception is only logged.
     */
    private fun hideKeyboard() {
        val view: View? = mCtxVending.currentFocus
        try{
            val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if(imm != null && view != null){
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

        }catch (e: Exception){
            Timber.i("unsuccess hideKeyboard")
        }
    }


    override fun onResume() {


        // Both subscriptions are added before super.onResume and before initialize, so states sent
        // at that point can already reach render.
        stateDisposable.add(
                viewModel.viewState
                        .onErrorReturn { throw IllegalStateException() }
                        .subscribe(
                                { render(it) },
                                { Timber.d(it) }
                        )
        )

        // Each message on the receiver's bus is handed to writePin.
        stateDisposable.add(
                MySMSBroadcastReceiver.BusBaseReceiver.bus
                        .onErrorReturn { throw IllegalStateException() }
                        .subscribe(
                                { writePin(it) },
                                { Timber.d(it) }
                        )
        )

        super.onResume()
        mCtxVending.runOnUiThread(SmsConfirmationRunnable(this, 0))
        viewModel.initialize()
    }

    /**
     * Starts the retriever before registering, and registers on the application context with the
     * retriever's send permission, so only a sender holding that permission can deliver
     * SMS_RETRIEVED.
     */
    fun registerSmsReceiver() {
        startSMSListener()
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (smsBroadcast != null) {
            // Play services sends SMS_RETRIEVED from outside the app, so from Android 13 the receiver is exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mCtxVending.applicationContext.registerReceiver(smsBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                mCtxVending.applicationContext.registerReceiver(smsBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught and logged, so calling this twice is harmless.
     */
    fun unregisterSmsReceiver() {
        try {
            mCtxVending.applicationContext.unregisterReceiver(smsBroadcast)
        } catch (e: IllegalArgumentException) {
            Timber.i("sms receiver not registered")
        }
    }

    /**
     * The first retrieved message stops listening, so a later SMS is not received until
     * registerSmsReceiver runs again.
     */
    private fun writePin(otp: String) {
        if(smsBroadcast != null){
            unregisterSmsReceiver()
        }
        // Takes the six characters after the first ": ", e.g. "Code: 123456 abc" splits into
        // "Code" and "123456 abc", giving "123456". Codes that parse to zero, like "000000", and
        // non-numeric text are ignored and return early.
        var spitOtp = otp.split(": ")
        var pincode = spitOtp[1].substring(0, 6)
        try {
            if (pincode.toInt() == 0) {
                return
            }
        } catch(e: Exception) {
            return
        }

        var automatic: String = charArrayToString(pincode.toCharArray())

        // Setting the text fires the text watcher, which sees six characters and sends the code
        // for validation.
        binding.txtPinEntry.setText(automatic)
        hideKeyboard()

        animProgress(binding.indeterminateBar.progress, 100)
    }

    /**
     * Builds a String by appending each character in turn; for the pin this returns the same text
     * it was given.
     */
    private fun charArrayToString(value: CharArray): String {
        var string = ""
        value.forEach { string += it }
        return string
    }

    /**
     * AskContactValidationSuccess only logs the sent SMS. States not named here change nothing.
     */
    private fun render(viewState: SmsConfirmationFragmentViewStates) {
        when (viewState) {
            is SmsConfirmationFragmentViewStates.AskContactValidationSuccess -> {
                mCtxVending.sendLog(PelbetroLogSendSmsObj(viewState.contact, viewState.name),"NetworkErrorWebservices", "", false)
            }

            is SmsConfirmationFragmentViewStates.IsValidContactSuccess -> {
                mCtxVending.sendLog(PelbetroLogValidateSmsObj(viewState.token, viewState.codeValidation),"NetworkErrorWebservices", "", false)
                // Fades the error message out, in case a previous wrong code had shown it.
                val anim: Animation = AlphaAnimation(1.0f, 0.0f)
                anim.interpolator = DecelerateInterpolator()
                anim.duration = 400
                binding.messageError.startAnimation(anim)
                hideKeyboard()


                // If the pre-requisites fragment is still held by the activity, it is told to run
                // its check again after a delay before the flow switches to it.
                val preRequisitesFragment = mCtxVending.findFragmentByTag(PreRequisitesFragment.TAG)
                preRequisitesFragment?.let{
                    (it as PreRequisitesFragment).checkPreRequirementWithDelay()
                }
                navigateAnalyse(viewState)
            }

            is SmsConfirmationFragmentViewStates.IsValidContactInsuccess -> {
                val anim: Animation = AlphaAnimation(0.0f, 1.0f)
                anim.interpolator = DecelerateInterpolator()
                anim.duration = 400
                binding.messageError.startAnimation(anim)
                binding.messageError.visibility = View.VISIBLE
               // Clearing the pin also fires the text watcher with length zero, which sets the bar
               // to 95.
               binding.txtPinEntry.setText(null)
                // Status 410 means the code has expired, so the resend button is shown and wired
                // up. Any other failure only reports an invalid code, and the user can type a new
                // one.
                if(viewModel.codeValidation != 0 && viewModel.codeValidation == 410) {
                    binding.messageError.text = getString(R.string.sms_validation_code_expired)
                    binding.sendNewSms.visibility = View.VISIBLE
                    binding.sendNewSms.setDefaultSingleClickListener(this)
                    hideKeyboard()
                }else{
                    binding.messageError.text = getString(R.string.sms_validation_code_invalid)
                }

            }
            else -> {}
        }
    }

    /**
     * Shows the top fragment, then shows again each fragment stored under the separator key except
     * the pre-requisites one, and empties that stack. It then starts a new stack under
     * "SEPARATOR_PRE_REQUISITES", opens or creates the pre-requisites fragment in it, and stores a
     * copy of that stack under the same key.
     */
    private fun navigateAnalyse(preVending: SmsConfirmationFragmentViewStates) {
        var preRequisitesFlow = mCtxVending.managerFragments
                preRequisitesFlow.showTopFragment()
        preRequisitesFlow.stacksByKey[preRequisitesFlow.separatorKey]?.map {
            if(it.fragmentName != PreRequisitesFragment.TAG) {
                ManagerFragments.showFragment(preRequisitesFlow.context as VendingMachineActivity, it.fragment, it.animationSet)
            }
        }
        preRequisitesFlow.stacksByKey[preRequisitesFlow.separatorKey]!!.clear()
        preRequisitesFlow.currentKey = "SEPARATOR_PRE_REQUISITES"
        preRequisitesFlow.currentStack = ArrayList()
        preRequisitesFlow.showOrCreateFragment(PreRequisitesFragment.TAG, "FRAG_PRE_REQUISITES", null)
        preRequisitesFlow.stackSnapshot = preRequisitesFlow.currentStack
        // toMutableList stores a separate list, so later changes to currentStack do not alter the
        // saved entry.
        preRequisitesFlow.stacksByKey[preRequisitesFlow.currentKey] = preRequisitesFlow.stackSnapshot!!.toMutableList()
        (preRequisitesFlow.context as VendingMachineActivity).setupToolbarActivity(true)
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        mCtxVending.supportActionBar?.show()
        mCtxVending.supportActionBar?.setDisplayShowTitleEnabled(false)
        mCtxVending.binding.toolbarVending.setBackgroundColor(ContextCompat.getColor(mCtxVending, R.color.prota_white))
        mCtxVending.binding.toolbarTitle.text = getString(R.string.support_webview_title)
        mCtxVending.binding.toolbarTitle.setTextColor(ContextCompat.getColor(mCtxVending, R.color.sharp_night))
        mCtxVending.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(mCtxVending, R.drawable.ic_arrow_left))
        // The toolbar's back arrow goes through the same path as the system back key.
        mCtxVending.binding.toolbarVending.setNavigationOnClickListener { onBackPressed() }
    }

    @SuppressLint("CheckResult")
    private fun startSMSListener() {
        try {
            val smsRetriever: SmsRetrieverClient = SmsRetriever.getClient(mCtxVending)
            val task: Task<Void> = smsRetriever.startSmsRetriever()

            task.addOnSuccessListener {
            }

            task.addOnFailureListener {
                // Fail to start API
            }
        } catch (e: Exception) {
            Timber.e("error create startSMSListener")
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Hides the keyboard, goes back in the fragment manager and clears the view model before the
     * base handling. Returning true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard()
        mCtxVending.managerFragments.goBack()
        viewModel.onCleared()
        super.onBackPressed()
        return true
    }

    /**
     * Returns null because this screen has no web page to load.
     */
    override fun getUrlWebview(): String? {
        return null;
    }
}
