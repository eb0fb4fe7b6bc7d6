package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.ArticleHeaderViewModel;

/**
 * Holds the label and value views shared by caption layout bindings. Setting mItem is left to a
 * subclass.
 */
public abstract class BaseCaptionBinding extends ViewDataBinding {
  public final TextView labelView;

  public final TextView valueView;

  protected ArticleHeaderViewModel mItem;

  protected BaseCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
  }
}
