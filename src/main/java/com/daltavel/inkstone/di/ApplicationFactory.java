/*
 * Wraps AppModule in Dagger's Factory interface, which extends Provider, so it can be handed
 * wherever a Provider<Application> is expected; each get() calls the module again.
 */
package com.daltavel.inkstone.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns AppModule.provideApplication(); a null result throws NullPointerException.
 */
public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;
  public ApplicationFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public Application get() {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static creator equivalent to the constructor, returning the narrower Factory<Application>
   * type.
   */
  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
