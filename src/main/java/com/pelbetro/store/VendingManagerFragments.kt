/*
 * Keeps named stacks of vending-flow fragments and switches between them by adding, showing,
 * hiding and resuming fragments in R.id.fragmentContainerVending. Callers pick a stack through
 * changeOrCreateFragment, resetToVending or goBack. Each of these loads that stack into
 * currentStack and shows one fragment, then saves currentStack as stackSnapshot and as a copy in
 * stacksByKey. showOrCreateFragment either reuses a fragment found by tag or has addFragment build
 * and commit one, and appends it to currentStack in both cases. Since stackSnapshot is replaced
 * only after a fragment is shown, showTopFragment always sees the top of the previously saved
 * stack.
 */
package com.pelbetro.store

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseFragmentWithoutViewStates
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.fragments.vending.VendingFragment
import com.pelbetro.store.ui.fragments.vending.card_recurring.CardRecurringFragment
import com.pelbetro.store.ui.fragments.vending.pre_requisites.PreRequisitesFragment
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsConfirmationFragment
import com.pelbetro.store.ui.fragments.vending.sms_validation.SmsValidationFragment
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineBuilder
import com.pelbetro.store.ui.fragments.vending.walkthrough_vending_machine.WalkthroughVendingMachineFragment
import timber.log.Timber

/**
 * Every fragment operation casts context to VendingMachineActivity, so any other Context throws
 * ClassCastException.
 */
class VendingManagerFragments(val context: Context) : ManagerFragments() {


    /**
     * Saved stack per key, in insertion order. Each value is a copy written at the end of
     * changeOrCreateFragment, resetToVending or goBack, so edits to currentStack reach it only
     * when saved. The key is nullable because changeOrCreateFragment passes its key through
     * unchanged.
     */
    val stacksByKey: LinkedHashMap<String?, MutableList<FragmentInfo>> =
        linkedMapOf()
    /**
     * showTopFragment treats the top of this list as the previous fragment. After each save it is
     * the same list object as currentStack, until currentStack is replaced.
     */
    var stackSnapshot: List<FragmentInfo> = listOf()
    var currentKey: String? = ""
    /**
     * Working stack for the active key; addFragment and showOrCreateFragment append to it.
     */
    var currentStack: ArrayList<FragmentInfo> = arrayListOf()

    val baseTypeKey: String = "BASE_TYPE_VENDING"
    private val smsTypeKey: String = "SMS_TYPE_VENDING"
    private val smsConfirmationTypeKey: String = "SMS_TYPE_CONFIRMATION_VENDING"
    /**
     * Key of the pre-requisites stack, which goBack pops and resetToVending clears.
     */
    val separatorKey: String = "SEPARATOR_PRE_REQUISITES"

    private val baseAnimations: BaseActivity.FragAnimations = BaseActivity.FragAnimations(0, 0)
    private val slideRightAnimations: BaseActivity.FragAnimations =
        BaseActivity.FragAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
    private val slideUpAnimations: BaseActivity.FragAnimations =
        BaseActivity.FragAnimations(R.anim.slide_up, R.anim.slide_down)

    /**
     * Picks the animation group in addFragment. "FRAG_CARD_RECURRING" and "FRAG_SMS_VALIDATION"
     * map to smsTypeKey and slide up. "FRAG_SMS_CONFIRMATION" maps to smsConfirmationTypeKey and
     * slides right. Any other type, unknown ones included, maps to baseTypeKey and gets
     * baseAnimations.
     */
    override fun resolveTag(fragmentType: String): String {
        return when (fragmentType) {
            "FRAG_CARD_RECURRING" -> smsTypeKey
            "FRAG_SMS_VALIDATION" -> smsTypeKey
            "FRAG_SMS_CONFIRMATION" -> smsConfirmationTypeKey
            else -> baseTypeKey
        }
    }

    fun changeOrCreateFragment(key: String?, tag: String?, bundle: Bundle?, type: String?) {
        Timber.i("changeOrCreateFrag VendingManagerFragments $tag ")
        currentKey = key
        // A copy, so the saved list stays untouched until the end of this method.
        currentStack =
            if (stacksByKey[key] != null) ArrayList<FragmentInfo>(stacksByKey[key]!!) else ArrayList<FragmentInfo>()
        // With more than one entry, a tag equal to the top entry's name reopens that entry with
        // its stored type, ignoring the type passed in. For example, a stack [PreRequisites,
        // CardRecurring] with CardRecurring's tag reuses "FRAG_CARD_RECURRING". With zero or one
        // entry the passed tag and type are used directly.
        if (currentStack.size > 1) {
            val lastFragment =
                if (currentStack.isEmpty()) null else currentStack[currentStack.size - 1]

            if (tag != lastFragment?.fragmentName) {
                showOrCreateFragment(tag, type, bundle)

            } else lastFragment!!.let {
                showOrCreateFragment(it.fragmentName, it.type, bundle)
            }

        } else {
            showOrCreateFragment(tag, type, bundle)
        }
        // Saved only after showing, so any showTopFragment call made during this method acted on
        // the previous stack's top.
        stackSnapshot = currentStack
        stacksByKey[currentKey] = ArrayList(stackSnapshot)
    }

    // Names the fragments use for changeOrCreateFragment, resetToVending and goBack.
    fun replaceFragment(key: String?, tag: String?, bundle: Bundle?, type: String?) = changeOrCreateFragment(key, tag, bundle, type)
    /**
     * This four-argument overload goes through changeOrCreateFragment; the three-argument
     * addFragment below commits directly without choosing a stack.
     */
    fun addFragment(key: String?, tag: String?, bundle: Bundle?, type: String?) = changeOrCreateFragment(key, tag, bundle, type)
    fun goToNextStep() = resetToVending()
    fun onBackPressed() = goBack()

    fun addFragment(tag: String?, fragmentType: String, bundle: Bundle?) {
        // Unknown types fall back to the walkthrough fragment.
        val fragment: Fragment? = when (fragmentType) {
            "FRAG_NATIVE_WALKTHROUGH" -> WalkthroughVendingMachineFragment.newInstance(
                context as VendingMachineActivity, createWalkthroughBuilder()
            )
            "FRAG_VENDING" -> VendingFragment.newInstance()
            "FRAG_CARD_RECURRING" -> CardRecurringFragment.newInstance(bundle)
            "FRAG_SMS_VALIDATION" -> SmsValidationFragment.newInstance()
            "FRAG_SMS_CONFIRMATION" -> SmsConfirmationFragment.newInstance(bundle)
            "FRAG_PRE_REQUISITES" -> PreRequisitesFragment.newInstance()

            else -> WalkthroughVendingMachineFragment.newInstance(
                context as VendingMachineActivity, createWalkthroughBuilder()
            )
        }
        if (fragment != null) {
            val resolveTag = resolveTag(fragmentType)
            val animationSet = when (resolveTag) {
                baseTypeKey -> baseAnimations
                smsTypeKey -> slideUpAnimations
                else -> slideRightAnimations
            }
            (context as VendingMachineActivity).supportFragmentManager.commit {
                setCustomAnimations(
                    animationSet.enter,
                    animationSet.exit,
                    animationSet.popEnter,
                    animationSet.popExit
                )

                add(
                    R.id.fragmentContainerVending,
                    fragment,
                    tag
                )
            }
            // The entry keeps tag, instance, animations and type, which changeOrCreateFragment,
            // goBack and showTopFragment read back later.
            currentStack.add(
                currentStack.size, FragmentInfo(
                    tag!!, fragment, animationSet, fragmentType
                )
            )
        }
    }

    fun showOrCreateFragment(tag: String?, fragmentType: String?, bundle: Bundle?) {
        // A null tag throws here, before any lookup.
        val fragment: Fragment? =
            ManagerFragments.findFragment(context as VendingMachineActivity, tag!!)
        // Not found by tag: build and commit it, then hide or show the previous top from
        // stackSnapshot.
        if (fragment == null) {
            addFragment(tag, fragmentType!!, bundle)
            showTopFragment()
        } else {
            val animationSet = baseAnimations
            // Only a Boolean true under "CLEAR_INPUTS" takes this path. A new instance is added
            // under the same tag and the found fragment is shown, so the stack receives the new
            // instance's entry.
            if (bundle != null && (bundle["CLEAR_INPUTS"] == true)) {
                addFragment(tag, fragmentType!!, bundle)
                ManagerFragments.showFragment(
                    context as VendingMachineActivity, fragment, animationSet
                )

            } else {
                // Anything that is not a BaseFragmentWithoutViewStates must be a BaseFragment, or
                // the cast throws ClassCastException.
                val currentFragment =
                    if (fragment is BaseFragmentWithoutViewStates<*, *>) fragment else fragment as BaseFragment<*, *, *>

                openFragment(
                    context as VendingMachineActivity, fragment, animationSet, null
                )
                if (currentFragment is BaseFragmentWithoutViewStates<*, *>) {
                    currentFragment.onResume()
                } else (currentFragment as BaseFragment<*, *, *>).onResume()

                // A reused fragment is pushed with baseAnimations, whatever resolveTag would
                // choose for its type.
                currentStack.add(
                    currentStack.size, FragmentInfo(
                        tag, fragment, animationSet, fragmentType!!
                    )
                )
            }
        }
    }

    /**
     * Shows every saved pre-requisites fragment again and empties that stack in place. It then
     * starts the "SEPARATOR_VENDING" stack from empty with VendingFragment. The !! on the clear
     * throws if no separator stack was ever saved.
     */
    fun resetToVending() {
        showTopFragment()
        val backStackLastElement = stacksByKey[separatorKey]
        backStackLastElement?.forEach {
            ManagerFragments.showFragment(context as VendingMachineActivity, it.fragment, it.animationSet)
        }
        stacksByKey[separatorKey]!!.clear()

        currentKey = "SEPARATOR_VENDING"
        currentStack = ArrayList()
        showOrCreateFragment(VendingFragment.TAG, "FRAG_VENDING", null)
        stackSnapshot = currentStack
        stacksByKey[currentKey] = ArrayList(stackSnapshot)

        (context as VendingMachineActivity).setupToolbarActivity(true)
    }

    /**
     * Pops the pre-requisites stack but never below one entry. For example, [PreRequisites,
     * SmsValidation] becomes [PreRequisites] and PreRequisites is reopened, while [PreRequisites]
     * is kept and reopened as is. With no saved separator stack, PreRequisitesFragment is shown or
     * created.
     */
    fun goBack() {
        if (stacksByKey[separatorKey] != null) {
            if (stacksByKey[separatorKey]!!.size > 1) {
                stacksByKey[separatorKey]!!.removeAt(stacksByKey[separatorKey]!!.lastIndex)
            }
            currentKey = separatorKey
            currentStack = ArrayList(stacksByKey[separatorKey]!!)
        } else {
            // Same string as separatorKey, so both branches save under one key.
            currentKey = "SEPARATOR_PRE_REQUISITES"
            currentStack = ArrayList()
        }
        Timber.i("goBack VendingManagerFragments ${currentStack.lastOrNull()}")
        // stackSnapshot still holds the stack from before the pop, so the fragment being left is
        // the one handled here.
        showTopFragment()
        when (currentStack.size) {
            0 -> {
                showOrCreateFragment(PreRequisitesFragment.TAG, "FRAG_PRE_REQUISITES", null)
            }
            else -> {
                val fragment = if (currentStack.isEmpty()) null else currentStack[currentStack.size - 1]

                fragment?.let {
                    openFragment(
                        context as VendingMachineActivity,
                        it.fragment,
                        baseAnimations,
                        null,
                    )
                }

                // The reopened fragment gets its toolbar set up and onResume called directly;
                // non-BaseFragmentWithoutViewStates instances must be BaseFragment.
                fragment?.fragment?.let {
                    if (it is BaseFragmentWithoutViewStates<*, *>) {
                        it.setupToolbar()
                        it.onResume()
                    } else {
                        (it as BaseFragment<*, *, *>).setupToolbar()
                        it.onResume()
                    }
                }
            }
        }
        stackSnapshot = currentStack
        stacksByKey[currentKey] = ArrayList(stackSnapshot)

        (context as VendingMachineActivity).setupToolbarActivity(true)
    }

    // Hides the previous top fragment; SMS confirmation and card recurring fragments are shown instead.
    fun showTopFragment() {
        // Reads stackSnapshot, not currentStack, so it acts on the top of the last saved stack.
        val previous = if (stackSnapshot.isEmpty()) null else stackSnapshot[stackSnapshot.size - 1]
        previous?.let {
            if (it.fragmentName == SmsConfirmationFragment.TAG || it.fragmentName == CardRecurringFragment.TAG)
                ManagerFragments.showFragment(context as VendingMachineActivity, it.fragment, it.animationSet)
            else
                ManagerFragments.hideFragment(context as VendingMachineActivity, it.fragment, it.animationSet)
        }
    }

    companion object {
        /**
         * Builds a new builder on each call from four drawables and four title strings in the
         * listed order, plus 0. addFragment uses it for "FRAG_NATIVE_WALKTHROUGH" and for unknown
         * types.
         */
        fun createWalkthroughBuilder(): WalkthroughVendingMachineBuilder {
            return WalkthroughVendingMachineBuilder(
                intArrayOf(
                    R.drawable.ic_open,
                    R.drawable.ic_take,
                    R.drawable.ic_close_door,
                    R.drawable.ic_notification
                ),
                intArrayOf(
                    R.string.walkthrough_title_vending_1,
                    R.string.walkthrough_title_vending_2,
                    R.string.walkthrough_title_vending_3,
                    R.string.walkthrough_title_vending_4
                ),
                0
            )
        }
    }
}
