/*
 * Lets a DummyArticleViewModel created outside the object graph receive its Gson later.
 * Construction only keeps the provider, and the Gson is fetched each time injectMembers runs.
 */
package com.daltavel.inkstone.component.dummy;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only the gson field of an existing DummyArticleViewModel, using the Gson provider.
 */
public final class DummyListMembersInjector implements MembersInjector<DummyArticleViewModel> {
  private final Provider<Gson> gsonProvider;

  public DummyListMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DummyArticleViewModel> create(Provider<Gson> gsonProvider) {
    return new DummyListMembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(DummyArticleViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any gson already on the instance, so a repeated injection replaces the earlier
    // value.
    instance.gson = gsonProvider.get();
  }
}
