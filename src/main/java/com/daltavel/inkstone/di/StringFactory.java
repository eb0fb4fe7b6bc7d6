/*
 * Exposes InstagramModule.getBaseUrl() as a Factory<String>, reading it anew on each get() and
 * throwing NullPointerException if the module returns null.
 */
package com.daltavel.inkstone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final InstagramModule module;
  public StringFactory(InstagramModule module) {
    this.module = module;
  }
  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<String> create(InstagramModule module) {
    return new StringFactory(module);
  }
}
