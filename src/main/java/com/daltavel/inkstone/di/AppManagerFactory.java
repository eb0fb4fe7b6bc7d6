/*
 * Hands out a ContentManager from AppModule.provideContentManager() on each get() call. Nothing is
 * cached by this class, and a null return raises NullPointerException with the fixed message.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppManagerFactory implements Factory<ContentManager> {
  private final AppModule module;
  public AppManagerFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public ContentManager get() {
    return Preconditions.checkNotNull(module.provideContentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ContentManager> create(AppModule module) {
    return new AppManagerFactory(module);
  }
}
