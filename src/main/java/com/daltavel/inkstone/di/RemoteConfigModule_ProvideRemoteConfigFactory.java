/*
 * Adapts RemoteConfigModule's provideRemoteConfig to Dagger's Factory interface, bound to the one
 * module passed in.
 */
package com.daltavel.inkstone.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRemoteConfig on every get(); a null result throws NullPointerException.
 */
public final class RemoteConfigModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;
  public RemoteConfigModule_ProvideRemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }
  @Override
  public FirebaseRemoteConfig get() {
    return Preconditions.checkNotNull(module.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static builder; each call wraps the module in a new factory.
   */
  public static Factory<FirebaseRemoteConfig> create(RemoteConfigModule module) {
    return new RemoteConfigModule_ProvideRemoteConfigFactory(module);
  }
}
