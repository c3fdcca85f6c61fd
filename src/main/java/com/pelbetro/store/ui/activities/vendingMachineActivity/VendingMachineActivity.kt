/*
 * Hosts the vending machine flow. In onCreate it uses VendingManagerFragments to open either the
 * walkthrough or the pre-requisites screen first, and later it passes back presses to the fragment
 * at the top of that manager's stack. On each resume it starts the view model's connectivity watch
 * and subscribes to its view states, which render turns into showing or hiding the no-internet
 * mask. The intent extra set by goTo must be present before onCreate runs.
 */
package com.pelbetro.store.ui.activities.vendingMachineActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.pelbetro.store.FragmentInfo
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.VendingManagerFragments
import com.pelbetro.store.databinding.ActivityVendingMachineBinding
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.activities.splash.SplashViewStates
import com.pelbetro.store.ui.fragments.menu.MenuFragment
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragment
import timber.log.Timber

class VendingMachineActivity: BaseActivity<VendingMachineViewModel, ActivityVendingMachineBinding,VendingMachineViewStates>(VendingMachineViewModel::class.java) {

  @LayoutRes
    override val layoutRes = R.layout.activity_vending_machine

    /**
     * Assigned in onCreate with this activity as context. onBackPressed reads its stack and
     * context, so it must not be used before then.
     */
    lateinit var  managerFragments: VendingManagerFragments
    override fun initViewModel(viewModel: VendingMachineViewModel) {
        binding.let {
        }
    }

    override fun render(viewState: VendingMachineViewStates) {
        when (viewState){
            is VendingMachineViewStates.ShowMaskNoInternet -> {
                // The flag is true when the connection is ON, so the mask is shown only when it is
                // false: ON gives show=true, which hides the mask.
                if(!viewState.show){
                    showMaskNoInternet(true)
                }else {
                    showMaskNoInternet(false)
                }
            }
        }
    }


    private fun render(viewState: SplashViewStates) {
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        managerFragments = VendingManagerFragments(this)
        setSupportActionBar(binding.toolbarVending)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // The !! needs an extras bundle, and goTo always puts SHOW_TUTORIAL_INTENT in it. A true
        // value forces the walkthrough and leaves the seen-tutorial record alone.
        if(intent.extras!!.getBoolean(SHOW_TUTORIAL_INTENT)) {
            managerFragments.changeOrCreateFragment(
                "SEPARATOR_WALKTHROUGH",
                WalkthroughVendingMachineFragment.TAG,
                null,
                "FRAG_NATIVE_WALKTHROUGH"
            )
        }else {
            // The preference holds the ids of customers who have already seen the walkthrough, so
            // each customer sees it once. For example, stored {a} with customer b becomes {a, b}
            // and shows the walkthrough; b's next launch goes to pre-requisites.
            if(!PelbetroStoreApplication.prefs.getStringSet("VISUALIZED_USER_TUTORIAL_VENDING", mutableSetOf()).toMutableSet().contains(
                    PelbetroStoreApplication.prefs.customerId
                )){
                val set = PelbetroStoreApplication.prefs.getStringSet("VISUALIZED_USER_TUTORIAL_VENDING",
                    mutableSetOf()
                ).toMutableSet()
                set.add(PelbetroStoreApplication.prefs.customerId)
                // The id is saved before the fragment opens, so the walkthrough counts as seen
                // even if the user leaves it at once.
                PelbetroStoreApplication.prefs.setStringSet("VISUALIZED_USER_TUTORIAL_VENDING", LinkedHashSet(set))
                managerFragments.changeOrCreateFragment(
                    "SEPARATOR_WALKTHROUGH",
                    WalkthroughVendingMachineFragment.TAG,
                    null,
                    "FRAG_NATIVE_WALKTHROUGH"
                )
            }else {
                runOnUiThread {
                    managerFragments.changeOrCreateFragment(
                        "SEPARATOR_PRE_REQUISITES",
                        PreRequisitesFragment.TAG,
                        null,
                        "FRAG_PRE_REQUISITES"
                    )
                }
            }
        }
    }

    override fun setupToolbarActivity(show: Boolean) {

    }

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * initialize runs on every resume, so the view model's connectivity subscription and this
     * view-state subscription are set up again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.initialize(this)
        stateDisposable.add(
            viewModel.viewState.subscribe(
                { viewState ->
                    this@VendingMachineActivity.render(
                        viewState
                    )
                }, { throwable ->
                    Timber.e("getUser $throwable")
                }))

    }


    /**
     * Back goes to the fragment at the top of the manager's stack, which decides what to do. The
     * activity finishes itself only when the stack is empty or the fragment is null.
     */
    override fun onBackPressed() {
        val currentFragment: FragmentInfo? =
            if (managerFragments.stackSnapshot.isNotEmpty()) managerFragments.stackSnapshot[managerFragments.stackSnapshot.lastIndex] else null

        if (currentFragment != null) {
            val fragment: Fragment? =
                if (currentFragment.fragment is BaseFragmentWithoutViewStates<*, *>) currentFragment.fragment as? BaseFragmentWithoutViewStates<*, *>
                else currentFragment.fragment as BaseFragment<*, *, *>?
            if (fragment != null) {
                // Each base fragment type gets executeOnBackPressed called through its own type.
                if(fragment is BaseFragmentWithoutViewStates<*, *>){
                    fragment.executeOnBackPressed()
                }else {
                    (fragment as BaseFragment<*, *, *>).executeOnBackPressed()
                }
            } else {
                (managerFragments.context as VendingMachineActivity).finish()
            }
        } else {
            (managerFragments.context as VendingMachineActivity).finish()
        }
    }

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {}

    private fun showMaskNoInternet(show: Boolean){
        binding.maskNoInternet.visibility = if(show) View.VISIBLE else View.GONE
    }

    companion object {
        const val ITEM_VENDING_CLICK = "ITEM_VENDING_CLICK"
        const val SHOW_TUTORIAL_INTENT = "SHOW_TUTORIAL_INTENT"
        /**
         * Starts this screen for a result with MenuFragment.VENDING_MACHINE_ACTIVITY_FOR_RESULT as
         * the request code, so the result returns to act under that code.
         */
        fun goTo(act: Activity, showTutorial:Boolean) {
            act.startActivityForResult(Intent(act, VendingMachineActivity::class.java).apply {
                putExtra(SHOW_TUTORIAL_INTENT, showTutorial)
            },MenuFragment.VENDING_MACHINE_ACTIVITY_FOR_RESULT)
        }
    }

}
