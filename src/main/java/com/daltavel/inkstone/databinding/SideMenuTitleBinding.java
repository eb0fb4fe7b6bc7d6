/*
 * Binds a side menu title row to a SideMenuItem. executeBindings shows or hides the inner view
 * from the item's enabled state and sets its title text. A tap on the FrameLayout root asks the
 * item to refresh. setItem and field-0 change reports set bit 0x1 of mDirtyFlags and invalidateAll
 * sets 0x2; executeBindings reads and clears both under the lock before touching any view.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.component.sidemenu.SideMenuItem;
import com.daltavel.inkstone.ui.listener.PositionClickListener;

public class SideMenuTitleBinding extends SideMenuBaseBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;

    private final View.OnClickListener mCallback;

    /**
     * Bit 0x1 marks a new or changed item and 0x2 a full rebind. invalidateAll in the constructor
     * replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public SideMenuTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the FrameLayout root, 1 the view stored as root in the base
        // class, and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private SideMenuTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[1],
                (TextView) bindings[2]);

        // this.root is the inner view from slot 1, not the binding's root view, which is
        // mboundView0 from slot 0.
        this.root.setTag(null);

        this.titleView.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);

        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, but it lies within the 0x3 mask, so the visibility and title are
            // refreshed too.
            mDirtyFlags = 0x2L;
        }

        requestRebind();

    }


    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;

            }

        }

        return false;

    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        SideMenuItem item = mItem;

        int itemEnabledVisibility = 0;
        boolean itemDataEnabled = false;
        java.lang.String itemTitle = null;
        // With a null item, enabled stays false and the title is null. For example, enabled false
        // makes the inner view GONE, so it takes no space while the FrameLayout and its click
        // listener stay.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.enabled
                itemDataEnabled = item.isEnabled();
                // read item.title
                itemTitle = item.getTitle();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDataEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read item.enabled ? View.VISIBLE : View.GONE
            itemEnabledVisibility = (itemDataEnabled) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.root.setVisibility(itemEnabledVisibility);

            TextViewBindingAdapter.setText(this.titleView, itemTitle);

        }

        // The listener is attached only on a full rebind, since it never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);

        }

    }


    public void setItem(SideMenuItem Item) {
        // Local field 0 is the item; registering it lets onFieldChange receive its changes.
        updateRegistration(0, Item);

        this.mItem = Item;
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        // 12 is the same variable id that setVariable accepts.
        notifyPropertyChanged(12);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:

                return onChangeItem((SideMenuItem) object, fieldId);

        }

        return false;
    }

    private boolean onChangeItem(SideMenuItem Item, int fieldId) {
        // Only field id 0 is handled; any other id returns false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (12 == variableId) {
            setItem((SideMenuItem) variable);

        } else {
            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public final void onItemClick(int position, View view) {

        // mItem is read once as a CellRefreshListener, so the check and the call act on the same
        // object. With no item set, a tap does nothing.
        CellRefreshListener mItem1 = mItem;

        // Item != null


        boolean mItemJavaLangObjectNull = false;


        mItemJavaLangObjectNull = (mItem1) != (null);
        if (mItemJavaLangObjectNull) {


            mItem1.onRefresh();

        }

    }

}
