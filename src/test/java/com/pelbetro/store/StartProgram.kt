package com.pelbetro.store

import android.app.Activity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopstub.ShopStubServer

/**
 * The program's start (README): the stand-in shop server on 127.0.0.1, then the app in Robolectric from the
 * manifest's launcher activity, following each activity it starts and printing what each screen shows. On the
 * walkthrough it taps the finish button, as a person would. Not a test: `mvn test -Dtest=StartProgram` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val server = ShopStubServer.start(0)
        try {
            val host = AppHost(server)
            val main = host.follow(host.launcherIntent(), seconds = 90, onScreen = { activity ->
                print(activity)
                if (activity is WalkthroughActivity) {
                    activity.findViewById<android.view.View>(R.id.walkthrough_finish_bottom)!!.performClick()
                }
            }) { activity -> activity is MainActivity && host.settled(activity) }
            print(main)
        } finally {
            server.stop()
        }
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        AppHost.texts(activity).forEach { println("   $it") }
    }
}
