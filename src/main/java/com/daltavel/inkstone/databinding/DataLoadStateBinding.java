/*
 * Binds one LoadState object to a seven-view loading and error panel: a root LinearLayout, an
 * animation, message text, an error image, a progress bar, a retry button and empty text.
 * setLoadState stores the state, marks it dirty and requests a rebind. executeBindings then reads
 * every property once and pushes padding, visibility, text resources, animation sources and colors
 * to the views. No observer is registered on the state, so the views refresh only on a new
 * setLoadState call or on invalidateAll.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.TextViewBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.DataLoadStateView;

public class DataLoadStateBinding extends LoadStateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    public DataLoadStateBinding(DataBindingComponent component, View root) {
        // Seven slots: index 0 is the root layout, and 1 to 6 are the child views handed to the
        // base class.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private DataLoadStateBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local field slots, so nothing is observed. The base class takes views in its own
        // parameter order, so the indices are not sequential: bindings[3] becomes loadingAnimation
        // and bindings[1] becomes the progress bar.
        super(component, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (br.com.simplepass.loading_button_lib.customViews.CircularProgressButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on all seven views, root included, before setRootTag marks the root.
        this.loadingAnimation.setTag(null);
        this.messageText.setTag(null);
        this.errorImage.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit so the first pass sets every view, even with a null
        // state.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigning is enough here, because executeBindings only tests the two low bits
                // together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set; only executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts only this variable id; any other id returns false.
            if (44 == variableId) {
                setLoadState((DataLoadStateView.LoadState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLoadState(DataLoadStateView.LoadState LoadState) {
        // The state is stored without updateRegistration, so later changes inside the same object
        // are not seen until this setter runs again.
        this.loadState = LoadState;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a pass in progress cannot clear
            // it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; a setLoadState that runs after this
            // point leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loadState
        com.daltavel.inkstone.view.widget.DataLoadStateView.LoadState loadState = this.loadState;
        // padding of the root layout, zero when loadState.isNoPadding()
        float rootPadding = 0f;
        // loadState.isShowError()
        boolean loadStateIsShowError = false;
        // loadState.isShowRetry()
        boolean loadStateIsShowRetry = false;
        // loadState.getRetryText()
        java.lang.Integer loadStateRetryText = null;
        // loadState.isShowProgress()
        boolean loadStateIsShowProgress = false;
        // loadState.getLoadingUrl()
        java.lang.String loadStateLoadingUrl = null;
        // loadState.isShowText()
        boolean loadStateIsShowText = false;
        // loadState.isShowLoading()
        boolean loadStateIsShowLoading = false;
        // loadState.getErrorImageRes()
        java.lang.Integer loadStateErrorImageRes = null;
        // loadState.isNoPadding()
        boolean loadStateIsNoPadding = false;
        // loadState.getMessageRes()
        java.lang.Integer loadStateMessageRes = null;
        // loadState.getLoadingFileName()
        java.lang.String loadStateLoadingFileName = null;
        // loadState.isIsLight()
        boolean loadStateIsIsLight = false;
        // colors picked from loadState.isIsLight()
        int messageTextColor = 0;
        int emptyTextColor = 0;
        int progressTintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state every flag stays false and every reference stays null. All six
                // setVisible calls then receive false, the padding is still applied, and the
                // second color resource is used.
                if (loadState != null) {
                    loadStateIsShowError = loadState.isShowError();
                    loadStateIsShowRetry = loadState.isShowRetry();
                    loadStateRetryText = loadState.getRetryText();
                    loadStateIsShowProgress = loadState.isShowProgress();
                    loadStateLoadingUrl = loadState.getLoadingUrl();
                    loadStateIsShowText = loadState.isShowText();
                    loadStateIsShowLoading = loadState.isShowLoading();
                    loadStateErrorImageRes = loadState.getErrorImageRes();
                    loadStateIsNoPadding = loadState.isNoPadding();
                    loadStateMessageRes = loadState.getMessageRes();
                    loadStateLoadingFileName = loadState.getLoadingFileName();
                    loadStateIsIsLight = loadState.isIsLight();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(loadStateIsNoPadding) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(loadStateIsIsLight) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: isNoPadding() false reads one dimension resource for both left and
                // right padding; true leaves both at 0.
                if (!loadStateIsNoPadding) {
                    rootPadding = rootLayout.getResources().getDimension(2131099956);
                }
                // All three colors depend on one choice: isIsLight() true takes the first color
                // resource for the progress tint and both texts, and false takes the second.
                progressTintColor = ((loadStateIsIsLight) ? (getColorFromResource(progressBar, 2131034207)) : (getColorFromResource(progressBar, 2131034377)));
                emptyTextColor = ((loadStateIsIsLight) ? (getColorFromResource(emptyText, 2131034207)) : (getColorFromResource(emptyText, 2131034377)));
                messageTextColor = ((loadStateIsIsLight) ? (getColorFromResource(messageText, 2131034207)) : (getColorFromResource(messageText, 2131034377)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.rootLayout, rootPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rootLayout, rootPadding);
            // On every pass the URL is applied before the file name, null values included.
            ImageBindingAdapters.setLottieUrl(this.loadingAnimation, loadStateLoadingUrl);
            ImageBindingAdapters.setLottieFileName(this.loadingAnimation, loadStateLoadingFileName);
            ViewVisibilityBindings.setVisible(this.loadingAnimation, loadStateIsShowLoading);
            this.messageText.setTextColor(messageTextColor);
            // messageText and emptyText share the isShowText() visibility.
            ViewVisibilityBindings.setVisible(this.messageText, loadStateIsShowText);
            TextViewBindings.setTextRes(this.messageText, loadStateMessageRes);
            ImageBindingAdapters.setImageRes(this.errorImage, loadStateErrorImageRes);
            ViewVisibilityBindings.setVisible(this.errorImage, loadStateIsShowError);
            ViewVisibilityBindings.setVisible(this.progressBar, loadStateIsShowProgress);
            ViewVisibilityBindings.setVisible(this.retryButton, loadStateIsShowRetry);
            this.emptyText.setTextColor(emptyTextColor);
            ViewVisibilityBindings.setVisible(this.emptyText, loadStateIsShowText);
            // The retry button's label comes from an Integer resource id, which is null when the
            // state is null.
            TextViewBindings.setTextRes(this.retryButton, loadStateRetryText);
            // setIndeterminateTintList exists only from API 21, so on older devices the bar keeps
            // its default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(progressTintColor));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is nothing to react to.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
