/*
 * Injects one dependency into an existing NodeContentViewModel: the ContentManager from
 * userManagerProvider goes into its contentManager field. The provider is asked for a value on
 * every injectMembers call, not once at construction.
 */
package com.daltavel.inkstone.component.articles;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NodeContentMembersInjector implements MembersInjector<NodeContentViewModel> {
  private final Provider<ContentManager> userManagerProvider;

  public NodeContentMembersInjector(Provider<ContentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<NodeContentViewModel> create(
      Provider<ContentManager> userManagerProvider) {
    return new NodeContentMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(NodeContentViewModel instance) {
    // Null targets fail fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contentManager = userManagerProvider.get();
  }
}
