/*
 * Creates a NodeShareViewModel by passing the IssueTimerContract obtained from
 * homePresenterProvider to ComponentModule.createNodeShareViewModel().
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.home.IssueTimerContract;
import com.daltavel.inkstone.component.home.NodeShareViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NodeShareViewModelFactory implements Factory<NodeShareViewModel> {
  private final ComponentModule module;
  private final Provider<IssueTimerContract> homePresenterProvider;
  public NodeShareViewModelFactory(ComponentModule module, Provider<IssueTimerContract> homePresenterProvider) {
    this.module = module;
    this.homePresenterProvider = homePresenterProvider;
  }
  @Override
  public NodeShareViewModel get() {
    // The contract is fetched anew on each get(), so whether successive view models share one
    // contract depends on the provider supplied; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createNodeShareViewModel(homePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<NodeShareViewModel> create(ComponentModule module,
      Provider<IssueTimerContract> homePresenterProvider) {
    return new NodeShareViewModelFactory(module, homePresenterProvider);
  }
}
