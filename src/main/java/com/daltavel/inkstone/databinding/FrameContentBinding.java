/*
 * Binding for a single frame layout that holds a TweetSource item but writes nothing from it to
 * the view. executeBindings only takes and clears the dirty mask, so after one pass
 * hasPendingBindings reports false. setItem stores the item without observing it or requesting a
 * pass, so onFieldChange fires only if the item is registered as local field 0 elsewhere.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.daltavel.inkstone.component.articles.cell.TweetSource;

public class FrameContentBinding extends FrameLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public FrameContentBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, which the private constructor reads as the frame layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the mask is the whole pass; no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; others return false.
        if (5 == variableId) {
            setItem((TweetSource) variable);
        } else {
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

    /**
     * Sets bit 2 and requests a pass, which here only clears the mask again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private FrameContentBinding(DataBindingComponent bindingComponent, View root, Object[] ands) {
        super(bindingComponent, root, 1
                , (FrameLayout) ands[0]

        );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(TweetSource Item) {
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TweetSource) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TweetSource Item, int fieldId) {
        // Field id 0 sets bit 1 and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
