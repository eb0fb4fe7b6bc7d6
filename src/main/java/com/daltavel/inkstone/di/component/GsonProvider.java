/*
 * Bridges AppComponent's Gson into InkstoneComponent. Under DaggerAppComponent the Gson is cached,
 * so every get() yields the same converter.
 */
package com.daltavel.inkstone.di.component;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks AppComponent.gson() again rather than keeping the first result.
 */
class GsonProvider implements Factory<Gson> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  GsonProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // The AppComponent is read from the builder at construction, so a null builder throws
    // NullPointerException here.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Gson get() {

    Gson provided = appComponent.gson();

    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
