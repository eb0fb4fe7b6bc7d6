/*
 * Throws the given message as an AssertionError on whichever thread runs it; LicenseCheckCallback
 * posts it to the video view.
 */
package com.longtailvideo.jwplayer.vr.analytics;

class ErrorReporter implements Runnable {
    final LicenseCheckCallback owner;
    final String message;

    ErrorReporter(LicenseCheckCallback licenseCheckCallback, String exception) {
        owner = licenseCheckCallback;
        message = exception;
    }

    @Override
    public void run() {
        throw new AssertionError(message);
    }
}
