/*
 * Completes an existing ArticleWidget by writing five fields from four Dagger providers: an
 * IndexModelIO, a ContentManager, a CellItemStoreIO and an InkstoneRouter. The CellItemStoreIO
 * provider feeds two fields, imageCellItemStore and previewCellItemStore, through separate get()
 * calls. Nothing is read from the providers until injectMembers, and a null widget is rejected
 * before any of them is touched.
 */
package com.daltavel.inkstone.component.articles.detail;

import com.daltavel.inkstone.base.support.InkstoneRouter;
import com.daltavel.inkstone.component.cell.CellItemStoreIO;
import com.daltavel.inkstone.component.index.IndexModelIO;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArticleDetailMembersInjector implements MembersInjector<ArticleWidget> {
  private final Provider<IndexModelIO> indexViewModelProvider;

  private final Provider<ContentManager> userManagerProvider;

  private final Provider<CellItemStoreIO> componentLoaderProvider;

  private final Provider<InkstoneRouter> articleRepositoryProvider;

  public ArticleDetailMembersInjector(Provider<IndexModelIO> indexViewModelProvider,
      Provider<ContentManager> userManagerProvider,
      Provider<CellItemStoreIO> componentLoaderProvider,
      Provider<InkstoneRouter> articleRepositoryProvider) {
    this.indexViewModelProvider = indexViewModelProvider;
    this.userManagerProvider = userManagerProvider;
    this.componentLoaderProvider = componentLoaderProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  public static MembersInjector<ArticleWidget> create(
      Provider<IndexModelIO> indexViewModelProvider, Provider<ContentManager> userManagerProvider,
      Provider<CellItemStoreIO> componentLoaderProvider,
      Provider<InkstoneRouter> articleRepositoryProvider) {
    return new ArticleDetailMembersInjector(indexViewModelProvider, userManagerProvider, componentLoaderProvider, articleRepositoryProvider);
  }

  @Override
  public void injectMembers(ArticleWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.indexModel = indexViewModelProvider.get();
    instance.contentManager = userManagerProvider.get();
    // Because there are two calls, the image and preview stores are one shared object only if the
    // provider returns the same instance each time, as a scoped binding would; an unscoped
    // provider gives two distinct stores.
    instance.imageCellItemStore = componentLoaderProvider.get();
    instance.previewCellItemStore = componentLoaderProvider.get();
    instance.router = articleRepositoryProvider.get();
  }
}
