// Stand-in for RxAppState's com.jenzz.appstate.AppState.
package com.jenzz.appstate;

/** Whether the app is in the foreground (an activity of it is visible) or in the background. */
public enum AppState {
    FOREGROUND,
    BACKGROUND
}
