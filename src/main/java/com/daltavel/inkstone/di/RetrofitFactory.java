/*
 * Creates a Retrofit instance through NetworkModule.provideRetrofit() from UserSettings, an
 * OkHttpClient and a Gson, each supplied by a provider. The providers are resolved only inside
 * get(), in that order, so building the factory triggers none of them.
 */
package com.daltavel.inkstone.di;

import com.google.gson.Gson;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<UserSettings> configProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Gson> gsonProvider;
  public RetrofitFactory(
      NetworkModule module,
      Provider<UserSettings> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }
  @Override
  public Retrofit get() {
    // An exception in an earlier provider skips the later ones and the module call; a null
    // Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(configProvider.get(), okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<UserSettings> configProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, configProvider, okHttpClientProvider, gsonProvider);
  }
}
