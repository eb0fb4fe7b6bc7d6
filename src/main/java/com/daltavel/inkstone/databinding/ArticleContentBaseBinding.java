/*
 * Declares an abstract data-binding base that exposes the views of an article content layout as
 * public final fields and holds one ArticleInfoView variable, mItem, for subclasses to bind. Its
 * only behavior is the constructor: a concrete binding locates the views and passes them in, and
 * this class forwards the component, root and observable-slot count to ViewDataBinding before
 * storing each view.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleContentBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.Button actionButton;
    public final com.daltavel.inkstone.view.widget.SelectableTextView bodyTextView;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView titleView;
    public final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView sourceView;
    public final android.view.View dividerView;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    public final android.widget.Button thirdButton;
    public final android.widget.Button fourthButton;
    // variables
    protected com.daltavel.inkstone.component.articles.ArticleInfoView mItem;

    /**
     * Views are taken by position, so a subclass must pass them in exactly this order; several
     * parameters share a type (five Buttons, several TextViews), so swapping two of them still
     * compiles but binds the wrong view.
     */
    protected ArticleContentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button actionButton
        , com.daltavel.inkstone.view.widget.SelectableTextView bodyTextView
        , android.widget.RelativeLayout headerLayout
        , android.widget.RelativeLayout footerLayout
        , android.widget.TextView titleView
        , com.facebook.drawee.view.SimpleDraweeView thumbnailView
        , android.widget.TextView dateView
        , android.widget.TextView sourceView
        , android.view.View dividerView
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , com.google.android.flexbox.FlexboxLayout tagsLayout
        , android.widget.Button thirdButton
        , android.widget.Button fourthButton
        ) {
        // The ViewDataBinding constructor runs first, as Java requires; localFieldCount sizes the
        // slots the base uses to track observable variables, so it must cover every slot a
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.bodyTextView = bodyTextView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.dateView = dateView;
        this.sourceView = sourceView;
        this.dividerView = dividerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tagsLayout = tagsLayout;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
