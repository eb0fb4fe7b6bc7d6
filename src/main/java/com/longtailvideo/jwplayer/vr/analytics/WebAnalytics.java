/*
 * Sends playback analytics by running VRAnalytics script calls in a WebView that is loaded with
 * the license key and a bundled analytics script. Until the page finishes and LicenseCheckCallback
 * sets ready, runScript queues each call in pendingScripts; the callback then flushes them in
 * order and registers the embed listener. start sends a start event and launches a one-second
 * TimeUpdateTimer, whose ticks become sendTime calls on the view's thread, while
 * OrientationTracker keeps the orientation field current. reportStop and stop both end the timer,
 * and stop also ends orientation tracking.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.exoplayer.MediaFormat;
import com.longtailvideo.jwplayer.vr.JWVrVideoView;
import com.longtailvideo.jwplayer.vr.VrConstants;
import com.longtailvideo.jwplayer.vr.R;
import com.longtailvideo.jwplayer.vr.source.MediaSource;
import com.longtailvideo.jwplayer.vr.source.UserAgentProvider;
import com.longtailvideo.jwplayer.vr.license.LicenseReader;
import com.longtailvideo.jwplayer.vr.util.NetworkType;
import com.longtailvideo.jwplayer.vr.util.RawResourceReader;
import com.longtailvideo.jwplayer.vr.util.ScreenOrientation;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports analytics information by executing JavaScript in a WebView
 */
public class WebAnalytics extends OrientationListener {

    /**
     * Set by LicenseCheckCallback once the edition check returns; until then, scripts are queued
     * instead of evaluated.
     */
    boolean ready = false;
    private int connectionType;
    private Context context;
    private DeviceInfo deviceInfo;
    private boolean proEdition = false;
    private int vrType;
    private int orientation;
    private String mediaUrl;
    private OrientationTracker orientationTracker;
    /**
     * Non-null while a playback is being reported; start uses it to ignore repeated calls.
     */
    private PeriodicTask sendTimer = null;
    private boolean vrEnabled = false;
    private WebView webView;
    private LinkedList<String> pendingScripts = new LinkedList<>();
    JWVrVideoView videoView;

    @SuppressLint("SetJavaScriptEnabled")
    public WebAnalytics(Context c, JWVrVideoView player) {
        context = c;
        videoView = player;
        // Device details are read once here and reused in every event.
        deviceInfo = DeviceInfoProvider.getDeviceInfo(context);
        webView = new WebView(c);
        if (VrConstants.DEFAULT_FLAG) {
            // setWebContentsDebuggingEnabled needs API 19, hence the version check.
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView.setWebViewClient(new PageFinishedClient(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUserAgentString(UserAgentProvider.getUserAgent(c));

        String licenseKey = LicenseReader.readLicenseKey(c);

        // The WebView already exists by this point; a missing key aborts construction with a
        // RuntimeException.
        if (licenseKey == null) {
            throw new RuntimeException("No license key found. Please make sure that you add your license key to your Application's AndroidManifest.xml file");
        }

        String webViewHtml;
        webViewHtml = "<!DOCTYPE html><html><head></head><body></body></html>";
        // The key script goes right after the opening head tag and the bundled script right before
        // the closing one, so the key is defined before the analytics code runs.
        webViewHtml = webViewHtml.replace("<head>", "<head><script>window.jwplayer = {}; jwplayer.key='" + licenseKey + "';</script>");
        webViewHtml = webViewHtml.replace("</head>", "<script>" + RawResourceReader.readRawResource(c, R.raw.vr_analytics) + "</script></head>");

        // PageFinishedClient compares the finished URL with this base URL to start the edition
        // check.
        webView.loadDataWithBaseURL("https://intercept.jw/", webViewHtml, "text/html", "UTF-8", "about:blank");
    }

    /**
     * Adds the media URL, orientation, VR flag and VR type to the device fields; a JSON failure is
     * only printed, and the fields added so far are returned.
     */
    private JSONObject buildPlaybackJson() {
        JSONObject data = buildDeviceJson();
        try {
            data.put("mu", mediaUrl);
            data.put("o", orientation);
            data.put("vr", vrEnabled ? 1 : 0);
            data.put("vrt", vrType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    final JSONObject buildDeviceJson() {
        JSONObject data = new JSONObject();

        try {
            data.put("sv", deviceInfo.getAppVersion());
            data.put("sdk", 1);
            data.put("bi", deviceInfo.getBundleId());
            data.put("did", deviceInfo.getDeviceId());
            data.put("dm", deviceInfo.getDeviceModel());
            data.put("an", deviceInfo.getAppName());
            data.put("ts", deviceInfo.isTouchExplorationEnabled() ? 1 : 0);
            data.put("sc", deviceInfo.isCaptioningEnabled() ? 1 : 0);
            data.put("ha", deviceInfo.getCodecs());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    final void checkEdition() {
        webView.evaluateJavascript("VRAnalytics.edition()", new LicenseCheckCallback(this));
    }

    /**
     * Once ready, runScript evaluates directly instead of queuing, so the list does not grow
     * during the loop; scripts run in the order they were queued.
     */
    final void flushPendingScripts() {
        if (!ready) {
            return;
        }

        for (String script : pendingScripts) {
            runScript(script);
        }

        pendingScripts.clear();
    }

    private void stopTimer() {
        if (sendTimer != null) {
            sendTimer.stop();
            sendTimer = null;
        }
    }

    final void listenForLayout() {
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new EmbedLayoutListener(this));
    }

    /**
     * Sends a final time event that uses the full duration as its position.
     */
    public void reportStop(MediaSource video) {
        stopTimer();

        sendTime(video, video.getDuration());
    }

    final void reportProgress(MediaSource video) {
        sendTime(video, video.getCurrentPosition());
    }

    public void start(MediaSource video) {
        // Calls made while a timer is running are ignored until reportStop or stop clears it.
        if (sendTimer == null) {
            init(context);
            sendStart(video);

            sendTimer = new TimeUpdateTimer(this, 1000, video);
            sendTimer.start();
        }
    }

    public void setConnectionType(int type) {
        connectionType = type;
    }

    private void sendStart(MediaSource video) {
        JSONObject data = buildPlaybackJson();

        try {
            data.put("pr", proEdition ? 2 : 1);

            // Size bucket of the first renderer's selected format, or 5 when several tracks exist
            if (video.getTrackCount(0) > 1) {
                data.put("vs", 5);
            } else {
                // With a single track, the selected format's height picks the bucket: a height of
                // 720 is above 640 and at most 1280, giving 3.
                MediaFormat format = video.getTrackFormat(0, video.getSelectedTrack(0));
                if (format.height < 320) {
                    data.put("vs", 1);
                } else if (format.height <= 640) {
                    data.put("vs", 2);
                } else if (format.height <= 1280) {
                    data.put("vs", 3);
                } else if (format.height > 1280) {
                    data.put("vs", 4);
                }
            }

            long durationMillis = video.getDuration();
            // Integer division truncates: 90,500 ms becomes 90 s, which is from 15 to 300 and
            // gives "l" 2.
            long durationSeconds = durationMillis / 1000;

            // The check uses milliseconds because -1 / 1000 is 0 in integer division and would
            // look like a short video.
            if (durationMillis == -1) {
                data.put("vd", -1);
                data.put("l", 0);
            } else if (durationSeconds < 15) {
                data.put("l", 1);
            } else if (durationSeconds <= 300) {
                data.put("l", 2);
            } else if (durationSeconds <= 1200) {
                data.put("l", 3);
            } else if (durationSeconds > 1200) {
                data.put("l", 4);
            }

            // For an unknown duration, "vd" keeps the -1 set above.
            if (durationMillis != -1)
                data.put("vd", durationSeconds);
            data.put("cx", connectionType);

            // JSONObject.quote turns the JSON text into a string literal that can be embedded in
            // the script call.
            runScript("VRAnalytics.sendStart(" + JSONObject.quote(data.toString()) + ");");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setMedia(String url, boolean pro, int type) {
        mediaUrl = url;
        proEdition = pro;
        vrType = type;
    }

    public void setVrEnabled(boolean isVrEnabled) {
        vrEnabled = isVrEnabled;
    }

    /**
     * This also ends orientation tracking; the next start creates a new tracker through init.
     */
    public void stop() {
        stopTimer();
        if (orientationTracker != null) {
            orientationTracker.stop();
            orientationTracker = null;
        }
    }

    /**
     * Refreshes orientation and connection type on each start; the tracker is created whenever
     * none is active.
     */
    private void init(Context c) {
        if (c instanceof Activity) {
            setOrientation(ScreenOrientation.toOrientation(ScreenOrientation.getRotation(((Activity) c))));
        }

        if (orientationTracker == null) {
            orientationTracker = new OrientationTracker(c, this);
        }

        int connection = NetworkType.getNetworkType(c);

        // Maps the detected network type to the analytics connection code
        switch (connection) {
            // Codes 0 and 1 swap, as do 2 and 3; any other value leaves the previous connection
            // type unchanged.
            case 0:
                setConnectionType(1);
                break;

            case 1:
                setConnectionType(0);
                break;

            case 2:
                setConnectionType(3);
                break;

            case 3:
                setConnectionType(2);
                break;
        }
    }

    private void sendTime(MediaSource video, long position) {
        String script;
        JSONObject data = buildPlaybackJson();
        // Position and duration are sent in whole seconds: 12,345 ms becomes 12, and an unknown
        // duration of -1 becomes 0.
        script = "VRAnalytics.sendTime(" + JSONObject.quote(data.toString()) + ", " + (position / 1000) + ", " + (video.getDuration() / 1000) + ");";

        runScript(script);
    }

    /**
     * Before ready, scripts are queued, and flushPendingScripts later runs them in order.
     */
    void runScript(String script) {
        if (ready) {
            webView.evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
