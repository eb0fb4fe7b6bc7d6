/*
 * Base binding for an article group layout: it keeps a header view and a LinearLayout container
 * handed in by the subclass, plus the bound BoxSectionItem.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.daltavel.inkstone.component.articles.cell.BoxSectionItem;

public abstract class AbstractArticleListBinding extends ViewDataBinding {

  public final View headerView;

  public final LinearLayout container;

  /**
   * Assigned by the subclass setter before any binding pass reads it; null until then.
   */
  protected BoxSectionItem mArticleGroup;


  protected AbstractArticleListBinding(Object bindingComponent, View root, int localFieldCount, android.view.View headerView
      , android.widget.LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.headerView = headerView;
    this.container = container;
  }


}
