/*
 * Builds an IssueTimerContract through ComponentModule.createNodeShareModel(), combining a
 * ContentManager and UserSettings taken from two providers when get() runs.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.home.IssueTimerContract;
import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeCoordinatorFactory implements Factory<IssueTimerContract> {
  private final ComponentModule module;
  private final Provider<ContentManager> managerProvider;
  private final Provider<UserSettings> configProvider;
  public HomeCoordinatorFactory(ComponentModule module, Provider<ContentManager> managerProvider, Provider<UserSettings> configProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }
  @Override
  public IssueTimerContract get() {
    // Arguments are evaluated left to right, so managerProvider.get() runs before
    // configProvider.get(). Both are called on every get(), and a null result from the module
    // throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.createNodeShareModel(managerProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<IssueTimerContract> create(ComponentModule module, Provider<ContentManager> managerProvider, Provider<UserSettings> configProvider) {
    return new HomeCoordinatorFactory( module,
         managerProvider,  configProvider);
  }
}
