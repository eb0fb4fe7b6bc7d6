/*
 * Binds a SideMenuModel to the archive section of the side menu: the footer is shown or hidden
 * according to the model's enabled state, and a click on the root layout calls the model's
 * onRefresh. The background view and the archive list are located by resource id through
 * sViewsWithIds, and the binding pass does not touch them. Bit 0x1 marks a new or wholly changed
 * model and 0x2 a full invalidation; the click listener is attached only under 0x2, which only
 * invalidateAll sets.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltavel.inkstone.R;
import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.component.sidemenu.SideMenuModel;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.view.recyclerview.SideMenuArchiveRecyclerView;

public class SideMenuArchiveBinding extends com.daltavel.inkstone.databinding.AbstractSideMenuArchiveBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry resource ids instead of binding tags are placed by mapBindings at these
     * indices: the recycler view at 2 and the background view at 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_side_menu_archive_cell_recyclerview, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
    }
    /**
     * The starting value of -1 is replaced by 0x2 through the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public SideMenuArchiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the footer at 1 (from its binding tag), and the id-mapped
        // recycler view and background view at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SideMenuArchiveBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base constructor's parameter order: background 3, list 2,
        // footer 1.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (SideMenuArchiveRecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Only the footer and the root have their tags cleared; the id-mapped views are left as
        // they are.
        this.footerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first binding pass attaches it
        // to the root layout.
        mCallback1 = new PositionClickListener(this, 1);
        // invalidateAll schedules the first pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which drives both the footer visibility
                // and the click listener on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 39 is accepted; other ids fall to the default case and return false.
        switch (variableId) {
        case 39: {
            setMenuItem((SideMenuModel) variable);
            break;
        }
        default:
            variableSet = false;
    }
    return variableSet;
    }

    public void setMenuItem(SideMenuModel MenuItem) {
        // Registers the model in local slot 0 so that its changes are delivered to onFieldChange.
        updateRegistration(0, MenuItem);
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((SideMenuModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItem(SideMenuModel MenuItem, int fieldId) {
        // Only a whole-object change (field id 0) marks the footer for recomputation; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set by another caller during
        // this pass start a new pass rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SideMenuModel menuItem = mMenuItem;
        int footerViewVisibility = 0;
        boolean menuItemIsEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves isEnabled false, so the footer is GONE until an enabled
                // model is bound.
                if (menuItem != null) {
                    menuItemIsEnabled = menuItem.isEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(menuItemIsEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the footer is only shown while the item is enabled
                footerViewVisibility = menuItemIsEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.footerView.setVisibility(footerViewVisibility);
        }
        // Setting a model does not reach this branch, so the same listener stays attached across
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View v) {
        // The model is looked up when the click happens, so clicks before any model is bound, or
        // after it is set to null, are ignored.
        CellRefreshListener menuItem = mMenuItem;
            boolean menuItemJavaLangObjectNull = false;

            menuItemJavaLangObjectNull = (menuItem) != (null);
            if (menuItemJavaLangObjectNull) {
                menuItem.onRefresh();
            }

    }

}
