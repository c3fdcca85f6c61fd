/*
 * A customer whose isPartner is null, signed in and back on Home, has no partner button shown.
 */
package com.pelbetro.store.ui.activities.partner

import android.view.View
import com.pelbetro.store.R
import org.junit.Assert.assertFalse
import org.junit.Test

class NotAPartnerTest : PartnerAppTest() {

    @Test
    fun aCustomerWhoIsNotAPartnerHasNoPartnerButton() {
        val main = signedInOnHome(ANA)
        assertFalse(main.findViewById<View>(R.id.fab)!!.isShown)
    }
}
