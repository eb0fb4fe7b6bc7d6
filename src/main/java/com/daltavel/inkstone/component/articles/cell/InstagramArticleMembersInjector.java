/*
 * Supplies an InstagramCell with its InstagramService by field injection: the provider is stored
 * at construction and read only when injectMembers runs on a non-null cell.
 */
package com.daltavel.inkstone.component.articles.cell;

import com.daltavel.inkstone.network.api.InstagramService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstagramArticleMembersInjector implements MembersInjector<InstagramCell> {
  private final Provider<InstagramService> instagramServiceProvider;

  public InstagramArticleMembersInjector(
      Provider<InstagramService> instagramServiceProvider) {
    this.instagramServiceProvider = instagramServiceProvider;
  }

  public static MembersInjector<InstagramCell> create(
      Provider<InstagramService> instagramServiceProvider) {
    return new InstagramArticleMembersInjector(instagramServiceProvider);
  }

  @Override
  public void injectMembers(InstagramCell instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The cell gets whatever service instance the provider returns at this moment, and a later
    // injection may replace it.
    instance.instagramService = instagramServiceProvider.get();
  }
}
