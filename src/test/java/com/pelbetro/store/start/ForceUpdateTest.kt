/*
 * A reported API version of 9 makes the second start end on the force-update screen. There the
 * step button shows the later or visit-website text, and the update button has no text.
 */
package com.pelbetro.store.start

import android.view.View
import android.widget.TextView
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.forceUpdate.ForceUpdateActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ForceUpdateTest : StartedAppTest() {

    @Test
    fun onTheNextStartAnOldAppVersionIsSentToForceUpdate() {
        apiVersion("9")
        // The first start only stores the settings the version check needs.
        startUntil { it is WalkthroughActivity }
        val forceUpdate = startUntil { it is ForceUpdateActivity }
        assertTrue(forceUpdate is ForceUpdateActivity)
        // Each button gets its own page's role: the step button carries the "later"/"website" text.
        val step = forceUpdate.findViewById<TextView>(R.id.btn_force_step)!!
        assertEquals(View.VISIBLE, step.visibility)
        // Either text passes, since which one shows depends on the page the step button takes its
        // role from.
        assertTrue(step.text.toString() in listOf(
            forceUpdate.getString(R.string.force_update_later), forceUpdate.getString(R.string.force_update_visit_website)))
        assertEquals("", forceUpdate.findViewById<TextView>(R.id.btn_force_update)!!.text.toString())
    }
}
