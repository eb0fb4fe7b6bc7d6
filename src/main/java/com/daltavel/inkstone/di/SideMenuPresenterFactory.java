/*
 * Creates a SideMenuContract through ComponentModule.createSideMenuModel(), which takes the
 * ContentManager read from managerProvider when get() runs.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.sidemenu.SideMenuContract;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SideMenuPresenterFactory implements Factory<SideMenuContract> {
  private final ComponentModule module;
  private final Provider<ContentManager> managerProvider;
  public SideMenuPresenterFactory(ComponentModule module, Provider<ContentManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }
  @Override
  public SideMenuContract get() {
    // The module is called on every get(), with no caching in this class; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createSideMenuModel(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SideMenuContract> create(ComponentModule module, Provider<ContentManager> managerProvider) {
    return new SideMenuPresenterFactory(module, managerProvider);
  }
}
