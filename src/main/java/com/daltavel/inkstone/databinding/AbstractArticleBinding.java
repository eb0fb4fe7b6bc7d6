/*
 * Base for bindings that show an ArticleHeaderViewModel; it holds the bound model and passes its
 * construction arguments straight to ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.component.articles.cell.ArticleHeaderViewModel;

public abstract class AbstractArticleBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass setter and read during its binding pass; null until then.
   */
  protected ArticleHeaderViewModel mArticle;


  protected AbstractArticleBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }


}
