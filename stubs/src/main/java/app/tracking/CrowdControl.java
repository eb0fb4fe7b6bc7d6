// Stand-in for the audience SDK's core tracker class (CrowdControl; the rest of that SDK is in the app's sources as app.tracking): keeps its state, sends nothing.
package app.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in: the constructor starts {@link #init()} off the main thread once the caller's
 * constructor has finished; init runs the app's {@link AdIdTask}. Behaviours added with
 * {@link #add(String, String)} are dropped by {@link #sync()}: there is no collection server.
 */
public class CrowdControl {

    public static final boolean DEBUG = false;
    public static final String TAG = "CrowdControl";

    public enum Scheme {
        HTTP("http"), HTTPS("https");

        private final String protocol;

        Scheme(String protocol) {
            this.protocol = protocol;
        }

        public String getProtocol() {
            return protocol;
        }
    }

    public enum IdType {SHA1, GAID}

    /** The collection URL, built by {@link AdIdTask}. */
    StringBuilder url;

    private final Context context;
    private final int clientId;
    private final Scheme protocol;
    private final List<Param> params = new ArrayList<>();
    private final List<Param> behaviors = new ArrayList<>();
    private volatile boolean googlePlayAvailable;
    private volatile boolean limitAdTracking;
    private volatile boolean initialized;
    private volatile String id;
    private volatile IdType idType;
    private volatile String profileId;

    public CrowdControl(Context context, int clientId, Scheme protocol) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.clientId = clientId;
        this.protocol = protocol;
        new Handler(Looper.getMainLooper()).post(() -> new Thread(this::init).start());
    }

    /** Looks up the device id and builds the base parameters; blocking, so off the main thread. */
    public void init() {
        new AdIdTask(this, context, protocol).run();
    }

    public int getClientId() {
        return clientId;
    }

    public Scheme getProtocol() {
        return protocol;
    }

    public String getDomain() {
        return "audience.example";
    }

    public String getEnvironment() {
        return "PRODUCTION";
    }

    public void setGooglePlayAvailable(boolean available) {
        googlePlayAvailable = available;
    }

    public void setLimitAdTracking(boolean limit) {
        limitAdTracking = limit;
    }

    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    public void setHashedId(String id, IdType idType) {
        this.id = id;
        this.idType = idType;
    }

    public String getId() {
        return id;
    }

    public IdType getIdType() {
        return idType;
    }

    /** The audience profile id the audience service answered with. */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public synchronized void addParam(Param param) {
        params.add(param);
    }

    public synchronized void add(String type, String value) {
        behaviors.add(new Param(type, value));
    }

    public synchronized void sync() {
        behaviors.clear();
    }

    public void startDispatch() {
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
