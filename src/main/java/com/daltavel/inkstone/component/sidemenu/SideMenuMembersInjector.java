/*
 * Field-injects a ContentManager into a SideMenuViewModel2 that already exists. The provider is
 * kept from construction and queried once per injectMembers call.
 */
package com.daltavel.inkstone.component.sidemenu;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SideMenuMembersInjector implements MembersInjector<SideMenuViewModel2> {
  private final Provider<ContentManager> userManagerProvider;

  public SideMenuMembersInjector(Provider<ContentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SideMenuViewModel2> create(
      Provider<ContentManager> userManagerProvider) {
    return new SideMenuMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SideMenuViewModel2 instance) {
    if (instance == null) {
      // Fails fast on null, so the provider is not consulted for a missing target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.contentManager = userManagerProvider.get();
  }
}
