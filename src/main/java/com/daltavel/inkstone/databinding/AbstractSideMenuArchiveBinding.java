/*
 * Base binding for the side-menu archive layout: it keeps three views handed in by the subclass (a
 * background view, the archive list and a footer) plus the bound SideMenuModel.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.component.sidemenu.SideMenuModel;
import com.daltavel.inkstone.view.recyclerview.SideMenuArchiveRecyclerView;

public abstract class AbstractSideMenuArchiveBinding extends ViewDataBinding {

  public final View backgroundView;

  public final SideMenuArchiveRecyclerView archiveList;

  public final View footerView;

  /**
   * Written by the subclass setter and read during its binding pass.
   */
  protected SideMenuModel mMenuItem;


  protected AbstractSideMenuArchiveBinding(Object bindingComponent, View root, int localFieldCount, android.view.View backgroundView
      , SideMenuArchiveRecyclerView archiveList
      , android.view.View footerView) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundView = backgroundView;
    this.archiveList = archiveList;
    this.footerView = footerView;
  }


}
