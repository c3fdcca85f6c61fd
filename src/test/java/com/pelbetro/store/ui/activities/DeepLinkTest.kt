/*
 * Resolves a shop category link to the activity that handles it, then starts it. It checks that
 * the category's products show and that exactly one deep-linking request reached the server.
 */
package com.pelbetro.store.ui.activities

import android.content.Intent
import android.net.Uri
import com.pelbetro.store.AppHost
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkTest : StartedAppTest() {

    @Test
    fun aLinkToTheShopsCategoryPageOpensThatCategorysProductsInTheApp() {
        startToMain()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/pt/en/women/dresses"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolved through the package manager, so the manifest's intent filter is what is tested;
        // setClassName then makes the intent explicit.
        val target = host.app.packageManager.resolveActivity(link, 0)!!.activityInfo
        link.setClassName(target.packageName, target.name)

        val main = host.follow(link, 60) { it is MainActivity && AppHost.texts(it).contains("Wrap midi dress") }
        val shown = AppHost.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Linen summer dress", "Wrap midi dress")))
        assertTrue(server.requestCount("deeplinking") == 1)
    }
}
