/*
 * Binds one ArticleCellView to the card's views and sends clicks on the root layout back to it.
 * Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, calls just the item getters whose bits are set and
 * pushes the values into the image, text and visibility adapters. The root's click listener is
 * built around this binding, and its onItemClick calls onRefresh on the current item. The
 * constructor must end with invalidateAll so the first pass attaches that listener.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ArticleCardBindingImpl extends ArticleCardBinding2 implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout mboundView0;
    private final android.widget.TextView mboundView2;
    // bit 0x1: item changed, 0x2: item field 11 changed, 0x4: item field 3 changed, 0x8: initial bind
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ArticleCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, because only the item is registered, at
        // field 0. Slots 1, 4 and 3 become the base fields imageView, container and divider.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        // Replaces the -1 start value of dirtyFlags with just the initial-bind bit 0x8 and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When item is null, the defaults below are what reach the views: null URLs, a null label
        // and false for both visibility calls.
        com.daltavel.inkstone.component.articles.detail.ArticleCellView item = mItem;
        boolean itemIsRead = false;
        java.lang.String itemSetGifImageUrl = null;
        java.lang.String itemIndexLabel = null;
        boolean itemIsCellExpanded = false;
        java.lang.String itemSetImageUrlString = null;

        // 0xf means any of the four bits. Each inner mask combines 0x8 and 0x1 with one field's
        // bit. Example: field 11 fires and dirtyFlags is 0x2, so only the 0xb group rereads the
        // thumbnail URL, read flag and image URL, while the 0xd and 0x9 groups are skipped.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                        if (item != null) {
                            // read item.imageThumbUrl
                            itemSetImageUrlString = item.getImageThumbUrl();
                            // read item.isRead
                            itemIsRead = item.isRead();
                            // read item.imageUrl
                            itemSetGifImageUrl = item.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.cellExpanded
                            itemIsCellExpanded = item.isCellExpanded();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        if (item != null) {
                            // read item.indexLabel
                            itemIndexLabel = item.getIndexLabel();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrls(this.imageView, itemSetImageUrlString, itemSetGifImageUrl, (itemIsRead));
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.container, (itemIsRead));
        }
        // The listener depends on no item value, so it is attached only on a pass that carries the
        // initial-bind bit.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemIndexLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.divider, (itemIsCellExpanded));
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads mItem at click time, so the click acts on whichever item is bound then. Both
        // callback arguments are ignored, and a null item makes the click do nothing.
        com.daltavel.inkstone.component.cell.CellRefreshListener item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onRefresh();
        }
    }
    public void setItem(com.daltavel.inkstone.component.articles.detail.ArticleCellView Item) {
        // Registers for property changes of the new item at local field 0, which routes its
        // notifications to onFieldChange.
        updateRegistration(0, (android.databinding.Observable) Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setItem((com.daltavel.inkstone.component.articles.detail.ArticleCellView) variable);
        }
        else {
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

    /**
     * Assigns rather than ORs, so pending bits are dropped and only 0x8 remains. Because every
     * mask in executeBindings contains 0x8, all three groups still run.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((com.daltavel.inkstone.component.articles.detail.ArticleCellView) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChanged(com.daltavel.inkstone.component.articles.detail.ArticleCellView Item, int fieldId) {
        // Field 0 marks the whole item dirty (0x1), while fields 11 and 3 set 0x2 and 0x4 and
        // refresh only the views that depend on them. Returning true asks for a rebind; any other
        // field id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
            case 11: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
            case 3: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }
}
