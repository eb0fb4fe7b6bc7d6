/*
 * Binds an IssueCellItem to a side-menu issue cell: the date text goes into titleView, and the
 * month text goes into subtitleView, with the item's selected flag passed to its invisibility
 * binding. Both brackets are coloured from the item's span size through BracketViewColorUtil. A
 * click on the root layout reaches onItemClick through a PositionClickListener and calls the
 * item's click method. Bit 0x1 marks a new or wholly changed item and 0x2 a full invalidation;
 * executeBindings rewrites the texts and brackets for either bit but attaches the click listener
 * only for 0x2.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.sidemenu.IssueCellItem;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.BracketView;
import com.daltavel.inkstone.view.widget.BracketViewColorUtil;

public class SideMenuItemBinding extends AbstractSideMenuItemBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with all bits set until the constructor's invalidateAll leaves just 0x2. Inside
     * executeBindings a local of the same name shadows this field, so the field is written there
     * as this.dirtyFlags.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public SideMenuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout 0, subtitle 1, title 2, right bracket 3, left bracket 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a concurrent setMenuItem
        // either lands in this pass or leaves a bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IssueCellItem menuItem = super.mMenuItem;
        String menuItemDateText = null;
        boolean menuItemIsSelected = false;
        String menuItemMonthText = null;
        int menuItemSpanSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no item both texts stay null, selected stays false and the span size stays 0,
            // which is what the brackets are then coloured from.
            if (menuItem != null) {
                menuItemSpanSize = menuItem.getSpanSize();
                menuItemIsSelected = menuItem.isSelected();
                menuItemMonthText = menuItem.getMonthText();
                menuItemDateText = menuItem.getDateText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, menuItemDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, menuItemMonthText);
            ViewVisibilityBindings.setInvisible(this.subtitleView, menuItemIsSelected);
            // Both brackets get the same span size, so they are always coloured alike.
            BracketViewColorUtil.setColor(this.leftBracket, menuItemSpanSize);
            BracketViewColorUtil.setColor(this.rightBracket, menuItemSpanSize);
        }
        // Only invalidateAll sets 0x2, so binding a new item keeps the listener that is already
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 41 is accepted; other ids return false, and a value that is not an IssueCellItem
        // throws ClassCastException.
        if (41 == variableId) {
            setMenuItem((IssueCellItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x2 passes both masks in executeBindings, so texts,
            // brackets and the listener are all rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

@Override
public final void onItemClick(int id, View v) {
    // The item is read at click time; the id and view arguments are ignored, and a click with no
    // item bound does nothing.
    IssueCellItem menuItem = super.mMenuItem;
    boolean menuItemJavaLangObjectNull = false;

    menuItemJavaLangObjectNull = menuItem != null;
    if (menuItemJavaLangObjectNull) {
        menuItem.click();
    }
}

    /**
     * Assigned in the constructor before invalidateAll, so the first pass never attaches null.
     */
    private final View.OnClickListener clickListener;

    private SideMenuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (BracketView) bindings[4]
            , (BracketView) bindings[3]
            );
        // Binding tags are cleared from each mapped view once the fields are assigned.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.leftBracket.setTag(null);
        this.rightBracket.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because the first pass attaches it to rootLayout; the 1
        // passed here is the id that onItemClick receives.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    public void setMenuItem(IssueCellItem menuItem) {
        // Observes the item in local slot 0 so its changes come back through onFieldChange.
        updateRegistration(0, menuItem);
        this.mMenuItem = menuItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((IssueCellItem) object, fieldId);
        }
        return false;

    }
    private boolean onChangeMenuItem(IssueCellItem menuItem, int fieldId) {
        // Field id 0 is a change to the whole item and sets 0x1; other property ids return false
        // and leave the cell unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }
}
