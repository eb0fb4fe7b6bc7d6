package com.daltavel.inkstone.component.dummy;

import com.google.gson.q;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only the gson field of an existing DummyContentViewModel, using the q provider.
 */
public final class DummyItemMembersInjector implements MembersInjector<DummyContentViewModel> {
  private final Provider<q> gsonProvider;

  public DummyItemMembersInjector(Provider<q> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DummyContentViewModel> create(Provider<q> gsonProvider) {
    return new DummyItemMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(DummyContentViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }
}
