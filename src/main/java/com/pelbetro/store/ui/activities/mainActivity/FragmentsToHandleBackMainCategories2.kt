/*
 * Casts the fragment to SocialPostFragment and returns the result of its onBackPressed, letting
 * the caller see whether the press was consumed.
 */
package com.pelbetro.store.ui.activities.mainActivity

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.fragments.social.post.SocialPostFragment

internal object FragmentsToHandleBackMainCategories2: (Fragment) -> Boolean {
    override fun invoke(frag: Fragment): Boolean {
        val socialPostFrag = frag as SocialPostFragment
        return socialPostFrag.onBackPressed()
    }
}
