/*
 * Sets two fields on an already built ContentCacheManager from Dagger providers: remoteConfig
 * receives UserSettings and restrofitGson receives Gson. The providers are kept from construction
 * and read only when injectMembers runs, so each injection asks them again.
 */
package com.daltavel.inkstone.cache;

import com.google.gson.Gson;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepositoryMembersInjector implements MembersInjector<ContentCacheManager> {
  private final Provider<UserSettings> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryMembersInjector(
      Provider<UserSettings> remoteConfigProvider, Provider<Gson> gsonProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ContentCacheManager> create(
      Provider<UserSettings> remoteConfigProvider, Provider<Gson> gsonProvider) {
    return new RepositoryMembersInjector(remoteConfigProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ContentCacheManager instance) {
    // A null target is rejected before any provider is read, so no provider work happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteConfig = remoteConfigProvider.get();
    instance.restrofitGson = gsonProvider.get();
  }
}
