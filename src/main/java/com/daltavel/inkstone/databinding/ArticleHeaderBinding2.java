/*
 * Abstract binding for an article header layout: it holds fifteen view references in final public
 * fields and the bound ArticleNodeView in mArticle. The constructor hands the component, root and
 * observable field count to ViewDataBinding, then stores each view argument in its matching field.
 * A subclass supplies the views and fills them from mArticle.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleHeaderBinding2 extends ViewDataBinding {

    public final android.widget.TextView sectionLabel;
    public final android.widget.FrameLayout firstFrame;
    public final android.widget.FrameLayout secondFrame;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    public final com.gigamole.library.ShadowLayout shadowLayout;
    public final android.view.View divider;
    public final com.daltavel.inkstone.view.widget.HeaderCompactEditorOpinionView editorOpinionView;
    public final com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout touchFeedbackLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView headlineView;
    public final android.view.View accentView;
    public final com.daltavel.inkstone.view.widget.LineAnimatedTextView animatedTitle;
    public final android.widget.TextView captionView;
    /**
     * Bound article. The subclass setter writes it, and executeBindings and onItemClick read it.
     */
    protected com.daltavel.inkstone.component.articles.ArticleNodeView mArticle;

    /**
     * _localFieldCount is the number of observable objects the subclass registers. The view
     * arguments come in field declaration order and are stored unchanged.
     */
    protected ArticleHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView sectionLabel, android.widget.FrameLayout firstFrame,
        android.widget.FrameLayout secondFrame, com.facebook.drawee.view.SimpleDraweeView imageView,
        com.facebook.drawee.view.SimpleDraweeView thumbnailView,
        com.gigamole.library.ShadowLayout shadowLayout, android.view.View divider,
        com.daltavel.inkstone.view.widget.HeaderCompactEditorOpinionView editorOpinionView,
        com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout touchFeedBackLayout,
        android.widget.LinearLayout contentLayout, android.widget.RelativeLayout rootLayout,
        android.widget.TextView headlineView, android.view.View accentView,
        com.daltavel.inkstone.view.widget.LineAnimatedTextView animatedTitle,
        android.widget.TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLabel = sectionLabel;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.shadowLayout = shadowLayout;
        this.divider = divider;
        this.editorOpinionView = editorOpinionView;
        // The parameter spelled touchFeedBackLayout is the value kept in touchFeedbackLayout.
        this.touchFeedbackLayout = touchFeedBackLayout;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.headlineView = headlineView;
        this.accentView = accentView;
        this.animatedTitle = animatedTitle;
        this.captionView = captionView;
    }
}
