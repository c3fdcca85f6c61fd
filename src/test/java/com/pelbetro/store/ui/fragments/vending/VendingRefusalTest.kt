package com.pelbetro.store.ui.fragments.vending

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.ui.fragments.vending.video.PelbetroDialogFullScreenVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class VendingRefusalTest : VendingAppTest() {

    @Test
    fun theVideoPlaysFromTheMenuAndAnUnknownMachineIsRefusedWithoutWaitingForItsDoor() {
        val main = startToMain()
        signIn(main, MARTA)

        // The how-to video from the menu: media3's player, given the store's video (the stub serves none).
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("How the vending machines work") }
        AppHost.click(main.findViewById(R.id.viewpagerMenu)!!, "How the vending machines work")
        await(main, 5) { ShadowDialog.getLatestDialog() is PelbetroDialogFullScreenVideo }
        val video = ShadowDialog.getLatestDialog() as PelbetroDialogFullScreenVideo
        assertTrue(video.isShowing)
        val player = video.binding.simpleExoPlayerView.player!!
        assertEquals(server.baseUrl() + "media/vending.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        video.binding.closeDialog.performClick()
        await(main, 5) { !video.isShowing }

        // Every requirement met: past the walkthrough, straight to the machine.
        val vending = openVending(main)
        AppHost.click(vending.window.decorView, "Skip")
        await(vending, 15) { dialogTexts().contains("Allow") }
        AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "Allow")
        host.scan(vending, qr("VM-XXX-999"))

        await(vending, 10) { dialogTexts().contains("Something went wrong") }
        assertTrue(dialogTexts().containsAll(listOf("We could not complete the operation. Please try again.", "Try again")))
        assertEquals(1, server.requestCount("checkInVendingMachine"))
        host.follow(vending, 3) { false }
        assertEquals(0, server.requestCount("checkVendingMachineTransactionState"))
    }
}
