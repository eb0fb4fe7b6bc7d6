/*
 * Dagger members injector for BonusReadFragment: injectMembers takes one CompleteReadComponent
 * from the provider and stores it in viewModel. BonusReadFragment requests injection from its init
 * block, so each new fragment gets its component at construction.
 */
package com.daltavel.inkstone.view.fragment;

import com.daltavel.inkstone.component.completeread.CompleteReadComponent;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets viewModel on an existing BonusReadFragment from the CompleteReadComponent binding.
 */
public final class BonusReadFragment_MembersInjector implements MembersInjector<BonusReadFragment> {
  private final Provider<CompleteReadComponent> viewModelProvider;

  public BonusReadFragment_MembersInjector(Provider<CompleteReadComponent> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BonusReadFragment> create(Provider<CompleteReadComponent> viewModelProvider) {
    return new BonusReadFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BonusReadFragment instance) {
    // A null fragment throws NullPointerException and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
