// Stand-in for ExoPlayer 1 (r1.5) util.ManifestFetcher: makes no network call, so every load reports an error on the given looper.
package com.google.android.exoplayer.util;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.IOException;

public class ManifestFetcher<T> {

    public interface ManifestCallback<T> {
        void onSingleManifest(T manifest);

        void onSingleManifestError(IOException e);
    }

    private final String manifestUri;

    /**
     * Data source and parser are ignored; ExoPlayer's fetcher loads the URI with them and parses
     * it.
     */
    public ManifestFetcher(String manifestUri, DataSource uriDataSource, UriLoadable.Parser<T> parser) {
        this.manifestUri = manifestUri;
    }

    public void singleLoad(Looper callbackLooper, final ManifestCallback<T> callback) {
        new Handler(callbackLooper).post(new Runnable() {
            @Override
            public void run() {
                callback.onSingleManifestError(new IOException("No network in the stand-in: " + manifestUri));
            }
        });
    }
}
