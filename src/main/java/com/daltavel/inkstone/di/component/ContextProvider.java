/*
 * Exposes the AppComponent's Context to InkstoneComponent as a Dagger Factory. Each get() calls
 * appComponent.context() and throws NullPointerException if the result is null.
 */
package com.daltavel.inkstone.di.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  ContextProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // The AppComponent is read from the builder once, here, so the builder must already hold it.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Context get() {

    Context provided = appComponent.context();

    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
