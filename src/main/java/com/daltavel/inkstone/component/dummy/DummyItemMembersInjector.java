/*
 * Lets a DummyContentViewModel built outside the object graph receive its Gson afterwards. create
 * and the constructor only capture the provider, and the value is fetched at injection time.
 */
package com.daltavel.inkstone.component.dummy;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only the gson field of an existing DummyContentViewModel, using the Gson provider.
 */
public final class DummyItemMembersInjector implements MembersInjector<DummyContentViewModel> {
  private final Provider<Gson> gsonProvider;

  public DummyItemMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DummyContentViewModel> create(Provider<Gson> gsonProvider) {
    return new DummyItemMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(DummyContentViewModel instance) {
    // The null check comes before the fetch, so a null target never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }
}
