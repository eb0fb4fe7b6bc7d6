package com.daltavel.inkstone.di.component;

import com.daltavel.inkstone.network.api.FacebookGraphService;

/**
 * Each get() asks AppComponent.getFacebookGraphService() again. Nothing is cached in this class.
 */
class FacebookGraphServiceProvider implements c.a.b_2<FacebookGraphService> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  FacebookGraphServiceProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read from the builder once, so later changes to builder.appComponent are ignored.
    this.appComponent = builder.appComponent;
  }

  @Override
  public FacebookGraphService get() {

    FacebookGraphService provided = appComponent.getFacebookGraphService();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
