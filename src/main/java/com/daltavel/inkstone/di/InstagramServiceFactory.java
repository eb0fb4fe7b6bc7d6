/*
 * Constructs an InstagramService through InstagramModule.provideInstagramService(), passing it an
 * OkHttpClient and a String, each drawn from its own provider on every get().
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.network.api.InstagramService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InstagramServiceFactory implements Factory<InstagramService> {
  private final InstagramModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> stringProvider;
  public InstagramServiceFactory(
      InstagramModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.stringProvider = stringProvider;
  }
  @Override
  public InstagramService get() {
    // The client is resolved before the string. If either provider throws, the module is not
    // called, and a null service raises NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.provideInstagramService(okHttpClientProvider.get(), stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<InstagramService> create(
      InstagramModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> stringProvider) {
    return new InstagramServiceFactory(module, okHttpClientProvider, stringProvider);
  }
}
