/*
 * Produces a CompleteReadComponent by first obtaining a CompleteReadModel from its provider and
 * passing it to ComponentModule.createCompleteReadViewModel(). The model is fetched anew on each
 * get(), so whether instances are shared is decided by that provider.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.completeread.CompleteReadComponent;
import com.daltavel.inkstone.component.completeread.CompleteReadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompleteReadHelperFactory implements Factory<CompleteReadComponent> {
  private final ComponentModule module;
  private final Provider<CompleteReadModel> presenterProvider;
  public CompleteReadHelperFactory(ComponentModule module, Provider<CompleteReadModel> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  @Override
  public CompleteReadComponent get() {
    // A null from the module surfaces as NullPointerException here, at creation time, rather than
    // later where the component is used.
    return Preconditions.checkNotNull(
        module.createCompleteReadViewModel(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CompleteReadComponent> create(ComponentModule module,
      Provider<CompleteReadModel> presenterProvider) {
    return new CompleteReadHelperFactory(module, presenterProvider);
  }
}
