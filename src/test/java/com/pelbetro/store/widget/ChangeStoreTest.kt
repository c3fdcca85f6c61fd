/*
 * The language page asks the app, through its bridge, to move to store pt in Portuguese. The test
 * follows the app until the main screen is destroyed and a later request has /PRZ/pt/pt/ in its
 * path. It then checks that no later request kept the English path.
 */
package com.pelbetro.store.widget

import com.pelbetro.store.AppHost
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangeStoreTest : StartedAppTest() {

    @Test
    fun theCountryPageChangesTheStoreAndLanguageOfTheAppsNextCalls() {
        val main = startToMain()
        val prefs = PelbetroStoreApplication.prefs
        openMenuPage(main, "Language")
        assertEquals(prefs.getMap("MAP_URLS")!!["SELECT_COUNTRY_LANG"], AppHost.pageUrl(main))

        // Requests made before the change are left out of every check.
        val before = server.requests().size
        AppHost.page(main).changeStore("""{"store":"pt","lang":"pt","customer":null,"countryId":"PT","token":null}""")
        host.follow(main) { main.isDestroyed && server.requests().drop(before).any { it.contains("/PRZ/pt/pt/") } }
        assertEquals("pt", prefs.language)
        assertTrue(main.isDestroyed)
        assertTrue(server.requests().drop(before).toString(), server.requests().drop(before).none { it.contains("/PRZ/pt/en/") })
    }
}
