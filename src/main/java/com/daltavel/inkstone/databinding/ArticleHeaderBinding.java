/*
 * Binds a single spacer-cell view model to the root view of a header layout, which is the only
 * view this binding holds. Setting the article registers an observer, marks the binding dirty and
 * requests a rebind. executeBindings later reads isHidden() and shouldDisplay() once and turns
 * them into a background color, left and right margins, and start and end padding. mDirtyFlags is
 * shared by the setters, the change callback and executeBindings, and each access to it is
 * synchronized on the instance.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.component.articles.cell.SpacerCellVM;
import com.daltavel.inkstone.binding.ViewLayoutBindings;

public class ArticleHeaderBinding extends HeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View rootView;

    public ArticleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, so the bindings array holds only the root view, at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private ArticleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; it matches updateRegistration(0, ...) in setArticle.
        super(bindingComponent, root, 1
        );
        this.rootView = (View) bindings[0];
        // Clears the root's tag before setRootTag tags it with this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so that the first pass applies every value, even before an
        // article is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 0x2 alone forces a full pass, because
                // executeBindings tests 0x3 as one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; executeBindings zeroes the field under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false, so the caller learns the variable
        // does not belong here.
        if (24 == variableId) {
            setArticle((SpacerCellVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(SpacerCellVM Article) {
        // Slot 0 observes the new article, so its later notifications arrive through
        // onFieldChange.
        updateRegistration(0, Article);
        this.header = Article;
        synchronized(this) {
            // Marks the article bit under the lock that executeBindings uses, so a pass running at
            // the same time cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; a bit set after this point is left
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SpacerCellVM header = this.header;
        // background color picked from header.isHidden()
        int backgroundColor = 0;
        // side margin, only set when the header is not in front position
        float sideMargin = 0f;
        // dimensions only set when the header is in front position
        float frontPadding = 0f;
        float frontInset = 0f;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean headerIsDarkMode = false;
                boolean headerIsFrontPosition = false;
                // A null header leaves both booleans false, so the code takes the unset branches
                // below.
                if (header != null) {
                    headerIsDarkMode = header.isHidden();
                    headerIsFrontPosition = header.shouldDisplay();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(headerIsDarkMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(headerIsFrontPosition) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // isHidden() true picks the first color resource; false, or a null header, picks
                // the second.
                backgroundColor = ((headerIsDarkMode) ? (getColorFromResource(rootView, 2131034332)) : (getColorFromResource(rootView, 2131034207)));
                frontPadding = ((headerIsFrontPosition) ? (rootView.getResources().getDimension(2131100307)) : (0f));
                frontInset = ((headerIsFrontPosition) ? (rootView.getResources().getDimension(2131100306)) : (0f));
                // Example: shouldDisplay() true gives zero side margins and takes both paddings
                // from two dimension resources; false gives zero padding and takes both margins
                // from one dimension resource.
                if (!headerIsFrontPosition) {
                    sideMargin = rootView.getResources().getDimension(2131099875);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The left and right margins always get the same value.
            ViewLayoutBindings.setRightMarginRounded(this.rootView, sideMargin);
            ViewLayoutBindings.setLeftMarginRounded(this.rootView, sideMargin);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(backgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootView, frontInset);
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootView, frontPadding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the article, is observed; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((SpacerCellVM) object, fieldId);
    }

    private boolean onChangeHeader(SpacerCellVM header, int fieldId) {
        // Only a change with field id 0 sets the article bit and returns true; other field ids
        // return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
