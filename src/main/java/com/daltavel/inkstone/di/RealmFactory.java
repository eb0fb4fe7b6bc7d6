package com.daltavel.inkstone.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.G;

import javax.inject.Provider;

/**
 * Calls RealmModule.provideRealm with the Context on every get(). A null result throws
 * NullPointerException.
 */
public final class RealmFactory implements Factory<G> {
  private final RealmModule module;
  private final Provider<Context> contextProvider;
  public RealmFactory(RealmModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  @Override
  public G get() {
    return Preconditions.checkNotNull(module.provideRealm(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<G> create(RealmModule module, Provider<Context> contextProvider) {
    return new RealmFactory(module, contextProvider);
  }
}
