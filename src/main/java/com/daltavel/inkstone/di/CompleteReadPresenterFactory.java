/*
 * Creates a CompleteReadModel from ComponentModule.createCompleteReadModel(), feeding it the
 * ContentManager obtained from managerProvider at the moment get() runs.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.completeread.CompleteReadModel;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompleteReadPresenterFactory implements Factory<CompleteReadModel> {
  private final ComponentModule module;
  private final Provider<ContentManager> managerProvider;
  public CompleteReadPresenterFactory(ComponentModule module, Provider<ContentManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }
  @Override
  public CompleteReadModel get() {
    // The manager is resolved before the module call, so an exception inside managerProvider
    // propagates out of get() and the module is never invoked; a null model throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createCompleteReadModel(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CompleteReadModel> create(ComponentModule module, Provider<ContentManager> managerProvider) {
    return new CompleteReadPresenterFactory(module, managerProvider);
  }
}
