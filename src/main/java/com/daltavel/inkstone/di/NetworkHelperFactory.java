/*
 * Supplies a ClockSource from TimeSyncModule.provideTimeSyncManager(), handing it the UserSettings
 * resolved from configProvider each time get() is called.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.manager.ClockSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkHelperFactory implements Factory<ClockSource> {
  private final TimeSyncModule module;
  private final Provider<UserSettings> configProvider;
  public NetworkHelperFactory(TimeSyncModule module, Provider<UserSettings> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }
  @Override
  public ClockSource get() {
    // A null ClockSource is rejected here with NullPointerException rather than reaching the code
    // that consumes it.
    return Preconditions.checkNotNull(
        module.provideTimeSyncManager(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ClockSource> create(TimeSyncModule module, Provider<UserSettings> configProvider) {
    return new NetworkHelperFactory(module, configProvider);
  }
}
