// Stand-in for Crashlytics' CrashlyticsListener (the stand-in never detects a crash, so never calls it).
package com.crashlytics.android.core;

public interface CrashlyticsListener {
    void crashlyticsDidDetectCrashDuringPreviousExecution();
}
