/*
 * Adapts the application context from AppModule to Dagger's Factory type, so it can serve as a
 * Provider<Context>. No value is stored here, and the module is queried on each get().
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns AppModule.provideApplicationContext(); a null result throws NullPointerException.
 */
public final class ContextFactory implements Factory<Context> {
  private final AppModule module;
  public ContextFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
