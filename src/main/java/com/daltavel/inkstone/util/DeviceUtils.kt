/*
 * Compares the running API level with Lollipop and Lollipop MR1, and reads the device's Android ID
 * from secure settings.
 */
package com.daltavel.inkstone.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings

object DeviceUtils {

    fun isLollipopOrLater() = (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP)

    fun isLollipopMr1OrLater() = (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP_MR1)

    /**
     * Silences the lint warning about reading hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(contentResolver: ContentResolver): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}
