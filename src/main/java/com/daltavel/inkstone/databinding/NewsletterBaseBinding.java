/*
 * Holds the seven views of the newsletter cell and the protected footer model that
 * NewsletterBinding sets and reads. The constructor only passes the component, root and local
 * field count up and stores each view; it binds nothing itself.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView;
import com.daltavel.inkstone.view.widget.NewsletterInputView;

public abstract class NewsletterBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final View topDivider;
    public final View bottomDivider;
    public final View lineView;
    public final TextView messageText;
    public final NewsletterInputView newsletterInput;
    /**
     * Starts null; NewsletterBinding.setFooter assigns it, and executeBindings there treats null
     * as all defaults.
     */
    protected InlineNewsletterNodeView footer;

    protected NewsletterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, View topDivider, View bottomDivider,
        View lineView, TextView messageText, NewsletterInputView newsletterInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.lineView = lineView;
        this.messageText = messageText;
        this.newsletterInput = newsletterInput;
    }
}
