/*
 * Binds an observable newsletter node view model to a newsletter cell. It controls the visibility
 * of the dividers, a line and a message, the gravity of the title and subtitle, and the message
 * color. setFooter registers an observer on slot 0 and marks the binding dirty, and onFieldChange
 * marks it again when the footer reports a change with field id 0. executeBindings reads the
 * footer and its cell style once per pass and applies them, while the dirty flags are shared by
 * these methods under the instance lock.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltavel.inkstone.R;
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCellStyle;
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView;

public class NewsletterBinding extends NewsletterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 7, the input view, is found through this view id; it is the one child whose tag
        // the constructor leaves alone.
        sViewsWithIds.put(R.id.item_side_menu_cell_newsletter_input_view, 7);
    }
    private final RelativeLayout rootLayout;

    public NewsletterBinding(DataBindingComponent component, View root) {
        // Eight slots: 0 is the root RelativeLayout, 1 to 6 are the tagged views, and 7 is the
        // input view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsletterBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field slot, used for the footer. Views are passed in the base class order, so
        // the indices jump: titleText is bindings[5] and bottomDivider is bindings[1].
        super(component, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.daltavel.inkstone.view.widget.NewsletterInputView) bindings[7]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.lineView.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit so the first pass writes every view, even before a footer
        // is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 suffices, since executeBindings only checks the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id sets the footer; any other id returns false.
        if (47 == variableId) {
            setFooter((InlineNewsletterNodeView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFooter(InlineNewsletterNodeView Footer) {
        // The cast requires a non-null footer to implement android.databinding.Observable, or it
        // throws ClassCastException; slot 0 then forwards the footer's changes to onFieldChange.
        updateRegistration(0, (android.databinding.Observable) Footer);
        this.footer = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under one lock, so a change arriving mid-pass keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // footer
        com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView footer = this.footer;
        // footer.getCellStyle().getGravity()
        int footerCellStyleGravity = 0;
        // footer.isShowEmail() ? View.VISIBLE : View.GONE
        int footerLineViewVISIBLEViewGONE = 0;
        // footer.isShowTitle() ? View.VISIBLE : View.GONE
        int footerDividerViewVISIBLEViewGONE = 0;
        // footer.isErrorEnabled() ? View.VISIBLE : View.GONE
        int footerMessageViewVISIBLEViewGONE = 0;
        // footer.getCellStyle().getTextColor()
        int footerCellStyleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean footerIsDividerVisible = false;
                boolean footerIsMessageVisible = false;
                com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCellStyle footerCellStyle = null;
                boolean footerIsLineVisible = false;
                // A null footer leaves the three visibility booleans false and the style null.
                if (footer != null) {
                    footerIsDividerVisible = footer.isShowTitle();
                    footerIsMessageVisible = footer.isErrorEnabled();
                    footerCellStyle = footer.getCellStyle();
                    footerIsLineVisible = footer.isShowEmail();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(footerIsDividerVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(footerIsMessageVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(footerIsLineVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: isShowTitle() true shows both dividers, and false sets both to View.GONE;
            // isErrorEnabled() chooses the message visibility the same way, and isShowEmail() the
            // line's.
            footerDividerViewVISIBLEViewGONE = ((footerIsDividerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            footerMessageViewVISIBLEViewGONE = ((footerIsMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            footerLineViewVISIBLEViewGONE = ((footerIsLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null style keeps both values at 0: the title and subtitle get gravity 0
            // (Gravity.NO_GRAVITY), and the message gets color 0, which is fully transparent.
            if (footerCellStyle != null) {
                // The message text's color comes from the style's title text color.
                footerCellStyleTextColor = footerCellStyle.getTitleTextColor();
                footerCellStyleGravity = footerCellStyle.getGravity();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title and subtitle always share one gravity.
            this.titleText.setGravity(footerCellStyleGravity);
            this.subtitleText.setGravity(footerCellStyleGravity);
            this.topDivider.setVisibility(footerDividerViewVISIBLEViewGONE);
            this.bottomDivider.setVisibility(footerDividerViewVISIBLEViewGONE);
            this.lineView.setVisibility(footerLineViewVISIBLEViewGONE);
            this.messageText.setTextColor(footerCellStyleTextColor);
            this.messageText.setVisibility(footerMessageViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the footer; no other slot is registered.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFooter((InlineNewsletterNodeView) object, fieldId);
    }

    private boolean onChangeFooter(InlineNewsletterNodeView footer, int fieldId) {
        // Only field id 0 sets the dirty bit and returns true; any other field change returns
        // false.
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
