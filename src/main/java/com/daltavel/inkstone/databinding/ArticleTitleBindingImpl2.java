/*
 * Binds one ArticleNodeView to the title layout: two images, the section name with its style
 * color, the display title, and the photo caption shown in dateView. A click on touchLayout asks
 * the article to load its image sets. Setters and observable callbacks set dirty bits and request
 * a rebind. executeBindings snapshots and clears the bits, reads every article getter at once and
 * updates every view. The constructor has to end with invalidateAll so the first pass attaches the
 * click listener.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ArticleTitleBindingImpl2 extends ArticleTitleBinding2 implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five views are found by id, and the values 8 to 12 are their slots in the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231086, 8);
        sViewsWithIds.put(2131231085, 9);
        sViewsWithIds.put(2131231083, 10);
        sViewsWithIds.put(2131231079, 11);
        sViewsWithIds.put(2131231093, 12);
    }
    // bit 0x1: article changed, bit 0x2: initial bind
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ArticleTitleBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12, of which the id map fills 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ArticleTitleBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds footerLayout and slot 3 holds touchLayout. The five views from the id map
        // (titleText, contentLayout, firstFrame, secondFrame, divider) are stored but receive no
        // values in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.daltavel.inkstone.view.widget.LineAnimatedTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are reset only for the eight views in slots 0 to 7.
        this.touchLayout.setTag(null);
        this.imageView.setTag(null);
        this.thumbnailView.setTag(null);
        this.footerLayout.setTag(null);
        this.captionView.setTag(null);
        this.accentView.setTag(null);
        this.animatedTitle.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        // Overwrites the -1 start value with just the initial-bind bit 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags under the lock, so changes made during the pass set new bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.daltavel.inkstone.component.articles.ArticleNodeView article = mArticle;
        java.lang.String article0GetHeaderThumbnailUrl = null;
        int article1GetCellStyleTextViewTextColorInt0 = 0;
        java.lang.String article1GetSectionName = null;
        java.lang.String article1GetPhotoCaption = null;
        java.lang.String article2GetHeaderImageUrl = null;
        java.lang.String article0GetDescription = null;
        int article0GetHeaderHeightDateViewViewLeftMarginInt = 0;
        com.daltavel.inkstone.component.articles.NodeHeaderCellStyle style = null;

        // 0x3 covers a new article, a field change and the initial bind alike, so all seven
        // getters run whenever anything is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
                if (article != null) {
                    // read article.headerThumbnailUrl
                    article0GetHeaderThumbnailUrl = article.getHeaderThumbnailUrl();
                    // read article.sectionName
                    article1GetSectionName = article.getSectionName();
                    // read article.description
                    article0GetDescription = article.getDisplayTitle();
                    // read article.photoCaption
                    article1GetPhotoCaption = article.getPhotoCaption();
                    // read article.headerImageUrl
                    article2GetHeaderImageUrl = article.getHeaderImageUrl();
                    // read article.headerHeight
                    article0GetHeaderHeightDateViewViewLeftMarginInt = article.getHeaderHeight();
                    // read article.cellStyle
                    style = article.getCellStyle();
                }

                // A null article or a null cellStyle leaves the color at 0. That 0 then goes to
                // captionView's text, the accent background and animatedTitle's text.
                if (style != null) {
                    // read article.cellStyle.textColor
                    article1GetCellStyleTextViewTextColorInt0 = style.getTextColor();
                }
        }
        // Runs only when the initial-bind bit is set, because the listener uses no article value.
        if ((dirtyFlags & 0x2L) != 0) {
            this.touchLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail URL goes to imageView and the header image URL goes to thumbnailView.
            com.daltavel.inkstone.binding.ImageBindingAdapters.setThumbnailUrl(this.imageView, article0GetHeaderThumbnailUrl);
            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrl(this.thumbnailView, article2GetHeaderImageUrl);
            // captionView shows the section name and dateView shows the photo caption.
            // headerHeight becomes dateView's left margin, so a height of 48 passes 48 as that
            // margin.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, article1GetSectionName);
            this.captionView.setTextColor(article1GetCellStyleTextViewTextColorInt0);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.accentView, android.databinding.adapters.Converters.convertColorToDrawable(article1GetCellStyleTextViewTextColorInt0));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.animatedTitle, article0GetDescription);
            this.animatedTitle.setTextColor(article1GetCellStyleTextViewTextColorInt0);
            com.daltavel.inkstone.binding.ViewLayoutBindings.setLeftMargin(this.dateView, article0GetHeaderHeightDateViewViewLeftMarginInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, article1GetPhotoCaption);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads mArticle when the click happens and ignores both arguments. A null article does
        // nothing; otherwise loadImageSets runs with no input from the click.
        com.daltavel.inkstone.component.articles.ArticleNodeView article = mArticle;
        // article != null
        boolean articleJavaLangObjectNull = false;
        articleJavaLangObjectNull = (article) != (null);
        if (articleJavaLangObjectNull) {
            article.loadImageSets();
        }
    }
    public void setArticle(com.daltavel.inkstone.component.articles.ArticleNodeView Article) {
        // Observes the new article at local field 0. The id 1 announced below is the one
        // setVariable accepts; any other id returns false there.
        updateRegistration(0, (android.databinding.Observable) Article);
        this.mArticle = Article;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so pending bits are discarded. The remaining 0x2 still
            // passes both the 0x3 and the 0x2 checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onArticleFieldChanged((com.daltavel.inkstone.component.articles.ArticleNodeView) object, fieldId);
        }
        return false;
    }
    private boolean onArticleFieldChanged(com.daltavel.inkstone.component.articles.ArticleNodeView Article, int fieldId) {
        // Only field id 0, meaning all properties changed, marks the article dirty. Other
        // notifications return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
}
