/*
 * Binds an ArticleInfoView to a header layout made of a root RelativeLayout, three TextViews and a
 * SimpleDraweeView. setArticle, reached directly or through setVariable, stores the article,
 * registers for its change notifications, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2 instead. The data-binding framework later calls executeBindings, which reads the
 * article once and pushes text, colors, visibility and the image URL to the views. mDirtyFlags is
 * the shared state, and every method here that touches it does so under synchronized(this).
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ArticleHeaderBinding3 extends ArticleHeaderBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ArticleHeaderBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: mapBindings puts the root layout in index 0 and the tagged child views in 1
        // to 4; sViewsWithIds is null, so no view is found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleHeaderBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot, index 0, that setArticle
        // registers; bindings[3], [2], [4] and [1] become subtitle, title, time and thumbnail in
        // that order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Clears the marker tag that mapBindings used to find each view, so it does not stay on
        // the view.
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.thumbnailView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ends construction with a full pass queued, so the views receive their default values
        // even before any article is set.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs: the field starts as all ones, and setting exactly 0x2 marks a full
     * refresh, which executeBindings treats like a variable change because it tests the mask 0x3.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones start value; sIncludes is
        // null, so there are no included bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted, the same id setArticle notifies; any other id returns
        // false, and a value of the wrong type makes the cast throw ClassCastException.
        if (43 == variableId) {
            setArticle((com.daltavel.inkstone.component.articles.ArticleInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the article registered in setArticle, the only slot this binding uses.
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((com.daltavel.inkstone.component.articles.ArticleInfoView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticle(com.daltavel.inkstone.component.articles.ArticleInfoView Article, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data-binding id for a change to the whole object; only that case
            // sets bit 0x1 and returns true, which makes the framework schedule a rebind, while a
            // change to one named property returns false and leaves the views alone.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    public void setArticle(com.daltavel.inkstone.component.articles.ArticleInfoView Article) {
        // Registering before storing moves the change listener from any previous article to this
        // one; a non-Observable argument fails the cast with ClassCastException, while null passes
        // it.
        updateRegistration(0, (android.databinding.Observable) Article);
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 43 changed, then queues a rebind instead
        // of binding immediately.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock, so a change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean authorVisible = false;
        com.daltavel.inkstone.component.articles.ArticleInfoView article = mArticle;
        int textColor = 0;
        java.lang.String imageUrl = null;
        com.daltavel.inkstone.component.articles.NodeMetaCellStyle metaCellStyle = null;
        boolean nodeImageAndroidDatabindingORxSimpleDraweeBindingAuthorImageUrlVisible = false;
        boolean sourceVisibleDateVisible = false;
        boolean dateVisible = false;

        java.lang.String publishedTime = null;
        android.text.SpannableString spannableString = null;
        // With a null article every local keeps its default: null text, color 0 (fully
        // transparent) and false for each visibility flag.
        if ((dirtyFlags & 0x3L) != 0) {

                if (article != null) {
                    // read article.spannableAuthor
                    spannableString = article.getAuthorSpannableString();
                    // read article.authorVisible
                    authorVisible = article.isAuthorVisible();
                    // read article.metaCellStyle
                    metaCellStyle = article.getMetaCellStyle();
                    // read article.authorImageUrl
                    imageUrl = article.getAuthorImageUrl();
                    // read article.formattedDate
                    publishedTime = article.getFormattedDate();
                    // read article.hasMetaInfo
                    dateVisible = article.getHasMetaInfo();
                    // read article.hasAuthorImage
                    nodeImageAndroidDatabindingORxSimpleDraweeBindingAuthorImageUrlVisible = article.getHasAuthorImage();
                    // read article.hasCategories
                    sourceVisibleDateVisible = article.getHasCategories();
                }
            if((dirtyFlags& 0x3L) != 0) {
                // textColor comes from the meta cell style, so a non-null article with a null
                // style still shows its author text, but in color 0.
                if(metaCellStyle != null) {
                    // read article.metaCellStyle.textColor
                    textColor = metaCellStyle.getTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, spannableString);
            this.subtitleView.setTextColor(textColor);
            // Subtitle and title both take their visibility from getHasCategories and share the
            // style's text color; only the subtitle's text is set here.
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.subtitleView, sourceVisibleDateVisible);
            this.titleView.setTextColor(textColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.titleView, sourceVisibleDateVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, publishedTime);
            // The thumbnail's visibility follows getHasAuthorImage, and its image is loaded from
            // the author image URL, with authorVisible and dateVisible passed through to
            // ImageBindingAdapters.setImageUrl.
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.thumbnailView, nodeImageAndroidDatabindingORxSimpleDraweeBindingAuthorImageUrlVisible);
            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrl(this.thumbnailView, imageUrl, authorVisible, dateVisible);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
