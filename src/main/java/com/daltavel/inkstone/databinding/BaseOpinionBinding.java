/*
 * Abstract base that holds the four views an opinion cell exposes and the protected item a
 * subclass binds; it only stores what the subclass constructor passes in.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.EditorOpinionCellItem;
import com.daltavel.inkstone.view.widget.CompactEditorOpinionView;

public abstract class BaseOpinionBinding extends ViewDataBinding {
  public final CompactEditorOpinionView opinionView;

  public final TextView authorView;

  public final TextView dateView;

  public final LinearLayout contentLayout;

  /**
   * Stays null here until OpinionBinding.setItem assigns it; executeBindings and onItemClick read
   * it.
   */
  protected EditorOpinionCellItem item;

  protected BaseOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompactEditorOpinionView opinionView, TextView authorView, TextView dateView,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.opinionView = opinionView;
    this.authorView = authorView;
    this.dateView = dateView;
    this.contentLayout = contentLayout;
  }
}
