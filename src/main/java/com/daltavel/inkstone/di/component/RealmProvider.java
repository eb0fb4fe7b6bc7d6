package com.daltavel.inkstone.di.component;

import io.realm.Realm;

/**
 * Each get() asks AppComponent.getRealm() again rather than keeping the first result.
 */
class RealmProvider implements c.a.b_2<Realm> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  RealmProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once here, so later changes to builder.appComponent are not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Realm get() {

    Realm provided = appComponent.getRealm();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
