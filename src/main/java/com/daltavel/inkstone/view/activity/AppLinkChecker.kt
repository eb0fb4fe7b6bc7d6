/*
 * Acts as an RxJava consumer whose Long value is ignored; on each call, if no deep link has been
 * opened and no install attribution is stored yet, it asks Facebook for deferred app link data,
 * which AppLinkDataListener handles.
 */
package com.daltavel.inkstone.view.activity

import com.facebook.applinks.AppLinkData
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

class AppLinkChecker(val activity: HomeActivity) : Consumer<Long> {
    override fun accept(t: Long) {
        if (!activity.app().isDeepLinkOpened) {
            // check for attribution only if attribution is not set yet
            if (activity.app().appSession.installAttribution == null) {
                AppLinkData.fetchDeferredAppLinkData(activity.baseContext, AppLinkDataListener(this))
            }
        }
    }
}
