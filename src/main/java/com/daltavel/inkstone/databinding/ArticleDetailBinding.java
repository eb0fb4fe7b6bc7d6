/*
 * Pushes a WebViewCellViewModelIO, and the WebViewCellStyle it returns, onto a web cell's views:
 * the web view, the loading and reload panels, a divider and the cell layout. Setting the item, or
 * a property change on it, only ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits and rewrites only the view groups they cover. Replacing the item or a
 * full rebind refreshes every group, while a property 33 change touches only the web view's top
 * padding and a property 27 change only the aspect ratio of the three content views.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.renderNode.WebViewCellViewModelIO;
import com.daltavel.inkstone.component.articles.cell.WebViewCellStyle;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.InkstoneWebView;

/**
 * Binds a WebViewCellViewModelIO and its WebViewCellStyle onto the web article cell. Dirty bits: 0x1 means
 * the item was replaced or fully changed, 0x2 means field 33 changed, 0x4 means field 27 changed,
 * and 0x8 means a full rebind.
 */
public class ArticleDetailBinding extends WebArticleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 11 and 12 of the bindings array, so mapBindings can hand those
     * views to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231141, 11);
        sViewsWithIds.put(2131231143, 12);
    }
    // views
    private final LinearLayout container;
    /**
     * Bound only in this class. Its visibility follows item.isFixed() and its side margins take
     * the same values as the cell layout's.
     */
    private final View divider;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    /**
     * Builds the 13-slot bindings array from the inflated root. Slot 0 is the root container, 1
     * the divider, 2 the cell layout, and 3 through 12 the views handed to the superclass.
     */
    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Clears each bound view's tag after mapping, marks the root with setRootTag, then calls
     * invalidateAll so the first executeBindings pass fills every view.
     */
    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (InkstoneWebView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[2]
            );
        this.webView.setTag(null);
        this.loadingContainer.setTag(null);
        this.progressBar.setTag(null);
        this.loadingText.setTag(null);
        this.reloadButton.setTag(null);
        this.reloadText.setTag(null);
        this.reloadContainer.setTag(null);
        this.reloadHint.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.cellLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing into them. Every mask tested in
     * executeBindings (0x9, 0xb, 0xd) includes 0x8, so this one bit forces all view groups to be
     * rewritten.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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

    /**
     * Accepts only variable id 10, cast to WebViewCellViewModelIO; a value of another type throws
     * ClassCastException. Any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((WebViewCellViewModelIO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Subscribes to the item as local field 0 so its later property changes reach onFieldChange,
     * stores it, sets bit 0x1 and announces variable 10 before requesting a rebind. The views
     * change only when executeBindings runs.
     */
    public void setItem(WebViewCellViewModelIO Item) {
        updateRegistration(0, (android.databinding.Observable) Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only local field 0, the item, is observed; a change reported for any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((WebViewCellViewModelIO) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the changed property id into a dirty bit: 0 (all properties) gives 0x1, 33 gives 0x2
     * and 27 gives 0x4. Any other id returns false and sets no bit.
     */
    private boolean onChangeItem(WebViewCellViewModelIO Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change that arrives while views are being
     * written then sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewCellViewModelIO item = this.item;
        int K14StyleLoadingTextColorVar1int = 0;
        int K14StyleBgColorVar2int = 0;
        int K14StyleReloadButtonTextColorVar3int = 0;
        Drawable K14StyleButtonBgDrawableVar8int = null;
        int K14StyleLoadingBgColorVar9int = 0;
        int K12VariableLeftmarginVarInternalint = 0;
        int K11VariableHeightVarInternalint = 0;
        int K12VariableRightmarginVarInternalint = 0;
        boolean K20Variable20ViewVisibleVartrue21false22visibility = false;
        boolean K13VariableIsFullWidthVar6boolee = false;
        float K13VariableIsFullWidthVar7floatresourcesgetDimensionR_dimensphoto_cell_side_padding = 0;
        String K11VariableAspectratioVar13String = null;
        // Bits 0x1 or 0x8 reread the style, margins, height and fixed flag. With a null item every
        // value keeps its default: colors bind as 0, the drawable as null, margins and height as
        // 0, and the divider as not visible.
        if ((dirtyFlags & 0x9L) != 0) {
            WebViewCellStyle K10CellStyle = null;
            if (item != null) {
                // read item.cellStyle
                K10CellStyle = item.getStyle();
                // read item.leftMargin
                K12VariableLeftmarginVarInternalint = item.getPaddingHorizontal();
                // read item.height
                K11VariableHeightVarInternalint = item.getMeasuredHeight();
                // read item.rightMargin
                K12VariableRightmarginVarInternalint = item.getPaddingHorizontal();
                // read item.visible
                K20Variable20ViewVisibleVartrue21false22visibility = item.isFixed();
            }
            if (K10CellStyle != null) {
                // read item.cellStyle.reloadButtonTextColor
                K14StyleReloadButtonTextColorVar3int = K10CellStyle.getReloadButtonTextColor();
                // read item.cellStyle.loadingTextColor
                K14StyleLoadingTextColorVar1int = K10CellStyle.getLoadingTextColor();
                // read item.cellStyle.bgColor
                K14StyleBgColorVar2int = K10CellStyle.getBgColor();
                // read item.cellStyle.buttonBgDrawable
                K14StyleButtonBgDrawableVar8int = K10CellStyle.getButtonBgDrawable();
                // read item.cellStyle.loadingBgColor
                K14StyleLoadingBgColorVar9int = K10CellStyle.getLoadingBgColor();
            }
        }
        // Mask 0xb adds bit 0x2 to the item and full-rebind bits. A property 33 change alone
        // (dirtyFlags 0x2) therefore reruns only this padding step, because 0x2 & 0x9 and 0x2 &
        // 0xd are both 0.
        long K13VariableIsFullWidthKBooleanK20K48L = dirtyFlags & 0xbL;
        if (K13VariableIsFullWidthKBooleanK20K48L != 0) {
            if (item != null) {
                // read item.isFullWidthCell()
                K13VariableIsFullWidthVar6boolee = item.isFullWidthCell();
            }
            if (K13VariableIsFullWidthKBooleanK20K48L != 0) {
                if (K13VariableIsFullWidthVar6boolee) {
                    dirtyFlags |= 0x20L;
                    }
                else {
                    dirtyFlags |= 0x10L;
                    }
            }
            // Only full-width cells get a top padding, read from the web view's resources. Other
            // cells keep 0f, which also clears a padding left by an earlier full-width item.
            if(K13VariableIsFullWidthVar6boolee) {
                K13VariableIsFullWidthVar7floatresourcesgetDimensionR_dimensphoto_cell_side_padding = this.webView.getResources().getDimension(2131100066);
            }
        }
        // Mask 0xd pairs bit 0x4 (property 27) with the item and full-rebind bits, so a property
        // 27 change rereads only the size label.
        if ((dirtyFlags & 0xdL) != 0) {

            if (item != null) {
                // read item.aspectRatio
                K11VariableAspectratioVar13String = item.getSizeLabel();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapter.setPaddingTop(this.webView, K13VariableIsFullWidthVar7floatresourcesgetDimensionR_dimensphoto_cell_side_padding);
        }
        // One size label drives the web view and both overlay panels, so the loading and reload
        // panels keep the content's shape.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewLayoutBindings.setAspectRatio(this.webView, K11VariableAspectratioVar13String);
            ViewLayoutBindings.setAspectRatio(this.loadingContainer, K11VariableAspectratioVar13String);
            ViewLayoutBindings.setAspectRatio(this.reloadContainer, K11VariableAspectratioVar13String);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.loadingContainer, Converters.convertColorToDrawable(K14StyleLoadingBgColorVar9int));
            // The loading text color is reused for the reload text, the reload hint and the
            // progress bar tint, so one style value themes both panels.
            this.loadingText.setTextColor(K14StyleLoadingTextColorVar1int);
            ViewBindingAdapter.setBackground(this.reloadButton, K14StyleButtonBgDrawableVar8int);
            this.reloadButton.setTextColor(K14StyleReloadButtonTextColorVar3int);
            this.reloadText.setTextColor(K14StyleLoadingTextColorVar1int);
            ViewBindingAdapter.setBackground(this.reloadContainer, Converters.convertColorToDrawable(K14StyleLoadingBgColorVar9int));
            this.reloadHint.setTextColor(K14StyleLoadingTextColorVar1int);
            ViewVisibilityBindings.setVisible(this.divider, K20Variable20ViewVisibleVartrue21false22visibility);
            // The single horizontal padding value from the item feeds both the left and right
            // margins of the divider and of the cell layout, so the two line up.
            ViewLayoutBindings.setLeftMargin(this.divider, K12VariableLeftmarginVarInternalint);
            ViewLayoutBindings.setRightMargin(this.divider, K12VariableRightmarginVarInternalint);
            ViewBindingAdapter.setBackground(this.cellLayout, Converters.convertColorToDrawable(K14StyleBgColorVar2int));
            ViewLayoutBindings.setHeight(this.cellLayout, K11VariableHeightVarInternalint);
            ViewLayoutBindings.setLeftMargin(this.cellLayout, K12VariableLeftmarginVarInternalint);
            ViewLayoutBindings.setRightMargin(this.cellLayout, K12VariableRightmarginVarInternalint);
            // setIndeterminateTintList exists only from API 21, so on older builds the progress
            // bar keeps its default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(K14StyleLoadingTextColorVar1int));
            }
        }
    }
}
