/*
 * Under DaggerAppComponent this is the cached Retrofit built from the shared settings, OkHttp
 * client and Gson.
 */
package com.daltavel.inkstone.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit object from AppComponent.retrofit, asking again on every get().
 */
class RetrofitProvider implements Factory<Retrofit> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  RetrofitProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public Retrofit get() {

    Retrofit provided = appComponent.retrofit();

    // A null from retrofit() throws NullPointerException with the non-@Nullable message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
