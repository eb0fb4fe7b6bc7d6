/*
 * Supplies a SecurityGuardInitializer from ApplicationManagerModule.provideLocalManager(), handing
 * it the Application resolved from applicationProvider at get() time.
 */
package com.daltavel.inkstone.di;

import android.app.Application;

import com.daltavel.inkstone.manager.SecurityGuardInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageManagerFactory implements Factory<SecurityGuardInitializer> {
  private final ApplicationManagerModule module;
  private final Provider<Application> applicationProvider;
  public StorageManagerFactory(
      ApplicationManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  @Override
  public SecurityGuardInitializer get() {
    // Nothing is cached here, so each get() asks the module again; a null result throws
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.provideLocalManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SecurityGuardInitializer> create(
      ApplicationManagerModule module,
      Provider<Application> applicationProvider) {
    return new StorageManagerFactory(module, applicationProvider);
  }
}
