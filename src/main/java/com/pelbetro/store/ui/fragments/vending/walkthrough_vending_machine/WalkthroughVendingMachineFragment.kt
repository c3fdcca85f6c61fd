/*
 * Shows a swipeable tutorial, built from a builder passed in the fragment arguments, that leads to
 * the pre-requisites screen. onCreate reads the builder and builds the pager adapter.
 * onViewCreated attaches that adapter, jumps to the builder's start page and binds the dot
 * indicator, so onCreate must run first. Each onResume records the current customer as having seen
 * the tutorial, hides the keyboard and re-registers the page listener that swaps the Skip and Open
 * buttons. Back steps one page left, or closes the host activity from the first page.
 */
package com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.FragmentWalkthroughVendingMachineBinding
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher
import timber.log.Timber

@SuppressLint("ValidFragment")
class WalkthroughVendingMachineFragment : BaseFragmentWithoutViewStates<WalkthroughVendingMachineFragmentViewModel, FragmentWalkthroughVendingMachineBinding>(
    WalkthroughVendingMachineFragmentViewModel::class.java), OnSingleClick{

    companion object {
        public val TAG = WalkthroughVendingMachineFragment::class.java.simpleName
        private const val START_URI_INTENT = "URI"
        const val INTENT_BUILDER =
            "WalkthroughVendingMachineFragment.INTENT_BUILDER"

        /**
         * Puts the builder into the arguments under INTENT_BUILDER, which is where onCreate reads
         * it back.
         */
        fun newInstance(context: FragmentActivity, builder: WalkthroughVendingMachineBuilder): WalkthroughVendingMachineFragment {
            val args = Bundle()
            args.putParcelable(INTENT_BUILDER, builder)

            val fragment = WalkthroughVendingMachineFragment()
            fragment.arguments = args

            return fragment
        }

    }

    /**
     * Set in onCreate and read again in onViewCreated for startPos, so reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var builder: WalkthroughVendingMachineBuilder

    /**
     * Built once in onCreate, so a view created again after the back stack gets the same adapter.
     */
    private lateinit var pagerAdapter: WalkthroughVendingMachinePagerAdapter

    /**
     * Kept so onResume can remove the previous listener before adding a new one, which stops
     * listeners piling up over repeated resumes.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalkthroughVendingMachineBinding {
        val binding = FragmentWalkthroughVendingMachineBinding.inflate(inflater, container, false)
        return binding
    }

    val layoutRes: Int = R.layout.fragment_walkthrough_vending_machine

    override fun getUrlWebview(): String {
        return ""
    }

    private fun hideKeyboard() {
        // currentFocus supplies the window token; when nothing has focus, the keyboard is left as
        // it is.
        val view: View? = (context as VendingMachineActivity).currentFocus
        try {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (imm != null && view != null) {
                (imm as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            // A failure is only logged, so a keyboard that stays open never breaks the resume.
            Timber.i("unsuccess hideKeyboard")
        }
    }

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    /**
     * Example: on page 2 back moves to page 1, and on page 0 it finishes the host activity. It
     * always returns true, and exceptions are only logged.
     */
    fun onBackPressed(): Boolean {
        try {
            if (binding.viewPager != null) {
                if (binding.viewPager.currentItem >= 0 && binding.viewPager.currentItem >= 1) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                } else {
                    (context as VendingMachineActivity).finish()
                }
            }
        } catch (e: Exception) {
            Timber.e("WalkthroughVendingMachineFragment ${e.message}")
        }

        return true
    }


    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(requireArguments()!= null) {
            // The !! and the cast make a missing or wrongly typed argument throw here, before any
            // view exists.
            builder = requireArguments().getParcelable<Parcelable>(INTENT_BUILDER)!! as WalkthroughVendingMachineBuilder
            // Both arrays are matched by position in the adapter, and the page count comes from
            // the title array alone.
            val contentStringRes = builder.titleRes
            val bgRes = builder.bgRes

            pagerAdapter =
                WalkthroughVendingMachinePagerAdapter(
                    contentStringRes,
                    bgRes
                )
        }

    }

    override fun onResume() {
        // The toolbar is only restyled while this fragment is visible, not while it is hidden
        // behind another one.
        if(!isHidden) {
            setupToolbar()
        }

        // Remember that the current customer has already seen the vending tutorial
        PelbetroStoreApplication.prefs.sharedPreferences.getStringSet("VISUALIZED_USER_TUTORIAL_VENDING", mutableSetOf())!!
        // The stored set is copied into a new mutable set before it is changed, and adding an id
        // that is already there leaves the set unchanged.
        val customerIds = PelbetroStoreApplication.prefs.sharedPreferences.getStringSet("VISUALIZED_USER_TUTORIAL_VENDING", mutableSetOf())!!.toMutableSet()
        customerIds.add(PelbetroStoreApplication.prefs.customerId)
        PelbetroStoreApplication.prefs.setStringSet("VISUALIZED_USER_TUTORIAL_VENDING", LinkedHashSet(customerIds))
        super.onResume()

        hideKeyboard()

        // Drops the listener from the last resume before registering a new one.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Example with 3 pages: selecting position 2 shows Open and hides Skip, while
                // positions 0 and 1 do the reverse. The zero check skips the swap when there are
                // no pages.
                if (pagerAdapter.count != 0) {
                    if (position == pagerAdapter.count - 1) {
                        binding.buttonOpen.visibility = View.VISIBLE
                        binding.buttonSkip.visibility = View.GONE
                    } else {
                        binding.buttonOpen.visibility = View.GONE
                        binding.buttonSkip.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }
        pageChangeListener = listener
        binding.viewPager.addOnPageChangeListener(listener)


        //Button click handler
        binding.buttonOpen.setDefaultSingleClickListener(this)
        //Button click handler
        binding.buttonSkip.setDefaultSingleClickListener(this)

    }

    /**
     * Skip and Open both perform the same fragment replacement, so leaving early and finishing the
     * tutorial end up in the same place.
     */
    override fun onSingleClick(view: View) {
        when (view.id) {
            R.id.button_skip -> {
                mCtxVending.managerFragments.replaceFragment("SEPARATOR_PRE_REQUISITES", PreRequisitesFragment.TAG, null, "FRAG_PRE_REQUISITES")
            }
            R.id.button_open -> {
                mCtxVending.managerFragments.replaceFragment("SEPARATOR_PRE_REQUISITES", PreRequisitesFragment.TAG, null, "FRAG_PRE_REQUISITES")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set before the current item because the pager needs pages before it can
        // move to one; a startPos of 0 keeps the default first page.
        binding.viewPager.adapter = pagerAdapter


        val currentItem = builder.startPos
        if (currentItem != 0) {
            binding.viewPager.currentItem = currentItem
        }

        // Attached after the adapter so the indicator can read the page count.
        binding.indicator.attachToPager(binding.viewPager, ViewPagerAttacher())
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupToolbar() {
        Timber.i("setupToolbar ${TAG}")
        mCtxVending.supportActionBar?.show()
        mCtxVending?.supportActionBar?.setDisplayShowTitleEnabled(false)
        mCtxVending.binding.toolbarVending.setBackgroundColor(ContextCompat.getColor(mCtxVending, R.color.prota_white))
        mCtxVending.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(mCtxVending, R.drawable.ic_cross))
        // The cross icon closes the whole activity, unlike back, which first steps through the
        // pages.
        mCtxVending.binding?.toolbarVending?.setNavigationOnClickListener { (context as VendingMachineActivity).finish() }

    }

}
