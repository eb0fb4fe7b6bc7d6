/*
 * Writes a ContentManager, taken from userManagerProvider at injection time, into the
 * contentManager field of an existing NodeRootViewModel. A null target raises NullPointerException
 * before the provider is used.
 */
package com.daltavel.inkstone.component.home;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeRootMembersInjector implements MembersInjector<NodeRootViewModel> {
  private final Provider<ContentManager> userManagerProvider;

  public HomeRootMembersInjector(Provider<ContentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<NodeRootViewModel> create(
      Provider<ContentManager> userManagerProvider) {
    return new HomeRootMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(NodeRootViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any earlier contentManager value on the instance is replaced.
    instance.contentManager = userManagerProvider.get();
  }
}
