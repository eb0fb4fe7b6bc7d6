/*
 * Supplies the Gson instance from NetworkModule.provideGson() on each get() call, rejecting a null
 * result with NullPointerException; this factory holds no state beyond the module.
 */
package com.daltavel.inkstone.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;
  public GsonFactory(NetworkModule module) {
    this.module = module;
  }
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
