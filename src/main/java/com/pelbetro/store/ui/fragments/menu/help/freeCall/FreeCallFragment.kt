/*
 * Shows a screen where the user picks a country dialling prefix, types a phone number and submits
 * both through the view model's postSupportCall. On resume it subscribes once to the view model's
 * state stream and calls initialize, and render then reacts to each state. A countries state
 * rebuilds the picker list. A success state swaps the phone input for a loader animation for 12
 * seconds, and a failure state shows an error message. stateCall is shared between render and the
 * click handler: after a failure the call button no longer posts. The toolbar overrides only
 * delegate to BaseToolbar, and setupToolbar feeds a header-only InfoPageEntity into
 * constructToolbarWithPageInfo.
 */
package com.pelbetro.store.ui.fragments.menu.help.freeCall

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentFreeCallSupportBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel
import com.pelbetro.store.ui.view.ValuePickerDialog
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import com.pelbetro.store.widget.CustomWebView
import com.pelbetro.store.widget.GlideApp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class FreeCallFragment :
    BaseFragment<FreeCallViewModel, FragmentFreeCallSupportBinding, FreeCallViewStates>(
        FreeCallViewModel::class.java
    ),
    OnBackPressedListener, BaseToolbar, OnSingleClick {

    /**
     * Rebuilt by setupToolbar each time the toolbar is set up while visible.
     */
    var infoPage: InfoPageEntity? = null
    /**
     * Picker strings shaped "countryId +indicative country", in the same order as
     * viewModel.listCountries, so the picker's position can be stored as countryUserPosition.
     */
    val countryArraylist : MutableList<String> = arrayListOf()
    /**
     * Moves to ERROR_CALL only in render on a failure state; nothing shown sets it back, so later
     * taps on the call button only log.
     */
    var stateCall: StateCall = StateCall.POSSIBLE_CALL

    companion object {
        val TAG = FreeCallFragment::class.java.simpleName

        fun newInstance() : FreeCallFragment {
            return FreeCallFragment()
        }

        enum class StateCall {
            POSSIBLE_CALL,
            ERROR_CALL,
        }
    }

    override val layoutRes: Int = R.layout.fragment_free_call_support
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFreeCallSupportBinding.inflate(inflater,container,false)


    /**
     * Runs on the main thread for each state emitted by the view model; states other than the
     * three handled are ignored.
     */
    private fun render(viewState: FreeCallViewStates) {
        when (viewState) {

            is FreeCallViewStates.GetAllCountryPhoneIndicativesSuccess -> {
                // Cleared first because initialize runs on every resume and would otherwise append
                // duplicate countries.
                countryArraylist.clear()
                viewModel.listCountries.map {
                    countryArraylist.add("${it.countryId} +${it.indicative} ${it.country}")
                }
                // Requires countryUserPosition to be an index inside the freshly built list.
                setSpinner(countryArraylist[viewModel.countryUserPosition])
            }
            is FreeCallViewStates.PostSupportCallSuccess -> {
                binding.llEditPhoneCall.visibility = View.GONE
                binding.ivLoaderCall.visibility = View.VISIBLE
                // Requires the loader ImageView's drawable to be an AnimationDrawable; any other
                // drawable makes this cast throw.
                val loader: AnimationDrawable = (binding.ivLoaderCall.drawable as AnimationDrawable)
                loader.start()
                // Show the phone input again once the loader has played for a while
                Handler(Looper.getMainLooper()).postDelayed({
                    resetLoader()
                },12000)
            }
            is FreeCallViewStates.PostSupportCallInsuccess -> {
                // A failure replaces the whole form with a message and relabels the button,
                // leaving neither the input nor the loader visible.
                binding.tvDescriptionCall.text = mCtx.getString(R.string.description_insucess_free_call_support)
                binding.llEditPhoneCall.visibility = View.GONE
                binding.ivLoaderCall.visibility = View.GONE
                binding.btnCall.text = mCtx.getString(R.string.btn_free_call_support_send_message)
                stateCall = StateCall.ERROR_CALL
            }
            else -> {}
        }
    }

    /**
     * Reverses the success-state layout: input row visible again, loader hidden and its animation
     * stopped.
     */
    private fun resetLoader(){
        binding.llEditPhoneCall.visibility = View.VISIBLE
        binding.ivLoaderCall.visibility = View.GONE
        val loader: AnimationDrawable =
            (binding.ivLoaderCall.drawable as AnimationDrawable)
        loader.stop()
    }
    /**
     * Keeps only the first two space-separated tokens, e.g. "AB +12 Some Country" shows "AB +12",
     * so multi-word country names are dropped from the label.
     */
    fun setSpinner(string : String ) {
        binding.spinnerCountryFreeCall.text = string.split(" ")[0] + " " + string.split(" ")[1]
    }
    /**
     * Opens a picker over the country strings with position preselected; requires the fragment's
     * context to be a MainActivity.
     */
    private fun showDialog(test: MutableList<String>, position:Int) {
        val activity = context as MainActivity
        val dialog =
                ValuePickerDialog(activity,R.string.walkthrough_title_1,
                    test,
                    position,
                    R.string.general_cancel,
                    R.string.general_done,
                    R.color.walkthrough_grey_dark,
                    R.color.exceed_red,
                    listener = object : ValuePickerDialog.onActionButtonClicked<String> {
                        override fun onNegativeAction(selectedItem : String, position : Int) {
                        }
                        // Shows the chosen prefix and stores its index so a later countries state
                        // or a reopened picker starts on it.
                        override fun onPositiveAction(selectedItem : String, position : Int) {
                            setSpinner(selectedItem)
                            viewModel.countryUserPosition = position
                        }
                    })
        dialog.show()
    }

    /**
     * Pops the activity's fragment back stack, then runs the interface's default handling; always
     * reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.popBackStack()
        super<OnBackPressedListener>.onBackPressed()
        return true
    }
    override fun changeBackButton(context: Context, actionBar: ActionBar?, back: Drawable?) {
        super<BaseToolbar>.changeBackButton(context, actionBar, back)
    }

    @RequiresApi
    override fun changeFollowButton(context: MainActivity, isFollowing: Boolean) {
        super<BaseToolbar>.changeFollowButton(context, isFollowing)
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Delegates to BaseToolbar and always returns true, whatever the base call does.
     */
    override fun changePageType(
        context: MainActivity,
        pageType: String,
        isChange: Boolean,
        webView: CustomWebView?
    ): Boolean {
        super<BaseToolbar>.changePageType(context, pageType, isChange, webView)
        return true
    }

    override fun changeTitle(
        context: MainActivity,
        title: TextView,
        showTitle: Boolean,
        titleString: String,
        follow: Int?
    ) {
        super<BaseToolbar>.changeTitle(context, title, showTitle, titleString, follow)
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
        super<BaseToolbar>.toolbarCustom(
            context,
            actionBar,
            showBack,
            backButton,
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

    override fun constructToolbarWithPageInfo(
        mCtx: MainActivity,
        viewModel: MainViewModel,
        info: InfoPageEntity,
        webView: CustomWebView?,
        showBack: Boolean?,
        isApp: Boolean,
        shareProduct: Boolean,
        showProfileImage: Boolean,
        profileImage: String?,
        follow: Int?,
        profileId: String?
    ) {
        super<BaseToolbar>.constructToolbarWithPageInfo(
            mCtx,
            viewModel,
            info,
            webView,
            showBack,
            isApp,
            shareProduct,
            showProfileImage,
            profileImage,
            follow,
            profileId
        )
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        // Leaves the activity's toolbar alone while this fragment is hidden.
        if (!isHidden) {
            // Stored in infoPage just before use, so the non-null assertion below cannot fail.
            infoPage = InfoPageEntity(
                HeaderEntity(
                    true,
                    null,
                    false,
                    true,
                    false
                ),
                "",
                "",
                false
            )


            // Positional arguments: back button shown, isApp false, sharing off, no profile image,
            // and null profile image, follow and profile id.
            constructToolbarWithPageInfo(mCtx, mCtx.viewModel, infoPage!!, null, true, false, false, false, null, null, null)
            // Routes the toolbar's navigation icon to onBackPressed, so it behaves like the system
            // back press.
            mCtx.binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isHidden) {
            setupToolbar()
        }

        // Subscribes only while the composite is empty, so repeated resumes do not stack extra
        // render subscriptions; the subscription is kept through pauses.
        if (stateDisposable.size() == 0) {
            stateDisposable.add(viewModel.viewState.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe({ render(it) }, { Timber.e("error" + it.cause)}))
        }
        // Runs on every resume, not just the first, once the states are observed.
        viewModel.initialize()
    }

    override fun onPause() {
        // Removes the activity's custom options menu before the base pause.
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun onDestroy() {
        // Clears the view model unless the activity is being recreated for a configuration change;
        // a null activity also counts as not changing.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        // Disposing ends the render subscription, so no state reaches a destroyed view.
        stateDisposable.dispose()
    }

    override fun getUrlWebview(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon URL is looked up under ICON_SUPPORT_CALL in the stored MAP_ASSETS map; if the
        // map or key is absent the value is null, and a failed load shows background_white.
        val imageDynamicUrl = PelbetroStoreApplication.prefs.getMap("MAP_ASSETS")?.get("ICON_SUPPORT_CALL") as String?
        GlideApp.with(this)
            .load(imageDynamicUrl)
            .error(R.drawable.background_white)
            .into(binding.ivPhone)


        // Both the call button and the country label are routed to onSingleClick.
        binding.btnCall.setDefaultSingleClickListener(this)
        binding.spinnerCountryFreeCall.setDefaultSingleClickListener(this)
    }


    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.btn_call -> {
                // Posting is allowed only until a failure state has set ERROR_CALL.
                if(stateCall == StateCall.POSSIBLE_CALL) {
                    val dialCountry = binding.spinnerCountryFreeCall.text.toString()
                    val dialNumber = binding.editPhoneNumber.text.toString()
                    // Builds a string with a leading space, e.g. label "AB +12" and number
                    // "5550100" give " AB +12 5550100"; the typed number is sent as entered.
                    val phoneNumber = " $dialCountry $dialNumber"
                    viewModel.postSupportCall(phoneNumber)
                }else {
                    Timber.e("")
                }
            }
            R.id.spinnerCountryFreeCall -> {
                // The picker opens only after a countries state has filled the list; taps before
                // that do nothing.
                if(countryArraylist.size!=0){
                    showDialog(countryArraylist,viewModel.countryUserPosition)
                }
            }
        }
    }
}
