/*
 * Passes InkstoneComponent the FacebookGraphService owned by the AppComponent its builder holds.
 * With DaggerAppComponent that is the single cached service, so repeated get() calls see one
 * object.
 */
package com.daltavel.inkstone.di.component;

import com.daltavel.inkstone.network.api.FacebookGraphService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks AppComponent.facebookGraphService() again. Nothing is cached in this class.
 */
class FacebookGraphServiceProvider implements Factory<FacebookGraphService> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  FacebookGraphServiceProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public FacebookGraphService get() {

    FacebookGraphService provided = appComponent.facebookGraphService();

    // A null result throws NullPointerException here instead of reaching an injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
