/*
 * Binds an ArticleItemIO to four text views and makes the root row clickable. The title and
 * section name fill the first two views, the title again fills detailText, and countText's
 * visibility follows isRead. The root's click listener is a PositionClickListener built in the
 * constructor with this binding as its ClickHandler; onItemClick calls onRefresh on the current
 * item. The dirty bits in mDirtyFlags, guarded by synchronizing on the binding, are 0x1 for the
 * item, 0x2 and 0x4 for property ids 13 and 11, and 0x8 for invalidateAll.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeItemBindingImpl extends HomeItemBinding implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootView;
    // listeners
    private final android.view.View.OnClickListener rootViewAndroidViewViewOnClickListener;

    public HomeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no ids or includes: the five slots are the root layout and the four text
        // views, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
            // Copy and clear under the lock so changes made during the pass set bits for the next
            // one.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
                com.daltavel.inkstone.component.home.ArticleItemIO item = this.item;
            boolean itemIsRead = false;
            java.lang.String itemTitle = null;
            java.lang.String itemHeadline = null;
            java.lang.String itemSectionName = null;

        // 0xf is the union of the three masks below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is the item bit plus invalidateAll, so the title and section name are re-read
            // only when the whole item changes.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.getSectionName()
                        itemSectionName = item.getSectionName();
                        // read item.getTitle()
                        itemHeadline = item.getTitle();
                    }
            }
            // 0xd adds bit 0x4, which property 11 sets.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.isRead()
                        itemIsRead = item.isRead();
                    }
            }
            // 0xb adds bit 0x2, which property 13 sets. For example, flags 0x2 pass only this
            // mask, so detailText alone is rewritten and titleText is not, though it shows the
            // same getTitle value.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.getTitle()
                        itemTitle = item.getTitle();
                    }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemHeadline);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSectionName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.countText, itemIsRead);
        }
        // Only invalidateAll sets 0x8, so the listener is attached by the constructor's pass and
        // after each invalidateAll, never on an item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootView.setOnClickListener(rootViewAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
            // Only variable id 30 is handled; any other id returns false.
            if (30 == variableId) {
                setItem((com.daltavel.inkstone.component.home.ArticleItemIO) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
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

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the item as a CellRefreshListener. Position and view are ignored, and a null item
        // makes the click do nothing.
        com.daltavel.inkstone.component.cell.CellRefreshListener item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onRefresh();
        }
    }

    private HomeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the one observable slot for the item; slots 1 to 4 are the text
        // views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.countText.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        rootViewAndroidViewViewOnClickListener = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        // invalidateAll comes after the listener is created, so the first pass, which has bit 0x8
        // set, attaches a non-null listener.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void setItem(com.daltavel.inkstone.component.home.ArticleItemIO Item) {
        // Registering in slot 0 moves the change listener from the old item to the new one.
        updateRegistration(0, (android.databinding.Observable) Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.daltavel.inkstone.component.home.ArticleItemIO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.daltavel.inkstone.component.home.ArticleItemIO Item, int fieldId) {
        // Property ids map to bits: 0 to 0x1, 13 to 0x2 and 11 to 0x4. Any other id returns false
        // and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 13: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
            case 11: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
            }
        }
        return false;
    }
}
