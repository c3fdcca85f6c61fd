/*
 * Stateless fragment callback that casts the given fragment to SocialProfileFragment and returns
 * the result of its onBackPressed.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.social.profile.SocialProfileFragment

internal object SocialProfileBackHandler : (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean = (frag as SocialProfileFragment).onBackPressed()
}
