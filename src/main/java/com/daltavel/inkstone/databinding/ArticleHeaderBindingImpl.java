/*
 * Binds one ArticleNodeView to the header views: two images, section name, display title, photo
 * caption, the opinion bubble and the style color. A click on the touch feedback layout turns into
 * a selection of the article's related node. Setters and observable callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings snapshots the bits, reads every article getter
 * in one block and pushes all values to the views. The handlers set only bits 0x1 and 0x2, so any
 * article change rebinds every view. The constructor must end with invalidateAll so the first pass
 * sets the bubble direction and click listener.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;

public class ArticleHeaderBindingImpl extends ArticleHeaderBinding2 implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views are located by id rather than by slot order. Each value is the slot in the
        // bindings array, 9 to 14, where mapBindings puts that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231086, 9);
        sViewsWithIds.put(2131231085, 10);
        sViewsWithIds.put(2131231079, 11);
        sViewsWithIds.put(2131231093, 12);
        sViewsWithIds.put(2131231098, 13);
        sViewsWithIds.put(2131231091, 14);
    }
    // bit 0x1: article changed, bit 0x2: initial bind
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback1;

    public ArticleHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, 0 to 14. The id map fills 9 to 14, and slots 0 to 8 hold the remaining
        // views set up below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ArticleHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: for example, sectionLabel comes from slot 11 and
        // rootLayout from slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.gigamole.library.ShadowLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (com.daltavel.inkstone.view.widget.HeaderCompactEditorOpinionView) bindings[8]
            , (com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.daltavel.inkstone.view.widget.LineAnimatedTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are reset only for views in slots 0 to 8. The six views found through the id map
        // keep theirs.
        this.imageView.setTag(null);
        this.thumbnailView.setTag(null);
        this.editorOpinionView.setTag(null);
        this.touchFeedbackLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.headlineView.setTag(null);
        this.accentView.setTag(null);
        this.animatedTitle.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        // Replaces the -1 start value with the initial-bind bit 0x2 alone and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null article every local keeps its default, so null URLs and strings and color 0
        // are passed on.
        com.daltavel.inkstone.component.articles.ArticleNodeView article = mArticle;
        java.lang.String articleGetHeaderThumbnailUrl = null;
        int articleGetFirstTextColoreditorOpinionViewInt0 = 0;
        java.lang.String article0GetDescription = null;
        java.lang.String articleGetLastAuthoreditorOpinionViewInt1 = null;
        java.lang.String articleGetLastAuthorImageeditorOpinionViewEditorPhotoUrl = null;
        int stylemTextColorTextViewTextColorInt = 0;
        java.lang.String article1GetSectionName = null;
        com.daltavel.inkstone.component.articles.NodeHeaderCellStyle style = null;
        java.lang.String article1GetPhotoCaption = null;
        java.lang.String article2GetHeaderImageUrl = null;
        java.lang.String article0GetTitle = null;
        int articleGetHeaderHeightCaptionViewViewLeftMarginInt = 0;

        // Both masks are 0x3, so a new article, a field change or the initial bind all read the
        // same eleven getters; there is no finer split by field.
        if ((dirtyFlags & 0x3L) != 0) {
                if (article != null) {
                    // read article.headerThumbnailUrl
                    articleGetHeaderThumbnailUrl = article.getHeaderThumbnailUrl();
                    // read article.sectionName
                    article1GetSectionName = article.getSectionName();
                    // read article.description
                    article0GetDescription = article.getDisplayTitle();
                    // read article.lastAuthor
                    articleGetLastAuthoreditorOpinionViewInt1 = article.getAuthor();
                    // read article.lastAuthorImage
                    articleGetLastAuthorImageeditorOpinionViewEditorPhotoUrl = article.getAuthorImage();
                    // read article.photoCaption
                    article1GetPhotoCaption = article.getPhotoCaption();
                    // read article.headerImageUrl
                    article2GetHeaderImageUrl = article.getHeaderImageUrl();
                    // read article.headerHeight
                    articleGetHeaderHeightCaptionViewViewLeftMarginInt = article.getHeaderHeight();
                    // read article.cellStyle
                    style = article.getCellStyle();
                    // read article.title
                    article0GetTitle = article.getNodeTitle();
                    // read article.firstTextColor
                    articleGetFirstTextColoreditorOpinionViewInt0 = article.getFirstTextColor();
                }

                // A non-null article can still return a null cellStyle. In that case the headline,
                // accent background and animated title all receive color 0.
                if (style != null) {
                    // read article.cellStyle.textColor
                    stylemTextColorTextViewTextColorInt = style.getTextColor();
                }
        }
        // One style color drives headlineView's text, accentView's background drawable and
        // animatedTitle's text, so the three stay matched. Example: a style color of 0xFFCC0000
        // makes all three the same red. headerHeight is used as captionView's left margin.
        if ((dirtyFlags & 0x3L) != 0) {
            // Note the crossing: the thumbnail URL goes to imageView and the header image URL goes
            // to thumbnailView.
            ImageBindingAdapters.setThumbnailUrl(this.imageView, articleGetHeaderThumbnailUrl);
            ImageBindingAdapters.setImageUrl(this.thumbnailView, article2GetHeaderImageUrl);
            com.daltavel.inkstone.view.widget.OpinionViewBinder.setBubbleColor(this.editorOpinionView, articleGetFirstTextColoreditorOpinionViewInt0);
            // The bubble title comes from getNodeTitle, while animatedTitle below shows
            // getDisplayTitle.
            com.daltavel.inkstone.view.widget.OpinionViewBinder.setTitle(this.editorOpinionView, article0GetTitle);
            com.daltavel.inkstone.view.widget.OpinionViewBinder.setAuthorName(this.editorOpinionView, articleGetLastAuthoreditorOpinionViewInt1);
            com.daltavel.inkstone.view.widget.OpinionViewBinder.setProfilePic(this.editorOpinionView, articleGetLastAuthorImageeditorOpinionViewEditorPhotoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headlineView, article1GetSectionName);
            this.headlineView.setTextColor(stylemTextColorTextViewTextColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.accentView, android.databinding.adapters.Converters.convertColorToDrawable(stylemTextColorTextViewTextColorInt));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.animatedTitle, article0GetDescription);
            this.animatedTitle.setTextColor(stylemTextColorTextViewTextColorInt);
            ViewLayoutBindings.setLeftMargin(this.captionView, articleGetHeaderHeightCaptionViewViewLeftMarginInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, article1GetPhotoCaption);
        }
        // Start direction 1 and the click listener use no article value, so they are applied only on the
        // initial bind.
        if ((dirtyFlags & 0x2L) != 0) {
            com.daltavel.inkstone.view.widget.OpinionViewBinder.setBubbleStartDirection(this.editorOpinionView, 1);
            this.touchFeedbackLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads mArticle at click time and ignores both arguments. A null article makes the click
        // a no-op; otherwise the article's own related nid is handed back to its
        // onFromNidSelected.
        com.daltavel.inkstone.component.articles.ArticleNodeView article = mArticle;
        // article != null
        boolean articleJavaLangObjectNull = false;
        articleJavaLangObjectNull = (article) != (null);
        if (articleJavaLangObjectNull) {
            article.onFromNidSelected(article.getRelatedNid());
        }
    }
    public void setArticle(com.daltavel.inkstone.component.articles.ArticleNodeView Article) {
        // Observes the new article at local field 0, so its notifications reach onFieldChange. The
        // id 1 used below and in setVariable is the same.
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
            // Assigns instead of ORing, so only 0x2 remains. That bit still satisfies both the 0x3
            // and 0x2 checks, so a full bind follows.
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
        // Only field id 0, which data binding uses for a change of all properties, marks the
        // article dirty. Any other property notification returns false and rebinds nothing, so
        // views refresh only on that signal or on a new article.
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
