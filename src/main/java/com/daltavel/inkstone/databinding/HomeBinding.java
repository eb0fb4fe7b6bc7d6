/*
 * Binds a home layout to an SnsButtonActions view model. Four buttons forward clicks to the view
 * model, and the view model's isVisible drives the root layout's top padding and the content
 * layout's scale. Changes are recorded as bits in dirtyFlags under the binding's lock and applied
 * later in executeBindings. setViewModel and observed property changes set bits, and the
 * constructor's invalidateAll makes the first pass attach the click listeners.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.R;
import com.daltavel.inkstone.component.home.SnsButtonActions;
import com.daltavel.inkstone.ui.listener.PositionClickListener;

public class HomeBinding extends HomeBindingBase implements PositionClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the two views that have ids but no binding tags in slots 6 and 7, after the six tagged
   * views, so mapBindings fills eight slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.logoImage, 6);
    sViewsWithIds.put(R.id.titleText, 7);
  }

  private final View.OnClickListener clickHandler3;

  private final View.OnClickListener clickHandler4;

  private final View.OnClickListener clickHandler1;

  private final View.OnClickListener clickHandler2;

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4. Bit
   * 0x1 marks a new or wholly changed view model, 0x2 a change to its field 6, and 0x4 a full
   * rebind.
   */
  private long dirtyFlags = -1;

  public HomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order comes from the layout, not the parameter order: slot 2 is firstButton, 3
    // thirdButton, 4 secondButton and 5 fourthButton. The 1 is the single observed local field,
    // the view model.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (Button) bindings[2]
        , (Button) bindings[4]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[1]
        , (Button) bindings[3]
        , (Button) bindings[5]
        , (TextView) bindings[7]
        );
    this.rootLayout.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.contentLayout.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    setRootTag(root);
    // listeners
    clickHandler3 = new PositionClickListener(this, 3);
    clickHandler4 = new PositionClickListener(this, 4);
    clickHandler1 = new PositionClickListener(this, 1);
    clickHandler2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping pending 0x1 and 0x2 bits; executeBindings still
      // recomputes everything, because 0x4 lies inside its 0x7 mask.
      dirtyFlags = 0x4L;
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
    // Only variable id 26 is accepted; returning false for other ids tells the caller this binding
    // has no such variable.
    if (26 == variableId) {
      setViewModel((SnsButtonActions) variable);
    } 
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SnsButtonActions viewModel) {
    // Registering the view model as local field 0 routes its property-change callbacks to
    // onFieldChange with localFieldId 0.
    updateRegistration(0, (android.databinding.Observable) viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SnsButtonActions) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SnsButtonActions ViewModel, int fieldId) {
    // Field id 0 is data binding's all-properties id, so a general change counts like a new view
    // model. Field id 6 gets its own bit, and any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps any bits set while binding runs for the next
      // pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float viewModelBoolean0 = 0f;
    float viewModelBoolean1View10 = 1.0f;
    boolean viewModelIsVisible = false;
    com.daltavel.inkstone.component.home.SnsButtonActions viewModel = this.viewModel;
    // 0x7 covers all three input bits, so the visibility-derived values are recomputed on any
    // change, including the first 0x4 pass.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.isVisible
        viewModelIsVisible = viewModel.isVisible();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelIsVisible) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x7L) != 0) {
        // Example: isVisible true picks the first dimension and a scale of 0.9; false, including
        // when there is no view model, picks the second dimension and 1.0.
        viewModelBoolean0 = viewModelIsVisible ? rootLayout.getResources().getDimension(2131100047) : rootLayout.getResources().getDimension(2131100046);
      }
      if((dirtyFlags & 0x7L) != 0) {
        // read viewModel.isVisible? 0.9 : 1
        viewModelBoolean1View10 = viewModelIsVisible ? 0.9f : 1.0f;
      }
    }
    // Listeners are attached only on a full pass; secondButton gets position 3 and thirdButton
    // position 2.
    if ((dirtyFlags & 0x4L) != 0) {
      this.firstButton.setOnClickListener(clickHandler1);
      this.secondButton.setOnClickListener(clickHandler3);
      this.thirdButton.setOnClickListener(clickHandler2);
      this.fourthButton.setOnClickListener(clickHandler4);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The dimension sets the root's top padding, and the scale factor goes to contentLayout
      // through ViewVisibilityBindings.setScale.
      android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, viewModelBoolean0);
      com.daltavel.inkstone.binding.ViewVisibilityBindings.setScale(this.contentLayout, viewModelBoolean1View10);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // The four cases run identical code, so what a click does depends only on the clicked view's
    // id passed to onSnsButtonClicked. A null view model or view makes the click do nothing.
    switch(position) {
        case 1: { 
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.daltavel.inkstone.component.home.SnsButtonActions viewModel = this.viewModel;
    
    
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
    
    
    
                viewModel.onSnsButtonClicked((callbackArg_0.getId()));
            }
            break;
        }
        case 2: { 
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.daltavel.inkstone.component.home.SnsButtonActions viewModel = this.viewModel;
    
    
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
    
    
    
                viewModel.onSnsButtonClicked((callbackArg_0.getId()));
            }
            break;
        }
        case 3: { 
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.daltavel.inkstone.component.home.SnsButtonActions viewModel = this.viewModel;
    
    
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
    
    
    
                viewModel.onSnsButtonClicked((callbackArg_0.getId()));
            }
            break;
        }
        case 4: { 
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.daltavel.inkstone.component.home.SnsButtonActions viewModel = this.viewModel;
    
    
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
    
    
    
                viewModel.onSnsButtonClicked((callbackArg_0.getId()));
            }
            break;
        }
    }
  }
}
