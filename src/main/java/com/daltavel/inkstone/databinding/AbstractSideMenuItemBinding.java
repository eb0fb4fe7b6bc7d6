/*
 * Base binding for one side-menu issue cell, holding its title and subtitle text views, two
 * BracketViews and the bound IssueCellItem.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.sidemenu.IssueCellItem;
import com.daltavel.inkstone.view.widget.BracketView;

public abstract class AbstractSideMenuItemBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public final BracketView leftBracket;

  public final BracketView rightBracket;

  protected IssueCellItem mMenuItem;


  /**
   * Takes the four views in the order title, subtitle, left bracket, right bracket, so subclasses
   * must pass their mapped views in that order.
   */
  protected AbstractSideMenuItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView
      , TextView subtitleView
      , BracketView leftBracket
      , BracketView rightBracket) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.leftBracket = leftBracket;
    this.rightBracket = rightBracket;
  }


}
