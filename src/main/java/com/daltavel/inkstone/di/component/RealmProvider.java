/*
 * Bridges AppComponent's Realm into InkstoneComponent. Under DaggerAppComponent every get()
 * returns the one cached Realm.
 */
package com.daltavel.inkstone.di.component;

import io.realm.Realm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks AppComponent.realm() again rather than keeping the first result.
 */
class RealmProvider implements Factory<Realm> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  RealmProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public Realm get() {

    Realm provided = appComponent.realm();

    // A null Realm throws NullPointerException here instead of being handed on.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
