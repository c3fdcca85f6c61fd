/*
 * Makes the free-shipping call answer 428 and checks two things. The first failure reaches the
 * caller as a PelbetroException, clears the stored user name and opens a fragment holding the
 * login URL. A second 428 soon after leaves the name as it is.
 */
package com.pelbetro.store.comm.retrofit

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A 428 from the shop: the session is dropped and the login web page opens, at most once in five seconds. */
class PreconditionRequiredTest : StartedAppTest() {

    @Test
    fun a428FailsTheCallAndOpensTheLoginPageOnceInFiveSeconds() {
        val main = startToMain()
        val prefs = PelbetroStoreApplication.prefs
        server.fail("freeshipping/country/PT", 428)
        prefs.setString("NAME_USER", "Ana")

        val failure = runCatching { freeShipping() }.exceptionOrNull()
        // The exception may come thrown itself or as the cause of what the reactive call throws,
        // so either passes.
        assertTrue(failure is PelbetroException || failure?.cause is PelbetroException)
        // Runs the work the 428 posted to the main looper before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", prefs.getString("NAME_USER", "x"))
        // Walks each fragment and, recursively, its child fragments, collecting their URL_IN_USE
        // arguments, since the login page may sit nested.
        fun urls(fm: FragmentManager): List<String?> =
            fm.fragments.flatMap { f: Fragment -> listOf(f.arguments?.getString("URL_IN_USE")) + urls(f.childFragmentManager) }
        assertTrue(urls(main.supportFragmentManager).contains(prefs.loginUrl))

        prefs.setString("NAME_USER", "Ana")
        // About 350 ms after the first 428, inside the five seconds, so the name set just before
        // stays.
        assertTrue(runCatching { freeShipping() }.isFailure)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ana", prefs.getString("NAME_USER", "x"))
    }
}
