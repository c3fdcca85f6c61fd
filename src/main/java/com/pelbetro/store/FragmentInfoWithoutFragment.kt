/*
 * Serializable copy of FragmentInfo's name, animations and type, leaving out the fragment instance
 * itself.
 */
package com.pelbetro.store

import com.pelbetro.store.ui.BaseActivity
import java.io.Serializable

data class FragmentInfoWithoutFragment(
    val fragmentName: String,
    val animationSet: BaseActivity.FragAnimations,
    val type: String = ""
): Serializable
