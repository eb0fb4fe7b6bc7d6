/*
 * Creates an IndexModelIO via ComponentModule.createIndexModel(), which receives a ContentManager,
 * UserSettings and a Context. Each dependency comes from a Provider held in a field and is
 * resolved only when get() runs, so this factory can be built before those objects exist.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.daltavel.inkstone.component.index.IndexModelIO;
import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexPresenterFactory implements Factory<IndexModelIO> {
  private final ComponentModule module;
  private final Provider<ContentManager> managerProvider;
  private final Provider<UserSettings> configProvider;
  private final Provider<Context> contextProvider;
  public IndexPresenterFactory(
      ComponentModule module,
      Provider<ContentManager> managerProvider,
      Provider<UserSettings> configProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }
  @Override
  public IndexModelIO get() {
    // Providers are resolved in argument order: manager, settings, then context. An exception in
    // an earlier provider means the later ones are not called; a null model throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createIndexModel(managerProvider.get(), configProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<IndexModelIO> create(
      ComponentModule module,
      Provider<ContentManager> managerProvider,
      Provider<UserSettings> configProvider,
      Provider<Context> contextProvider) {
    return new IndexPresenterFactory(module, managerProvider, configProvider, contextProvider);
  }
}
