/*
 * Binds an InlineVideoView model onto a video cell, but only the thumbnail takes model data:
 * aspect ratio, constraint bias, icon url and tracking title. The player holder, player view,
 * loading bar and play button are found by view id and exposed through the base fields for other
 * code to drive. setVideo observes the model and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings clears the mask and rebinds the thumbnail on either bit.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.daltavel.inkstone.R;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.component.articles.cell.InlineVideoView;

public class VideoPlayerLayoutBinding extends VideoPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_video_cell_player_view_holder, 2);
        sViewsWithIds.put(R.id.item_video_cell_player_view, 3);
        sViewsWithIds.put(R.id.item_video_cell_player_loading, 4);
        sViewsWithIds.put(R.id.item_video_cell_play_button, 5);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VideoPlayerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, which the private constructor reads as 0 root, 1 thumbnail, and 2 to 5 from
        // the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change made during the pass marks the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InlineVideoView video = this.video;
        long videoDirtyFlags = dirtyFlags & 3L;
        int videoGetDisplayHeight = 0;
        String videoGetVideoIconUrl = null;
        String videoGetAspectTag = null;
        String videoGetTrackingTitle = null;
        // A null model leaves the ratio, url and title null and the bias 0.
        if (videoDirtyFlags != 0L) {

            if (video != null) {
                // read video.aspectTag
                videoGetAspectTag = video.getAspectTag();
                // read video.displayHeight
                videoGetDisplayHeight = video.getDisplayHeight();
                // read video.trackingTitle
                videoGetTrackingTitle = video.getTrackingTitle();
                // read video.videoIconUrl
                videoGetVideoIconUrl = video.getVideoIconUrl();
            }
        }
        if ((3L & dirtyFlags) != 0L) {

            ViewLayoutBindings.setAspectRatio(this.thumbnail, videoGetAspectTag);
            ViewLayoutBindings.setConstraintBias(this.thumbnail, videoGetDisplayHeight);
            ImageBindingAdapters.setImageUrlWithTitle(this.thumbnail, videoGetVideoIconUrl, videoGetTrackingTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 36 is the only one accepted; others return false.
        if (36 == variableId) {
            setVideo((InlineVideoView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private VideoPlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] ands) {
        super(bindingComponent, root, 1
                , (SimpleDraweeView) ands[1]
                , (Button) ands[5]
                , (ProgressBar) ands[4]
                , (SimpleExoPlayerView) ands[3]
                , (FrameLayout) ands[2]
        );
        // Only the thumbnail and root carry binding tags to clear; the other four views were found
        // by id.
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) ands[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVideo(InlineVideoView Video) {
        // Observes the model as local field 0 so its changes reach onFieldChange; the model must
        // implement Observable.
        updateRegistration(0, (android.databinding.Observable) Video);
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((InlineVideoView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideo(InlineVideoView Video, int fieldId) {
        // Field id 0, a whole-object change, sets bit 1 and returns true so a rebind follows;
        // other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
