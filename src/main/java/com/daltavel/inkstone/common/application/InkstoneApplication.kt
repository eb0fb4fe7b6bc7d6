package com.daltavel.inkstone.common.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.appsflyer.AppsFlyerLib
import com.crashlytics.android.core.CrashlyticsCore
import com.daltavel.inkstone.config.SessionStore
import com.daltavel.inkstone.di.AppModule
import com.daltavel.inkstone.di.ComponentModule
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.di.component.DaggerAppComponent
import com.daltavel.inkstone.job.ClearDBCacheJob
import com.daltavel.inkstone.manager.BackgroundTimeTracker
import com.daltavel.inkstone.manager.ChannelIdResolver
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.RemoteSettingsHolder
import com.daltavel.inkstone.manager.SecurityGuardInitializer
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.tracker.AnalyticsTracker
import com.evernote.android.job.JobManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jenzz.appstate.adapter.rxjava2.RxAppStateMonitor
import timber.log.Timber
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The application: builds the component, fills the fields below from it (ApplicationMembersInjector)
 * and starts what runs for the whole process.
 */
class InkstoneApplication : Application() {

    @Inject
    lateinit var sessionManager: BackgroundTimeTracker
    @Inject
    lateinit var contentManager: ContentManager
    @Inject
    lateinit var settings: UserSettings
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var remoteSettings: RemoteSettingsHolder
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject
    lateinit var networkManager: ChannelIdResolver
    @Inject
    lateinit var jobManager: JobManager
    @Inject
    lateinit var context: Context

    private lateinit var component: AppComponent

    /** The most recently resumed activity. */
    var currentActivity: WeakReference<Activity>? = null

    /** Whether the last activity created was the deep-link one. */
    var isDeepLinkOpened = false

    val appSession by lazy { AppSession(analyticsTracker) }

    val sessionTimer by lazy { SessionTimer(sessionManager) }

    val tracker: AnalyticsTracker get() = analyticsTracker

    fun tracker(): AnalyticsTracker = analyticsTracker

    fun pushMessageHandler() = PushMessageHandler(analyticsTracker)

    /** The notification channels, created when the graph made them. */
    fun notificationChannels(): ChannelIdResolver = networkManager

    /** A graph of its own built with [componentModule]'s factories (dummy-data mode: DummyComponentModule). */
    fun createComponent(componentModule: ComponentModule): AppComponent =
            DaggerAppComponent.builder().setAppModule(AppModule(this)).setComponentModule(componentModule).build()

    override fun onCreate() {
        super.onCreate()
        app = this
        FirebaseApp.initializeApp(this)

        // The component is kept before injecting: the ContentManager made for this injection
        // builds its own graph from it.
        component = DaggerAppComponent.builder().setAppModule(AppModule(this)).build()
        component.inject(this)

        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks(this))
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStateCallback())

        AppsFlyerLib.getInstance().init(appsFlyerDevKey, AppsFlyerInstallListener(this), this).startTracking(this)

        RxAppStateMonitor.monitor(this).subscribe(ForegroundStateConsumer(this))

        // Crash reporting and Twitter wait for the security guard, which holds their keys.
        val securityGuard = component.localManager()
        securityGuard.initializedChanges
                .filter(BooleanPassThroughPredicate)
                .take(1)
                .subscribe(CrashlyticsSetupConsumer(this, securityGuard,
                        CrashlyticsCore.Builder().listener(CrashReportListener).build()))

        remoteConfig.fetch().addOnCompleteListener(RemoteConfigFetchListener<Void>(this))

        // Replaces the pending request of a former start (its request updates the current one).
        jobManager.schedule(ClearDBCacheJob.buildRequest())

        analyticsTracker.appDidLaunch()
    }

    companion object {
        private var app: InkstoneApplication? = null

        private const val appsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY"

        /** Articles read in this process, each counted once for the completion progress. */
        val readArticleIds = mutableSetOf<String>()

        /** Articles read per issue id in this process. */
        val completionCount = mutableMapOf<String, Int>()

        @JvmStatic
        fun getApp(): InkstoneApplication = app!!

        /** False until the Application has run onCreate, e.g. in a job or test without it. */
        @JvmStatic
        fun isAppCreated(): Boolean = app != null

        @JvmStatic
        fun getApplicationComponent(): AppComponent = getApp().component

        /**
         * The key requests are signed with and the Twitter key pair come from the security
         * guard's data store; a value it does not hold leaves the stored one as it is.
         */
        @JvmStatic
        fun initSecurityGuard(app: InkstoneApplication, securityGuard: SecurityGuardInitializer) {
            securityGuard.getExtraData("accessToken")?.let { SessionStore.accessToken = it }
            securityGuard.getExtraData("deviceId")?.let { SessionStore.deviceId = it }
            securityGuard.getExtraData("email")?.let { SessionStore.email = it }
        }

        /**
         * The remote app settings are in remoteSettings; Home asks for an update from them.
         */
        @JvmStatic
        fun onAppSettingsLoaded(app: InkstoneApplication) {
            Timber.d("app settings loaded, update required: ${app.remoteSettings.isUpdateRequired()}")
        }
    }
}
