/*
 * Declares the application-wide object graph. Each inject method takes an existing object to fill
 * in, and the no-argument members hand out instances such as the database, Retrofit, JSON parser,
 * job manager, view models and user settings. The interface also extends Marker. The inject
 * overload that runs is chosen at compile time from the argument's static type, so a new target
 * type needs its own overload.
 */
package com.daltavel.inkstone.di.component

import android.content.Context
import com.evernote.android.job.JobManager
import com.google.gson.Gson
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.cache.ContentCacheManager
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell
import com.daltavel.inkstone.component.dummy.DummyArticleViewModel
import com.daltavel.inkstone.component.dummy.DummyContentViewModel
import com.daltavel.inkstone.component.articles.detail.ArticleWidget
import com.daltavel.inkstone.component.articles.cell.InlineVideo
import com.daltavel.inkstone.component.articles.cell.InstagramCell
import com.daltavel.inkstone.component.sidemenu.IssueCell
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel2
import com.daltavel.inkstone.component.home.NodeRootViewModel
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModel
import com.daltavel.inkstone.view.fragment.NodeContentFragment
import com.daltavel.inkstone.component.home.NodeShareViewModel
import com.daltavel.inkstone.component.index.IndexViewModel
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel
import com.daltavel.inkstone.manager.ClockSource
import com.daltavel.inkstone.manager.RemoteSettingsHolder
import com.daltavel.inkstone.manager.SecurityGuardInitializer
import com.daltavel.inkstone.network.api.FacebookGraphService
import com.daltavel.inkstone.services.InkstoneFirebaseMessagingService
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.Marker
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.activity.VideoPlayerActivity
import com.daltavel.inkstone.view.fragment.BonusReadFragment
import com.daltavel.inkstone.view.fragment.HTMLContentFragment
import io.realm.Realm
import retrofit2.Retrofit

interface AppComponent : Marker {

    val dataComponent: InkstoneRouter

    fun inject(target: ContentCacheManager)

    fun inject(target: InkstoneApplication)

    fun inject(target: DummyArticleViewModel)

    fun inject(target: DummyContentViewModel)

    fun inject(target: HTMLContentFragment)

    fun inject(target: BonusReadFragment)
    fun inject(target: NodeContentViewModel)

    fun inject(target: InkstoneFirebaseMessagingService)
    fun inject(target: InlineNewsletterNodeCell)

    fun inject(target: InlineVideo)

    fun inject(target: ArticleWidget)

    fun inject(target: InstagramCell)

    fun inject(target: IssueCell)
    /**
     * Only SideMenuViewModel2 is injected here, while SideMenuViewModel is handed out by
     * sideMenuViewModel() below, so the two types are reached differently.
     */
    fun inject(target: SideMenuViewModel2)
    /**
     * NodeRootViewModel can both be injected into and be obtained from nodeRootViewModel().
     */
    fun inject(target: NodeRootViewModel)

    fun inject(target: DeepLinkActivity)

    fun inject(target: HomeActivity)

    fun inject(target: VideoPlayerActivity)

    fun inject(target: NodeContentFragment)

    /**
     * RealmModule.provideRealm returns this type after initializing Realm and setting the default
     * configuration.
     */
    fun realm(): Realm

    fun context(): Context

    /**
     * NetworkModule.provideRetrofit builds a Retrofit of this type with the polymorphic Gson and
     * the intercepted client.
     */
    fun retrofit(): Retrofit

    fun nodeShareViewModel(): NodeShareViewModel

    /**
     * JobModule.provideJobManager returns this type only after registering both job creators.
     */
    fun jobManager(): JobManager

    /**
     * The name is localManager but the type is SecurityGuardInitializer, matching
     * ApplicationManagerModule.provideLocalManager.
     */
    fun localManager(): SecurityGuardInitializer

    fun nodeRootViewModel(): NodeRootViewModel

    fun opinionNodeContentViewModel(): OpinionNodeContentViewModel

    fun articleViewModel(): ArticleNodeHeaderViewModel

    fun sessionManager(): RemoteSettingsHolder

    /**
     * The name is timeSyncManager but the type is ClockSource;
     * TimeSyncModule.provideTimeSyncManager returns a ServerClock as this type.
     */
    fun timeSyncManager(): ClockSource

    fun facebookGraphService(): FacebookGraphService

    /**
     * NetworkModule.provideGson returns this type with the Node and RenderNode adapters
     * registered.
     */
    fun gson(): Gson

    fun baseUrl(): String

    fun indexViewModel(): IndexViewModel

    fun readCountPageViewModel(): ReadCountPageViewModel

    fun sideMenuViewModel(): SideMenuViewModel

    /**
     * This has the same name as the accessor that InstagramModule.getBaseUrl calls on the
     * application component to read the Instagram endpoint.
     */
    fun userSettings(): UserSettings
}
