/*
 * Injects an InlineSubscriptionManager into the inlineSubscriptionManager field of an existing
 * InlineNewsletterNodeCell. The provider field is named contentManagerProvider, but it supplies
 * that subscription manager type.
 */
package com.daltavel.inkstone.component.articles.cell;

import com.daltavel.inkstone.manager.InlineSubscriptionManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleListMembersInjector implements MembersInjector<InlineNewsletterNodeCell> {
  private final Provider<InlineSubscriptionManager> contentManagerProvider;

  public ArticleListMembersInjector(
      Provider<InlineSubscriptionManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<InlineNewsletterNodeCell> create(
      Provider<InlineSubscriptionManager> contentManagerProvider) {
    return new ArticleListMembersInjector(contentManagerProvider);
  }

  @Override
  public void injectMembers(InlineNewsletterNodeCell instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() afresh on each injection, so each cell receives whatever instance the provider's
    // scope hands out.
    instance.inlineSubscriptionManager = contentManagerProvider.get();
  }
}
