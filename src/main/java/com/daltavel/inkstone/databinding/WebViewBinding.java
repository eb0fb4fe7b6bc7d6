/*
 * Binds an observable cell view model to a five-view layout: a container, a web view, a loading
 * container, a progress bar and a title. setHeadline stores the model in the inherited item field,
 * observes it on slot 0 and marks the binding dirty. executeBindings reads the cell style, a size
 * string and a max width, then sets aspect ratios, the container height, and the background and
 * text colors. These methods share the dirty flags under the instance lock.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.InstagramCellStyle;
import com.daltavel.inkstone.component.articles.cell.InstagramCellView;
import com.daltavel.inkstone.binding.ViewLayoutBindings;

public class WebViewBinding extends WebViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout container;
    private final TextView titleView;

    public WebViewBinding(DataBindingComponent component, View root) {
        // Five slots: 0 is the container, 1 to 3 are the views passed to the base class, and 4 is
        // the title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field slot, for the observed item.
        super(component, root, 1
            , (com.daltavel.inkstone.view.widget.InkstoneWebView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.webView.setTag(null);
        this.loadingContainer.setTag(null);
        this.progressBar.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[4];
        // Every view's tag is cleared, container and title included, before setRootTag.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 alone forces a full pass, since executeBindings checks 0x3.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and its value is stored in item; any other id returns false.
        if (14 == variableId) {
            setHeadline((InstagramCellView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeadline(InstagramCellView Headline) {
        // The cast requires a non-null value to implement Observable; slot 0 then reports its
        // changes to onFieldChange.
        updateRegistration(0, (android.databinding.Observable) Headline);
        this.item = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears it under the lock; a change made during the pass keeps
            // its bit.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.getCellStyle()
        com.daltavel.inkstone.component.articles.cell.InstagramCellStyle itemGetCellStyle = null;
        // itemGetCellStyle.getBgColor()
        int itemCellStyleBackgroundColor = 0;
        // itemGetCellStyle.getLoadingTextColor()
        int itemCellStyleTextColor = 0;
        // item
        com.daltavel.inkstone.component.articles.cell.InstagramCellView item = this.item;
        // item.getEmbedSizeString()
        String itemEmbedSizeString = null;
        // item.getMaxWidth()
        int itemMaxWidth = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the style null, the size string null and the width 0.
                if (item != null) {
                    // read item.getCellStyle()
                    itemGetCellStyle = item.getCellStyle();
                    // read item.getEmbedSizeString()
                    itemEmbedSizeString = item.getEmbedSizeString();
                    // read item.getMaxWidth()
                    itemMaxWidth = item.getMaxWidth();
                }
                // The style is read only from a non-null item; without one, both colors stay 0.
                if (itemGetCellStyle != null) {
                    itemCellStyleTextColor = itemGetCellStyle.getLoadingTextColor();
                    itemCellStyleBackgroundColor = itemGetCellStyle.getBgColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The web view and the loading container get the same size string, so both follow one
            // aspect ratio.
            ViewLayoutBindings.setAspectRatio(this.webView, itemEmbedSizeString);
            // Color 0 becomes a fully transparent ColorDrawable for the loading container.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.loadingContainer, Converters.convertColorToDrawable(itemCellStyleBackgroundColor));
            ViewLayoutBindings.setAspectRatio(this.loadingContainer, itemEmbedSizeString);
            // The container's height is set from getMaxWidth(); with a null item it gets 0.
            ViewLayoutBindings.setHeight(this.container, itemMaxWidth);
            // The title text and, on API 21 and up, the progress bar tint share the style's
            // loading text color.
            this.titleView.setTextColor(itemCellStyleTextColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(itemCellStyleTextColor));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((InstagramCellView) object, fieldId);
    }

    private boolean onChangeItem(InstagramCellView item, int fieldId) {
        // Only field id 0 sets the item bit and returns true; other field ids return false.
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
