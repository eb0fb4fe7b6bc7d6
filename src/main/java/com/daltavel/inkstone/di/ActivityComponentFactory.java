/*
 * Supplies a CellItemStoreIO by calling AppModule.provideCellItemsStore() afresh on each get(),
 * without caching, and throws a NullPointerException carrying the fixed message when the module
 * returns null.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.cell.CellItemStoreIO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityComponentFactory implements Factory<CellItemStoreIO> {
  private final AppModule module;
  public ActivityComponentFactory(AppModule module) {
    this.module = module;
  }
  @Override
  public CellItemStoreIO get() {
    return Preconditions.checkNotNull(module.provideCellItemsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CellItemStoreIO> create(AppModule module) {
    return new ActivityComponentFactory(module);
  }
}
