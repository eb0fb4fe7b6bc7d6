package com.daltavel.inkstone.di;

import android.app.Application;

import b.g.a.a.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls IconFontModule.provideIconFont with the Application on every get(); nothing is cached
 * here.
 */
public final class ApplicationBoundFactory implements Factory<a_2> {
  private final IconFontModule module;
  private final Provider<Application> applicationProvider;
  public ApplicationBoundFactory(IconFontModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  @Override
  public a_2 get() {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideIconFont(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<a_2> create(IconFontModule module, Provider<Application> applicationProvider) {
    return new ApplicationBoundFactory(module, applicationProvider);
  }
}
