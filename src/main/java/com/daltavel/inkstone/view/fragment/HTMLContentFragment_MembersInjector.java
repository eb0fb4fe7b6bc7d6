/*
 * Dagger members injector for HTMLContentFragment: it wraps a SideMenuContract provider and, in
 * injectMembers, assigns one value from it to the presenter field. The fragment triggers it from
 * setupAppComponent through AppComponent.inject.
 */
package com.daltavel.inkstone.view.fragment;

import com.daltavel.inkstone.component.sidemenu.SideMenuContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets presenter on an existing HTMLContentFragment from the SideMenuContract binding.
 */
public final class HTMLContentFragment_MembersInjector implements MembersInjector<HTMLContentFragment> {
  private final Provider<SideMenuContract> presenterProvider;

  public HTMLContentFragment_MembersInjector(Provider<SideMenuContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HTMLContentFragment> create(Provider<SideMenuContract> presenterProvider) {
    return new HTMLContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HTMLContentFragment instance) {
    // Null throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
