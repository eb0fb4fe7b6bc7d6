/*
 * Field-injects a ContentManager into an IssueCell that already exists, reading
 * userManagerProvider only when injectMembers is called.
 */
package com.daltavel.inkstone.component.sidemenu;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SideMenuItemMembersInjector implements MembersInjector<IssueCell> {
  private final Provider<ContentManager> userManagerProvider;

  public SideMenuItemMembersInjector(Provider<ContentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<IssueCell> create(
      Provider<ContentManager> userManagerProvider) {
    // Does the same as the constructor, but returns the injector typed as the MembersInjector
    // interface for callers.
    return new SideMenuItemMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(IssueCell instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes one provider call per injection.
    instance.contentManager = userManagerProvider.get();
  }
}
