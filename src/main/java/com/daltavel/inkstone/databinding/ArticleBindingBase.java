/*
 * Abstract base for a data binding over a layout with a title TextView and a SelectableTextView
 * body. It holds two bound variables, an ArticleCallback and a TextNodeContract, which subclasses
 * set and read.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.ArticleCallback;
import com.daltavel.inkstone.component.articles.cell.TextNodeContract;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public abstract class ArticleBindingBase extends ViewDataBinding {
  protected ArticleCallback contentModel;

  protected TextNodeContract articleViewModel;

  public final TextView titleText;

  public final SelectableTextView bodyText;

  protected ArticleBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, SelectableTextView bodyText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
