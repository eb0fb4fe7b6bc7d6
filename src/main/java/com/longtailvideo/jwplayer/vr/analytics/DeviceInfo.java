/*
 * Holds app, device, accessibility and codec details as one immutable record: the constructor
 * stores each argument in a final field, and each getter returns it unchanged.
 */
package com.longtailvideo.jwplayer.vr.analytics;

/**
 * Snapshot of app, device, accessibility and codec details, built by DeviceInfoProvider.
 */
public class DeviceInfo {
    private final String appName;
    private final String bundleId;
    private final String appVersion;
    private final String deviceId;
    private final String deviceModel;
    /**
     * The two accessibility flags are plain values captured at construction, so they do not follow
     * later changes to the device settings.
     */
    private final boolean captioningEnabled;
    private final boolean touchExplorationEnabled;
    private final String codecs;

    /**
     * Arguments are stored as given with no checks, so a null string passed here comes back null
     * from its getter.
     */
    public DeviceInfo(String appName, String bundleId, String appVersion, String deviceId, String deviceModel,
                      boolean captioningEnabled, boolean touchExplorationEnabled, String codecs) {
        this.appName = appName;
        this.bundleId = bundleId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.captioningEnabled = captioningEnabled;
        this.touchExplorationEnabled = touchExplorationEnabled;
        this.codecs = codecs;
    }

    public String getAppName() {
        return appName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public boolean isCaptioningEnabled() {
        return captioningEnabled;
    }

    public boolean isTouchExplorationEnabled() {
        return touchExplorationEnabled;
    }

    /**
     * Codec names joined with commas.
     */
    public String getCodecs() {
        return codecs;
    }
}
