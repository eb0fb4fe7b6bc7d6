/*
 * Binds an ArticleAuthorsCellHost's group style to a pair of bracket views and their background.
 * setBracket stores the host in mBracket, registers for its change notifications and flags bit
 * 0x1, while invalidateAll flags 0x2. executeBindings then reads getGroupStyle once and applies
 * its bracket color to both brackets and its background color to the container and the root
 * layout. Every access to mDirtyFlags is under synchronized(this).
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class BracketPairBinding extends BracketPairBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public BracketPairBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the left and right brackets, and 3 is the
        // container; sViewsWithIds is null, so all of them are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BracketPairBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot, index 0, that setBracket
        // registers.
        super(bindingComponent, root, 1
            , (com.daltavel.inkstone.view.widget.BracketView) bindings[1]
            , (com.daltavel.inkstone.view.widget.BracketView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.leftBracketView.setTag(null);
        this.rightBracketView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views get their default colors even if no host is
        // ever set.
        invalidateAll();
    }
    /**
     * Assigns exactly 0x2 over the all-ones start value; executeBindings reacts to it through the
     * 0x3 mask.
     */
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 23 is bound; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (23 == variableId) {
            setBracket((com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBracket((com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBracket(com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost Bracket, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) sets the dirty bit and returns true; a
            // change to one named property is ignored.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    public void setBracket(com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost Bracket) {
        // The host is cast to Observable and registered in slot 0 before it is stored; a null host
        // passes the cast.
        updateRegistration(0, (android.databinding.Observable) Bracket);
        this.mBracket = Bracket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupBracketBracketColor = 0;
        int groupBracketBgColor = 0;
        com.daltavel.inkstone.component.articles.NodeAuthorsCellGroupStyle groupStyle = null;
        com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost bracket = mBracket;

        // With a null host or a null group style, both colors stay 0, so the brackets are given
        // color 0 and both backgrounds become transparent ColorDrawables.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bracket != null) {
                    // read bracket.groupStyle
                    groupStyle = bracket.getGroupStyle();
                }
            if((dirtyFlags& 0x3L) != 0) {
                if(groupStyle != null) {
                    // read bracket.groupStyle.bgColor
                    groupBracketBgColor = groupStyle.getBgColor();
                    // read bracket.groupStyle.bracketColor
                    groupBracketBracketColor = groupStyle.getBracketColor();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both sides get the same bracket color, and the container and root get the same
            // background, so the pair always matches.
            com.daltavel.inkstone.view.widget.BracketViewColorUtil.setColor(this.leftBracketView, groupBracketBracketColor);
            com.daltavel.inkstone.view.widget.BracketViewColorUtil.setColor(this.rightBracketView, groupBracketBracketColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, android.databinding.adapters.Converters.convertColorToDrawable(groupBracketBgColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(groupBracketBgColor));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
