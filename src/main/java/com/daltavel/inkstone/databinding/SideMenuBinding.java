/*
 * Binds a side-menu title row to a CellGroup view model. The title text is set from the view
 * model's index through TextViewBindings.setTextRes, and a click on the surrounding frame calls
 * onRefresh on the view model. Pending work is kept in dirtyFlags, bit 0x1 for a new or fully
 * changed view model and 0x2 for a full rebind, and executeBindings uses up the bits in one pass.
 * The constructor's invalidateAll makes the first pass attach the click listener.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.component.sidemenu.CellGroup;
import com.daltavel.inkstone.ui.listener.PositionClickListener;

public class SideMenuBinding extends SideMenuTitleBaseBinding implements PositionClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is mapped by id alone; mapBindings fills two slots, the frame at 0 and
   * the title at 1.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout frameLayout;

  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public SideMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SideMenuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and the only one that attaches the click listener.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (37 == variableId) {
      setViewModel((CellGroup) variable);
    } 
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(CellGroup viewModel) {
    updateRegistration(0, viewModel);
    // The view model is stored in the inherited sideMenuTitle field, which executeBindings and
    // onItemClick read.
    this.sideMenuTitle = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CellGroup) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CellGroup ViewModel, int fieldId) {
    // Only the all-properties id 0 triggers a rebind; a change to any other property id returns
    // false and leaves the title as it is.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Defaults to 0 when there is no view model, so setTextRes still receives a value; with a view
    // model, an index of 3 is passed through as 3.
    java.lang.Integer viewModelIndex = 0;
    com.daltavel.inkstone.component.sidemenu.CellGroup viewModel = sideMenuTitle;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.index
        viewModelIndex = viewModel.getIndex();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.daltavel.inkstone.binding.TextViewBindings.setTextRes(this.titleText, viewModelIndex);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.frameLayout.setOnClickListener(clickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // The position is ignored because this binding creates a single listener, and the clicked view
    // is not used.
    CellRefreshListener viewModel = sideMenuTitle;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.onRefresh();
    }
  }
}
