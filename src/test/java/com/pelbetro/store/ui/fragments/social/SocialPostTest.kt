package com.pelbetro.store.ui.fragments.social

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import org.robolectric.shadows.ShadowDialog

/** A post of social.json, opened as a signed-in customer would open it; each job is a class of its own (one app start). */
abstract class SocialPostTest : StartedAppTest() {

    val description = "Linen for the hot days, with a wrap dress for the evening."

    /** A signed-in customer taps a push that opens Rita Costa's post 7001 (social.json). */
    fun openPost(): MainActivity {
        signIn(startToMain())
        val tap = pushTapIntent("Rita Costa posted", """{"id":"7001","type":"SOCIAL_POST","url":"/social/post/7001","openMode":"INTERNAL"}""")
        return host.follow(tap, 60) { it is MainActivity && AppHost.texts(it).containsAll(listOf(description, "Rita Costa")) } as MainActivity
    }

    /** The post's comments and products sheet, over the post. */
    fun sheet(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    fun comments(): List<String> = AppHost.texts(sheet().findViewById<View>(R.id.rv_comments)!!)
}
