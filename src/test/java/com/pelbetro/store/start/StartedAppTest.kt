package com.pelbetro.store.start

import android.app.Activity
import android.content.Context
import com.pelbetro.store.AppHost
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopstub.ShopStubServer

/**
 * The program started from its launcher activity against the stand-in shop server. Each start case is a class of
 * its own, so that it runs in a new JVM (surefire reuseForks=false), as each start of the app is a new process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StartedAppTest {

    lateinit var server: ShopStubServer
    lateinit var host: AppHost

    @Before
    fun startServer() {
        server = ShopStubServer.start(0)
        host = AppHost(server)
    }

    @After
    fun stopServer() = server.stop()

    fun startUntil(done: (Activity) -> Boolean): Activity = host.follow(host.launcherIntent(), 60, done = done)

    /**
     * The API version the app reports in its launch-message check (the dev options' API_USED). The check runs
     * once a start has stored the store's channel, store and language, so from the second start on.
     */
    fun apiVersion(version: String) {
        host.app.getSharedPreferences("${host.app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("API_USED", version).commit()
    }
}
