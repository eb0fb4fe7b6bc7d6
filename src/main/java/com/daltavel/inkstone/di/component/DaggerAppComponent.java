/*
 * Builds the application-wide dependency graph from module instances. AppComponentBuilder collects
 * the modules, and build() fills in defaults for any optional ones not set. initialize then turns
 * each module into providers and members injectors. Shared services are wrapped in
 * DoubleCheck.provider, so each is created on its first get() and reused for the life of that
 * component. View-model, model IO and string factories are stored bare. The inject methods pass
 * targets to the stored injectors, and the getters return provider results, which the
 * InkstoneComponent bridge classes read back.
 */
package com.daltavel.inkstone.di.component;

import android.app.Application;
import android.content.Context;

import com.daltavel.inkstone.cache.ContentCacheManager;
import com.daltavel.inkstone.cache.RepositoryMembersInjector;
import com.daltavel.inkstone.common.application.InkstoneApplication;
import com.daltavel.inkstone.common.application.ApplicationMembersInjector;
import com.daltavel.inkstone.component.cell.CellItemStoreIO;
import com.daltavel.inkstone.component.data.ReadStateFields;
import com.daltavel.inkstone.component.dummy.DummyArticleViewModel;
import com.daltavel.inkstone.component.sidemenu.SideMenuContract;
import com.daltavel.inkstone.di.SideMenuPresenterFactory;
import com.daltavel.inkstone.view.fragment.HTMLContentFragment;
import com.daltavel.inkstone.component.completeread.CompleteReadComponent;
import com.daltavel.inkstone.component.completeread.CompleteReadModel;
import com.daltavel.inkstone.di.CompleteReadHelperFactory;
import com.daltavel.inkstone.di.CompleteReadPresenterFactory;
import com.daltavel.inkstone.view.fragment.BonusReadFragment;
import com.daltavel.inkstone.view.fragment.BonusReadFragment_MembersInjector;
import com.daltavel.inkstone.view.fragment.HTMLContentFragment_MembersInjector;
import com.daltavel.inkstone.component.dummy.DummyContentViewModel;
import com.daltavel.inkstone.component.dummy.DummyItemMembersInjector;
import com.daltavel.inkstone.component.dummy.DummyListMembersInjector;
import com.daltavel.inkstone.component.sidemenu.IssueCell;
import com.daltavel.inkstone.component.sidemenu.SideMenuItemMembersInjector;
import com.daltavel.inkstone.component.sidemenu.SideMenuMembersInjector;
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel;
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel2;
import com.daltavel.inkstone.di.SideMenuViewModelProvider;
import com.daltavel.inkstone.component.home.HomeRootMembersInjector;
import com.daltavel.inkstone.component.home.HomeIndexView;
import com.daltavel.inkstone.component.home.NodeRootViewModel;
import com.daltavel.inkstone.component.home.IssueTimerContract;
import com.daltavel.inkstone.component.home.NodeShareViewModel;
import com.daltavel.inkstone.component.index.IndexModelIO;
import com.daltavel.inkstone.component.index.IndexViewModel;
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel;
import com.daltavel.inkstone.di.ReadCountPageViewModelProvider;
import com.daltavel.inkstone.base.support.InkstoneRouter;
import com.daltavel.inkstone.component.articles.cell.ArticleListMembersInjector;
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel;
import com.daltavel.inkstone.component.articles.ArticlesComponent;
import com.daltavel.inkstone.component.articles.NodeContentMembersInjector;
import com.daltavel.inkstone.component.articles.NodeContentViewModel;
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell;
import com.daltavel.inkstone.component.articles.detail.ArticleDetailMembersInjector;
import com.daltavel.inkstone.component.articles.detail.ArticleWidget;
import com.daltavel.inkstone.component.articles.cell.ArticleMembersInjector;
import com.daltavel.inkstone.component.articles.cell.InlineVideo;
import com.daltavel.inkstone.component.articles.cell.InstagramArticleMembersInjector;
import com.daltavel.inkstone.component.articles.cell.InstagramCell;
import com.daltavel.inkstone.di.AppModule;
import com.daltavel.inkstone.di.SupportProvider;
import com.daltavel.inkstone.di.ApplicationFactory;
import com.daltavel.inkstone.di.AppManagerFactory;
import com.daltavel.inkstone.di.ContextFactory;
import com.daltavel.inkstone.di.InlineSubscriptionManagerProvider;
import com.daltavel.inkstone.di.ActivityComponentFactory;
import com.daltavel.inkstone.di.StorageManagerFactory;
import com.daltavel.inkstone.di.RemoteSettingsHolderProvider;
import com.daltavel.inkstone.di.ReadStateFieldsProvider;
import com.daltavel.inkstone.di.ArticlesProvider;
import com.daltavel.inkstone.di.ArticleNodeHeaderViewModelProvider;
import com.daltavel.inkstone.di.RepositoryProvider;
import com.daltavel.inkstone.di.SessionManagerProvider;
import com.daltavel.inkstone.di.TrackerProvider;
import com.daltavel.inkstone.di.ApplicationManagerModule;
import com.daltavel.inkstone.di.ApplicationBoundFactory;
import com.daltavel.inkstone.di.IconFontModule;
import com.daltavel.inkstone.di.ChannelIdResolverProvider;
import com.daltavel.inkstone.di.ComponentModule;
import com.daltavel.inkstone.di.IndexPresenterFactory;
import com.daltavel.inkstone.di.IndexViewModelFactory;
import com.daltavel.inkstone.di.HomeFragmentProvider;
import com.daltavel.inkstone.di.NodeRootViewModelProvider;
import com.daltavel.inkstone.di.OpinionNodeContentViewModelProvider;
import com.daltavel.inkstone.di.OpinionNodeProvider;
import com.daltavel.inkstone.view.fragment.NodeContentFragment;
import com.daltavel.inkstone.view.fragment.NodeContentFragment_MembersInjector;
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentModelIO;
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModel;
import com.daltavel.inkstone.di.HomeCoordinatorFactory;
import com.daltavel.inkstone.di.NodeShareViewModelFactory;
import com.daltavel.inkstone.di.FacebookModule;
import com.daltavel.inkstone.di.StringProvider;
import com.daltavel.inkstone.di.FacebookModule_ProvideFacebookGraphServiceFactory;
import com.daltavel.inkstone.di.InstagramModule;
import com.daltavel.inkstone.di.StringFactory;
import com.daltavel.inkstone.di.InstagramServiceFactory;
import com.daltavel.inkstone.di.JobModule;
import com.daltavel.inkstone.di.SessionManagerFactory;
import com.daltavel.inkstone.di.JobManagerFactory;
import com.daltavel.inkstone.di.ServiceManagerFactory;
import com.daltavel.inkstone.di.NetworkModule;
import com.daltavel.inkstone.di.OkHttpClientFactory;
import com.daltavel.inkstone.di.GsonFactory;
import com.daltavel.inkstone.di.RetrofitFactory;
import com.daltavel.inkstone.di.RealmModule;
import com.daltavel.inkstone.di.RealmFactory;
import com.daltavel.inkstone.di.RemoteConfigModule;
import com.daltavel.inkstone.di.RemoteConfigModule_ProvideRemoteConfigFactory;
import com.daltavel.inkstone.di.TimeSyncModule;
import com.daltavel.inkstone.di.NetworkHelperFactory;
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

import com.evernote.android.job.JobManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mikepenz.iconics.typeface.GenericFont;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for the app. All providers and injectors are built once in initialize, which the
 * private constructor calls, so every field below is set before any inject or getter can run.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached RemoteSettingsHolder. sessionManager(), the article header view model factory and the
   * InkstoneApplication and HomeActivity injectors all read it, so they share one instance.
   */
  private Provider<RemoteSettingsHolder> provideSessionManagerProvider;

  /**
   * Cached Context from AppModule. It feeds the settings store, Realm, the channel id resolver,
   * several model IOs and view models, the tracker, the application injector and context().
   */
  private Provider<Context> provideContextProvider;

  private Provider<ReadStateFields> provideSettingsStoreProvider;

  /**
   * Cached UserSettings. The clock source, OkHttp client, Retrofit, the job and tracker setups and
   * many model IOs and view models take it, so all of them share one settings object.
   */
  private Provider<UserSettings> provideUserSettingsProvider;

  /**
   * Cached ClockSource built from UserSettings. The OkHttp client takes it, and timeSyncManager()
   * returns it.
   */
  private Provider<ClockSource> provideTimeSyncManagerProvider;

  /**
   * Cached OkHttpClient. Retrofit, the Facebook service and the Instagram service all receive this
   * provider, so they share one client.
   */
  private Provider<OkHttpClient> providesClientProvider;

  /**
   * Cached Gson. Retrofit, gson(), both dummy view model injectors and the ContentCacheManager
   * injector all receive it.
   */
  private Provider<Gson> providesGsonProvider;

  private Provider<Retrofit> providesNetworkClientServiceProvider;

  private Provider<Realm> providesRealmProvider;

  /**
   * Cached Application. It feeds the icon font, the SecurityGuardInitializer, the JobManager and
   * the tracker.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<GenericFont> provideLocalApplicationProvider;

  /**
   * Cached InkstoneRouter. It is read by getDataComponent(), the index and read-count view models,
   * and the DeepLinkActivity and ArticleWidget injectors.
   */
  private Provider<InkstoneRouter> provideAppDataStoreProvider;

  private Provider<SecurityGuardInitializer> provideStorageManagerProvider;

  private Provider<ChannelIdResolver> provideLocalManagerProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<FacebookGraphService> provideFacebookGraphServiceProvider;

  /**
   * Cached ContentManager from AppModule, which needs no other provider. Model IOs, job creators,
   * the tracker and many members injectors take it.
   */
  private Provider<ContentManager> provideContentManagerProvider;

  /**
   * Holds a HomeIndexView, not wrapped in DoubleCheck. Its only reader is the NodeRootViewModel
   * factory, so no instance is shared by this class.
   */
  private Provider<HomeIndexView> nodeRootModelIOProvider;

  private Provider<NodeRootViewModel> nodeRootViewModelProvider;

  private Provider<OpinionNodeContentModelIO> opinionNodeContentModelIOProvider;

  private Provider<OpinionNodeContentViewModel> opinionNodeContentViewModelProvider;

  private MembersInjector<NodeContentFragment> nodeContentFragmentMembersInjector;

  /**
   * Bare IndexModelIO factory. Three consumers take it: the index view model, the read-count view
   * model and the ArticleWidget injector. Whether they get one object depends only on
   * IndexPresenterFactory.
   */
  private Provider<IndexModelIO> indexModelIOProvider;

  /**
   * Holds a CellItemStoreIO from ActivityComponentFactory, not a ReadStateFields. The
   * ReadStateFields factory is provideSettingsStoreProvider.
   */
  private Provider<CellItemStoreIO> readStateFieldsProvider;

  private Provider<IndexViewModel> indexViewModelProvider;

  private Provider<ReadCountPageViewModel> readCountPageViewModelProvider;

  /**
   * Holds an IssueTimerContract. Its only reader is the NodeShareViewModel factory.
   */
  private Provider<IssueTimerContract> nodeShareModelIOProvider;

  private Provider<NodeShareViewModel> nodeShareViewModelProvider;

  private Provider<SideMenuViewModel> sideMenuViewModelProvider;

  /**
   * Cached InlineSubscriptionManager built from UserSettings. The newsletter job creator and the
   * InlineNewsletterNodeCell injector share it.
   */
  private Provider<InlineSubscriptionManager> provideInlineSubscriptionManagerProvider;

  private Provider<NewsletterJobCreator> provideNewsletterJobCreatorProvider;

  private Provider<CacheJobCreator> provideCacheJobCreatorProvider;

  /**
   * Cached JobManager. Its factory receives the Application and both job creator providers, and
   * jobManager() and the InkstoneApplication injector read it.
   */
  private Provider<JobManager> provideJobManagerProvider;

  private Provider<AnalyticsTracker> providesTrackerProvider;

  /**
   * Cached BackgroundTimeTracker built from UserSettings. Only the InkstoneApplication and
   * DeepLinkActivity injectors take it.
   */
  private Provider<BackgroundTimeTracker> providesBackgroundTimeTrackerProvider;

  /**
   * Cached FirebaseRemoteConfig built from RemoteConfigModule alone. Its only reader is the
   * InkstoneApplication injector.
   */
  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  private MembersInjector<InkstoneApplication> inkstoneApplicationMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<DeepLinkActivity> deepLinkActivityMembersInjector;

  private MembersInjector<VideoPlayerActivity> videoPlayerActivityMembersInjector;

  /**
   * Bare String factory for the Instagram base URL. Only the Instagram service factory receives
   * it.
   */
  private Provider<String> provideInstagramBaseUrlProvider;

  /**
   * Cached InstagramService built on the shared OkHttp client. Only the InstagramCell injector
   * takes it.
   */
  private Provider<InstagramService> provideInstagramServiceProvider;

  private MembersInjector<NodeRootViewModel> nodeRootViewModelMembersInjector;

  private MembersInjector<ContentCacheManager> contentCacheManagerMembersInjector;

  private MembersInjector<InlineNewsletterNodeCell> inlineNewsletterNodeCellMembersInjector;

  private MembersInjector<IssueCell> issueCellMembersInjector;

  private MembersInjector<DummyContentViewModel> dummyContentViewModelMembersInjector;

  private MembersInjector<DummyArticleViewModel> dummyArticleViewModelMembersInjector;

  /**
   * Bare SideMenuContract factory built from ContentManager. Only the HTMLContentFragment injector
   * takes it.
   */
  private Provider<SideMenuContract> sideMenuPresenterProvider;

  private MembersInjector<HTMLContentFragment> hTMLContentFragmentMembersInjector;

  /**
   * The next two fields form a bare chain: ContentManager feeds CompleteReadModel, that model
   * feeds CompleteReadComponent, and that component is injected into BonusReadFragment.
   */
  private Provider<CompleteReadModel> completeReadModelProvider;

  private Provider<CompleteReadComponent> provideCompleteReadHelperProvider;

  private MembersInjector<BonusReadFragment> bonusReadFragmentMembersInjector;
  private MembersInjector<InstagramCell> instagramCellMembersInjector;

  private MembersInjector<ArticleWidget> articleWidgetMembersInjector;

  private MembersInjector<InlineVideo> inlineVideoMembersInjector;

  private MembersInjector<SideMenuViewModel2> sideMenuListViewModelMembersInjector;

  /**
   * Holds an ArticlesComponent. Its only reader is the header view model factory below.
   */
  private Provider<ArticlesComponent> articleNodeHeaderModelIOProvider;

  /**
   * Bare header view model factory. articleViewModel() and the NodeContentFragment injector both
   * read it.
   */
  private Provider<ArticleNodeHeaderViewModel> articleNodeHeaderViewModelProvider;

  private MembersInjector<NodeContentViewModel> nodeContentViewModelMembersInjector;

  /**
   * Each inject passes its target to the injector assigned in initialize. Adding a type needs
   * both a field and an assignment there.
   */
  @Override
  public void inject(InkstoneApplication inkstoneApplication) {
      inkstoneApplicationMembersInjector.injectMembers(inkstoneApplication);
  }

  @Override
  public void inject(DummyContentViewModel dummyContentViewModel) {
      // This injector and the DummyArticleViewModel one below are built from Gson alone.
      dummyContentViewModelMembersInjector.injectMembers(dummyContentViewModel);
  }

  @Override
  public void inject(DummyArticleViewModel dummyArticleViewModel) {
      dummyArticleViewModelMembersInjector.injectMembers(dummyArticleViewModel);
  }

  @Override
  public void inject(BonusReadFragment bonusReadFragment) {
      // Receives the CompleteReadComponent at the end of the bare ContentManager,
      // CompleteReadModel, CompleteReadComponent chain.
      bonusReadFragmentMembersInjector.injectMembers(bonusReadFragment);
  }

  @Override
  public void inject(HTMLContentFragment hTMLContentFragment) {
      // Receives the SideMenuContract from the bare sideMenuPresenterProvider.
      hTMLContentFragmentMembersInjector.injectMembers(hTMLContentFragment);
  }

  @Override
  public void inject(NodeRootViewModel nodeRootViewModel) {
      // A NodeRootViewModel can also come from nodeRootViewModel(). This injector sets only what
      // HomeRootMembersInjector takes from ContentManager.
      nodeRootViewModelMembersInjector.injectMembers(nodeRootViewModel);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
      // UserSettings, RemoteSettingsHolder and the tracker are all cached, so the activity shares
      // them with the application.
      homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(DeepLinkActivity deepLinkActivity) {
      deepLinkActivityMembersInjector.injectMembers(deepLinkActivity);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
      videoPlayerActivityMembersInjector.injectMembers(videoPlayerActivity);
  }

  @Override
  public void inject(NodeContentFragment nodeContentFragment) {
      // Receives an ArticleNodeHeaderViewModel from the bare header factory, not a cached one.
      nodeContentFragmentMembersInjector.injectMembers(nodeContentFragment);
  }

  @Override
  public void inject(InlineNewsletterNodeCell inlineNewsletterNodeCell) {
      inlineNewsletterNodeCellMembersInjector.injectMembers(inlineNewsletterNodeCell);
  }

  @Override
  public void inject(ContentCacheManager contentCacheManager) {
      // Receives the cached UserSettings and Gson.
      contentCacheManagerMembersInjector.injectMembers(contentCacheManager);
  }

  @Override
  public void inject(IssueCell issueCell) {
      issueCellMembersInjector.injectMembers(issueCell);
  }

  @Override
  public void inject(InstagramCell instagramCell) {
      instagramCellMembersInjector.injectMembers(instagramCell);
  }

  @Override
  public void inject(ArticleWidget articleWidget) {
      articleWidgetMembersInjector.injectMembers(articleWidget);
  }

  @Override
  public void inject(InlineVideo inlineVideo) {
      inlineVideoMembersInjector.injectMembers(inlineVideo);
  }

  @Override
  public void inject(SideMenuViewModel2 sideMenuListViewModel) {
      sideMenuListViewModelMembersInjector.injectMembers(sideMenuListViewModel);
  }

  @Override
  public void inject(NodeContentViewModel nodeContentViewModel) {
      nodeContentViewModelMembersInjector.injectMembers(nodeContentViewModel);
  }

  /**
   * No injector field exists for this type: the service has no injected fields, so the no-op
   * injector takes it and no provider from this component is used.
   */
  @Override
  public void inject(InkstoneFirebaseMessagingService service) {
      MembersInjectors.<InkstoneFirebaseMessagingService>noOp().injectMembers(service);
  }

  /**
   * Each create call receives the field's current value. A provider must therefore be assigned
   * above every line that passes it, or null is captured in its place.
   */
  private void initialize(final AppComponentBuilder builder) {
    // Depends only on AppModule, so it can come first. Several later providers and injectors read
    // this field.
    this.provideSessionManagerProvider =
        DoubleCheck.provider(RemoteSettingsHolderProvider.create(builder.appModule));

    this.provideContextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // Kept as the bare factory rather than passed through DoubleCheck.provider, unlike most
    // providers here. UserSettings just below is built from it.
    this.provideSettingsStoreProvider =
        ReadStateFieldsProvider.create(builder.appModule, provideContextProvider);

    this.provideUserSettingsProvider =
        DoubleCheck.provider(RepositoryProvider.create(builder.appModule, provideSettingsStoreProvider));

    // Needs UserSettings, so it follows it. The OkHttp client just below needs this clock in turn.
    this.provideTimeSyncManagerProvider =
        DoubleCheck.provider(NetworkHelperFactory.create(builder.timeSyncModule,
            provideUserSettingsProvider));

    this.providesClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, provideUserSettingsProvider,
            provideTimeSyncManagerProvider));

    this.providesGsonProvider =
        DoubleCheck.provider(GsonFactory.create(builder.networkModule));

    // Both dummy injectors need only Gson, so they can be created as soon as Gson is assigned.
    this.dummyContentViewModelMembersInjector =
        DummyItemMembersInjector.create(providesGsonProvider);

    this.dummyArticleViewModelMembersInjector =
        DummyListMembersInjector.create(providesGsonProvider);

    // Retrofit takes settings, client and Gson, so it must come after all three.
    this.providesNetworkClientServiceProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, provideUserSettingsProvider,
            providesClientProvider, providesGsonProvider));

    // Its only input is Context. It is exposed through realm.
    this.providesRealmProvider =
        DoubleCheck.provider(RealmFactory.create(builder.realmModule, provideContextProvider));

    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    // The icon font is built from the Application, so it follows the Application provider.
    this.provideLocalApplicationProvider =
        DoubleCheck.provider(ApplicationBoundFactory.create(builder.iconFontModule,
            provideApplicationProvider));

    this.provideAppDataStoreProvider =
        DoubleCheck.provider(SupportProvider.create(builder.appModule));

    // Built from the Application. localManager hands it out.
    this.provideStorageManagerProvider =
        DoubleCheck.provider(StorageManagerFactory.create(builder.applicationManagerModule, provideApplicationProvider));

    // Takes Context. In this class it reaches only InkstoneApplication, through that type's
    // injector.
    this.provideLocalManagerProvider =
        DoubleCheck.provider(ChannelIdResolverProvider.create(builder.appModule,
            provideContextProvider));

    // Not passed through DoubleCheck.provider, unlike the Facebook service built from it just below.
    this.provideBaseUrlProvider =
        StringProvider.create(builder.facebookModule);

    // Uses the same cached OkHttp client as Retrofit and Instagram.
    this.provideFacebookGraphServiceProvider =
        DoubleCheck.provider(FacebookModule_ProvideFacebookGraphServiceFactory.create(builder.facebookModule,
            providesClientProvider, provideBaseUrlProvider));

    this.provideContentManagerProvider =
        DoubleCheck.provider(AppManagerFactory.create(builder.appModule));

    // The model IO and view model factories from here through nodeShareViewModel are stored bare,
    // without DoubleCheck.provider.
    this.nodeRootModelIOProvider =
        HomeFragmentProvider.create(builder.componentModule, provideContentManagerProvider,
            provideUserSettingsProvider, provideContextProvider);

    // Takes the bare HomeIndexView factory plus cached Context, settings and ContentManager.
    this.nodeRootViewModelProvider =
        NodeRootViewModelProvider.create(builder.componentModule, nodeRootModelIOProvider,
            provideContextProvider, provideUserSettingsProvider, provideContentManagerProvider);

    this.opinionNodeContentModelIOProvider =
        OpinionNodeProvider.create(builder.componentModule,
            provideContentManagerProvider, provideUserSettingsProvider);

    this.opinionNodeContentViewModelProvider =
        OpinionNodeContentViewModelProvider.create(builder.componentModule,
            opinionNodeContentModelIOProvider);

    this.indexModelIOProvider =
        IndexPresenterFactory.create(builder.componentModule, provideContentManagerProvider,
            provideUserSettingsProvider, provideContextProvider);

    // Must be assigned before the index view model, which takes it.
    this.readStateFieldsProvider =
        ActivityComponentFactory.create(builder.appModule);

    // Takes six providers, and each must already be assigned above this point.
    this.indexViewModelProvider =
        IndexViewModelFactory.create(builder.componentModule, indexModelIOProvider,
            readStateFieldsProvider, provideUserSettingsProvider, provideContentManagerProvider,
            provideAppDataStoreProvider);

    this.articleNodeHeaderModelIOProvider =
        ArticlesProvider.create(builder.componentModule,
            provideContentManagerProvider, provideUserSettingsProvider);

    // Combines the ArticlesComponent factory with cached Context, settings and
    // RemoteSettingsHolder, and with the CellItemStoreIO factory.
    this.articleNodeHeaderViewModelProvider =
        ArticleNodeHeaderViewModelProvider.create(builder.componentModule,
            articleNodeHeaderModelIOProvider, provideContextProvider, provideUserSettingsProvider,
            provideSessionManagerProvider, readStateFieldsProvider);

    // Reuses indexModelIOProvider rather than a model IO of its own.
    this.readCountPageViewModelProvider =
        ReadCountPageViewModelProvider.create(builder.componentModule, indexModelIOProvider,
            provideAppDataStoreProvider, provideContentManagerProvider, readStateFieldsProvider);
    // Takes the header view model factory, so it must follow that assignment.
    this.nodeContentFragmentMembersInjector =
        NodeContentFragment_MembersInjector.create(articleNodeHeaderViewModelProvider);

    this.nodeShareModelIOProvider =
        HomeCoordinatorFactory.create(builder.componentModule, provideContentManagerProvider,
            provideUserSettingsProvider);

    this.nodeShareViewModelProvider =
        NodeShareViewModelFactory.create(builder.componentModule, nodeShareModelIOProvider);

    // Takes only the cell item store. sideMenuViewModel hands it out.
    this.sideMenuViewModelProvider =
        SideMenuViewModelProvider.create(builder.componentModule, readStateFieldsProvider);

    // Cached so that the newsletter job creator and the newsletter cell injector share one
    // subscription manager.
    this.provideInlineSubscriptionManagerProvider =
        DoubleCheck.provider(InlineSubscriptionManagerProvider.create(builder.appModule,
            provideUserSettingsProvider));

    this.provideNewsletterJobCreatorProvider =
        DoubleCheck.provider(ServiceManagerFactory.create(builder.jobModule,
            provideInlineSubscriptionManagerProvider, provideContentManagerProvider));

    this.provideCacheJobCreatorProvider =
        DoubleCheck.provider(SessionManagerFactory.create(builder.jobModule, provideContentManagerProvider));

    // Needs the Application and both job creators, so it comes after them.
    this.provideJobManagerProvider =
        DoubleCheck.provider(JobManagerFactory.create(builder.jobModule, provideApplicationProvider,
            provideNewsletterJobCreatorProvider, provideCacheJobCreatorProvider));

    this.providesTrackerProvider =
        DoubleCheck.provider(TrackerProvider.create(builder.appModule, provideApplicationProvider,
            provideContentManagerProvider, provideContextProvider));

    this.providesBackgroundTimeTrackerProvider =
        DoubleCheck.provider(SessionManagerProvider.create(builder.appModule,
            provideUserSettingsProvider));

    this.provideRemoteConfigProvider =
        DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(builder.remoteConfigModule));

    // Takes nine providers, so it sits after the tracker, job manager and remote config are
    // assigned.
    this.inkstoneApplicationMembersInjector =
        ApplicationMembersInjector.create(
            providesBackgroundTimeTrackerProvider,
            provideContentManagerProvider,
            provideUserSettingsProvider,
            providesTrackerProvider,
            provideSessionManagerProvider,
            provideRemoteConfigProvider,
            provideLocalManagerProvider,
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

    // Only the InstagramCell injector further down reads these two providers, so this position
    // keeps the ordering rule.
    this.provideInstagramBaseUrlProvider =
        StringFactory.create(builder.instagramModule);

    this.provideInstagramServiceProvider =
        DoubleCheck.provider(InstagramServiceFactory.create(builder.instagramModule,
            providesClientProvider, provideInstagramBaseUrlProvider));

    this.nodeRootViewModelMembersInjector =
        HomeRootMembersInjector.create(provideContentManagerProvider);

    this.contentCacheManagerMembersInjector =
        RepositoryMembersInjector.create(provideUserSettingsProvider, providesGsonProvider);

    this.inlineNewsletterNodeCellMembersInjector =
        ArticleListMembersInjector.create(provideInlineSubscriptionManagerProvider);

    this.issueCellMembersInjector =
        SideMenuItemMembersInjector.create(provideContentManagerProvider);

    // Assigned just before the HTMLContentFragment injector that takes it.
    this.sideMenuPresenterProvider =
        SideMenuPresenterFactory.create(builder.componentModule, provideContentManagerProvider);

    this.hTMLContentFragmentMembersInjector =
        HTMLContentFragment_MembersInjector.create(sideMenuPresenterProvider);

    // Assigned in chain order: the model, then the helper built from it, then the
    // BonusReadFragment injector that takes the helper.
    this.completeReadModelProvider =
        CompleteReadPresenterFactory.create(builder.componentModule, provideContentManagerProvider);

    this.provideCompleteReadHelperProvider =
        CompleteReadHelperFactory.create(builder.componentModule, completeReadModelProvider);

    this.bonusReadFragmentMembersInjector =
        BonusReadFragment_MembersInjector.create(provideCompleteReadHelperProvider);

    this.instagramCellMembersInjector =
        InstagramArticleMembersInjector.create(provideInstagramServiceProvider);

    // Reuses indexModelIOProvider rather than a model IO of its own.
    this.articleWidgetMembersInjector =
        ArticleDetailMembersInjector.create(indexModelIOProvider, provideContentManagerProvider,
            readStateFieldsProvider, provideAppDataStoreProvider);

    this.inlineVideoMembersInjector =
        ArticleMembersInjector.create(provideContentManagerProvider);

    this.sideMenuListViewModelMembersInjector =
        SideMenuMembersInjector.create(provideContentManagerProvider);

    this.nodeContentViewModelMembersInjector =
        NodeContentMembersInjector.create(provideContentManagerProvider);
  }

  /**
   * Callers must call setAppModule before build(), which throws IllegalStateException otherwise.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public InkstoneRouter getDataComponent() {
    // Cached, so every call returns the same InkstoneRouter for this component.
    return provideAppDataStoreProvider.get();
  }

  @Override
  public Realm realm() {
    // Cached by DoubleCheck, so every call returns the one Realm this component created, including
    // calls routed through RealmProvider.
    return providesRealmProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return providesNetworkClientServiceProvider.get();
  }

  @Override
  public NodeShareViewModel nodeShareViewModel() {
    // Bare factory, so each call goes back to NodeShareViewModelFactory and this component adds no
    // reuse between calls.
    return nodeShareViewModelProvider.get();
  }

  @Override
  public JobManager jobManager() {
    return provideJobManagerProvider.get();
  }

  @Override
  public SecurityGuardInitializer localManager() {
    return provideStorageManagerProvider.get();
  }

  @Override
  public NodeRootViewModel nodeRootViewModel() {
    // Bare, and so is the HomeIndexView it takes. Only the Context, settings and ContentManager it
    // receives are shared.
    return nodeRootViewModelProvider.get();
  }

  @Override
  public OpinionNodeContentViewModel opinionNodeContentViewModel() {
    // Bare, as is the OpinionNodeContentModelIO factory it takes.
    return opinionNodeContentViewModelProvider.get();
  }

  @Override
  public ArticleNodeHeaderViewModel articleViewModel() {
    // Bare, so this getter and the NodeContentFragment injector each ask the header factory
    // separately.
    return articleNodeHeaderViewModelProvider.get();
  }

  @Override
  public RemoteSettingsHolder sessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public ClockSource timeSyncManager() {
    return provideTimeSyncManagerProvider.get();
  }

  @Override
  public FacebookGraphService facebookGraphService() {
    return provideFacebookGraphServiceProvider.get();
  }

  @Override
  public Gson gson() {
    return providesGsonProvider.get();
  }

  @Override
  public String baseUrl() {
    // Bare StringProvider, so each call asks the Facebook module again.
    return provideBaseUrlProvider.get();
  }

  @Override
  public IndexViewModel indexViewModel() {
    // Bare. Each call reaches IndexViewModelFactory with the bare IndexModelIO and CellItemStoreIO
    // factories and the cached settings, ContentManager and router.
    return indexViewModelProvider.get();
  }

  @Override
  public SideMenuViewModel sideMenuViewModel() {
    // Bare, built from the CellItemStoreIO factory alone.
    return sideMenuViewModelProvider.get();
  }

  @Override
  public ReadCountPageViewModel readCountPageViewModel() {
    // Bare. It takes the same IndexModelIO factory as indexViewModel().
    return readCountPageViewModelProvider.get();
  }

  @Override
  public UserSettings userSettings() {
    // Cached, so every caller shares one UserSettings per component.
    return provideUserSettingsProvider.get();
  }

  /**
   * Private, so components come only from AppComponentBuilder.build().
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Collects the modules for a component. AppModule is required and the rest are optional.
   */
  public static final class AppComponentBuilder {
    /**
     * Required: build() throws IllegalStateException while this is null.
     */
    private AppModule appModule;

    private TimeSyncModule timeSyncModule;

    private NetworkModule networkModule;

    private RealmModule realmModule;

    private ApplicationManagerModule applicationManagerModule;

    private IconFontModule iconFontModule;

    private FacebookModule facebookModule;

    /**
     * The only module besides AppModule that has a setter. The other nine are always the defaults
     * that build() creates.
     */
    private ComponentModule componentModule;

    private JobModule jobModule;

    private RemoteConfigModule remoteConfigModule;

    private InstagramModule instagramModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private AppComponentBuilder() {
    }

    /**
     * Defaults are written back to the fields, so a second build() on this builder reuses the same
     * module objects. Each build still returns a new component with its own providers and caches.
     */
    public AppComponent build() {
      // Checked before any default is filled in, so a failed build leaves the builder unchanged.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each optional module that is still null gets a new instance from its no-argument
      // constructor.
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
      if (iconFontModule == null) {
        this.iconFontModule = new IconFontModule();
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
     * A null module throws NullPointerException from Preconditions. A later call replaces the
     * earlier module, and the builder is returned for chaining.
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Same contract as setAppModule. A module set here is kept and not replaced by the default in
     * build().
     */
    public AppComponentBuilder setComponentModule(ComponentModule componentModule) {
      Preconditions.checkNotNull(componentModule);
      this.componentModule = componentModule;
      return this;
    }
  }
}
