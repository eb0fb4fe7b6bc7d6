/*
 * Binds an ArticleCardModel onto a card with a caption title, a thumbnail, a description subtitle,
 * a divider and a background container, and sends thumbnail clicks back to the model. setStory and
 * all-properties changes set bit 0x1, and invalidateAll sets 0x2. executeBindings rereads every
 * model value when either bit is set, but attaches the click listener only on a 0x2 full rebind.
 * Text, divider and background colors and the text gravity come from the ImageNodeCellStyle
 * returned by buildStyle(). The subtitle's side margins depend on whether the card is full width.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.component.articles.cell.ImageNodeCellStyle;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public class ArticleSummaryBinding2 extends TextImageBindingBase implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 5, the FrameLayout passed to the superclass as container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231069, 5);
    }
    // views
    private final ConstraintLayout container2;
    /**
     * Its background uses the style's text color and its gravity the caption gravity, so it
     * follows the text styling rather than the card background.
     */
    private final View divider;
    // listeners
    private final View.OnClickListener mCallback2;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    /**
     * Builds a 6-slot bindings array: 0 is the root ConstraintLayout, 1 the divider, 2 the title,
     * 3 the subtitle, 4 the thumbnail and 5 the FrameLayout.
     */
    public ArticleSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Creates the click listener once, with this binding as handler, before invalidateAll, so the
     * first full bind can attach it.
     */
    private ArticleSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SelectableTextView) bindings[2]
            , (SimpleDraweeView) bindings[4]
            , (SelectableTextView) bindings[3]
            , (FrameLayout) bindings[5]
            );
        this.title.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitle.setTag(null);
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. executeBindings tests content against mask 0x3, so this one bit both
     * rebinds all model values and reattaches the thumbnail listener.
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
     * Only variable id 28 is accepted, as an ArticleCardModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setStory((ArticleCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and subscribes to it as local field 0, then sets bit 0x1. That bit
     * refreshes the content but leaves the attached listener in place.
     */
    public void setStory(ArticleCardModel Story) {
        updateRegistration(0, (android.databinding.Observable) Story);
        this.story = Story;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStory((ArticleCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to property id 0, the all-properties change. Changes to single properties of the
     * model set no bit and return false, so they do not refresh the card.
     */
    private boolean onChangeStory(ArticleCardModel Story, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. When Story is null, the content pass binds
     * null text and image url, zero colors, gravity and bias, a hidden title and no margins.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleCardModel Story = this.story;
        long K13ArticleCardModelLargeLongBList472310L = dirtyFlags & 0x3L;
        float K88StoryLargeDimenstory_padding11float6float13float7 = 0f;
        int K13LayoutGravityInt1int = 0;
        boolean K20Variable20ViewVisibleTrue31false32K20ArticleCardModelVisible = false;
        boolean K20ArticleCardModelIsplayableboolean = false;
        String K20ArticleCardModelTitleString = null;
        String K20ArticleCardModelImageurlString = null;
        String K20ArticleCardModelAspectratioString = null;
        int K20ArticleCardModelConstraintbiasInt3int = 0;
        String K20ArticleCardModelSubtitleString = null;
        int K13LayoutTextcolorInt17int = 0;
        int K13LayoutBackgroundcolorInt14int = 0;
        float K88StoryLargeDimenarticle_content_padding2float8 = 0f;
        if (K13ArticleCardModelLargeLongBList472310L != 0) {
            boolean K13ArticleCardModelLargeVarInternalboolean = false;
            ImageNodeCellStyle K13ArticleCardModelLayoutObject = null;
            if (Story != null) {
                // read Story.large
                K13ArticleCardModelLargeVarInternalboolean = Story.isFullWidth();
                // read Story.buildStyle()
                K13ArticleCardModelLayoutObject = Story.buildStyle();
                // read Story.visible
                K20Variable20ViewVisibleTrue31false32K20ArticleCardModelVisible = Story.hasCaption();
                // read Story.playable
                K20ArticleCardModelIsplayableboolean = Story.shouldExpandImage();
                // read Story.imageUrl
                K20ArticleCardModelImageurlString = Story.getTag();
                // read Story.aspectRatio
                K20ArticleCardModelAspectratioString = Story.getSizeKey();
                // read Story.constraintBias
                K20ArticleCardModelConstraintbiasInt3int = Story.getImageHeight();
                // read Story.subtitle
                K20ArticleCardModelSubtitleString = Story.getDescriptionText();
                // read Story.title
                K20ArticleCardModelTitleString = Story.getCaptionText();
            }
            if (K13ArticleCardModelLargeLongBList472310L != 0) {
                if (K13ArticleCardModelLargeVarInternalboolean) {
                    dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                else {
                    dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
            }
            // Only full-width cards get side margins on the subtitle, with left and right read
            // from two separate dimensions. Other cards get 0f on both sides, which clears margins
            // left by a previous full-width card.
            if(K13ArticleCardModelLargeVarInternalboolean) {
                K88StoryLargeDimenarticle_content_padding2float8 = this.subtitle.getResources().getDimension(2131099917);
                K88StoryLargeDimenstory_padding11float6float13float7 = this.subtitle.getResources().getDimension(2131099916);
            }

            // A null style leaves gravity, text color and background at 0, so text is drawn in the
            // transparent color 0 and the container gets a drawable made from color 0.
            if (K13ArticleCardModelLayoutObject != null) {
                // read Story.buildStyle().captionGravity
                K13LayoutGravityInt1int = K13ArticleCardModelLayoutObject.getCaptionGravity();
                // read Story.buildStyle().bgColor
                K13LayoutBackgroundcolorInt14int = K13ArticleCardModelLayoutObject.getBgColor();
                // read Story.buildStyle().textColor
                K13LayoutTextcolorInt17int = K13ArticleCardModelLayoutObject.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.title.setGravity(K13LayoutGravityInt1int);
            TextViewBindingAdapter.setText(this.title, K20ArticleCardModelTitleString);
            this.title.setTextColor(K13LayoutTextcolorInt17int);
            // Only the title's visibility is bound, from hasCaption().
            ViewVisibilityBindings.setVisible(this.title, K20Variable20ViewVisibleTrue31false32K20ArticleCardModelVisible);
            ViewLayoutBindings.setAspectRatio(this.thumbnail, K20ArticleCardModelAspectratioString);
            ViewLayoutBindings.setConstraintBias(this.thumbnail, K20ArticleCardModelConstraintbiasInt3int);
            // The url passed to the image adapter comes from getTag(), and shouldExpandImage() is
            // passed as its playable flag.
            ImageBindingAdapters.setImageUrlPlayable(this.thumbnail, K20ArticleCardModelImageurlString, K20ArticleCardModelIsplayableboolean);
            ViewLayoutBindings.setLeftMargin(this.subtitle, K88StoryLargeDimenarticle_content_padding2float8);
            ViewLayoutBindings.setRightMargin(this.subtitle, K88StoryLargeDimenstory_padding11float6float13float7);
            this.subtitle.setGravity(K13LayoutGravityInt1int);
            TextViewBindingAdapter.setText(this.subtitle, K20ArticleCardModelSubtitleString);
            this.subtitle.setTextColor(K13LayoutTextcolorInt17int);
            ViewBindingAdapter.setBackground(this.container2, Converters.convertColorToDrawable(K13LayoutBackgroundcolorInt14int));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(K13LayoutTextcolorInt17int));
            ViewLayoutBindings.setGravity(this.divider, K13LayoutGravityInt1int);
        }
        // The listener looks up the story only at click time, so it needs attaching only on full
        // rebinds, not after each setStory.
        if ((dirtyFlags & 0x2L) != 0) {

            this.thumbnail.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Resolves the story when the click happens. With no story set the click does nothing;
        // otherwise the clicked view goes to onImageView.
        ArticleCardModel Story = this.story;
        if (Story != null) {
            Story.onImageView(view);
        }
    }
}
