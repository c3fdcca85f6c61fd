package com.pelbetro.store

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * The device side of the host: on Android every installed package is signed, but Robolectric's package manager
 * reports no signatures, which the Application reads in onCreate. This gives the app's package one certificate.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class SignedPackageShadow : ShadowApplicationPackageManager() {

    @Implementation
    override fun getPackageInfo(packageName: String, flags: Int): PackageInfo? {
        val info = super.getPackageInfo(packageName, flags)
        @Suppress("DEPRECATION")
        if (info != null && flags and PackageManager.GET_SIGNATURES != 0 && info.signatures == null) {
            info.signatures = arrayOf(Signature(ByteArray(32) { it.toByte() }))
        }
        return info
    }
}
