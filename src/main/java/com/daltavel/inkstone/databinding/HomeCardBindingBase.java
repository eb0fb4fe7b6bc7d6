/*
 * Abstract binding base for a card layout with two SimpleDraweeView images and two FrameLayouts.
 * It exposes the four views as final fields and holds an ArticleItemIO view model for a subclass
 * to set and bind.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.home.ArticleItemIO;

public abstract class HomeCardBindingBase extends ViewDataBinding {
  protected ArticleItemIO viewModel;

  public final FrameLayout rootLayout;

  public final SimpleDraweeView leftImage;

  public final SimpleDraweeView rightImage;

  public final FrameLayout container;

  protected HomeCardBindingBase(Object bindingComponent, View root,
      int localFieldCount, FrameLayout rootLayout, SimpleDraweeView leftImage,
      SimpleDraweeView rightImage, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
  }
}
