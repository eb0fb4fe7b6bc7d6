// Stand-in for Alibaba SecurityGuard's IInitializeComponent and its finish listener.
package com.taobao.wireless.security.sdk.initialize;

import android.content.Context;

public interface IInitializeComponent {

    /** Returns 0 on success. */
    int initialize(Context context);

    void initializeAsync(Context context);

    void registerInitFinishListener(IInitFinishListener listener);

    interface IInitFinishListener {
        void onSuccess();

        void onError();
    }
}
