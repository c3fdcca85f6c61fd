package com.pelbetro.store.ui.fragments.news

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NewInTest : StartedAppTest() {

    /** The New In list's texts, not the home behind it (whose "New in" block shows the newest products too). */
    private fun newIn(activity: Activity): List<String> =
        activity.findViewById<RecyclerView>(R.id.recyclerNewIn)?.let { AppHost.texts(it) } ?: emptyList()

    @Test
    fun aPushToNewInListsTheProductsOfTheLast90DaysNewestFirst() {
        startToMain()
        // New In has no tab or menu entry: the app opens it from a SITEMAP navigation whose id is the NEWIN context.
        val tap = pushTapIntent("Just arrived", """{"id":"NEWIN","type":"SITEMAP","url":"/new-in","openMode":"INTERNAL"}""")
        val main = host.follow(tap, 60) { it is MainActivity && newIn(it).contains("Chef knife") }

        val names = listOf("Chef knife", "Oxford shirt", "Linen summer dress", "Pruning shears", "Canvas sneakers",
            "Wrap midi dress", "Piqué polo", "Leather sandals", "Cast iron pan", "Terracotta pot")
        val top = newIn(main)
        assertTrue(top.toString(), top.contains("49.00€"))
        assertEquals(top.toString(), listOf("Chef knife", "Oxford shirt"), top.filter { it in names }.take(2))

        // Down to the end of the list: the oldest of the last 90 days, and nothing older (Leather sandals is 93 days).
        val list = main.findViewById<RecyclerView>(R.id.recyclerNewIn)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.follow(main) { newIn(it).contains("Piqué polo") }
        val end = newIn(main)
        assertTrue(end.toString(), end.contains("Piqué polo"))
        assertTrue(end.toString(), end.none { it in listOf("Leather sandals", "Cast iron pan", "Terracotta pot") })
    }
}
