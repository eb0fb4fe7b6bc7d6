/*
 * Assembles an IndexViewModel by resolving five providers and handing their values, as six
 * arguments, to ComponentModule.createIndexViewModel(). The class holds only the module and the
 * providers, so every get() builds its inputs again from them.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.base.support.InkstoneRouter;
import com.daltavel.inkstone.component.cell.CellItemStoreIO;
import com.daltavel.inkstone.component.index.IndexModelIO;
import com.daltavel.inkstone.component.index.IndexViewModel;
import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexViewModelFactory implements Factory<IndexViewModel> {
  private final ComponentModule module;
  private final Provider<IndexModelIO> indexPresenterProvider;
  /**
   * Feeds both the second and the third argument of createIndexViewModel(); see get().
   */
  private final Provider<CellItemStoreIO> componentProvider;
  private final Provider<UserSettings> configProvider;
  private final Provider<ContentManager> managerProvider;
  private final Provider<InkstoneRouter> repositoryProvider;
  public IndexViewModelFactory(
      ComponentModule module,
      Provider<IndexModelIO> indexPresenterProvider,
      Provider<CellItemStoreIO> componentProvider,
      Provider<UserSettings> configProvider,
      Provider<ContentManager> managerProvider,
      Provider<InkstoneRouter> repositoryProvider) {
    this.module = module;
    this.indexPresenterProvider = indexPresenterProvider;
    this.componentProvider = componentProvider;
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public IndexViewModel get() {
    // Arguments are evaluated left to right: the IndexModelIO, then componentProvider.get() twice
    // for the second and third parameters, then settings, manager and router. Each call is a
    // separate provider lookup, so the two cell-store arguments are the same object only if
    // componentProvider returns a shared instance. A null view model throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createIndexViewModel(indexPresenterProvider.get(),  componentProvider.get(),  componentProvider.get(), configProvider.get(), managerProvider.get(),repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<IndexViewModel> create(
      ComponentModule module,
      Provider<IndexModelIO> indexPresenterProvider,
      Provider<CellItemStoreIO> componentProvider,
      Provider<UserSettings> configProvider,
      Provider<ContentManager> managerProvider,
      Provider<InkstoneRouter> repositoryProvider) {
    return new IndexViewModelFactory(
        module,
        indexPresenterProvider,
        componentProvider,
        configProvider,
        managerProvider,
        repositoryProvider);
  }
}
