package com.daltavel.inkstone.di.component;

import android.app.Application;
import android.content.Context;

import com.daltavel.inkstone.cache.ContentCacheManager;
import com.daltavel.inkstone.cache.RepositoryMembersInjector;
import com.daltavel.inkstone.common.application.InkstoneApplication;
import com.daltavel.inkstone.common.application.InkstoneApplication_MembersInjector;
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderModelIO;
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel;
import com.daltavel.inkstone.component.articles.NodeContentMembersInjector;
import com.daltavel.inkstone.component.articles.NodeContentViewModel;
import com.daltavel.inkstone.component.articles.cell.ArticleListMembersInjector;
import com.daltavel.inkstone.component.articles.cell.ArticleMembersInjector;
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell;
import com.daltavel.inkstone.component.articles.cell.InlineVideo;
import com.daltavel.inkstone.component.articles.cell.InstagramArticleMembersInjector;
import com.daltavel.inkstone.component.articles.cell.InstagramCell;
import com.daltavel.inkstone.component.articles.detail.ArticleDetailMembersInjector;
import com.daltavel.inkstone.component.articles.detail.ArticleWidget;
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentModelIO;
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModel;
import com.daltavel.inkstone.component.completeread.CompleteReadHelper;
import com.daltavel.inkstone.component.completeread.CompleteReadModel;
import com.daltavel.inkstone.component.data.ReadStateFields;
import com.daltavel.inkstone.component.dummy.DummyArticleViewModel;
import com.daltavel.inkstone.component.dummy.DummyContentViewModel;
import com.daltavel.inkstone.component.dummy.DummyItemMembersInjector;
import com.daltavel.inkstone.component.dummy.DummyListMembersInjector;
import com.daltavel.inkstone.component.home.HomeRootMembersInjector;
import com.daltavel.inkstone.component.home.NodeRootModelIO;
import com.daltavel.inkstone.component.home.NodeRootViewModel;
import com.daltavel.inkstone.component.home.NodeShareModelIO;
import com.daltavel.inkstone.component.home.NodeShareViewModel;
import com.daltavel.inkstone.component.index.IndexModelIO;
import com.daltavel.inkstone.component.index.IndexViewModel;
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel;
import com.daltavel.inkstone.component.sidemenu.IssueCell;
import com.daltavel.inkstone.component.sidemenu.SideMenuContract;
import com.daltavel.inkstone.component.sidemenu.SideMenuItemMembersInjector;
import com.daltavel.inkstone.component.sidemenu.SideMenuListViewModel;
import com.daltavel.inkstone.component.sidemenu.SideMenuMembersInjector;
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel;
import com.daltavel.inkstone.component.storage.SettingsStore;
import com.daltavel.inkstone.data.store.AppDataStore;
import com.daltavel.inkstone.di.AppModule;
import com.daltavel.inkstone.di.module.AppModule_ProvideAppDataStoreFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideApplicationFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideContentManagerFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideContextFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideInlineSubscriptionManagerFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideReadStateFieldsFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideSecurityGuardInitializerFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideSessionManagerFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideSettingsStoreFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvideUserSettingsFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvidesBackgroundTimeTrackerFactory;
import com.daltavel.inkstone.di.module.AppModule_ProvidesTrackerFactory;
import com.daltavel.inkstone.di.ApplicationManagerModule;
import com.daltavel.inkstone.di.module.ApplicationManagerModule_ProvideLocalApplicationFactory;
import com.daltavel.inkstone.di.module.ChannelModule;
import com.daltavel.inkstone.di.module.ChannelModule_ProvideChannelIdResolverFactory;
import com.daltavel.inkstone.di.ComponentModule;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideArticleNodeHeaderModelIOFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideArticleNodeHeaderViewModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideCompleteReadHelperFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideCompleteReadModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideIndexModelIOFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideIndexViewModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideNodeRootModelIOFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideNodeRootViewModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideNodeShareModelIOFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideNodeShareViewModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideOpinionNodeContentModelIOFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideOpinionNodeContentViewModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideReadCountPageViewModelFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideSideMenuPresenterFactory;
import com.daltavel.inkstone.di.module.ComponentModule_ProvideSideMenuViewModelFactory;
import com.daltavel.inkstone.di.FacebookModule;
import com.daltavel.inkstone.di.module.FacebookModule_ProvideBaseUrlFactory;
import com.daltavel.inkstone.di.module.FacebookModule_ProvideFacebookGraphServiceFactory;
import com.daltavel.inkstone.di.InstagramModule;
import com.daltavel.inkstone.di.module.InstagramModule_ProvideBaseUrlFactory;
import com.daltavel.inkstone.di.module.InstagramModule_ProvideInstagramServiceFactory;
import com.daltavel.inkstone.di.JobModule;
import com.daltavel.inkstone.di.module.JobModule_ProvideCacheJobCreatorFactory;
import com.daltavel.inkstone.di.module.JobModule_ProvideJobManagerFactory;
import com.daltavel.inkstone.di.module.JobModule_ProvideNewsletterJobCreatorFactory;
import com.daltavel.inkstone.di.NetworkModule;
import com.daltavel.inkstone.di.module.NetworkModule_ProvidesClientFactory;
import com.daltavel.inkstone.di.module.NetworkModule_ProvidesGsonFactory;
import com.daltavel.inkstone.di.module.NetworkModule_ProvidesRetrofitFactory;
import com.daltavel.inkstone.di.RealmModule;
import com.daltavel.inkstone.di.module.RealmModule_ProvidesRealmFactory;
import com.daltavel.inkstone.di.RemoteConfigModule;
import com.daltavel.inkstone.di.module.RemoteConfigModule_ProvideRemoteConfigFactory;
import com.daltavel.inkstone.di.TimeSyncModule;
import com.daltavel.inkstone.di.module.TimeSyncModule_ProvideTimeSyncManagerFactory;
import com.daltavel.inkstone.manager.BackgroundTimeTracker;
import com.daltavel.inkstone.manager.CacheJobCreator;
import com.daltavel.inkstone.manager.ChannelIdResolver;
import com.daltavel.inkstone.manager.ClockSource;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.manager.InlineSubscriptionManager;
import com.daltavel.inkstone.manager.NewsletterJobCreator;
import com.daltavel.inkstone.manager.RemoteSettingsHolder;
import com.daltavel.inkstone.manager.SecurityGuardInitializer;
import com.daltavel.inkstone.network.api.FacebookGraphService;
import com.daltavel.inkstone.network.api.InstagramService;
import com.daltavel.inkstone.services.InkstoneFirebaseMessagingService;
import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.tracker.AnalyticsTracker;
import com.daltavel.inkstone.view.activity.DeepLinkActivity;
import com.daltavel.inkstone.view.activity.DeepLinkActivity_MembersInjector;
import com.daltavel.inkstone.view.activity.HomeActivity;
import com.daltavel.inkstone.view.activity.HomeActivity_MembersInjector;
import com.daltavel.inkstone.view.activity.VideoPlayerActivity;
import com.daltavel.inkstone.view.activity.VideoPlayerActivity_MembersInjector;
import com.daltavel.inkstone.view.fragment.BonusReadFragment;
import com.daltavel.inkstone.view.fragment.BonusReadFragment_MembersInjector;
import com.daltavel.inkstone.view.fragment.HTMLContentFragment;
import com.daltavel.inkstone.view.fragment.HTMLContentFragment_MembersInjector;
import com.daltavel.inkstone.view.fragment.NodeContentFragment;
import com.daltavel.inkstone.view.fragment.NodeContentFragment_MembersInjector;

import io.realm.Realm;

import okhttp3.OkHttpClient;

/**
 * Object graph for the app. All providers and injectors are built once in initialize, which the
 * private constructor calls, so every field below is set before any injectTo or getter can run.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Field names do not always match the held type. This one holds RemoteSettingsHolder,
   * provideStorageManagerProvider holds SecurityGuardInitializer, provideLocalManagerProvider
   * holds ChannelIdResolver, and providesNetworkClientServiceProvider holds the Retrofit object.
   * Go by the type.
   */
  private e.a.a_2<RemoteSettingsHolder> provideSessionManagerProvider;

  private e.a.a_2<Context> provideContextProvider;

  private e.a.a_2<SettingsStore> provideSettingsStoreProvider;

  private e.a.a_2<UserSettings> provideUserSettingsProvider;

  private e.a.a_2<ClockSource> provideTimeSyncManagerProvider;

  private e.a.a_2<OkHttpClient> providesClientProvider;

  private e.a.a_2<com.google.gson.q> providesGsonProvider;

  private e.a.a_2<retrofit2.w> providesNetworkClientServiceProvider;

  private e.a.a_2<Realm> providesRealmProvider;

  private e.a.a_2<Application> provideApplicationProvider;

  private e.a.a_2<b.g.a.a.a_2> provideLocalApplicationProvider;

  private e.a.a_2<AppDataStore> provideAppDataStoreProvider;

  private e.a.a_2<SecurityGuardInitializer> provideStorageManagerProvider;

  private e.a.a_2<ChannelIdResolver> provideLocalManagerProvider;

  /**
   * This is the Facebook base URL. The Instagram one is held in provideInstagramBaseUrlProvider,
   * and both are String, so the compiler will not catch a swap.
   */
  private e.a.a_2<String> provideBaseUrlProvider;

  private e.a.a_2<FacebookGraphService> provideFacebookGraphServiceProvider;

  private e.a.a_2<ContentManager> provideContentManagerProvider;

  private e.a.a_2<NodeRootModelIO> nodeRootModelIOProvider;

  /**
   * Supplies NodeRootViewModel through ComponentModule. nodeRootViewModelMembersInjector instead
   * fills an instance made elsewhere, and the two are built from different providers.
   */
  private e.a.a_2<NodeRootViewModel> nodeRootViewModelProvider;

  private e.a.a_2<IndexModelIO> indexModelIOProvider;

  private e.a.a_2<ReadStateFields> readStateFieldsProvider;

  private e.a.a_2<IndexViewModel> indexViewModelProvider;

  private e.a.a_2<NodeShareModelIO> nodeShareModelIOProvider;

  private e.a.a_2<NodeShareViewModel> nodeShareViewModelProvider;

  private e.a.a_2<SideMenuViewModel> sideMenuViewModelProvider;

  private e.a.a_2<OpinionNodeContentModelIO> opinionNodeContentModelIOProvider;

  private e.a.a_2<OpinionNodeContentViewModel> opinionNodeContentViewModelProvider;

  private e.a.a_2<ArticleNodeHeaderModelIO> articleNodeHeaderModelIOProvider;

  private e.a.a_2<ArticleNodeHeaderViewModel> articleNodeHeaderViewModelProvider;

  private e.a.a_2<ReadCountPageViewModel> readCountPageViewModelProvider;

  private e.a.a_2<InlineSubscriptionManager> provideInlineSubscriptionManagerProvider;

  private e.a.a_2<NewsletterJobCreator> provideNewsletterJobCreatorProvider;

  private e.a.a_2<CacheJobCreator> provideCacheJobCreatorProvider;

  private e.a.a_2<com.evernote.android.job.h_2> provideJobManagerProvider;

  private e.a.a_2<AnalyticsTracker> providesTrackerProvider;

  private e.a.a_2<BackgroundTimeTracker> providesBackgroundTimeTrackerProvider;

  private e.a.a_2<com.google.firebase.remoteconfig.a_2> provideRemoteConfigProvider;

  private c.b_2<InkstoneApplication> inkstoneApplicationMembersInjector;

  private c.b_2<HomeActivity> homeActivityMembersInjector;

  private c.b_2<DeepLinkActivity> deepLinkActivityMembersInjector;

  private c.b_2<VideoPlayerActivity> videoPlayerActivityMembersInjector;

  private c.b_2<NodeContentFragment> nodeContentFragmentMembersInjector;

  private e.a.a_2<CompleteReadModel> completeReadModelProvider;

  private e.a.a_2<CompleteReadHelper> provideCompleteReadHelperProvider;

  private c.b_2<BonusReadFragment> bonusReadFragmentMembersInjector;

  private e.a.a_2<SideMenuContract> sideMenuPresenterProvider;

  private c.b_2<HTMLContentFragment> hTMLContentFragmentMembersInjector;

  private e.a.a_2<String> provideInstagramBaseUrlProvider;

  private e.a.a_2<InstagramService> provideInstagramServiceProvider;

  private c.b_2<InstagramCell> instagramCellMembersInjector;

  private c.b_2<ArticleWidget> articleWidgetMembersInjector;

  private c.b_2<NodeContentViewModel> nodeContentViewModelMembersInjector;

  private c.b_2<DummyContentViewModel> dummyContentViewModelMembersInjector;

  private c.b_2<DummyArticleViewModel> dummyArticleViewModelMembersInjector;

  private c.b_2<NodeRootViewModel> nodeRootViewModelMembersInjector;

  private c.b_2<InlineVideo> inlineVideoMembersInjector;

  private c.b_2<SideMenuListViewModel> sideMenuListViewModelMembersInjector;

  private c.b_2<IssueCell> issueCellMembersInjector;

  private c.b_2<InlineNewsletterNodeCell> inlineNewsletterNodeCellMembersInjector;

  private c.b_2<ContentCacheManager> contentCacheManagerMembersInjector;

  /**
   * Each injectTo passes its target to the injector assigned in initialize. Adding a type needs
   * both a field and an assignment there.
   */
  @Override
  public void injectTo(InkstoneApplication inkstoneApplication) {
      inkstoneApplicationMembersInjector.a(inkstoneApplication);
  }

  @Override
  public void injectTo(HomeActivity homeActivity) {
      homeActivityMembersInjector.a(homeActivity);
  }

  @Override
  public void injectTo(DeepLinkActivity deepLinkActivity) {
      deepLinkActivityMembersInjector.a(deepLinkActivity);
  }

  @Override
  public void injectTo(VideoPlayerActivity videoPlayerActivity) {
      videoPlayerActivityMembersInjector.a(videoPlayerActivity);
  }

  @Override
  public void injectTo(NodeContentFragment nodeContentFragment) {
      nodeContentFragmentMembersInjector.a(nodeContentFragment);
  }

  @Override
  public void injectTo(BonusReadFragment bonusReadFragment) {
      bonusReadFragmentMembersInjector.a(bonusReadFragment);
  }

  @Override
  public void injectTo(HTMLContentFragment hTMLContentFragment) {
      hTMLContentFragmentMembersInjector.a(hTMLContentFragment);
  }

  @Override
  public void injectTo(InstagramCell instagramCell) {
      instagramCellMembersInjector.a(instagramCell);
  }

  @Override
  public void injectTo(ArticleWidget articleWidget) {
      articleWidgetMembersInjector.a(articleWidget);
  }

  @Override
  public void injectTo(NodeContentViewModel nodeContentViewModel) {
      nodeContentViewModelMembersInjector.a(nodeContentViewModel);
  }

  @Override
  public void injectTo(DummyContentViewModel dummyContentViewModel) {
      dummyContentViewModelMembersInjector.a(dummyContentViewModel);
  }

  @Override
  public void injectTo(DummyArticleViewModel dummyArticleViewModel) {
      dummyArticleViewModelMembersInjector.a(dummyArticleViewModel);
  }

  @Override
  public void injectTo(NodeRootViewModel nodeRootViewModel) {
      nodeRootViewModelMembersInjector.a(nodeRootViewModel);
  }

  @Override
  public void injectTo(InlineVideo inlineVideo) {
      inlineVideoMembersInjector.a(inlineVideo);
  }

  @Override
  public void injectTo(SideMenuListViewModel sideMenuListViewModel) {
      sideMenuListViewModelMembersInjector.a(sideMenuListViewModel);
  }

  @Override
  public void injectTo(IssueCell issueCell) {
      issueCellMembersInjector.a(issueCell);
  }

  @Override
  public void injectTo(InlineNewsletterNodeCell inlineNewsletterNodeCell) {
      inlineNewsletterNodeCellMembersInjector.a(inlineNewsletterNodeCell);
  }

  @Override
  public void injectTo(ContentCacheManager contentCacheManager) {
      contentCacheManagerMembersInjector.a(contentCacheManager);
  }

  /**
   * No injector field exists for this type. The call goes to c.a.c_2.a() and takes no provider
   * from this component.
   */
  @Override
  public void injectTo(InkstoneFirebaseMessagingService service) {
      c.a.c_2.a().a(service);
  }

  /**
   * Order matters here. Java passes each provider field's current value, so a provider must be
   * assigned before any line that hands it on, or null is passed instead. Example chain: Context,
   * then SettingsStore, then UserSettings, then ClockSource, then OkHttpClient, then Retrofit with
   * Gson.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.provideSessionManagerProvider =
        c.a.a_2.a(AppModule_ProvideSessionManagerFactory.create(builder.appModule));

    this.provideContextProvider =
        c.a.a_2.a(AppModule_ProvideContextFactory.create(builder.appModule));

    // Kept as the bare factory rather than passed through c.a.a_2.a, unlike most providers here.
    // UserSettings just below is built from it.
    this.provideSettingsStoreProvider =
        AppModule_ProvideSettingsStoreFactory.create(builder.appModule, provideContextProvider);

    // UserSettings feeds the time sync manager, the client, Retrofit, the model IOs and several
    // injectors, so it must stay near the top.
    this.provideUserSettingsProvider =
        c.a.a_2.a(AppModule_ProvideUserSettingsFactory.create(builder.appModule, provideSettingsStoreProvider));

    // Needs UserSettings, and the client below needs this, so these three assignments keep their
    // order.
    this.provideTimeSyncManagerProvider =
        c.a.a_2.a(TimeSyncModule_ProvideTimeSyncManagerFactory.create(builder.timeSyncModule,
            provideUserSettingsProvider));

    // Shared client: Retrofit, the Facebook service and the Instagram service below all take this
    // same provider.
    this.providesClientProvider =
        c.a.a_2.a(NetworkModule_ProvidesClientFactory.create(builder.networkModule, provideUserSettingsProvider,
            provideTimeSyncManagerProvider));

    this.providesGsonProvider =
        c.a.a_2.a(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));

    // Needs UserSettings, the client and Gson, so it must stay after all three.
    this.providesNetworkClientServiceProvider =
        c.a.a_2.a(NetworkModule_ProvidesRetrofitFactory.create(builder.networkModule, provideUserSettingsProvider,
            providesClientProvider, providesGsonProvider));

    // Its only input is Context. It is exposed through getRealm.
    this.providesRealmProvider =
        c.a.a_2.a(RealmModule_ProvidesRealmFactory.create(builder.realmModule, provideContextProvider));

    this.provideApplicationProvider =
        c.a.a_2.a(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideLocalApplicationProvider =
        c.a.a_2.a(ApplicationManagerModule_ProvideLocalApplicationFactory.create(builder.applicationManagerModule,
            provideApplicationProvider));

    this.provideAppDataStoreProvider =
        c.a.a_2.a(AppModule_ProvideAppDataStoreFactory.create(builder.appModule));

    // Built from Context. In this class it reaches only InkstoneApplication, through that type's
    // injector.
    this.provideStorageManagerProvider =
        c.a.a_2.a(AppModule_ProvideSecurityGuardInitializerFactory.create(builder.appModule, provideContextProvider));

    // Takes the Application provider, not Context. getLocalManager returns it.
    this.provideLocalManagerProvider =
        c.a.a_2.a(ChannelModule_ProvideChannelIdResolverFactory.create(builder.channelModule,
            provideApplicationProvider));

    // Not passed through c.a.a_2.a, unlike the Facebook service built from it just below.
    this.provideBaseUrlProvider =
        FacebookModule_ProvideBaseUrlFactory.create(builder.facebookModule);

    this.provideFacebookGraphServiceProvider =
        c.a.a_2.a(FacebookModule_ProvideFacebookGraphServiceFactory.create(builder.facebookModule,
            providesClientProvider, provideBaseUrlProvider));

    // ContentManager takes no other provider, yet most view models, jobs and injectors below take
    // it, so it must stay ahead of them.
    this.provideContentManagerProvider =
        c.a.a_2.a(AppModule_ProvideContentManagerFactory.create(builder.appModule));

    // The model IO and view model factories from here through readCountPage are stored bare,
    // without c.a.a_2.a.
    this.nodeRootModelIOProvider =
        ComponentModule_ProvideNodeRootModelIOFactory.create(builder.componentModule, provideContentManagerProvider,
            provideUserSettingsProvider, provideContextProvider);

    this.nodeRootViewModelProvider =
        ComponentModule_ProvideNodeRootViewModelFactory.create(builder.componentModule, nodeRootModelIOProvider,
            provideContextProvider, provideUserSettingsProvider, provideContentManagerProvider);

    this.indexModelIOProvider =
        ComponentModule_ProvideIndexModelIOFactory.create(builder.componentModule, provideContentManagerProvider,
            provideUserSettingsProvider, provideContextProvider);

    // Must be assigned before the index, side menu, article header and read count view models,
    // which all take it.
    this.readStateFieldsProvider =
        AppModule_ProvideReadStateFieldsFactory.create(builder.appModule);

    this.indexViewModelProvider =
        ComponentModule_ProvideIndexViewModelFactory.create(builder.componentModule, indexModelIOProvider,
            readStateFieldsProvider, provideUserSettingsProvider, provideContentManagerProvider,
            provideAppDataStoreProvider);

    this.nodeShareModelIOProvider =
        ComponentModule_ProvideNodeShareModelIOFactory.create(builder.componentModule, provideContentManagerProvider,
            provideUserSettingsProvider);

    this.nodeShareViewModelProvider =
        ComponentModule_ProvideNodeShareViewModelFactory.create(builder.componentModule, nodeShareModelIOProvider);

    // Takes only ReadStateFields. getSideMenuViewModel hands it out.
    this.sideMenuViewModelProvider =
        ComponentModule_ProvideSideMenuViewModelFactory.create(builder.componentModule, readStateFieldsProvider);

    this.opinionNodeContentModelIOProvider =
        ComponentModule_ProvideOpinionNodeContentModelIOFactory.create(builder.componentModule,
            provideContentManagerProvider, provideUserSettingsProvider);

    this.opinionNodeContentViewModelProvider =
        ComponentModule_ProvideOpinionNodeContentViewModelFactory.create(builder.componentModule,
            opinionNodeContentModelIOProvider);

    this.articleNodeHeaderModelIOProvider =
        ComponentModule_ProvideArticleNodeHeaderModelIOFactory.create(builder.componentModule,
            provideContentManagerProvider, provideUserSettingsProvider);

    this.articleNodeHeaderViewModelProvider =
        ComponentModule_ProvideArticleNodeHeaderViewModelFactory.create(builder.componentModule,
            articleNodeHeaderModelIOProvider, provideContextProvider, provideUserSettingsProvider,
            provideSessionManagerProvider, readStateFieldsProvider);

    // Reuses indexModelIOProvider rather than a model IO of its own. articleWidgetMembersInjector
    // below does the same.
    this.readCountPageViewModelProvider =
        ComponentModule_ProvideReadCountPageViewModelFactory.create(builder.componentModule, indexModelIOProvider,
            provideAppDataStoreProvider, provideContentManagerProvider, readStateFieldsProvider);

    this.provideInlineSubscriptionManagerProvider =
        c.a.a_2.a(AppModule_ProvideInlineSubscriptionManagerFactory.create(builder.appModule,
            provideUserSettingsProvider));

    this.provideNewsletterJobCreatorProvider =
        c.a.a_2.a(JobModule_ProvideNewsletterJobCreatorFactory.create(builder.jobModule,
            provideInlineSubscriptionManagerProvider, provideContentManagerProvider));

    this.provideCacheJobCreatorProvider =
        c.a.a_2.a(JobModule_ProvideCacheJobCreatorFactory.create(builder.jobModule, provideContentManagerProvider));

    // Depends on both job creators, which in turn need InlineSubscriptionManager and
    // ContentManager, so those assignments must come first.
    this.provideJobManagerProvider =
        c.a.a_2.a(JobModule_ProvideJobManagerFactory.create(builder.jobModule, provideApplicationProvider,
            provideNewsletterJobCreatorProvider, provideCacheJobCreatorProvider));

    this.providesTrackerProvider =
        c.a.a_2.a(AppModule_ProvidesTrackerFactory.create(builder.appModule, provideApplicationProvider,
            provideContentManagerProvider, provideContextProvider));

    this.providesBackgroundTimeTrackerProvider =
        c.a.a_2.a(AppModule_ProvidesBackgroundTimeTrackerFactory.create(builder.appModule,
            provideUserSettingsProvider));

    this.provideRemoteConfigProvider =
        c.a.a_2.a(RemoteConfigModule_ProvideRemoteConfigFactory.create(builder.remoteConfigModule));

    // Nine providers, all assigned above. The list is positional and must follow the create
    // parameters of InkstoneApplication_MembersInjector.
    this.inkstoneApplicationMembersInjector =
        InkstoneApplication_MembersInjector.create(
            providesBackgroundTimeTrackerProvider,
            provideContentManagerProvider,
            provideUserSettingsProvider,
            providesTrackerProvider,
            provideSessionManagerProvider,
            provideRemoteConfigProvider,
            provideStorageManagerProvider,
            provideJobManagerProvider,
            provideContextProvider);

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            provideUserSettingsProvider, provideSessionManagerProvider, providesTrackerProvider);

    this.deepLinkActivityMembersInjector =
        DeepLinkActivity_MembersInjector.create(
            provideAppDataStoreProvider, providesBackgroundTimeTrackerProvider, provideContentManagerProvider);

    this.videoPlayerActivityMembersInjector =
        VideoPlayerActivity_MembersInjector.create(
            provideContentManagerProvider);

    this.nodeContentFragmentMembersInjector =
        NodeContentFragment_MembersInjector.create(articleNodeHeaderViewModelProvider);

    // Assigned late, but still before its only reader, provideCompleteReadHelperProvider.
    this.completeReadModelProvider =
        ComponentModule_ProvideCompleteReadModelFactory.create(builder.componentModule, provideContentManagerProvider);

    this.provideCompleteReadHelperProvider =
        ComponentModule_ProvideCompleteReadHelperFactory.create(builder.componentModule, completeReadModelProvider);

    this.bonusReadFragmentMembersInjector =
        BonusReadFragment_MembersInjector.create(provideCompleteReadHelperProvider);

    // Builds the SideMenuContract given to HTMLContentFragment's injector, from ContentManager
    // alone.
    this.sideMenuPresenterProvider =
        ComponentModule_ProvideSideMenuPresenterFactory.create(builder.componentModule, provideContentManagerProvider);

    this.hTMLContentFragmentMembersInjector =
        HTMLContentFragment_MembersInjector.create(sideMenuPresenterProvider);

    // A separate String provider from the Facebook base URL. The Instagram service below must
    // receive this one.
    this.provideInstagramBaseUrlProvider =
        InstagramModule_ProvideBaseUrlFactory.create(builder.instagramModule);

    this.provideInstagramServiceProvider =
        c.a.a_2.a(InstagramModule_ProvideInstagramServiceFactory.create(builder.instagramModule,
            providesClientProvider, provideInstagramBaseUrlProvider));

    this.instagramCellMembersInjector =
        InstagramArticleMembersInjector.create(provideInstagramServiceProvider);

    this.articleWidgetMembersInjector =
        ArticleDetailMembersInjector.create(indexModelIOProvider, provideContentManagerProvider,
            readStateFieldsProvider, provideAppDataStoreProvider);

    this.nodeContentViewModelMembersInjector =
        NodeContentMembersInjector.create(provideContentManagerProvider);

    this.dummyContentViewModelMembersInjector =
        DummyItemMembersInjector.create(providesGsonProvider);

    this.dummyArticleViewModelMembersInjector =
        DummyListMembersInjector.create(providesGsonProvider);

    this.nodeRootViewModelMembersInjector =
        HomeRootMembersInjector.create(provideContentManagerProvider);

    this.inlineVideoMembersInjector =
        ArticleMembersInjector.create(provideContentManagerProvider);

    this.sideMenuListViewModelMembersInjector =
        SideMenuMembersInjector.create(provideContentManagerProvider);

    this.issueCellMembersInjector =
        SideMenuItemMembersInjector.create(provideContentManagerProvider);

    // The inline newsletter cell gets the same InlineSubscriptionManager provider that the
    // newsletter job creator uses.
    this.inlineNewsletterNodeCellMembersInjector =
        ArticleListMembersInjector.create(provideInlineSubscriptionManagerProvider);

    // Needs UserSettings and Gson, both assigned near the top, so order does not force its place
    // at the end.
    this.contentCacheManagerMembersInjector =
        RepositoryMembersInjector.create(provideUserSettingsProvider, providesGsonProvider);
  }

  /**
   * Returns a new builder on every call, and each build() runs initialize again for a new
   * component.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Each getter calls get() on its provider. Whether repeat calls share one instance depends on
   * how that provider was wrapped in initialize.
   */
  @Override
  public AppDataStore getAppDataStore() {
    return provideAppDataStoreProvider.get();
  }

  @Override
  public Realm getRealm() {
    return providesRealmProvider.get();
  }

  @Override
  public SideMenuViewModel getSideMenuViewModel() {
    return sideMenuViewModelProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public retrofit2.w getRetrofit() {
    return providesNetworkClientServiceProvider.get();
  }

  @Override
  public NodeShareViewModel getNodeShareViewModel() {
    return nodeShareViewModelProvider.get();
  }

  @Override
  public com.evernote.android.job.h_2 getJobManager() {
    return provideJobManagerProvider.get();
  }

  @Override
  public ChannelIdResolver getLocalManager() {
    return provideLocalManagerProvider.get();
  }

  @Override
  public NodeRootViewModel getNodeRootViewModel() {
    return nodeRootViewModelProvider.get();
  }

  @Override
  public RemoteSettingsHolder getSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public ClockSource getTimeSyncManager() {
    return provideTimeSyncManagerProvider.get();
  }

  @Override
  public FacebookGraphService getFacebookGraphService() {
    return provideFacebookGraphServiceProvider.get();
  }

  @Override
  public ArticleNodeHeaderViewModel getArticleViewModel() {
    return articleNodeHeaderViewModelProvider.get();
  }

  @Override
  public com.google.gson.q getGson() {
    return providesGsonProvider.get();
  }

  @Override
  public OpinionNodeContentViewModel getOpinionNodeContentViewModel() {
    return opinionNodeContentViewModelProvider.get();
  }

  @Override
  public ReadCountPageViewModel getReadCountPageViewModel() {
    return readCountPageViewModelProvider.get();
  }

  /**
   * Returns the Facebook base URL, not the Instagram one.
   */
  @Override
  public String getBaseUrl() {
    return provideBaseUrlProvider.get();
  }

  @Override
  public IndexViewModel getIndexViewModel() {
    return indexViewModelProvider.get();
  }

  @Override
  public UserSettings getUserSettings() {
    return provideUserSettingsProvider.get();
  }

  /**
   * Private, so the only way in is builder().build(), which fills every module first.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Only AppModule and ComponentModule can be supplied. Every other module is always the
   * no-argument instance created in build().
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private TimeSyncModule timeSyncModule;

    private NetworkModule networkModule;

    private RealmModule realmModule;

    private ApplicationManagerModule applicationManagerModule;

    private ChannelModule channelModule;

    private FacebookModule facebookModule;

    private ComponentModule componentModule;

    private JobModule jobModule;

    private RemoteConfigModule remoteConfigModule;

    private InstagramModule instagramModule;

    private AppComponentBuilder() {
    }

    /**
     * AppModule is the one required module: build() throws IllegalStateException if it is unset.
     * Modules defaulted here stay on the builder, so a second build() reuses them.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (timeSyncModule == null) {
        this.timeSyncModule = new TimeSyncModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (applicationManagerModule == null) {
        this.applicationManagerModule = new ApplicationManagerModule();
      }
      if (channelModule == null) {
        this.channelModule = new ChannelModule();
      }
      if (facebookModule == null) {
        this.facebookModule = new FacebookModule();
      }
      if (componentModule == null) {
        this.componentModule = new ComponentModule();
      }
      if (jobModule == null) {
        this.jobModule = new JobModule();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (instagramModule == null) {
        this.instagramModule = new InstagramModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder for chaining. A second call replaces the earlier module.
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      c.a.d_2.a(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Optional. If it is never called, build() creates a new ComponentModule.
     */
    public AppComponentBuilder setComponentModule(ComponentModule componentModule) {
      c.a.d_2.a(componentModule);
      this.componentModule = componentModule;
      return this;
    }
  }
}
