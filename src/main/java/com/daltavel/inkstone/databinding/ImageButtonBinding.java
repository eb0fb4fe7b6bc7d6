/*
 * Binds an InlineVideoView onto an image with an action button, and a click on the button toggles
 * the model's playback. The image takes the model's aspect tag, its display height as constraint
 * bias, and its icon url together with the tracking title. Setting the model or an all-properties
 * change sets bit 0x1, and invalidateAll sets 0x2. Content is rebound when either bit is set,
 * while the button listener is attached only on the 0x2 pass.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.InlineVideoView;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;

public class ImageButtonBinding extends ImageButtonBindingBase implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-based lookup; all three views are reached by binding index.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout container;
    // listeners
    private final View.OnClickListener mCallback4;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    /**
     * Three slots: 0 is the root ConstraintLayout, 1 the image and 2 the action button.
     */
    public ImageButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (Button) bindings[2]
            );
        this.image.setTag(null);
        this.actionButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which falls inside the content mask 0x3 as well, so one call rebinds the
     * model values and attaches the button listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 36 is accepted, as an InlineVideoView; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setItem((InlineVideoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Subscribes to the model as local field 0 and announces variable 36. The view update is only
     * scheduled here and happens in executeBindings.
     */
    public void setItem(InlineVideoView Item) {
        updateRegistration(0, (android.databinding.Observable) Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((InlineVideoView) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 counts; other property ids return false without marking anything.
     */
    private boolean onChangeItem(InlineVideoView Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int K20InlineVideoVieDisplayheightInt23int = 0;
        InlineVideoView Item = this.item;
        long K20InlineVideoVieDisplaywidthK2031L = dirtyFlags & 0x3L;
        String K20InlineVideoVieAspecttagString = null;
        String K20InlineVideoVieVideoiconurlString = null;
        String K20InlineVideoVieTrackingtitleString = null;
        // Bits 0x1 and 0x2 both fall in mask 0x3. A null Item skips the reads, leaving a null
        // aspect tag, url and title and a zero bias, which are still pushed to the image below.
        if (K20InlineVideoVieDisplaywidthK2031L != 0 && Item != null) {
            // read Item.aspectTag
            K20InlineVideoVieAspecttagString = Item.getAspectTag();
            // read Item.displayHeight
            K20InlineVideoVieDisplayheightInt23int = Item.getDisplayHeight();
            // read Item.trackingTitle
            K20InlineVideoVieTrackingtitleString = Item.getTrackingTitle();
            // read Item.videoIconUrl
            K20InlineVideoVieVideoiconurlString = Item.getVideoIconUrl();
        }
        if (K20InlineVideoVieDisplaywidthK2031L != 0) {

            ViewLayoutBindings.setAspectRatio(this.image, K20InlineVideoVieAspecttagString);
            ViewLayoutBindings.setConstraintBias(this.image, K20InlineVideoVieDisplayheightInt23int);
            ImageBindingAdapters.setImageUrlWithTitle(this.image, K20InlineVideoVieVideoiconurlString, K20InlineVideoVieTrackingtitleString);
        }
        // The listener looks up the model at click time, so it is attached once per full rebind
        // rather than on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the model at click time; with no model set the click is ignored.
        InlineVideoView Item = this.item;
        if (Item != null) {
            Item.togglePlayback();
        }
    }
}
