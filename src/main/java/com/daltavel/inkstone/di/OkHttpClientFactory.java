/*
 * Provides an OkHttpClient from NetworkModule.provideOkHttpClient(), supplying it with
 * UserSettings and a ClockSource pulled from providers on each get().
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.manager.ClockSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<UserSettings> configProvider;
  private final Provider<ClockSource> networkManagerProvider;
  public OkHttpClientFactory(
      NetworkModule module,
      Provider<UserSettings> configProvider,
      Provider<ClockSource> networkManagerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.networkManagerProvider = networkManagerProvider;
  }
  @Override
  public OkHttpClient get() {
    // Settings are resolved before the ClockSource. Because nothing is cached here, every get()
    // asks the module for a client again, and a null client raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(configProvider.get(), networkManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<UserSettings> configProvider,
      Provider<ClockSource> networkManagerProvider) {
    return new OkHttpClientFactory(module, configProvider, networkManagerProvider);
  }
}
