/*
 * Supplies a CacheJobCreator from JobModule.provideNodeRepoJobCreator(), passing the
 * ContentManager resolved from managerProvider on each get().
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.manager.CacheJobCreator;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<CacheJobCreator> {
  private final JobModule module;
  private final Provider<ContentManager> managerProvider;
  public SessionManagerFactory(JobModule module, Provider<ContentManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }
  @Override
  public CacheJobCreator get() {
    // The manager is fetched before the module runs. A null creator is turned into a
    // NullPointerException here with the fixed message.
    return Preconditions.checkNotNull(module.provideNodeRepoJobCreator(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CacheJobCreator> create(JobModule module, Provider<ContentManager> managerProvider) {
    return new SessionManagerFactory(module, managerProvider);
  }
}
