/*
 * Binds an ArticleHeaderViewModel to a LinearLayout that holds a border View and two
 * SelectableTextViews. The title and subtitle get the style's title and description colours, and
 * the border gets one of two colour resources chosen by the style's light-border flag. The model
 * is kept in the inherited mArticle field and observed through local slot 0, so setArticle and
 * whole-object changes both set bit 0x1 and request a rebind. executeBindings snapshots and clears
 * the flags under the lock, computes every value from the model first, then writes all the views
 * in one block.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.daltavel.inkstone.component.articles.cell.ArticleHeaderViewModel;
import com.daltavel.inkstone.component.articles.cell.NumberBlockQuoteNodeCellStyle;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public class ArticleTextBinding2 extends com.daltavel.inkstone.databinding.AbstractArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is a new or changed model and 0x2 a full invalidation; the initial -1 is overwritten
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root layout, 1 the border view, 2 the title text and 3 the subtitle text; only
     * slots 1 to 3 are written during a binding pass.
     */
    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final SelectableTextView mboundView2;
    private final SelectableTextView mboundView3;

    public ArticleTextBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped from the root's binding tags, matching the four view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change made during the pass mark
        // the binding dirty again instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleHeaderViewModel article = mArticle;
        NumberBlockQuoteNodeCellStyle articleStyle = null;
        int articleStyleDescColor = 0;
        boolean articleStyleIsLightBorder = false;
        boolean articleHasSubtitle = false;
        String articleSubtitle = null;
        String articleTitle = null;
        boolean articleHasTitle = false;
        int articleStyleTitleColor = 0;
        int articleStyleBorderColor = 0;

        // Either bit passes the 0x3 mask, so a new model and invalidateAll do the same full
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both texts null, both has-flags false and both text colours
                // 0.
                if (article != null) {
                    articleStyle = article.createStyle();
                    articleHasTitle = article.hasTitle();
                    articleHasSubtitle = article.hasSubtitle();
                    articleTitle = article.getTitle();
                    articleSubtitle = article.subtitleValue();
                }



                // With no style, both text colours stay 0 and the light-border flag stays false.
                if (articleStyle != null) {
                    articleStyleTitleColor = articleStyle.getTitleColor();
                    articleStyleDescColor = articleStyle.getDescColor();
                    articleStyleIsLightBorder = articleStyle.isLightBorder();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleStyleIsLightBorder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: a light-border style selects the first colour resource; a dark style or
                // a missing style selects the second. The colour is read from mboundView1's
                // resources.
                articleStyleBorderColor = articleStyleIsLightBorder ? ViewDataBinding.getColorFromResource(mboundView1, 2131034377) : ViewDataBinding.getColorFromResource(mboundView1, 2131034207);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The border colour is wrapped in a ColorDrawable and set as the background of the
                // border view, not of the root layout.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(articleStyleBorderColor));
                // Each text view gets its text, then its colour, then its has-flag passed to
                // setVisible, all from the same snapshot of the model.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, articleTitle);
                this.mboundView2.setTextColor(articleStyleTitleColor);
                ViewVisibilityBindings.setVisible(this.mboundView2, articleHasTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, articleSubtitle);
                this.mboundView3.setTextColor(articleStyleDescColor);
                ViewVisibilityBindings.setVisible(this.mboundView3, articleHasSubtitle);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 45; other ids return false, and a value that is not an
        // ArticleHeaderViewModel throws ClassCastException.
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
            // Setting exactly 0x2 discards other pending bits, which is harmless because 0x2 alone
            // already triggers the full rebinding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

/**
 * Each bound view's tag is cleared after mapping, and invalidateAll runs only once all four fields are
 * set.
 */
private ArticleTextBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
            );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (SelectableTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (SelectableTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
}
public void setArticle(ArticleHeaderViewModel article) {
    // Registers the binding as an observer of the model in local slot 0; onFieldChange later
    // receives that slot's changes.
    updateRegistration(0, (android.databinding.Observable) article);
    this.mArticle = article;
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
    // Field id 0 stands for a change to the whole object. Other ids return false, so a change
    // limited to one property does not refresh this cell.
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
}
