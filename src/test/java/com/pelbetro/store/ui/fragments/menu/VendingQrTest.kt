/*
 * Reads two QR codes from the account menu as a signed-in customer. A product code is turned down
 * with a toast and the menu stays as it was. A machine code, base64 JSON with an id and host, is
 * accepted, and "Vending machines" then replaces "Read QR code" in the menu. The first read must
 * also pass the app's own camera permission dialog.
 */
package com.pelbetro.store.ui.fragments.menu

import android.view.View
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.utils.dialogs.PelbetroDialogPermissionCamera
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class VendingQrTest : StartedAppTest() {

    @Test
    fun aVendingMachinesQrCodeReadFromTheMenuRegistersItAndAProductCodeIsTurnedDown() {
        val main = startToMain()
        signIn(main)
        main.findViewById<View>(R.id.bottom_navigation_menu_more)!!.performClick()
        host.follow(main) { AppHost.texts(it).contains("Read QR code") }
        val entries = main.findViewById<View>(R.id.viewpagerMenu)!!
        assertFalse(AppHost.texts(entries).contains("Vending machines"))

        // First use: the app asks for the camera in its own dialog before it opens the scanner.
        AppHost.click(entries, "Read QR code")
        host.follow(main, 5) { ShadowDialog.getLatestDialog() is PelbetroDialogPermissionCamera }
        // Only the first read goes through the dialog, so the second click scans at once.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.button_premission)!!.performClick()
        host.scan(main, "5601234567890")
        // A condition that never holds makes follow just run the app for 2 seconds, so a late
        // toast would still be counted.
        host.follow(main, 2) { false }
        assertEquals(1, ShadowToast.shownToastCount())
        assertNotEquals("Success", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.texts(entries).contains("Read QR code"))
        assertFalse(AppHost.texts(entries).contains("Vending machines"))

        // The machine's code: its id and host, as JSON in base64.
        AppHost.click(entries, "Read QR code")
        host.scan(main, Base64.getEncoder().encodeToString("""{"id":12,"host":"localhost"}""".toByteArray()))
        // Allows up to 10 seconds for the machine to be registered and the menu to change.
        host.follow(main, 10) { AppHost.texts(entries).contains("Vending machines") }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertFalse(AppHost.texts(entries).contains("Read QR code"))
    }
}
