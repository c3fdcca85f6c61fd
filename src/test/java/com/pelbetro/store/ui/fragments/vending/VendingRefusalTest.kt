package com.pelbetro.store.ui.fragments.vending

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.ui.fragments.vending.video.PelbetroDialogFullScreenVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class VendingRefusalTest : VendingAppTest() {

    @Test
    fun theVideoPlaysFromTheMenuAndAnUnknownMachineIsRefusedWithoutWaitingForItsDoor() {
        val main = startToMain()
        signIn(main, MARTA)

        // The how-to video from the menu: media3's player, given the store's video (the stub serves none).
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        await(main) { AppHost.texts(it).contains("How the vending machines work") }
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
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Try again"))
        // The refusal carries no message of its own: the dialog explains with the generic text.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("We could not complete the operation. Please try again."))
        // The benefit lookup finds no machine, so the app checks in all the same, and is refused.
        assertEquals(1, server.requestCount("/benefit/C1003/detail"))
        assertEquals(1, server.requestCount("checkInVendingMachine"))
        host.follow(vending, 3) { false }
        assertEquals(0, server.requestCount("checkVendingMachineTransactionState"))
    }
}
