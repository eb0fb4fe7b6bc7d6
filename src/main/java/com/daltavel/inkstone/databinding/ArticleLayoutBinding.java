/*
 * Holds final references to the sixteen views of an article layout, plus a protected presenter
 * field, for a concrete subclass to fill in. The constructor only stores the views it is given and
 * passes the binding component, root and local field count to ViewDataBinding. Nothing here reads
 * the views or sets the presenter.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.ArticleNodeView;
import com.daltavel.inkstone.view.widget.LineAnimatedTextView;
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout;

/**
 * Abstract, so an instance exists only through a subclass that finds the views and passes them in.
 */
public abstract class ArticleLayoutBinding extends ViewDataBinding {

    public final TextView titleText;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final SimpleDraweeView coverImage;
    public final SimpleDraweeView thumbnail;
    public final View divider;
    public final TouchDownFeedBackLayout shareButton;
    public final TextView shareLabel;
    public final RelativeLayout headerLayout;
    public final LottieAnimationView loadingAnimation;
    public final TouchDownFeedBackLayout bookmarkButton;
    public final TextView bookmarkLabel;
    public final View spacer;
    public final LineAnimatedTextView headline;
    public final TextView subtitle;
    public final LineAnimatedTextView summary;
    /**
     * Has no setter in this class and starts null.
     */
    protected ArticleNodeView presenter;

    protected ArticleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, FrameLayout leftContainer, FrameLayout rightContainer,
        SimpleDraweeView coverImage, SimpleDraweeView thumbnail, View divider,
        TouchDownFeedBackLayout shareButton, TextView shareLabel, RelativeLayout headerLayout,
        LottieAnimationView loadingAnimation, TouchDownFeedBackLayout bookmarkButton,
        TextView bookmarkLabel, View spacer, LineAnimatedTextView headline, TextView subtitle,
        LineAnimatedTextView summary) {
        // The super call must come first. Each assignment after it fixes a view reference for the
        // life of the binding, since every view field is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.coverImage = coverImage;
        this.thumbnail = thumbnail;
        this.divider = divider;
        this.shareButton = shareButton;
        this.shareLabel = shareLabel;
        this.headerLayout = headerLayout;
        this.loadingAnimation = loadingAnimation;
        this.bookmarkButton = bookmarkButton;
        this.bookmarkLabel = bookmarkLabel;
        this.spacer = spacer;
        this.headline = headline;
        this.subtitle = subtitle;
        this.summary = summary;
    }
}
