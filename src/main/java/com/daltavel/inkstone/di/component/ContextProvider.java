package com.daltavel.inkstone.di.component;

import android.content.Context;

/**
 * Each get() asks AppComponent.context() again rather than keeping the first result.
 */
class ContextProvider implements c.a.b_2<Context> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  ContextProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once here, so later changes to builder.appComponent are not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Context get() {

    Context provided = appComponent.context();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
