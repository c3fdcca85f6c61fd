/*
 * Runs a QR-code vending purchase: it checks the camera permission, opens BarcodeActivity to scan
 * a code, passes the scanned text to the view model and turns each view state it emits into
 * dialogs, polling or a finished activity. A scan returns through onActivityResult and calls
 * getBenefitVending; a benefit dialog or a failed benefit lookup then leads to checkinVending; a
 * successful check-in starts sendRequestToCloseDoor, which polls the transaction state until
 * DoorCloseVendingSuccess returns RESULT_OK or a timeout dialog appears. qrCodeObejct, handler,
 * runnable and successOpenDoorScreen are shared by these steps, so check-in needs a finished scan
 * and cancelling the polling needs it to have started. The view-state subscription is added in
 * onResume and disposed in onDestroy.
 */
package com.pelbetro.store.ui.fragments.vending

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentVendingBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.activities.barCode.BarcodeActivity
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.CheckinVendingInsuccess
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.CheckinVendingInsuccessWithResponse
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.CheckinVendingSuccess
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.DoorCloseVendingSuccess
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.GetBenefitVendingInsuccess
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.GetBenefitVendingInsuccessWithResponse
import com.pelbetro.store.ui.fragments.vending.VendingFragmentViewStates.GetBenefitVendingSuccess
import com.pelbetro.store.ui.fragments.vending.vending.info_vending.PelbetroDialogFullScreenVendingInfo
import com.pelbetro.store.ui.fragments.vending.video.PelbetroDialogFullScreenVideo
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.dialogs.PelbetroDialogFullCustomize
import com.pelbetro.store.utils.dialogs.PelbetroDialogFullScreenLottie
import com.pelbetro.store.utils.dialogs.PelbetroDialogPermissionCamera
import com.pelbetro.store.utils.event.PelbetroLogVendingCheckInInsuccessObj
import com.pelbetro.store.utils.event.PelbetroLogVendingCheckInObj
import com.pelbetro.store.utils.event.PelbetroLogVendingDoorCloseObj
import com.pelbetro.store.utils.extensions.postOnUiThread

import timber.log.Timber

class VendingFragment : BaseFragment<VendingFragmentViewModel, FragmentVendingBinding, VendingFragmentViewStates>(
    VendingFragmentViewModel::class.java), SwipeRefreshLayout.OnRefreshListener,
    OnBackPressedListener, PelbetroDialogFullCustomize.AllowClickListener,
    PelbetroDialogPermissionCamera.AllowClickListener, PelbetroDialogPermissionCamera.CancelClickListener,
    PelbetroDialogFullScreenLottie.AllowClickListenerLottie, PelbetroDialogFullCustomize.CancelClickListener,
    PelbetroDialogFullScreenLottie.CancelClickListenerLottie,
    PelbetroDialogFullScreenVendingInfo.AllowInfoClickListener, PelbetroDialogFullScreenVendingInfo.CancelInfoClickListener {

    /**
     * Scanned barcode text, set only in onActivityResult for request 9002; every checkinVending
     * call reads it with !!, so those paths need a completed scan first.
     */
    private var qrCodeObejct: String? = null
    override val layoutRes: Int = R.layout.fragment_vending

    /**
     * Set to true only when DoorCloseVendingSuccess is rendered.
     */
    private var resultStatusVM: Boolean = false

    /**
     * Assigned only in sendRequestToCloseDoor; onDestroy checks isInitialized first, while render
     * and onCancelClickLottie call removeCallbacks directly and so need polling to have started.
     */
    lateinit var handler: Handler

    lateinit var runnable: Runnable

    /**
     * Assigned only in showDoorOpenDialog; every dismiss of it in render, the polling timeout and
     * onCancelClickLottie needs that call to have run first.
     */
    private lateinit var successOpenDoorScreen: Lazy<PelbetroDialogFullScreenLottie>

    /**
     * When true, onBackPressed finishes the activity and render shows the toolbar again; every
     * assignment in this class sets it to true.
     */
    var isPossibleClose = true

    companion object {

        const val QR_CODE_OWNER = "pelbetro"
        const val QR_CODE_SUBJECT = "voodoo"
        const val URL_IN_USE = "URL_IN_USE"

        val TAG = VendingFragment::class.java.simpleName

        fun newInstance(): VendingFragment {
            return VendingFragment()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVendingBinding {
        // The permission check and scanner launch start here, before the view is inflated, so the
        // scan result can arrive through onActivityResult once the fragment is on screen.
        callCamera()
        return FragmentVendingBinding.inflate(inflater, container, false)
    }

    /**
     * With permission granted it goes straight to the scanner; otherwise it shows the permission
     * dialog, and onAllowClick and onCancelClick branch on the same code numbers it puts in the
     * bundle.
     */
    private fun callCamera(){
        if (ContextCompat.checkSelfPermission(mCtxVending, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            val bundle = Bundle()
            bundle.putString(
                "TITLE_PERMISSION",
                mCtxVending.getString(R.string.permission_qr_code_complete_title)
            )
            bundle.putString(
                "SUBTITLE_PERMISSION",
                mCtxVending.getString(R.string.permission_qr_code_complete_message)
            )
            bundle.putString(
                "BUTTON_PERMISSION",
                mCtxVending.getString(R.string.permission_qr_code_complete_action)
            )

            // The rationale flag is true once the user has denied the permission without blocking
            // further requests; code 5 then leads onAllowClick to the app settings, while code 3
            // leads it to startCamera.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mCtxVending, Manifest.permission.CAMERA)) {
                bundle.putInt("CODE_DIALOG", 5)
                PelbetroDialogPermissionCamera.lazyFullScreenPermission(mCtxVending, this, this,bundle).value.show()
            } else {
                bundle.putInt("CODE_DIALOG", 3)
                PelbetroDialogPermissionCamera.lazyFullScreenPermission(mCtxVending, this, this,bundle).value.show()
            }
        }else{
            startCamera()
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun loadPage(url: String, firstLoad: Boolean, savedInstanceState: Bundle?) {

    }

    /**
     * Hides the loader container and shows the shared error dialog; with showVideo set, code 7
     * makes the confirm button open the help video in onAllowClick, while code 4 restarts the
     * scanner.
     */
    fun showErrorMessage(message: String?, showVideo:Boolean) {
        binding.llLoaderVending.let {
            Timber.d("View hide $it ${it.id}")
            it.visibility = View.GONE
        }

        val bundle = Bundle()
        bundle.putInt("CODE_DIALOG", if(showVideo) 7 else 4)
        bundle.putInt("IMAGE_DIALOG", R.drawable.ic_error)
        bundle.putString("TITLE_DIALOG", mCtxVending.getString(R.string.general_failure_title))
        // A null or empty message falls back to the generic text.
        bundle.putString("SUBTITLE_DIALOG",  if(message.isNullOrEmpty()) mCtxVending.getString(R.string.general_failure_message) else message)
        bundle.putString("BUTTON_DIALOG", mCtxVending.getString( if(showVideo) R.string.general_failure_action_video else R.string.general_failure_action))
        PelbetroDialogFullCustomize.createLazyCustomize(mCtxVending, this, this,bundle).value.show()
    }

    /**
     * Code 8 makes both confirm and cancel finish the activity.
     */
    fun showMessageFailTimeoutCloseDoor() {

        val bundle = Bundle()
        bundle.putInt("CODE_DIALOG", 8)
        bundle.putInt("IMAGE_DIALOG", R.drawable.ic_error)
        bundle.putString("TITLE_DIALOG", mCtxVending.getString(R.string.general_failure_title))
        bundle.putString("SUBTITLE_DIALOG", mCtxVending.getString(R.string.general_failure_message_max_time_open_door))
        bundle.putString("BUTTON_DIALOG", mCtxVending.getString( R.string.general_exit))
        PelbetroDialogFullCustomize.createLazyCustomize(mCtxVending, this, this,bundle).value.show()
    }

     /**
      * Each view-state subclass has its own branch, and a state matching none of them only goes on
      * to the toolbar check at the end.
      */
     private fun render(viewState: VendingFragmentViewStates) {
        run {
            if(viewState is CheckinVendingSuccess) {
                mCtxVending.postOnUiThread(VendingRunnable(this, 0))

                binding.llLoaderVending.let {
                    Timber.d("View hide $it ${it.id}")
                    it.visibility = View.GONE
                }

                // The check-in log passes false as the last argument, while the check-in failure
                // branch below passes true.
                mCtxVending.sendLog(
                    PelbetroLogVendingCheckInObj(viewState.vendingMachineId, viewState.checkInId, viewState.message),
                    "NetworkErrorWebservices",
                    "",
                    false)

                // From here the outcome arrives as later view states: DoorCloseVendingSuccess ends
                // the polling, and otherwise it times out.
                sendRequestToCloseDoor()
                isPossibleClose = true
            } else if(viewState is CheckinVendingInsuccessWithResponse) {
                run {
                    // A null server message falls back to the generic text inside
                    // showErrorMessage, but the video option is still offered.
                    showErrorMessage(
                        viewState.benefitVendingDto.result?.message,
                        true
                    )

                    isPossibleClose = true
                }
            } else if(viewState is CheckinVendingInsuccess) {
                run {
                    mCtxVending.sendLog(PelbetroLogVendingCheckInInsuccessObj(viewState.vendingMachineId),
                        "NetworkErrorWebservices",
                        "",
                        true)

                    showErrorMessage(
                        null,
                        false
                    )

                    isPossibleClose = true
                }
            }else if(viewState is DoorCloseVendingSuccess) {
                run {
                    successOpenDoorScreen.value.dismiss()

                    // Removing the pending poll stops further transaction-state requests once the
                    // door is reported closed.
                    handler.removeCallbacks(runnable)

                    mCtxVending.sendLog(
                        PelbetroLogVendingDoorCloseObj(viewState.doorOpen, viewState.checkInId),
                        "NetworkErrorWebservices",
                        "",
                        false)

                    resultStatusVM = true

                    successOpenDoorScreen.value.dismiss()

                    // The hosting activity returns RESULT_OK with extra key = 1 to its caller and
                    // then closes.
                    val intent = Intent()
                    intent.putExtra("key", 1)
                    mCtxVending.setResult(Activity.RESULT_OK, intent)
                    isPossibleClose = true
                    mCtxVending.finish()
                }
            }else if(viewState is GetBenefitVendingSuccess) {
                run {
                    // A null benefit shows nothing; confirming the info dialog reaches
                    // onAllowInfoClick, which checks in, and cancelling it finishes the activity.
                    if(viewState.companyBenefitDto != null) {
                        val mBundle = Bundle()

                        mBundle.putInt("CODE_DIALOG", 6)

                        PelbetroDialogFullScreenVendingInfo.lazyFullScreenCustomize(
                            mCtxVending,
                            this,
                            this,
                            viewState.companyBenefitDto,
                            mBundle
                        ).value.show()
                    }
                }
            }else if(viewState is GetBenefitVendingInsuccessWithResponse) {
                run {

                    // Only this parse-error id shows the server message with the video option; any
                    // other error id gets the generic text without video.
                    if (viewState.benefitVendingDto.result.errorId == "kERR_MOBILE_VENDING_MACHINE_QR_ERROR_PARSE") {
                        showErrorMessage(
                            viewState.benefitVendingDto.result.message,
                            true
                        )
                    }else{
                        showErrorMessage(
                            null,
                            false
                        )
                    }
                }
            }else if(viewState is GetBenefitVendingInsuccess) {
                run {
                    // A benefit lookup that fails without a response still goes on to check-in
                    // with the same scanned code.
                    viewModel.checkinVending(
                        PelbetroStoreApplication.instance.prefs.customerId,
                        qrCodeObejct!!
                    )

                    isPossibleClose = true
                }
            }
        }

        // The toolbar is hidden in onActivityResult while a scanned code is processed, and this
        // shows it again after a rendered state.
        if(isPossibleClose) {
            mCtxVending.binding.toolbarVending.let {
                Timber.d("View show $it ${it.id}")
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun getUrlWebview(): String? = null

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    @SuppressLint("ShowToast")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.i("#### onActivityResult VendingFragment requestCode: $requestCode, resultCode: $resultCode")

        when(resultCode){
            Activity.RESULT_CANCELED -> {
                onBackPressed()
            }
            Activity.RESULT_OK -> {

                when (requestCode) {
                    9003 -> mCtxVending.finish()
                    9002 -> {
                        if(data != null){
                            qrCodeObejct = data.getStringExtra("Barcode")

                            // The toolbar stays hidden until render shows it again after the view
                            // model answers.
                            mCtxVending.binding.toolbarVending.let {
                                Timber.d("View hide $it ${it.id}")
                                it.visibility = View.GONE
                            }

                            // A RESULT_OK scan with null data does nothing, leaving the fragment
                            // as it is.
                            viewModel.getBenefitVending(PelbetroStoreApplication.instance.prefs.customerId, qrCodeObejct!!)

                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 and 8 finish, 2 to 4 reopen the scanner, 5 opens settings, 7 plays the video, and
     * any other code is ignored.
     */
    override fun onAllowClick(code: Int) {
        when (code) {
            0 -> mCtxVending.finish()
            2 -> startCamera()
            3 -> startCamera()
            4 -> startCamera()
            7 -> {
                // The video dialog opens only when a VENDING_LINK_VIDEO link is stored; otherwise
                // the button does nothing.
                if (PelbetroStoreApplication.instance.prefs.getString("VENDING_LINK_VIDEO", "") != "") {
                    val bundle = Bundle()
                    bundle.putString(
                        "URL_VIDEO",
                        PelbetroStoreApplication.instance.prefs.getString("VENDING_LINK_VIDEO", "")
                    )
                    PelbetroDialogFullScreenVideo.lazyFullScreenVideo(mCtxVending, mCtxVending, bundle).value.show()
                }
            }
            // Opens the app settings so the camera permission can be granted
            5 -> {
                val mIntent = Intent()
                mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                mIntent.data = Uri.fromParts("package", mCtxVending.packageName, null)
                // Request 9003 returns to onActivityResult, where RESULT_OK finishes the activity
                // and RESULT_CANCELED goes through onBackPressed.
                startActivityForResult(mIntent, 9003)
            }
            8 -> mCtxVending.finish()
        }
    }

    /**
     * Code 1 retries check-in with the stored scan; the door-open dialog uses code 9, which has no
     * branch here, so its confirm button does nothing in this method.
     */
    override fun onAllowClickLottie(code: Int) {
        when(code){
            1 -> viewModel.checkinVending(
                PelbetroStoreApplication.instance.prefs.customerId,
                qrCodeObejct!!
            )
            2 -> mCtxVending.finish()
        }
    }

    /**
     * The code is ignored: confirming the benefit info dialog always checks in with the scanned
     * code.
     */
    override fun onAllowInfoClick(code: Int) {
        viewModel.checkinVending(PelbetroStoreApplication.instance.prefs.customerId, qrCodeObejct!!)
    }

    /**
     * Returns true even when isPossibleClose is false and nothing happens, so the back press is
     * always treated as handled.
     */
    override fun onBackPressed(): Boolean {

        if(isPossibleClose)
            mCtxVending.finish()
        return true
    }

    /**
     * Code 5 also stops and hides the loader animation; every other code only finishes.
     */
    override fun onCancelClick(code: Int) {
        when(code){
            5 -> {
                mCtxVending.finish()

                binding.loaderVending.cancelAnimation()
                binding.loaderVending.let {
                    Timber.d("View hide $it ${it.id}")
                    it.visibility = View.GONE
                }
            }
            else ->                 mCtxVending.finish()
        }
    }

    override fun onCancelClickLottie(code: Int) {
        when(code){
            1 -> mCtxVending.finish()
            2 -> mCtxVending.finish()
            // Code 9 belongs to the door-open dialog, so closing it also stops the polling before
            // the activity finishes.
            9 -> {
                successOpenDoorScreen.value.dismiss()

                handler.removeCallbacks(runnable)

                mCtxVending.finish()
            }
        }
    }

    override fun onCancelInfoClick(code: Int) {
        mCtxVending.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the fragment before any view-state subscription is added in
        // onResume.
        viewModel.initialize(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity counts as no configuration change, so the view model is cleared in that
        // case too.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        stateDisposable.dispose()
        if (::handler.isInitialized && ::runnable.isInitialized) {
            handler.removeCallbacks(runnable)
        }
    }

    override fun onRefresh() {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // Each emitted state goes to render, and stream errors end up in the Timber error
        // consumer.
        stateDisposable.add(
            viewModel
                .viewState.onErrorReturn { throw IllegalStateException() }
                .subscribe({ viewState -> render(viewState) }, { Timber.e(it) }))

        bindingAction(VendingRunnable(this, 3))
    }

    /**
     * Code 9 ties this dialog to the cancel branch in onCancelClickLottie; the lazy is kept so
     * render, the timeout and that branch can dismiss the same dialog.
     */
    fun showDoorOpenDialog() {
        val bundle = Bundle()
        bundle.putInt("CODE_DIALOG_LOTTIE", 9)
        bundle.putString("IMAGE_DIALOG_LOTTIE", "door_open_anim.json")
        bundle.putString("TITLE_DIALOG_LOTTIE", mCtxVending.getString(R.string.purchase_complete_title))
        bundle.putString("SUBTITLE_DIALOG_LOTTIE", mCtxVending.getString(R.string.purchase_complete_message))
        bundle.putString("BUTTON_DIALOG_LOTTIE", mCtxVending.getString(R.string.purchase_complete_action))
        successOpenDoorScreen = PelbetroDialogFullScreenLottie.lazyDialog(mCtxVending, this, this, bundle)
        successOpenDoorScreen.value.show()
    }

    /**
     * Hides the Lottie loader itself, unlike showErrorMessage, which hides its container
     * llLoaderVending.
     */
    fun hideLoader() {
        binding.loaderVending.let {
            Timber.d("View hide $it ${it.id}")
            it.visibility = View.GONE
        }
    }

    fun startLoaderAnimation() {
        if (binding.loaderVending != null) {
            // Code 1 is posted after 1000 ms, and repeatCount -1 makes the Lottie animation loop
            // until it is cancelled or hidden.
            Handler(Looper.getMainLooper()).postDelayed(VendingRunnable(this, 1), 1000L)
            binding.loaderVending.setAnimation("loader.json")
            binding.loaderVending.playAnimation()
            binding.loaderVending.repeatCount = -1
        }
    }

    // Polls the transaction state until the door is reported closed or the maximum time elapses
    private fun sendRequestToCloseDoor() {

        // A new handler replaces any earlier one, so later removeCallbacks calls reach only the
        // runnable from the latest call.
        handler =  Handler(Looper.getMainLooper())

        // Elapsed time counts from this call, including the first delay: with the defaults of
        // 3000, 5000 and 60000 ms, polls run at about 3 s, 8 s and so on up to 58 s, which is 12
        // requests, and the run at 63 s times out.
        var startTime = System.currentTimeMillis()
        var totalElapsed = 0L

        runnable = Runnable {

            Timber.i("RunnableHandler is working")

            totalElapsed = System.currentTimeMillis() - startTime

            // The preferences are read on every tick, so a changed limit or interval applies from
            // the next tick.
            if(totalElapsed < PelbetroStoreApplication.instance.prefs.sharedPreferences.getLong("VENDING_MAX_REFRESH_STATE", 60000L)) {
                println("totalElapsed: $totalElapsed "+ (totalElapsed < PelbetroStoreApplication.instance.prefs.sharedPreferences.getLong("VENDING_INTERVAL_REFRESH_STATE", 5000L)) + " " +  PelbetroStoreApplication.instance.prefs.sharedPreferences.getLong("VENDING_MAX_REFRESH_STATE", 60000L))

                // Each poll sends the check-in id held by the view model; its answer comes back as
                // a view state to render.
                viewModel.checkVendingMachineTransactionState(PelbetroStoreApplication.instance.prefs.customerId, viewModel.checkInId)

                // The runnable reposts itself, so polling continues until removeCallbacks runs or
                // the time limit is reached.
                handler.postDelayed(runnable, PelbetroStoreApplication.instance.prefs.sharedPreferences.getLong("VENDING_INTERVAL_REFRESH_STATE", 5000L))

            }else{
                Timber.i("RunnableHandler timeout")

                // On timeout the door dialog closes, no further tick is queued, and the exit-only
                // dialog with code 8 appears.
                successOpenDoorScreen.value.dismiss()

                handler.removeCallbacks(runnable)

                showMessageFailTimeoutCloseDoor()
            }
        }

        // The first run is posted on the same handler, so handler.removeCallbacks(runnable)
        // reaches it as well as the reposts made inside the runnable.
        handler.postDelayed(runnable,
            PelbetroStoreApplication.instance.prefs.sharedPreferences.getLong("VENDING_DELAY_REFRESH_STATE", 3000L)
        )
    }

     /**
      * Shows the action bar without a title, on a white toolbar with a cross icon as the up
      * indicator, and sends navigation clicks through onBackPressed, so closing also depends on
      * isPossibleClose.
      */
     override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        mCtxVending.supportActionBar?.show()
        mCtxVending.supportActionBar?.setDisplayShowTitleEnabled(false)
        mCtxVending.binding.let { binding ->

            binding.toolbarVending.setBackgroundColor(
                ContextCompat.getColor(
                    mCtxVending,
                    R.color.prota_white
                )
            )

            binding.toolbarTitle.text = ""

            binding.toolbarTitle.setTextColor(
                ContextCompat.getColor(
                    mCtxVending,
                    R.color.sharp_night
                )
            )
            mCtxVending.supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    mCtxVending,
                    R.drawable.ic_cross
                )
            )

            binding.toolbarVending.setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Request 9002 ties the scan to onActivityResult, where a RESULT_OK with data passes the
     * Barcode extra to getBenefitVending.
     */
    private fun startCamera(){
        val intent = Intent(mCtxVending, BarcodeActivity::class.java)
        intent.putExtra("LAYOUT_CAMERA", "LAYOUT_QR_CODE")
        startActivityForResult(intent, 9002)
    }
}
