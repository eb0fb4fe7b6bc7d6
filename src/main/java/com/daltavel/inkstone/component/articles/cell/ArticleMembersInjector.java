/*
 * Sets the contentManager field of an existing InlineVideo from a ContentManager provider,
 * fetching the value anew on each injectMembers call.
 */
package com.daltavel.inkstone.component.articles.cell;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleMembersInjector implements MembersInjector<InlineVideo> {
  private final Provider<ContentManager> userManagerProvider;

  public ArticleMembersInjector(Provider<ContentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<InlineVideo> create(
      Provider<ContentManager> userManagerProvider) {
    return new ArticleMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(InlineVideo instance) {
    // Rejecting null here keeps the provider from being queried for a target that cannot receive
    // the value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contentManager = userManagerProvider.get();
  }
}
