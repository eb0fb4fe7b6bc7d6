/*
 * Fills an article list item from an ArticleNodeView: two image URLs go to drawee views, title and
 * subtitle get text plus the style's text colour, and the summary gets its text and a fixed normal
 * style. Construction maps the layout into an 11-slot array, hands the views to
 * ArticleItemBaseBinding and schedules a full rebind. setArticle and whole-object change events
 * set bit 0x1 and request a rebind. executeBindings then reads every value from the article again
 * and writes them all to the views in one pass.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.R;

public class ArticleItemBinding extends ArticleItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 10 are views with ids but no bound value; slots 0 to 5 are the views
     * executeBindings writes to.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frame_thumb, 6);
        viewsWithIds.put(R.id.container_thumb, 7);
        viewsWithIds.put(R.id.tv_bubble, 8);
        viewsWithIds.put(R.id.tv_bubble_flex, 9);
        viewsWithIds.put(R.id.divider_article, 10);
    }

    public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the article at local field 0. title and bubble come from the id-only
        // slots 9 and 8, so this class never writes to them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.daltavel.inkstone.view.widget.BubbleView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.daltavel.inkstone.view.widget.LineAnimatedTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each view that executeBindings writes to has the tag the layout gave it for mapBindings
        // cleared here.
        this.thumbnail.setTag(null);
        this.avatar.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitle.setTag(null);
        this.animatedTitle.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor sets 0x2, a full rebind. Bit
     * 0x1 marks a new or changed article.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during the pass
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null article or null style leaves these defaults: null text and URLs, and colour 0,
        // which draws the text fully transparent.
        int articleWidgetStyleTextColor = 0;
        com.daltavel.inkstone.component.articles.NodeHeaderCellStyle articleWidgetStyle = null;
        java.lang.String articleImageUrl = null;
        java.lang.String articleSummary = null;
        java.lang.String articleIconUrl = null;
        int articleSummaryStyle = 0;
        java.lang.String articleSubtitle = null;
        java.lang.String articleTitle = null;

        com.daltavel.inkstone.component.articles.ArticleNodeView article = this.article;

        // A new article (0x1) and a full rebind (0x2) both recompute every value; there are no
        // bits for single properties.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.imageUrl
                    articleImageUrl = article.getHeaderImageUrl();
                    // read article.summary
                    articleSummary = article.getPhotoCaption();
                    // read article.iconUrl
                    articleIconUrl = article.getAuthorImage();
                    // ArticleNodeView has no summary style: the summary keeps the normal typeface
                    articleSummaryStyle = android.graphics.Typeface.NORMAL;
                    // read article.widgetStyle
                    articleWidgetStyle = article.getCellStyle();
                    // read article.subtitle
                    articleSubtitle = article.getSectionName();
                    // read article.title
                    articleTitle = article.getDisplayTitle();
                }


                if (articleWidgetStyle != null) {
                    // read article.widgetStyle.textColor
                    articleWidgetStyleTextColor = articleWidgetStyle.getTextColor();
                }
        }
        // Example: an article whose style text colour is 0xFF000000 gets opaque black subtitle and
        // title. The summary style is Typeface.NORMAL, which is 0, so it matches whether or not an
        // article is set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrl(this.thumbnail, articleImageUrl);
            com.daltavel.inkstone.binding.ImageBindingAdapters.setAvatarUrl(this.avatar, articleIconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, articleSubtitle);
            this.subtitle.setTextColor(articleWidgetStyleTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.animatedTitle, articleTitle);
            this.animatedTitle.setTextColor(articleWidgetStyleTextColor);
            com.daltavel.inkstone.binding.TextViewBindings.setTextStyle(this.summary, articleSummaryStyle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, articleSummary);
        }
    }
    /**
     * Accepts only variable id 1 as the article; returns false for any other id so the caller can
     * tell it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setArticle((com.daltavel.inkstone.component.articles.ArticleNodeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener from the previous article to the new one at local field 0, marks
     * bit 0x1 and requests a rebind. A null article passes null text and URLs to every view on the
     * next pass.
     */
    public void setArticle(com.daltavel.inkstone.component.articles.ArticleNodeView Article) {
        updateRegistration(0, (android.databinding.Observable) Article);
        this.article = Article;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces all bits with 0x2, which alone makes executeBindings rewrite every view.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Reacts only to BR._all from the article; a single-property notification returns false and
     * does not refresh the item.
     */
    private boolean onChangeArticle(com.daltavel.inkstone.component.articles.ArticleNodeView Article, int fieldId) {
        if (fieldId == com.daltavel.inkstone.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((com.daltavel.inkstone.component.articles.ArticleNodeView) object, fieldId);
        }
        return false;
    }
}
