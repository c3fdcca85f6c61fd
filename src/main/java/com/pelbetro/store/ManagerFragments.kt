/*
 * Coordinates fragment visibility in an activity's support fragment manager. openFragment shows
 * one fragment and then, after that transaction commits, either removes or hides the earlier
 * fragment described by a FragmentInfo. Which of the two happens depends on the subclass's
 * resolveTag applied to FragmentInfo.type. The companion helpers each begin and commit their own
 * transaction and need no instance. Exceptions thrown inside these calls are caught and sent to
 * Crashlytics with a custom key naming the fragment.
 */
package com.pelbetro.store

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelbetro.store.ui.BaseActivity.FragAnimations
import timber.log.Timber

abstract class ManagerFragments {

    /**
     * Maps a FragmentInfo.type to the tag that openFragment compares. Only a result equal to
     * "WEBVIEW_DISPOSABLE_TYPE" removes the earlier fragment; any other result hides it. What the
     * default empty type maps to is up to the subclass.
     */
    abstract fun resolveTag(tag: String): String

    /**
     * Shows the given fragment and, when [info] is given, once the transaction is committed:
     * - removes [FragmentInfo.fragment] if [FragmentInfo.type] resolves to "WEBVIEW_DISPOSABLE_TYPE"
     * - otherwise hides and pauses [FragmentInfo.fragment]
     */
    fun openFragment(
        act: FragmentActivity,
        fragment: Fragment?,
        animationSet: FragAnimations,
        info: FragmentInfo?
    ) {
        // Any failure, including a null fragment hitting the !! below, is caught here and
        // recorded to Crashlytics as a non-fatal exception.
        try {
            Timber.i("managerFrag #### openFragment  $fragment HIDE other frag $info")
            val fragmentManager = act.supportFragmentManager
            // The transaction is committed asynchronously, so the fragment becomes visible when
            // the manager next runs its pending transactions, not when this method returns.
            val transaction = fragmentManager.beginTransaction()
            // The show uses the fade transition; animationSet is only passed on to the helper
            // chosen in the commit callback.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.show(fragment!!)
            transaction.commit()
            if (info != null) {
                // The runnable runs after the show transaction; each branch then begins a separate
                // transaction through a companion helper.
                transaction.runOnCommit(
                    Runnable {
                        if (resolveTag(info.type) == "WEBVIEW_DISPOSABLE_TYPE") {
                            Timber.i("managerFrag removeFrag $info")
                            // showFragment removes the fragment passed to it, so this branch drops
                            // the earlier fragment from the manager and then stores false under
                            // "WEBVIEW_DISPOSED".
                            showFragment(act, info.fragment, animationSet)
                            PelbetroStoreApplication.prefs.setBoolean("WEBVIEW_DISPOSED", false)
                        } else {
                            Timber.i("managerFrag hideFrag $info")
                            hideFragment(act, info.fragment, animationSet)
                            // onPause is called directly on the fragment, in addition to queueing
                            // the hide transaction.
                            info.fragment.onPause()
                        }
                    })
            }

        } catch (e: Exception) {
            // The key is the same on every failure, so each crash overwrites the fragment value
            // stored by the previous one.
            FirebaseCrashlytics.getInstance().setCustomKey(
                "managerFrag Crash  showHideFragmentPopUp", "Fragment $fragment "
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        /**
         * Finds and returns the fragment based on [fragmentName]
         */
        fun findFragment(act: FragmentActivity, fragmentName: String): Fragment? {
            val fragmentManager = act.supportFragmentManager
            // Null when no fragment in this activity's manager carries the tag.
            return fragmentManager.findFragmentByTag(fragmentName)
        }

        /**
         * Keeps the fragment in the manager with its view hidden, so openFragment can later show
         * the same instance again.
         */
        fun hideFragment(
            act: FragmentActivity,
            fragment: Fragment,
            animationSet: FragAnimations,
        ) {
            try {
                val fragmentManager = act.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                transaction.hide(fragment)
                transaction.commit()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "managerFrag Crash showHideFragmentPopUp", "Fragment $fragment "
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Applies the four animations from animationSet and removes the fragment, so after commit
         * findFragment no longer finds it by its tag.
         */
        fun showFragment(
            act: FragmentActivity,
            fragment: Fragment,
            animationSet: FragAnimations,
        ) {
            try {
                val fragmentManager = act.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // The animations are set before remove because setCustomAnimations only affects
                // operations added after it in the same transaction.
                transaction.apply {
                    setCustomAnimations(
                        animationSet.enter,
                        animationSet.exit,
                        animationSet.popEnter,
                        animationSet.popExit,
                    )
                    remove(fragment)
                    commit()
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "managerFrag Crash showHideFragmentPopUp", "Fragment $fragment "
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
