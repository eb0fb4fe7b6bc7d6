/*
 * Binds a two-row side menu block to a NotificationToggle. executeBindings sets the title text and
 * shows or hides the divider from the object's enabled state. Three click listeners route taps to
 * onItemClick by position. Positions 2 and 3, from the toggle row and the toggle button, call
 * toggle(); position 1, from the refresh row, calls onRefresh(). setActions and field-0 change
 * reports set bit 0x1 of mDirtyFlags. invalidateAll sets 0x2, which also reattaches all three
 * listeners.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.component.sidemenu.NotificationToggle;
import com.daltavel.inkstone.component.sidemenu.SideMenuItem;
import com.daltavel.inkstone.ui.listener.PositionClickListener;

public class SideMenuButtonsBinding extends SideMenuButtonsBaseBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout refreshRow;

    private final View.OnClickListener refreshRowListener;

    private final RelativeLayout toggleRow;

    private final View.OnClickListener toggleButtonListener;

    private final View.OnClickListener toggleRowListener;

    /**
     * Bit 0x1 marks a new or changed actions object and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SideMenuButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 refresh row (the root), 1 divider, 2 title, 3 toggle row and 4
        // toggle button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private SideMenuButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (Button) bindings[4],
                (TextView) bindings[2],
                (View) bindings[1]);

        this.toggleButton.setTag(null);

        this.titleView.setTag(null);

        this.dividerView.setTag(null);

        this.refreshRow = (RelativeLayout) bindings[0];
        this.refreshRow.setTag(null);

        this.toggleRow = (RelativeLayout) bindings[3];
        this.toggleRow.setTag(null);

        setRootTag(root);
        // listeners
        toggleButtonListener = new PositionClickListener(this, 3);

        refreshRowListener = new PositionClickListener(this, 1);

        toggleRowListener = new PositionClickListener(this, 2);

        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, but it lies within the 0x3 mask, so the title and divider are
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

        // mActions is read as a SideMenuItem, which supplies isEnabled and getTitle for the row.
        SideMenuItem actions = mActions;

        int actionsEnabledVisibility = 0;
        java.lang.String actionsTitle = null;
        boolean actionsDataEnabled = false;
        // With a null actions object, enabled stays false, so the title is set to null and the
        // divider to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (actions != null) {
                // read actions.enabled
                actionsDataEnabled = actions.isEnabled();
                // read actions.title
                actionsTitle = actions.getTitle();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (actionsDataEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read actions.enabled ? View.VISIBLE : View.GONE
            actionsEnabledVisibility = (actionsDataEnabled) ? (View.VISIBLE) : (View.GONE);
        }

        // The three listeners are attached only on a full rebind, since they never change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toggleButton.setOnClickListener(toggleButtonListener);

            this.refreshRow.setOnClickListener(refreshRowListener);

            this.toggleRow.setOnClickListener(toggleRowListener);

        }

        // For example, enabled true leaves the divider VISIBLE, while false or a null object makes
        // it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, actionsTitle);

            this.dividerView.setVisibility(actionsEnabledVisibility);

        }

    }


    public void setActions(NotificationToggle Actions) {
        // Local field 0 is the actions object; registering it lets onFieldChange receive its
        // changes.
        updateRegistration(0, Actions);

        this.mActions = Actions;
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:

                return onChangeActions((NotificationToggle) object, fieldId);

        }

        return false;
    }

    private boolean onChangeActions(NotificationToggle Actions, int fieldId) {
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

        if (4 == variableId) {
            setActions((NotificationToggle) variable);

        } else {
            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public final void onItemClick(int position, View view) {
        // The positions come from the constructor: 3 is the toggle button, 2 the toggle row and 1
        // the refresh row. Any other position does nothing. Each case reads mActions once and
        // skips the call when it is null.
        switch (position) {
            case 3: {

                NotificationToggle mActions1 = mActions;

                // Actions != null


                boolean mActionsJavaLangObjectNull = false;


                mActionsJavaLangObjectNull = (mActions1) != (null);
                if (mActionsJavaLangObjectNull) {
                    mActions1.toggle();


                }

                break;

            }

            case 2: {

                NotificationToggle mActions2 = mActions;

                // Actions != null


                boolean mActionsJavaLangObjectNull = false;


                mActionsJavaLangObjectNull = (mActions2) != (null);
                if (mActionsJavaLangObjectNull) {
                    mActions2.toggle();


                }

                break;

            }

            case 1: {

                // mActions is read as a CellRefreshListener here, for its onRefresh method.
                CellRefreshListener mActions3 = mActions;

                // Actions != null


                boolean mActionsJavaLangObjectNull = false;


                mActionsJavaLangObjectNull = (mActions3) != (null);
                if (mActionsJavaLangObjectNull) {


                    mActions3.onRefresh();

                }

                break;

            }

        }

    }

}
