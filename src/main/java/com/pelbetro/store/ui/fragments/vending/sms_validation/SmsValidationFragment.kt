/*
 * A fragment that takes a phone number and a country calling code, asks the view model to validate
 * them, and moves to the SMS confirmation fragment on success or shows an error bottom sheet on
 * failure. The view model's state stream is subscribed in onResume, cleared in onPause and
 * disposed in onDestroy, and each emitted state goes through render. The country list is requested
 * once and kept in countryArraylist. The picker dialog, the send button and the length limit all
 * read and write viewModel.countryUserPosition.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentSmsValidVendingMachineBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.view.ValuePickerDialog
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.PelbetroBottomSheetMessageDialog
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

@SuppressLint("ValidFragment")
class SmsValidationFragment : BaseFragment<SmsValidationFragmentViewModel, FragmentSmsValidVendingMachineBinding, SmsValidationFragmentViewStates>(SmsValidationFragmentViewModel::class.java),
    OnSingleClick, OnBackPressedListener {

    private var bundle: Bundle? = null

    override val layoutRes: Int
        get() = R.layout.fragment_sms_valid_vending_machine

    /**
     * Picker labels, one per item of the loaded country list and in the same order. While the list
     * is empty the countries have not loaded yet, so onResume requests them and taps on the picker
     * do nothing.
     */
    val countryArraylist: MutableList<String> = mutableListOf()

    companion object {
        val TAG: String = SmsValidationFragment::class.java.simpleName

        // These keys label the phone, country id and indicative in the bundle that render passes
        // to the confirmation fragment.
        const val PHONE_ARGS = "PHONE_ARGS"
        const val COUNTRY_ID_ARGS = "COUNTRY_ID_ARGS"
        const val INDICATIVE_ARGS = "INDICATIVE_ARGS"

        fun newInstance() = SmsValidationFragment()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSmsValidVendingMachineBinding {
        return FragmentSmsValidVendingMachineBinding.inflate(inflater, container, false)
    }

    /**
     * The keyboard is hidden through the send button's window token, and any exception is logged
     * and swallowed.
     */
    private fun hideKeyboard() {
        try {
            val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            (inputManager as InputMethodManager?)?.hideSoftInputFromWindow(
                binding.sendSms.windowToken, 0
            )
        } catch (e: Exception) {
            Timber.i("unsuccess hideKeyboard")
        }
    }

    private fun render(viewState: SmsValidationFragmentViewStates) {

        when(viewState) {
            is SmsValidationFragmentViewStates.IsContactValidationSuccess -> {

                // The phone is taken as typed, without the indicative. The validation request in
                // onSingleClick does prefix the indicative.
                val country = viewModel.listCountries[viewModel.countryUserPosition]


                val phone = binding.editPhoneNumber.text.toString()

                val bundle = Bundle()
                bundle.putString(PHONE_ARGS, phone)
                bundle.putString(COUNTRY_ID_ARGS, country.countryId)
                // The indicative is held as a String, so a non-numeric value throws
                // NumberFormatException here.
                bundle.putInt(INDICATIVE_ARGS, country.indicative.toInt())

                // This re-enables the button that onSingleClick disables while the request is
                // pending.
                binding.sendSms.isEnabled = true

                mCtxVending.managerFragments.replaceFragment("SEPARATOR_PRE_REQUISITES",
                    SmsConfirmationFragment.TAG,
                    bundle,
                    "FRAG_SMS_CONFIRMATION")

        }
        is SmsValidationFragmentViewStates.IsContactValidationInsuccess -> {

                val bundle = Bundle()
                // The bottom sheet reads its title and colour from these bundle keys.
                bundle.putString("TITLE_DIALOG", getString(R.string.sms_validation_error_message))
                context?.resources?.let {
                    bundle.putInt("COLOR_DIALOG", it.getColor(R.color.alert_color_error))
                }
                val dialog = PelbetroBottomSheetMessageDialog.createLazyMessage((context as VendingMachineActivity), (context as VendingMachineActivity), bundle)
                dialog.value.show()

            }
            is SmsValidationFragmentViewStates.SendListAllCountryPhoneIndicativesSuccess -> {

                // Each label has the form "id +indicative name", for example countryId "ES",
                // indicative "34" and country "Spain" give "ES +34 Spain".
                viewState.list.map { item->
                    countryArraylist.add("${item.countryId} +${item.indicative} ${item.country}")
                }
                // The label at the user's country position is pre-selected, and setSpinner trims
                // it to "ES +34".
                setSpinner(countryArraylist[viewState.countryUserPosition])

            }
            else -> {}
        }
    }

    public override fun onResume() {
        super.onResume()
        // A hidden fragment neither subscribes nor touches the toolbar.
        if(!isHidden) {
            stateDisposable.add(
                    viewModel.viewState
                            .onErrorReturn { throw IllegalStateException() }
                            .subscribe(
                                    { render(it) },
                                    { Timber.e(it, "MenuFragmentViewModel getMenuBD") })
            )

            /**
             * Subscribe only once for spinner pick up data
             */
            if(countryArraylist.size == 0) {
                // Until the list arrives, every resume issues this request again.
                viewModel.getAllCountryPhoneIndicatives()
            }

            setupToolbar()
        }
    }

    override fun getUrlWebview(): String? = null

    /**
     * The picker opens on the currently selected index.
     */
    private fun showDialog(actLevelResList:List<String>, selected: Int ) {

        ValuePickerDialog(
                context as VendingMachineActivity,
                R.string.walkthrough_title_1,
                actLevelResList,
                selected,
                R.string.general_cancel,
                R.string.general_done,
                R.color.walkthrough_grey_dark,
                R.color.exceed_red,
                object: ValuePickerDialog.onActionButtonClicked<String> {
                    override fun onNegativeAction(value: String, index: Int) {}

                    // The new position is used by the next send and by the length limit in
                    // afterTextChanged.
                    override fun onPositiveAction(value: String, index: Int) {
                        setSpinner(value)
                        viewModel.countryUserPosition = index
                    }

                }).show()
    }

    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.send_sms -> {

                val country = viewModel.listCountries[viewModel.countryUserPosition]

                // The request number is the indicative joined to the typed digits, for example
                // "34" and "600111222" give "34600111222".
                val phone = country.indicative + binding.editPhoneNumber.text.toString()

                viewModel.validPhoneNumber(country.countryId,phone)

                // The button is enabled again by render on success, or by editing the text.
                binding.sendSms.isEnabled = false
            }
            R.id.spinnerCountry -> {

                // Taps are ignored until the countries have loaded.
                if(countryArraylist.size != 0) {
                    showDialog(countryArraylist, viewModel.countryUserPosition)
                }
            }
        }
    }

    override fun executeOnBackPressed() {
        hideKeyboard()
        onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendSms.setDefaultSingleClickListener(this)
        binding.spinnerCountry.setDefaultSingleClickListener(this)

        binding.editPhoneNumber.setText("")

        binding.editPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Send is only possible while the field holds at least one character.
                binding.sendSms.isEnabled = s.isNotEmpty()
                // Trim input beyond the selected country's maximum phone number length, once the
                // countries have loaded
                if(s.length > (viewModel.listLimitNumbers.getOrNull(viewModel.countryUserPosition) ?: s.length)) {
                    // Replacing the text re-enters this watcher, so a longer paste is trimmed one
                    // character per pass until it fits.
                    binding.editPhoneNumber.text = binding.editPhoneNumber.text.delete(s.length-1, s.length)
                    binding.editPhoneNumber.setSelection(s.length)
                }
            }
        })
    }



    /**
     * The label is split on spaces and only the first two tokens are kept, so a string with fewer
     * than two tokens throws IndexOutOfBoundsException.
     */
    fun setSpinner(string: String){

        val country = string.split(" ")


        binding.spinnerCountry.text = "${country[0]} ${country[1]}"
    }

    override fun onPause() {
        super.onPause()

        // Clearing here stops onResume from stacking a second subscription on the same stream.
        stateDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing makes the container unusable, which is why this only happens in onDestroy.
        stateDisposable.dispose()
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")

        mCtxVending.supportActionBar?.show()
        mCtxVending.supportActionBar?.setDisplayShowTitleEnabled(false)

        mCtxVending.binding.toolbarVending.setBackgroundColor(ContextCompat.getColor(mCtxVending,  R.color.prota_white))
        mCtxVending.binding.toolbarTitle.text = getString(R.string.title_sms_validation)
        mCtxVending.binding.toolbarTitle.setTextColor(ContextCompat.getColor(mCtxVending,  R.color.sharp_night))
        mCtxVending.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(mCtxVending, R.drawable.ic_cross))

        // The toolbar's cross icon behaves the same as the back button.
        mCtxVending.binding.toolbarVending.setNavigationOnClickListener {
            hideKeyboard()
            onBackPressed()
        }
    }

    override fun onBackPressed():Boolean{
        hideKeyboard()
        // The fragment manager navigates back first, then subscriptions are cleared so no state
        // arrives while the screen is leaving.
        mCtxVending.managerFragments.goBack()
        stateDisposable.clear()
        return super.onBackPressed()
    }
}
