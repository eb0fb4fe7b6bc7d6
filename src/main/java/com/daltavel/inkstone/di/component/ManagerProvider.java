/*
 * Carries the AppComponent's ClockSource into InkstoneComponent. Under DaggerAppComponent it is
 * the same clock the OkHttp client was built with.
 */
package com.daltavel.inkstone.di.component;

import com.daltavel.inkstone.manager.ClockSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ClockSource from AppComponent.timeSyncManager(), asking again on every get().
 */
class ManagerProvider implements Factory<ClockSource> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  ManagerProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public ClockSource get() {

    ClockSource provided = appComponent.timeSyncManager();

    // A null from timeSyncManager() throws NullPointerException before it can be injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
