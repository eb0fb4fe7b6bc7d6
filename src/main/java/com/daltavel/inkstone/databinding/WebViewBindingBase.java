/*
 * Abstract holder for a web cell binding. It keeps an InstagramCellView model and exposes the web
 * view, its loading container and the progress bar. A concrete binding supplies these views at
 * construction; they are final and cannot be swapped afterwards.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltavel.inkstone.component.articles.cell.InstagramCellView;
import com.daltavel.inkstone.view.widget.InkstoneWebView;

public abstract class WebViewBindingBase extends ViewDataBinding {
    // variables
    protected InstagramCellView item;
    // views
    public final InkstoneWebView webView;
    public final RelativeLayout loadingContainer;
    public final ProgressBar progressBar;


    protected WebViewBindingBase(Object bindingComponent, View root, int localFieldCount, InkstoneWebView webView, RelativeLayout loadingContainer, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
    }

}
