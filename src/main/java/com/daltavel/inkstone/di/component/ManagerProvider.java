package com.daltavel.inkstone.di.component;

import com.daltavel.inkstone.manager.ClockSource;

/**
 * Supplies the ClockSource from AppComponent.getTimeSyncManager(), asking again on every get().
 */
class ManagerProvider implements c.a.b_2<ClockSource> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  ManagerProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read from the builder once, so later changes to builder.appComponent are ignored.
    this.appComponent = builder.appComponent;
  }

  @Override
  public ClockSource get() {

    ClockSource provided = appComponent.getTimeSyncManager();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
