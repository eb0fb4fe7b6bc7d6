/*
 * Kotlin extensions that reach the application singleton, its component and its display from any
 * object, plus helpers for property delegates, fragments, colors, drawables, deep links and
 * logging. Display sizes come from the default display of the app's window manager, so every size
 * query goes through InkstoneApplication.getApp(). The app and applicationComponent pairs give the
 * same value either as a call or as a property.
 */
package com.daltavel.inkstone.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.util.Log
import com.daltavel.inkstone.config.DeeplinkChecker
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import kotlin.properties.ObservableProperty
import org.jetbrains.anko.windowManager

internal fun Any.app() = InkstoneApplication.getApp()

internal val Any.app get() = InkstoneApplication.getApp()

internal fun Any.applicationContext() = InkstoneApplication.getApp().applicationContext

internal fun Any.applicationComponent(): AppComponent = InkstoneApplication.getApplicationComponent()

internal val Any.applicationComponent: AppComponent get() = InkstoneApplication.getApplicationComponent()

internal fun Any.isAppCreated() = InkstoneApplication.isAppCreated()

internal fun Any.applicationDisplayInfo() = app().windowManager.defaultDisplay

/**
 * Each access asks the package manager again for this app's package info, and versionName and
 * versionCode are read from it.
 */
internal val Any.appVersion: String get() = applicationContext().packageManager.getPackageInfo(applicationContext().packageName, 0).versionName

internal val Any.appBuildNumber: Int get() = applicationContext().packageManager.getPackageInfo(applicationContext().packageName, 0).versionCode

internal fun Any.deviceWidth(): Float {
    val point = Point()
    applicationDisplayInfo().getSize(point)
    return point.x.toFloat()
}

internal fun Any.deviceHeight(): Float {
    val point = Point()
    applicationDisplayInfo().getSize(point)
    return point.y.toFloat()
}

internal fun Any.deviceOrientation(): Int = with(applicationContext().resources) {
        configuration.orientation
    }

internal fun Any.isPortrait() = deviceOrientation() == Configuration.ORIENTATION_PORTRAIT

/**
 * Picks a side by orientation. A 1080x1920 screen gives 1080 in portrait, and in landscape getSize
 * reports 1920x1080, so the height gives 1080 again.
 */
internal fun Any.minDeviceWidth(): Float = if (isPortrait()) { deviceWidth() } else { deviceHeight() }

/**
 * Both defaults are no-op objects, and the returned delegate never vetoes a change.
 */
internal inline fun <T> observableWithActions(initialValue: T,
                                                     noinline willSet: () -> Unit = NoOpAction,
                                                     noinline didSet: () -> Unit = NoOpCallback)
        : ObservableProperty<T> = WillSetDidSetProperty(willSet, didSet, initialValue)

internal inline fun <T> observableWithBiActions(initialValue: T,
                                                       noinline willSet: (T, T) -> Unit = NoOpBiAction,
                                                       noinline didSet: (T, T) -> Unit = NoOpBiCallback)
        : ObservableProperty<T> = BiWillSetDidSetProperty(willSet, didSet, initialValue)


/**
 * Casts whatever fragment has this id to the caller's type T without a check.
 */
internal fun <T> FragmentManager.find(id: Int): T = findFragmentById(id) as T

/**
 * True only if some service in the com.android.chrome package handles the custom tabs service
 * action; a null result list counts as false.
 */
internal fun Context.isChomeCustomTabSupported(): Boolean {
    val customTabIntent = Intent("android.support.customtabs.action.CustomTabsService")
    customTabIntent.`package` = "com.android.chrome"
    val services = packageManager.queryIntentServices(customTabIntent, 0)
    return services?.isNotEmpty() ?: false
}

/**
 * Takes frame 3 of the current thread's stack trace and formats it as (FileName:line).
 */
internal fun callerLocation(): String = Thread.currentThread().stackTrace[3].let {
    "(${it.fileName}:${it.lineNumber})"
}

internal fun Context.getCompatDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

internal fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * Sends url to DeepLinkActivity with the from-app flag and the current-context source.
 * FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context, and an intent that nothing can
 * resolve is logged instead of started.
 */
internal fun Context.openDeepLink(url: String) {
    val i = Intent(this, DeepLinkActivity::class.java)
    i.putExtra(ExtraKeys.fromAppKey, true)
    i.putExtra(ExtraKeys.source, DeeplinkChecker.ContextSource.CURRENT.value())
    i.data = Uri.parse(url)
    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    if (i.resolveActivity(packageManager) != null) {
        startActivity(i)
    } else {
        timber.log.Timber.e("No Client is available to handle this intent ($url)")
    }

}

internal fun logMessage(message: String, priority: Int = Log.INFO) {
    // Logging is disabled; the message is dropped.
}
