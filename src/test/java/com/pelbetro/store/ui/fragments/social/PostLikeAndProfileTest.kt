/*
 * Opens post 7001 through a push and likes it: the count rises at once and one like request is
 * sent. The products sheet lists the post's products. The author's profile then shows its counts,
 * posts and product shelf. Following the profile changes the button and, on a later visit, raises
 * the followers count from 2 to 3.
 */
package com.pelbetro.store.ui.fragments.social

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PostLikeAndProfileTest : SocialPostTest() {

    @Test
    fun aLikeOnAPostCountsAndItsAuthorsProfileListsAllPostsAndProductsAndGainsAFollower() {
        val main = openPost()
        val likes = main.findViewById<TextView>(R.id.numb_like)!!
        assertEquals("3", likes.text.toString())
        main.findViewById<View>(R.id.img_like_post)!!.performClick()
        // The count is checked straight after the click, before any wait, so the screen raises it
        // before the server answers.
        assertEquals("4", likes.text.toString())
        host.follow(main, 5) { server.requestCount("likes/type/SC_MENTION_ID/id/7001/customerId/C1001") == 1 }
        assertEquals(1, server.requestCount("likes/type/SC_MENTION_ID/id/7001/customerId/C1001"))

        // The products the post uses.
        main.findViewById<View>(R.id.img_products)!!.performClick()
        host.follow(main) { sheet().findViewById<View>(R.id.rv_products)!!.isShown }
        val used = AppHost.texts(sheet().findViewById<View>(R.id.rv_products)!!)
        assertTrue(used.toString(), used.containsAll(listOf("Linen summer dress", "Wrap midi dress")))
        sheet().findViewById<View>(R.id.close_social)!!.performClick()

        // The author's profile: name, 3 publications, 2 followers, and all 3 posts (with the header row).
        fun profile(): MainActivity {
            main.findViewById<View>(R.id.img_profile_toolbar)!!.performClick()
            host.follow(main) { it.findViewById<View>(R.id.recycler_posts)?.isShown == true && AppHost.texts(it).contains("Publications") }
            return main
        }
        fun header() = AppHost.texts(main.findViewById<View>(R.id.recycler_posts)!!)
        // The header shows each number just before its label, so a count is the text one place
        // earlier. A missing label gives index -1, and getOrNull(-2) is null.
        fun count(label: String) = header().let { it.getOrNull(it.indexOf(label) - 1) }
        profile()
        assertTrue(header().toString(), header().containsAll(listOf("Rita Costa", "Linen, sun and weekend markets.")))
        assertEquals(header().toString(), "3", count("Publications"))
        host.follow(main, 5) { count("Followers") == "2" }
        assertEquals(header().toString(), "2", count("Followers"))
        // Three posts plus the header row make 4 items.
        host.follow(main, 5) { main.findViewById<RecyclerView>(R.id.recycler_posts)!!.adapter!!.itemCount == 4 }
        assertEquals(4, main.findViewById<RecyclerView>(R.id.recycler_posts)!!.adapter!!.itemCount)

        AppHost.click(main.findViewById<View>(R.id.recycler_posts)!!, "Products")
        val shelf = main.findViewById<RecyclerView>(R.id.recycler_products)!!
        host.follow(main) { shelf.isShown && AppHost.texts(shelf).contains("Linen summer dress") }
        val products = AppHost.texts(shelf).toMutableList()
        // Scrolling to the last item brings later products in. Texts are gathered before and after
        // the scroll, because items scrolled off may no longer be drawn.
        shelf.scrollToPosition(shelf.adapter!!.itemCount - 1)
        host.follow(main) { AppHost.texts(shelf).contains("Piqué polo") }
        products += AppHost.texts(shelf)
        assertTrue(products.toString(), products.containsAll(listOf("Linen summer dress", "Wrap midi dress", "Piqué polo")))

        // Following the profile: the button turns, and the profile opened again counts 3 followers.
        AppHost.click(main.window.decorView, "Follow")
        // This is checked without waiting, because the button turns before the server is asked.
        assertTrue(AppHost.texts(main).contains("Following"))
        host.follow(main, 5) { server.requestCount("likes/type/SC_FOLLOW_PROFILE_ID/id/301/customerId/C1001") == 1 }
        // Goes back to the post, then opens the profile again so that its counts are loaded anew.
        main.onBackPressed()
        host.follow(main) { AppHost.texts(it).contains(description) }
        profile()
        host.follow(main, 5) { count("Followers") == "3" }
        assertEquals(header().toString(), "3", count("Followers"))
    }
}
