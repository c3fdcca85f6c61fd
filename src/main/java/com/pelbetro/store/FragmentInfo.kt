package com.pelbetro.store

import androidx.fragment.app.Fragment
import com.pelbetro.store.ui.BaseActivity

/**
 * type is the fragment type and defaults to empty; openFragment checks whether resolveTag maps it
 * to "WEBVIEW_DISPOSABLE_TYPE".
 */
data class FragmentInfo(
    val fragmentName: String,
    val fragment: Fragment,
    val animationSet: BaseActivity.FragAnimations,
    val type: String = ""
) {
    override fun toString(): String {
        return "managerFrag name  $fragmentName frag: $fragment anim: $animationSet type $type"
    }
}
