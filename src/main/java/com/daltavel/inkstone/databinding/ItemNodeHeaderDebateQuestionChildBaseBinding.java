/*
 * Abstract holder for the debate question child cell. It keeps final references to the views
 * supplied by the concrete binding, plus a protected article that the subclass sets and reads
 * while binding. Parameters are stored under different field names, such as root into rootLayout
 * and sectionName into sectionNameText.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.ArticleNodeView;
import com.daltavel.inkstone.view.widget.BubbleView;

public abstract class ItemNodeHeaderDebateQuestionChildBaseBinding extends ViewDataBinding {
    public final View colorView;
    public final TextView descriptionText;
    public final BubbleView firstBubble;
    public final RelativeLayout rootLayout;
    public final BubbleView secondBubble;
    public final RelativeLayout contentLayout;
    /**
     * Left null by this constructor; the subclass's setter fills it.
     */
    protected ArticleNodeView article;
    public final TextView sectionNameText;

    protected ItemNodeHeaderDebateQuestionChildBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BubbleView firstBubble, BubbleView secondBubble, RelativeLayout root, TextView sectionName, RelativeLayout contentLayout, TextView description, View colorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBubble = firstBubble;
        this.secondBubble = secondBubble;
        this.rootLayout = root;
        this.sectionNameText = sectionName;
        this.contentLayout = contentLayout;
        this.descriptionText = description;
        this.colorView = colorView;
    }
}
