// Stand-in for Firebase Remote Config's FirebaseRemoteConfig and its config server: fetch reads the values a run serves
// (a class-path JSON file), activation applies them over the in-app XML defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * setDefaults reads a defaults resource of the form
 * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}. fetch reads the served values off
 * the main thread, as the SDK's network fetch does: the class-path resource named by the system property
 * {@value #SERVED_PROPERTY}, else {@value #SERVED_DEFAULT}, holding one JSON object of key → string (none shipped: no
 * file serves no values; a malformed one fails the fetch). Its listeners run on the main thread. activateFetched makes
 * the last fetched values the active ones, and getString answers an active value, else the default, else "".
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final String SERVED_PROPERTY = "remoteconfig.served";
    public static final String SERVED_DEFAULT = "content-server/remote-config.json";

    private static final Executor server = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public void setDefaults(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) parsed.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            android.util.Log.w("FirebaseRemoteConfig", "Cannot read the defaults resource", e);
            return;
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(parsed);
        }
    }

    public Task<Void> fetch() {
        return Tasks.call(server, () -> {
            Map<String, String> served = new HashMap<>();
            String name = System.getProperty(SERVED_PROPERTY, SERVED_DEFAULT);
            InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(name);
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    served = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
                }
            }
            synchronized (defaults) {
                fetched = served;
            }
            return null;
        });
    }

    /** True when values were fetched since the last activation; they are the active ones now. */
    public boolean activateFetched() {
        synchronized (defaults) {
            if (fetched == null) return false;
            active = fetched;
            fetched = null;
            return true;
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
