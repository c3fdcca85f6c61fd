/*
 * Developer screen that resolves a typed deeplink through the repository and lets you open the
 * result or several fixed navigation targets. It can also rewrite login-related preferences for
 * testing. The load button runs the repository call and stores its values on the ViewModel, then
 * posts a success or failure state. The observer set up in onResume turns that state into the
 * response text and enables the open button, or shows a toast. The open button rebuilds a
 * NavigationEntity from the stored values, so it depends on an earlier successful load. Toolbar
 * and system back both go back in the fragment manager, then call onBackPressed.
 */
package com.pelbetro.store.utils.devOptions.deeplink

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.databinding.FragmentDevDeeplinkResponseBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.utils.OnBackPressedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Serves as the click listener for every button wired in onViewCreated, and onClick picks the
 * action by comparing the clicked view with each bound button.
 */
class PelbetroDevDeeplinkResponseFrag: BaseFragment<PelbetroDevDeeplinkResponseViewModel, FragmentDevDeeplinkResponseBinding, PelbetroDevDeeplinkResponseViewStates>(PelbetroDevDeeplinkResponseViewModel::class.java), OnBackPressedListener, BaseToolbar, View.OnClickListener {

    @LayoutRes
    override val layoutRes = R.layout.fragment_dev_deeplink_response
    override fun getUrlWebview() = ""

    companion object {
        /**
         * Shared by all instances of the screen and replaced each time setupToolbar runs while the
         * fragment is visible.
         */
        var infoPage: InfoPageEntity? = null
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar PelbetroDevDeeplinkResponseFrag")
        // The toolbar is rebuilt only while this fragment is visible, so a hidden instance leaves
        // the activity toolbar and infoPage alone.
        if (!isHidden) {
            infoPage = InfoPageEntity(HeaderEntity(show= true,title = mCtx.getString(R.string.deeplink_response),
                    hasSearch= false, hasCart= false, hasLogo= false),"","",false)
            constructToolbarWithPageInfo(mCtx, mCtx.viewModel, infoPage!!,webView = null,
                showBack = true,
                isApp = false,
                shareProduct = false,
                showProfileImage = false,
                profileImage = null, follow = null, profileId = null)
            // Set after the toolbar is built so the back arrow takes the same
            // goBack-then-onBackPressed path as executeOnBackPressed.
            mCtx.binding.toolbar.setNavigationOnClickListener(
                    BackNavigationClickListener(
                            this
                    )
            )
        }
    }

    /**
     * Goes back in the fragment manager first, then runs onBackPressed;
     * BackNavigationClickListener keeps the same order.
     */
    override fun executeOnBackPressed() {
        mCtx.managerFragments.goBack()
        onBackPressed()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDevDeeplinkResponseBinding {
        return FragmentDevDeeplinkResponseBinding.inflate(inflater, container, false)
    }

    override fun onResume() {

        // Each resume adds a new subscription to stateDisposable. distinct() compares with equals,
        // which the state classes do not override, so each newly posted instance passes even when
        // an earlier one had the same class.
        stateDisposable.add(viewModel.viewState.subscribeOn(Schedulers.io())
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { state ->

                    val currentState = viewModel.viewState
                    Timber.i("### ** obs received " + this + "   " + currentState + " " + state + " ")

                    when (state) {
                        is PelbetroDevDeeplinkResponseViewStates.GetDeeplinkSuccess -> {
                            val binding = binding as FragmentDevDeeplinkResponseBinding
                            // Values are read from viewModel.deeplinkValues when the state
                            // arrives; a null field renders as the text null, for example "ID =
                            // null".
                            binding.responseLabel.text =
                                    """
                                    ID = ${viewModel.deeplinkValues?.id}
                                    URL = ${viewModel.deeplinkValues?.url}
                                    Query Params = ${viewModel.deeplinkValues?.queryParams}
                                    Type = ${viewModel.deeplinkValues?.type}
                                    Open Mode = ${viewModel.deeplinkValues?.openMode}
                                    """.trimIndent()
                            // This is the only place the open button is enabled after
                            // onViewCreated disables it.
                            binding.openDeeplinkButton.isEnabled = true
                        }
                        is PelbetroDevDeeplinkResponseViewStates.GetDeeplinkInsuccess -> {
                            // On failure, the label, the stored values and the open button are
                            // left as they were.
                            Toast.makeText(context, "Invalid Deeplink", Toast.LENGTH_SHORT).show()
                        }
                    }

                }, Consumer<Throwable> { error ->
                    Timber.d(error)
                })
        )

        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments

        val activity=context as FragmentActivity

        val binding = binding as FragmentDevDeeplinkResponseBinding

        binding.navCategoryButton.setOnClickListener(this)
        binding.navUrlModalButton.setOnClickListener(this)
        binding.navUrlExternalButton.setOnClickListener(this)
        binding.navUrlPartButton.setOnClickListener(this)
        binding.navProductButton.setOnClickListener(this)
        binding.force428Button.setOnClickListener(this)
        binding.force403Button.setOnClickListener(this)
        binding.newUserButton.setOnClickListener(this)
        // Stays disabled until a GetDeeplinkSuccess state reaches the onResume observer.
        binding.openDeeplinkButton.isEnabled = false
        binding.loadDeeplinkButton.setOnClickListener(this)
        binding.openDeeplinkButton.setOnClickListener(this)

    }

    override fun onClick(view: View) {

        val binding = binding as FragmentDevDeeplinkResponseBinding

        // A view that matches none of the branches does nothing.
        when (view) {
            binding.navCategoryButton -> {
                // Arguments follow the order id, type, url, queryParams, openMode, as in the
                // open-deeplink branch below.
                val navigationEntity = NavigationEntity("PRZ20131", "CATEGORY", null, null, "INTERNAL_STORE")
                Navigation.actionNavigation(mCtx, navigationEntity)
            }
            binding.navUrlModalButton -> {
                // The three URL buttons pass the same address and differ only in openMode.
                val navigationEntity = NavigationEntity(null, "URL", "https://www.shop.example/pt/pt/campanha/63458?ls=featured", null, "INTERNAL_MODAL")
                Navigation.actionNavigation(mCtx, navigationEntity)
            }
            binding.navUrlExternalButton -> {
                val navigationEntity = NavigationEntity(null, "URL", "https://www.shop.example/pt/pt/campanha/63458?ls=featured", null, "EXTERNAL")
                Navigation.actionNavigation(mCtx, navigationEntity)
            }
            binding.navUrlPartButton -> {
                val navigationEntity = NavigationEntity(null, "URL", "https://www.shop.example/pt/pt/campanha/63458?ls=featured", null, "INTERNAL_PARTNERSHIP")
                Navigation.actionNavigation(mCtx, navigationEntity)
            }
            binding.navProductButton -> {
                val navigationEntity = NavigationEntity(null, "URL", "brand/protein-juyce-hydrolyzed-clear-whey-500-g-pomme-verte", null, "INTERNAL_STORE")
                Navigation.actionNavigation(mCtx, navigationEntity)
            }
            binding.force428Button -> {

                // Marks the user as logged in, stores a fixed customer id and overwrites
                // APPLICATION_TOKEN with an empty string, then logs prefs.domain.
                PelbetroStoreApplication.prefs
                        .setBoolean("IS_LOGGED", true)
                PelbetroStoreApplication.prefs
                        .setCustomerId("P1000000")
                PelbetroStoreApplication.prefs
                        .setString("APPLICATION_TOKEN", "")

                Timber.i("force428  " + PelbetroStoreApplication.prefs.domain)

            }
            // Example: on a device with SDK_INT 34 and a token equal to the dummy value, the new
            // token is "Shop App/1404 (Android; 34) Version/" followed by prefs.apiUsed; any other
            // current token is replaced by the dummy value.
            binding.force403Button -> {

                // Toggles the custom user token between the dummy user and the user agent value
                PelbetroStoreApplication.prefs
                        .setString("CUSTOM_USER_TOKEN", if (PelbetroStoreApplication.prefs.customUserToken == "APP_DUMMY_USER_112938u12093")
                    "Shop App/1404 (Android; " + Build.VERSION.SDK_INT + ") Version/" + PelbetroStoreApplication.prefs.apiUsed
                else
                    "APP_DUMMY_USER_112938u12093")


                Timber.i("force403  " + PelbetroStoreApplication.prefs.customUserToken)

            }
            binding.newUserButton -> {

                // The fixed customer id is stored before forceLoginWebview runs.
                PelbetroStoreApplication.prefs
                        .setCustomerId("P1000000")
                mCtx.forceLoginWebview()

            }
            binding.loadDeeplinkButton -> {
                // Whatever the text field holds is sent to the repository as is, including an
                // empty string.
                val url = binding.urlEditText.text.toString()
                // This subscription lives in the ViewModel's disposables, not in stateDisposable.
                // deeplinkValues is assigned before postEvent so the observer renders the new
                // values.
                viewModel.disposables.add(
                    viewModel.repository
                            .getDeepLinking(url)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ ret ->
                                viewModel.deeplinkValues = ret.values
                                viewModel.postEvent(PelbetroDevDeeplinkResponseViewStates.GetDeeplinkSuccess())
                                Timber.i("#### getDeepLinking $ret")
                            }, { err ->
                                Timber.e("#### getDeepLinking Error " + url + " " + err)
                                viewModel.postEvent(PelbetroDevDeeplinkResponseViewStates.GetDeeplinkInsuccess())
                            })
                )
            }
            binding.openDeeplinkButton -> {
                // Does nothing when no deeplink has loaded; otherwise it rebuilds the entity from
                // the stored fields.
                viewModel.deeplinkValues?.also {
                    val navigationEntity = NavigationEntity(it.id, it.type, it.url, it.queryParams,it.openMode )
                    Navigation.actionNavigation(mCtx, navigationEntity)
                }
            }
        }
    }


}
