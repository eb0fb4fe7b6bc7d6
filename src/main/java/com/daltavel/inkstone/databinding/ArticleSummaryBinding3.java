/*
 * Binds an ArticleHeaderViewModel to a caption cell: the title fills valueView and the subtitle
 * fills labelView, each coloured from the style the model creates. The root RelativeLayout gets
 * one of two drawable resources, chosen by the style's light-border flag. setArticle and
 * whole-object changes of the observed model set bit 0x1 and invalidateAll sets 0x2;
 * executeBindings takes and clears the bits under the lock before writing the views. The model
 * lives in the inherited mItem field.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.ArticleHeaderViewModel;
import com.daltavel.inkstone.component.articles.cell.NumberBlockQuoteNodeCellStyle;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;

public class ArticleSummaryBinding3 extends com.daltavel.inkstone.databinding.BaseCaptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    public ArticleSummaryBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root layout at 0 and the two text views at 1 and 2, which
        // the private constructor passes up to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock keeps a change that arrives mid-pass
        // from being lost; it sets new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleHeaderViewModel article = mItem;
        NumberBlockQuoteNodeCellStyle articleStyle = null;
        String articleTitle = null;
        boolean articleHasSubtitle = false;
        boolean articleHasTitle = false;
        String articleSubtitle = null;
        boolean styleIsLightBorder = false;
        int articleStyleTitleColor = 0;
        int articleStyleDescColor = 0;
        Drawable backgroundDrawable = null;

        // A null model leaves both strings null, both flags false and both colours 0. A null style
        // alone leaves the colours 0 and selects the second drawable.
        if ((dirtyFlags & 0x3L) != 0) {

            if (article != null) {
                articleStyle = article.createStyle();
                articleHasTitle = article.hasTitle();
                articleHasSubtitle = article.hasSubtitle();
                articleTitle = article.getTitle();
                articleSubtitle = article.subtitleValue();
            }



            if (articleStyle != null) {
                articleStyleTitleColor = articleStyle.getTitleColor();
                articleStyleDescColor = articleStyle.getDescColor();
                styleIsLightBorder = articleStyle.isLightBorder();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleIsLightBorder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Example: isLightBorder true selects the first resource; false, or no style at all,
            // selects the second. The drawable is looked up again on every pass.
            backgroundDrawable = styleIsLightBorder ? ViewDataBinding.getDrawableFromResource(mboundView0, 2131165433) : ViewDataBinding.getDrawableFromResource(mboundView0, 2131165431);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // All view writes use values computed above, so a pass with a null model also
                // writes null text into both text views.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, articleSubtitle);
                this.labelView.setTextColor(articleStyleDescColor);
                ViewVisibilityBindings.setVisible(this.labelView, articleHasSubtitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, articleTitle);
                this.valueView.setTextColor(articleStyleTitleColor);
                ViewVisibilityBindings.setInvisible(this.valueView, articleHasTitle);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (45 == variableId) {
            setArticle((ArticleHeaderViewModel) variable);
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
            // Overwrites any pending bits with 0x2, which passes the 0x3 mask, so the next pass
            // rewrites the background and both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

/**
 * invalidateAll comes last, after every view field is assigned, because it can schedule
 * executeBindings.
 */
private ArticleSummaryBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
    // Index 0 is the root RelativeLayout, which receives the chosen background drawable.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.labelView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
}
public void setArticle(ArticleHeaderViewModel article) {
    // Observes the model through local slot 0, so its property changes reach onFieldChange.
    updateRegistration(0, (android.databinding.Observable) article);
    this.mItem = article;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeArticle((ArticleHeaderViewModel) object, fieldId);
    }
    return false;
}
private boolean onChangeArticle(ArticleHeaderViewModel Article, int fieldId) {
    // Only a whole-object change (field id 0) marks the cell dirty; any other property id returns
    // false without touching the flags.
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
}
