package com.daltavel.inkstone.di.component;

/**
 * Each get() asks AppComponent.getGson() again rather than keeping the first result.
 */
class GsonProvider implements c.a.b_2<com.google.gson.q> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  GsonProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once here, so later changes to builder.appComponent are not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public com.google.gson.q get() {

    com.google.gson.q provided = appComponent.getGson();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
