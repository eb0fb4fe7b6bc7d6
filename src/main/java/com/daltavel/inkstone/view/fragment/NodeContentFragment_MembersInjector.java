/*
 * Dagger members injector for NodeContentFragment: create builds it from an
 * ArticleNodeHeaderViewModel provider, and injectMembers assigns one instance from it to viewModel
 * on an existing fragment.
 */
package com.daltavel.inkstone.view.fragment;

import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets viewModel on an existing NodeContentFragment from the ArticleNodeHeaderViewModel binding.
 */
public final class NodeContentFragment_MembersInjector implements MembersInjector<NodeContentFragment> {
  private final Provider<ArticleNodeHeaderViewModel> viewModelProvider;

  public NodeContentFragment_MembersInjector(Provider<ArticleNodeHeaderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NodeContentFragment> create(Provider<ArticleNodeHeaderViewModel> viewModelProvider) {
    return new NodeContentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NodeContentFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called at each injection, so the provider's binding decides whether fragments share
    // one instance.
    instance.viewModel = viewModelProvider.get();
  }
}
