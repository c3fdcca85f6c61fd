/*
 * Casts the fragment to SocialProfileFragment and returns the result of its onBackPressed; any
 * other fragment type makes the cast throw ClassCastException.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment

internal object FragmentsToHandleBackMainCategories3: (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean {
        val socialProfileFrag = frag as SocialProfileFragment
        return socialProfileFrag.onBackPressed()
    }
}
