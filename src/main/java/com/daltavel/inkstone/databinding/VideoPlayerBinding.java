/*
 * Abstract base for an inline video cell. It keeps a drawee thumbnail, an action button, a
 * progress bar, a player view and its frame container in public final fields, plus a protected
 * InlineVideoView model for a subclass to set and bind. The constructor passes root and local
 * field count to ViewDataBinding, and the parameter order fixes which supplied view lands in which
 * field.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.daltavel.inkstone.component.articles.cell.InlineVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final SimpleDraweeView thumbnail;
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final SimpleExoPlayerView playerView;
    public final FrameLayout playerContainer;
    protected InlineVideoView video;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView thumbnail
        , Button actionButton
        , ProgressBar progressBar
        , SimpleExoPlayerView playerView
        , FrameLayout playerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
    }

}
