/*
 * Obtains a Realm from RealmModule.provideRealm(), passing the Context read from contextProvider
 * at each get() call; this class keeps no Realm of its own.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class RealmFactory implements Factory<Realm> {
  private final RealmModule module;
  private final Provider<Context> contextProvider;
  public RealmFactory(RealmModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  @Override
  public Realm get() {
    // A null Realm throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.provideRealm(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<Realm> create(RealmModule module, Provider<Context> contextProvider) {
    return new RealmFactory(module, contextProvider);
  }
}
