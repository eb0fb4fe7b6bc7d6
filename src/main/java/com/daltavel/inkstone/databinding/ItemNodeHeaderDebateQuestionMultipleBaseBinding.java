/*
 * Abstract holder for the debate question cell that shows two opinions. It stores final references
 * to the header and thumbnail images and their containers, and to two opinion views, each with its
 * own touch layout. It also holds text views for the title, section, description and photo
 * caption, the layout and divider views, and a protected article that the subclass binds from. The
 * constructor only copies each parameter into its field.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gigamole.library.ShadowLayout;
import com.daltavel.inkstone.component.articles.ArticleNodeView;
import com.daltavel.inkstone.view.widget.HeaderCompactEditorOpinionView;
import com.daltavel.inkstone.view.widget.LineAnimatedTextView;
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout;

public abstract class ItemNodeHeaderDebateQuestionMultipleBaseBinding extends ViewDataBinding {
    public final View colorView;
    public final LineAnimatedTextView descriptionText;
    public final View dividerView;
    public final SimpleDraweeView headerImage;
    public final FrameLayout imageContainer;
    /**
     * Each opinion view is paired with a touch layout of the same order. The subclass attaches its
     * click listeners to the touch layouts, not to the opinion views.
     */
    public final HeaderCompactEditorOpinionView firstOpinionView;
    public final TouchDownFeedBackLayout firstTouchLayout;
    public final TextView photoCaptionText;
    public final RelativeLayout rootLayout;
    public final LinearLayout secondContainer;
    public final HeaderCompactEditorOpinionView secondOpinionView;
    public final TouchDownFeedBackLayout secondTouchLayout;
    public final TextView sectionNameText;
    public final FrameLayout thumbnailContainer;
    public final SimpleDraweeView thumbnailImage;
    public final TextView titleText;
    public final LinearLayout contentContainer;
    public final ShadowLayout shadowLayout;
    /**
     * Left null here; the subclass's setter assigns it, and executeBindings reads it.
     */
    protected ArticleNodeView article;

    /**
     * Parameter order differs from field order, so callers must follow the parameter list: title
     * first, then thumbnailContainer, imageContainer and so on. Some parameters are renamed:
     * divider becomes dividerView, root becomes rootLayout and photoCaption becomes
     * photoCaptionText.
     */
    protected ItemNodeHeaderDebateQuestionMultipleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title, FrameLayout thumbnailContainer, FrameLayout imageContainer, SimpleDraweeView thumbnailImage, SimpleDraweeView headerImage, HeaderCompactEditorOpinionView firstOpinionView, TouchDownFeedBackLayout firstTouchLayout, ShadowLayout shadowLayout, LinearLayout contentContainer, View divider, HeaderCompactEditorOpinionView secondOpinionView, TouchDownFeedBackLayout secondTouchLayout
            , RelativeLayout root, TextView sectionName, View colorView, LineAnimatedTextView description, LinearLayout secondContainer, TextView photoCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.thumbnailContainer = thumbnailContainer;
        this.imageContainer = imageContainer;
        this.thumbnailImage = thumbnailImage;
        this.headerImage = headerImage;
        this.firstOpinionView = firstOpinionView;
        this.firstTouchLayout = firstTouchLayout;
        this.shadowLayout = shadowLayout;
        this.contentContainer = contentContainer;
        this.dividerView = divider;
        this.secondOpinionView = secondOpinionView;
        this.secondTouchLayout = secondTouchLayout;
        this.rootLayout = root;
        this.sectionNameText = sectionName;
        this.colorView = colorView;
        this.descriptionText = description;
        this.secondContainer = secondContainer;
        this.photoCaptionText = photoCaption;
    }
}
