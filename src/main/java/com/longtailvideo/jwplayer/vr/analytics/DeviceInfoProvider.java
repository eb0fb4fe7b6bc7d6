/*
 * Collects a snapshot of the host app and device for analytics: the app label, package name and
 * version, the Android ID from secure settings, the device model, the captioning and
 * touch-exploration settings, and a comma-separated list of media codec names. getDeviceInfo
 * gathers each value and passes them all to the DeviceInfo constructor. The codec list comes from
 * getCodecNames, which picks an API-level-specific way to enumerate codecs and hands the resulting
 * array to joinCodecNames.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.vr.util.AppInfoUtils;

/**
 * Creates a DeviceInfo object with the current device information.
 */
public class DeviceInfoProvider {
    public static DeviceInfo getDeviceInfo(Context context) {
        PackageManager pacMan = context.getPackageManager();
        ApplicationInfo packageInfo;
        try {
            // Flag 0 asks for no extra metadata; if the package cannot be found, the label below
            // falls back to "Unknown" instead of failing.
            packageInfo = pacMan.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        String appName = packageInfo != null ? pacMan.getApplicationLabel(packageInfo).toString() : "Unknown";
        String appBundle = context.getPackageName();
        String appVersion = AppInfoUtils.getAppVersion(context);
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceIdModel = Build.MODEL;
        return new DeviceInfo(appName, appBundle, appVersion, deviceId, deviceIdModel, isCaptioningEnabled(context), isTouchExplorationEnabled(context), getCodecNames());
    }

    /**
     * Reads the current system captioning preference at the moment the DeviceInfo is built.
     */
    private static boolean isCaptioningEnabled(Context context) {
        final CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);

        return captioningManager.isEnabled();
    }

    private static boolean isTouchExplorationEnabled(Context context) {
        final AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        return accessibilityManager.isTouchExplorationEnabled();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getCodecNamesApi21() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);

        return joinCodecNames(mediaCodecList.getCodecInfos());
    }

    private static String getCodecNames() {
        if (Build.VERSION.SDK_INT >= 21) {
            return getCodecNamesApi21();
        }

        // Older releases only offer the static index-based accessors, so the array is sized from
        // getCodecCount and filled one index at a time.
        MediaCodecInfo[] codecInfos = new MediaCodecInfo[MediaCodecList.getCodecCount()];

        for (int i = 0; i < codecInfos.length; i++) {
            codecInfos[i] = MediaCodecList.getCodecInfoAt(i);
        }

        return joinCodecNames(codecInfos);
    }

    private static String joinCodecNames(MediaCodecInfo[] codecInfos) {
        String codecNames = "";

        // Appends a comma after every name except the last, so two codecs named a and b give "a,b"
        // and an empty array gives an empty string.
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo codecInfo = codecInfos[i];

            if (i != codecInfos.length - 1) {
                codecNames += codecInfo.getName() + ",";
            } else {
                codecNames += codecInfo.getName();
            }
        }

        return codecNames;
    }

}
