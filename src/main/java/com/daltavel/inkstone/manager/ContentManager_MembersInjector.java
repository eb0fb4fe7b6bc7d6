/*
 * Dagger members injector for ContentManager. It holds one provider per injected field, and
 * injectMembers stores a fresh get() from each provider into the matching field of an instance
 * that already exists. The constructor and create take the providers in the same order as the
 * field writes.
 */
package com.daltavel.inkstone.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.daltavel.inkstone.cache.ContentCache;
import com.daltavel.inkstone.component.data.NodeRepository;
import com.daltavel.inkstone.network.api.ContentService;
import com.daltavel.inkstone.network.api.FacebookGraphService;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the eight injected fields of a ContentManager that already exists. The provider named
 * jobManagerProvider in InkstoneComponent supplies the ClockSource that goes to timeSyncManager.
 */
public final class ContentManager_MembersInjector implements MembersInjector<ContentManager> {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<ContentCache> contentCacheManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<FacebookGraphService> facebookGraphServiceProvider;

  /**
   * This provider's type is ClockSource, but its value goes into the field named timeSyncManager.
   */
  private final Provider<ClockSource> timeSyncManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NodeRepository> nodeRepoProvider;

  /**
   * Each parameter has a different Provider type argument, so swapping two of them fails to
   * compile.
   */
  public ContentManager_MembersInjector(
      Provider<ContentService> contentServiceProvider,
      Provider<ContentCache> contentCacheManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<FacebookGraphService> facebookGraphServiceProvider,
      Provider<ClockSource> timeSyncManagerProvider,
      Provider<Context> contextProvider,
      Provider<NodeRepository> nodeRepoProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.contentCacheManagerProvider = contentCacheManagerProvider;
    this.gsonProvider = gsonProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.facebookGraphServiceProvider = facebookGraphServiceProvider;
    this.timeSyncManagerProvider = timeSyncManagerProvider;
    this.contextProvider = contextProvider;
    this.nodeRepoProvider = nodeRepoProvider;
  }

  /**
   * Static builder that passes the eight providers straight to the constructor.
   */
  public static MembersInjector<ContentManager> create(
      Provider<ContentService> contentServiceProvider,
      Provider<ContentCache> contentCacheManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<FacebookGraphService> facebookGraphServiceProvider,
      Provider<ClockSource> timeSyncManagerProvider,
      Provider<Context> contextProvider,
      Provider<NodeRepository> nodeRepoProvider) {
    return new ContentManager_MembersInjector(contentServiceProvider, contentCacheManagerProvider, gsonProvider, userSettingsProvider, facebookGraphServiceProvider, timeSyncManagerProvider, contextProvider, nodeRepoProvider);
  }

  @Override
  public void injectMembers(ContentManager instance) {
    // A null instance fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must not be private in ContentManager. Whether
    // get() returns a shared object depends on each provider's scope. If a provider throws partway
    // through, the fields before it stay set and the rest keep their old values.
    instance.contentService = contentServiceProvider.get();
    instance.contentCacheManager = contentCacheManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.userSettings = userSettingsProvider.get();
    instance.facebookGraphService = facebookGraphServiceProvider.get();
    // The ClockSource from timeSyncManagerProvider.
    instance.timeSyncManager = timeSyncManagerProvider.get();
    instance.context = contextProvider.get();
    instance.nodeRepo = nodeRepoProvider.get();
  }
}
