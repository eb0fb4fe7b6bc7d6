/*
 * Builds a GenericFont through IconFontModule.provideIconFont(), passing it the Application pulled
 * from a Provider when get() runs rather than when the factory is constructed.
 */
package com.daltavel.inkstone.di;

import android.app.Application;

import com.mikepenz.iconics.typeface.GenericFont;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationBoundFactory implements Factory<GenericFont> {
  private final IconFontModule module;
  private final Provider<Application> applicationProvider;
  public ApplicationBoundFactory(IconFontModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  @Override
  public GenericFont get() {
    // The Application is resolved first and then passed to the module, so a failure in
    // applicationProvider stops the module call; a null font throws NullPointerException.
    return Preconditions.checkNotNull(module.provideIconFont(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<GenericFont> create(IconFontModule module, Provider<Application> applicationProvider) {
    return new ApplicationBoundFactory(module, applicationProvider);
  }
}
