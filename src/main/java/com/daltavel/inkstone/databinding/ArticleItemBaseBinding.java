/*
 * Holds the views of an article list item as public final fields, filled once by the protected
 * constructor from views that a concrete subclass has already located. The constructor gives
 * ViewDataBinding the binding component, root and observed-field count before storing the eleven
 * views. The protected article field is where a subclass keeps the bound ArticleNodeView; it is
 * not assigned in this class.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.ArticleNodeView;

public abstract class ArticleItemBaseBinding extends ViewDataBinding {

    public final TextView title;

    public final com.daltavel.inkstone.view.widget.BubbleView bubble;

    public final FrameLayout thumbFrame;

    public final FrameLayout badgeFrame;

    public final SimpleDraweeView thumbnail;

    public final SimpleDraweeView avatar;

    public final View divider;

    public final RelativeLayout contentLayout;

    public final TextView subtitle;

    public final com.daltavel.inkstone.view.widget.LineAnimatedTextView animatedTitle;

    public final TextView summary;

    protected ArticleNodeView article;

    /**
     * Arguments are stored by position; thumbnail and avatar are both SimpleDraweeView, and title,
     * subtitle and summary are all TextView, so swapping any two still compiles but wires the
     * wrong view.
     */
    protected ArticleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, com.daltavel.inkstone.view.widget.BubbleView bubble, FrameLayout thumbFrame,
        FrameLayout badgeFrame, SimpleDraweeView thumbnail, SimpleDraweeView avatar, View divider,
        RelativeLayout contentLayout, TextView subtitle, com.daltavel.inkstone.view.widget.LineAnimatedTextView animatedTitle,
        TextView summary) {
        // _localFieldCount sizes ViewDataBinding's table of observed objects; ArticleItemBinding
        // passes 1 for its single article.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.bubble = bubble;
        this.thumbFrame = thumbFrame;
        this.badgeFrame = badgeFrame;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.animatedTitle = animatedTitle;
        this.summary = summary;
    }
}
