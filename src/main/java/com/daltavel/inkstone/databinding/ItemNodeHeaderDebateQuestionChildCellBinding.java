/*
 * Binds an ArticleNodeView to the debate question child cell, writing its section name, display
 * title and meta color to three views. setArticle registers the article as observed slot 0, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings rebinds all
 * three views when either bit is set, and no click listeners are attached.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.ArticleNodeView;
import com.daltavel.inkstone.view.widget.BubbleView;

public class ItemNodeHeaderDebateQuestionChildCellBinding extends ItemNodeHeaderDebateQuestionChildBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps three view ids to slots 4, 5 and 6, which the constructor uses for the content
        // layout and the two bubbles.
        sViewsWithIds.put(2131231103, 4);
        sViewsWithIds.put(2131231081, 5);
        sViewsWithIds.put(2131231082, 6);
    }

    public ItemNodeHeaderDebateQuestionChildCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String sectionName;
        String description;
        int metaColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleNodeView article = this.article;
        // Values are read only when bit 1 or 2 is set and an article is present. Otherwise the
        // texts become null and the color 0, so a pending rebind with no article clears the views.
        if ((dirtyFlags & 3) == 0 || article == null) {
            sectionName = null;
            description = null;
            metaColor = 0;
        } else {
            metaColor = article.getMetaColor();
            sectionName = article.getSectionName();
            description = article.getDisplayTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.sectionNameText, sectionName);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // The meta color becomes a drawable for colorView's background; color 0 gives a
            // transparent background.
            ViewBindingAdapter.setBackground(this.colorView, Converters.convertColorToDrawable(metaColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = true;
        // Only variable id 1 is handled, through setArticle; any other id returns false.
        if (1 == variableId) {
            setArticle((ArticleNodeView) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeArticle((ArticleNodeView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeArticle(ArticleNodeView article, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Slots are passed in the base constructor's order: the two bubbles (5, 6), root (0), section
     * name (2), content layout (4), description (3) and color view (1).
     */
    private ItemNodeHeaderDebateQuestionChildCellBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 1, BubbleView.class.cast(bindings[5]), BubbleView.class.cast(bindings[6]), RelativeLayout.class.cast(bindings[0]), (TextView) bindings[2], RelativeLayout.class.cast(bindings[4]), (TextView) bindings[3], View.class.cast(bindings[1]));
        this.rootLayout.setTag(null);
        this.sectionNameText.setTag(null);
        this.descriptionText.setTag(null);
        this.colorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Registers the article before storing it, so property changes on the new object reach
     * onChangeArticle. It then sets bit 1, announces property 1 and requests a rebind.
     */
    public void setArticle(ArticleNodeView Article) {
        updateRegistration(0, (android.databinding.Observable) Article);
        this.article = Article;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
