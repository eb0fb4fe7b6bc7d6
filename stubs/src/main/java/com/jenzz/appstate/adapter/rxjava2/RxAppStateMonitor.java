// Stand-in for RxAppState's RxJava 2 adapter RxAppStateMonitor: a small working replacement that tells foreground from background by the app's started activities.
package com.jenzz.appstate.adapter.rxjava2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jenzz.appstate.AppState;

import io.reactivex.Observable;

public final class RxAppStateMonitor {

    private RxAppStateMonitor() {
    }

    /**
     * FOREGROUND when the first activity of the app starts, BACKGROUND when the last one stops;
     * the activities are counted from the subscription on.
     */
    public static Observable<AppState> monitor(final Application app) {
        return Observable.create(emitter -> {
            Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                private int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) emitter.onNext(AppState.FOREGROUND);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (started > 0 && --started == 0) emitter.onNext(AppState.BACKGROUND);
                }

                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            };
            app.registerActivityLifecycleCallbacks(callbacks);
            emitter.setCancellable(() -> app.unregisterActivityLifecycleCallbacks(callbacks));
        });
    }
}
