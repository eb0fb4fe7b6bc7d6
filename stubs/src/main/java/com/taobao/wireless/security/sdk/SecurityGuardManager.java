// Stand-in for Alibaba SecurityGuard's SecurityGuardManager: initializes at once; its data store holds no values.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.initialize.IInitializeComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class SecurityGuardManager {

    private static final SecurityGuardManager instance = new SecurityGuardManager();

    /**
     * Initialization does no real work here: initialize always returns 0, and initializeAsync at
     * once calls onSuccess on the calling thread for a listener registered beforehand.
     */
    private static final IInitializeComponent initializer = new IInitializeComponent() {
        @Override
        public int initialize(Context context) {
            return 0;
        }

        @Override
        public void initializeAsync(Context context) {
            IInitFinishListener listener = finishListener;
            if (listener != null) listener.onSuccess();
        }

        @Override
        public void registerInitFinishListener(IInitFinishListener listener) {
            finishListener = listener;
        }
    };

    private static volatile IInitializeComponent.IInitFinishListener finishListener;

    /** Holds none of the app's values: every lookup answers null. */
    private final IStaticDataStoreComponent staticDataStore = new IStaticDataStoreComponent() {
        @Override
        public String getExtraData(String key) {
            return null;
        }
    };

    private SecurityGuardManager() {
    }

    public static SecurityGuardManager getInstance(Context context) {
        return instance;
    }

    public static IInitializeComponent getInitializer() {
        return initializer;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return staticDataStore;
    }
}
