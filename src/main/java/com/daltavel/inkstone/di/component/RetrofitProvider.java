package com.daltavel.inkstone.di.component;

import retrofit2.w;

/**
 * Hands out the Retrofit object from AppComponent.getRetrofit, asking again on every get().
 */
class RetrofitProvider implements c.a.b_2<w> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  RetrofitProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read once here, so a later change to builder.appComponent is not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public w get() {

    w provided = appComponent.getRetrofit();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
