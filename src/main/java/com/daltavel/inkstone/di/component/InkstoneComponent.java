/*
 * Wires the providers that fill a ContentManager's injected members and performs that injection. A
 * Builder checks that an AppComponent is set and supplies a default DataSourceModule, then the
 * private constructor builds the provider graph once in initialize(). The content service, cache,
 * data-source and NodeRepository providers are wrapped in DoubleCheck, so each is created at most
 * once per component. The other providers are objects built from this component and the builder,
 * and inject() hands a ContentManager to the members injector assembled from all of them.
 */
package com.daltavel.inkstone.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.daltavel.inkstone.cache.ContentCache;
import com.daltavel.inkstone.component.data.NetworkDataSource;
import com.daltavel.inkstone.component.data.NodeRepository;
import com.daltavel.inkstone.component.data.RealmDataSource;
import com.daltavel.inkstone.di.ContentServiceProvider;
import com.daltavel.inkstone.di.CoreProvider;
import com.daltavel.inkstone.di.DataSourceModule;
import com.daltavel.inkstone.di.NetworkDataSourceProvider;
import com.daltavel.inkstone.di.NodeRepositoryProvider;
import com.daltavel.inkstone.di.RealmDataSourceProvider;
import com.daltavel.inkstone.manager.ClockSource;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.manager.ContentManager_MembersInjector;
import com.daltavel.inkstone.network.api.ContentService;
import com.daltavel.inkstone.network.api.FacebookGraphService;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Inkstone component
 */
public final class InkstoneComponent implements ContentManagerComponent {
  private Provider<Retrofit> retrofitProvider;
  private Provider<ContentService> contentServiceProvider;
  private Provider<ContentCache> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<UserSettings> configProvider;
  private Provider<FacebookGraphService> facebookServiceProvider;
  private Provider<ClockSource> jobManagerProvider;
  private Provider<Context> contextProvider;
  private Provider<NetworkDataSource> helperProvider;
  private Provider<Realm> realmProvider;
  private Provider<RealmDataSource> settingsProvider;
  private Provider<NodeRepository> dataStoreProvider;
  /**
   * Built last in initialize() from eight of the providers above; inject() delegates to it.
   */
  private MembersInjector<ContentManager> managerProvider;

  private InkstoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() call receives the provider objects as they stand. A field
   * must therefore be assigned before it is passed on: retrofitProvider, for instance, is set
   * before contentServiceProvider and dataStoreProvider use it, and assigning it later would hand
   * them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.retrofitProvider =
        new RetrofitProvider(this, builder);
    // DoubleCheck.provider memoizes the first result, so every consumer of contentServiceProvider
    // shares one ContentService per component.
    this.contentServiceProvider =
        DoubleCheck.provider(
            ContentServiceProvider.create(
                builder.module,
                    retrofitProvider));
    this.cacheProvider =
        DoubleCheck.provider(CoreProvider.create(builder.module));
    this.gsonProvider =
        new GsonProvider(this , builder);
    this.configProvider =
        new InkstoneHelperProvider(this , builder);
    this.facebookServiceProvider =
        new FacebookGraphServiceProvider(
            this, builder);
    this.jobManagerProvider =
        new ManagerProvider(
            this, builder);
    this.contextProvider =
        new ContextProvider(
            this, builder);
    // NetworkDataSource depends on the memoized content service and on gsonProvider, both of which
    // are assigned above.
    this.helperProvider =
        DoubleCheck.provider(
            NetworkDataSourceProvider.create(
                builder.module,
                    contentServiceProvider,
                gsonProvider));
    this.realmProvider =
        new RealmProvider(
            this, builder);
    this.settingsProvider =
        DoubleCheck.provider(
            RealmDataSourceProvider.create(
                builder.module,
                    realmProvider,
                contextProvider,
                gsonProvider));
    // NodeRepository draws on settings, Retrofit and both data sources, so it must be assigned
    // after helperProvider and settingsProvider.
    this.dataStoreProvider =
        DoubleCheck.provider(
            NodeRepositoryProvider.create(
                builder.module,
                    configProvider,
                retrofitProvider,
                helperProvider,
                settingsProvider));
    this.managerProvider =
        ContentManager_MembersInjector.create(
            contentServiceProvider,
            cacheProvider,
            gsonProvider,
            configProvider,
            facebookServiceProvider,
            jobManagerProvider,
            contextProvider,
            dataStoreProvider);
  }

  @Override
  public void inject(ContentManager contentManager) {
    // DoubleCheck-wrapped dependencies are shared across every call on the same component
    // instance.
    managerProvider.injectMembers(contentManager);
  }

  public static final class Builder {
     AppComponent appComponent;
     private DataSourceModule module;
    private Builder() {}

    public ContentManagerComponent build() {
      // The builder has no setter for module, so build() always creates a default
      // DataSourceModule.
      if (module == null) {
        this.module = new DataSourceModule();
      }
      // An AppComponent is mandatory: building without it throws IllegalStateException naming the
      // AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InkstoneComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException instead of deferring the failure to
      // build(), and returns the builder for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
