/*
 * Adapts FacebookModule's provideFacebookGraphService to Dagger's Factory interface. The HTTP
 * client and the endpoint string come from the two providers given at construction. The static
 * create method is the usual way to build one.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.network.api.FacebookGraphService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() pulls a value from both providers and calls provideFacebookGraphService again; nothing
 * is cached here.
 */
public final class FacebookModule_ProvideFacebookGraphServiceFactory implements Factory<FacebookGraphService> {
  private final FacebookModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> endpointProvider;
  public FacebookModule_ProvideFacebookGraphServiceFactory(
      FacebookModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> endpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.endpointProvider = endpointProvider;
  }
  @Override
  public FacebookGraphService get() {
    // Java evaluates the arguments left to right, so the client provider is called before the
    // endpoint provider. If the module returns null, checkNotNull throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideFacebookGraphService(okHttpClientProvider.get(), endpointProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Holds no shared instance, so two calls give two separate factories over the same module and
   * providers.
   */
  public static Factory<FacebookGraphService> create(
      FacebookModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> endpointProvider) {
    return new FacebookModule_ProvideFacebookGraphServiceFactory(module, okHttpClientProvider, endpointProvider);
  }
}
