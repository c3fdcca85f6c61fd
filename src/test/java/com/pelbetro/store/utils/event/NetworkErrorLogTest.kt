/*
 * Checks the endpoint id the app logs for a failed API call. The stub server makes each of three
 * calls fail with a 404, and the test reads back the id logged for that call's URL. All three
 * calls use the channel, store and language from the preferences. Each goes through loggedId,
 * which sets up the failure before its call and clears it after.
 */
package com.pelbetro.store.utils.event

import android.os.Looper
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.start.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A failed API call is logged to the shop under the id of the endpoint its URL matches. */
class NetworkErrorLogTest : StartedAppTest() {

    @Test
    fun theLogNamesTheEndpointWhosePatternTheWholePathMatches() {
        startToMain()
        val prefs = PelbetroStoreApplication.prefs
        val api = host.app.component.apiService()
        val store = Triple(prefs.channelId, prefs.store, prefs.language)

        // Polls for up to ten seconds and idles the main looper each round, so work posted there
        // can run. Gives the id of the first log whose url contains path, or null if none arrives.
        fun loggedId(path: String, call: () -> Any): String? {
            server.fail(path, 404)
            runCatching { call() }
            server.clearAnswer(path)
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                server.logs().mapNotNull { it["data"] as? Map<*, *> }
                    .firstOrNull { (it["url"] as? String)?.contains(path) == true }
                    ?.let { return it["id"] as String? }
                Thread.sleep(50)
            }
            return null
        }

        // LIKES' pattern is the first part of REMOVE_LIKE's, and comes first.
        assertEquals("RemoveLike", loggedId("likes/type/PRODUCT/id/P1/customerId/C1") {
            api.deleteLike(store.first, store.second, store.third, "PRODUCT", "P1", "C1", null, prefs.visitorHash, prefs.applicationToken).blockingFirst()
        })
        // BLOCK_CATEGORY and CATEGORY_DETAIL_BLOCKS have the same pattern: the first declared wins.
        assertEquals("BlockCategory", loggedId("homepage/block/category") {
            api.getCategoryBlock(store.first, store.second, store.third, "T1", "0", null, null, null, null, hashMapOf(), prefs.visitorHash, prefs.applicationToken).blockingFirst()
        })
        // A path that matches no endpoint pattern is logged under the generic event id.
        assertEquals(PelbetroEvent.GENERIC, loggedId("ws_postal_code/country/PT/${prefs.visitorHash}") {
            api.getPostalCode(store.first, store.second, store.third, "PT", prefs.visitorHash, "", prefs.applicationToken).blockingFirst()
        })
    }
}
