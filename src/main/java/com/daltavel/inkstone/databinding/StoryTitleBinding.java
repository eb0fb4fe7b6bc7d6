/*
 * Binds an ArticleCardModel onto a card that shows a caption title over a thumbnail inside a
 * background container, and sends thumbnail clicks to the model's onImageView. setStory and
 * all-properties changes set bit 0x1, and invalidateAll sets 0x2. executeBindings rereads all
 * values on either bit but attaches the click listener only for 0x2. Background and text colors
 * come from the model's buildStyle() result, and full-width cards get equal left and right margins
 * on the title.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.component.articles.cell.ImageNodeCellStyle;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public class StoryTitleBinding extends ArticleImageTextBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-based lookup; the three views are found by binding index.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout container;
    // listeners
    private final View.OnClickListener mCallback1;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root ConstraintLayout, 1 the thumbnail and 2 the title. The superclass
     * constructor takes the title first, so the slot order is swapped there.
     */
    public StoryTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Creates the click listener once, with this binding as handler, before invalidateAll, so the
     * first full bind attaches it.
     */
    private StoryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SelectableTextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        this.title.setTag(null);
        this.thumbnail.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone passes both the content mask 0x3 and the listener check, so a full rebind
     * refreshes everything.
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
     * Stores the model in article, subscribes to it as local field 0, sets bit 0x1 and announces
     * variable 28 before requesting a rebind.
     */
    public void setStory(ArticleCardModel Story) {
        updateRegistration(0, (android.databinding.Observable) Story);
        this.article = Story;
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
     * Only property id 0, the all-properties change, marks the card dirty; any other id returns
     * false.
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
     * Snapshots and clears the flags under the lock. With a null story, the title binds null text,
     * zero margins and color, and hidden visibility, and the thumbnail gets a null url and zero
     * bias.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleCardModel Story = this.article;
        long K13ArticleCardModelLargeLongBList24215L = dirtyFlags & 0x3L;
        float K13ArticleCardModelLargeBfloat1float2float3 = 0;
        String K20ArticleCardModelImageurlString = null;
        int K13LayoutTextcolorInt10int = 0;
        String K20ArticleCardModelAspectratioString = null;
        int K20ArticleCardModelConstraintbiasInt34int = 0;
        boolean K20Variable20ViewVisibleTrue31false32K20ArticleCardModelVisible = false;
        boolean K20ArticleCardModelIsplayableboolean = false;
        String K20ArticleCardModelTitleString = null;
        int K13LayoutBackgroundcolorInt9int = 0;
        if (K13ArticleCardModelLargeLongBList24215L != 0) {
            boolean K13ArticleCardModelLargeVarInternalboolean = false;
            ImageNodeCellStyle K13ArticleCardModelLayoutObject = null;
            if (Story != null) {
                // read Story.imageUrl
                K20ArticleCardModelImageurlString = Story.getTag();
                // read Story.aspectRatio
                K20ArticleCardModelAspectratioString = Story.getSizeKey();
                // read Story.constraintBias
                K20ArticleCardModelConstraintbiasInt34int = Story.getImageHeight();
                // read Story.large
                K13ArticleCardModelLargeVarInternalboolean = Story.isFullWidth();
                // read Story.buildStyle()
                K13ArticleCardModelLayoutObject = Story.buildStyle();
                // read Story.visible
                K20Variable20ViewVisibleTrue31false32K20ArticleCardModelVisible = Story.hasCaption();
                // read Story.playable
                K20ArticleCardModelIsplayableboolean = Story.shouldExpandImage();
                // read Story.title
                K20ArticleCardModelTitleString = Story.getCaptionText();
            }
            if (K13ArticleCardModelLargeLongBList24215L != 0) {
                if (K13ArticleCardModelLargeVarInternalboolean) {
                    dirtyFlags |= 0x8L;
                    }
                else {
                    dirtyFlags |= 0x4L;
                    }
            }
            // Full-width cards use one dimension for both title margins. Other cards get 0f on
            // both sides, which clears margins left by a previously bound full-width card.
            if(K13ArticleCardModelLargeVarInternalboolean) {
                K13ArticleCardModelLargeBfloat1float2float3 = this.title.getResources().getDimension(2131099912);
            }

            // A null style leaves both colors at 0, so the container background becomes a drawable
            // made from color 0.
            if (K13ArticleCardModelLayoutObject != null) {
                // read Story.buildStyle().bgColor
                K13LayoutBackgroundcolorInt9int = K13ArticleCardModelLayoutObject.getBgColor();
                // read Story.buildStyle().textColor
                K13LayoutTextcolorInt10int = K13ArticleCardModelLayoutObject.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewLayoutBindings.setLeftMargin(this.title, K13ArticleCardModelLargeBfloat1float2float3);
            ViewLayoutBindings.setRightMargin(this.title, K13ArticleCardModelLargeBfloat1float2float3);
            TextViewBindingAdapter.setText(this.title, K20ArticleCardModelTitleString);
            this.title.setTextColor(K13LayoutTextcolorInt10int);
            // Visibility of the title follows hasCaption().
            ViewVisibilityBindings.setVisible(this.title, K20Variable20ViewVisibleTrue31false32K20ArticleCardModelVisible);
            ViewLayoutBindings.setAspectRatio(this.thumbnail, K20ArticleCardModelAspectratioString);
            ViewLayoutBindings.setConstraintBias(this.thumbnail, K20ArticleCardModelConstraintbiasInt34int);
            ImageBindingAdapters.setImageUrlPlayable(this.thumbnail, K20ArticleCardModelImageurlString, K20ArticleCardModelIsplayableboolean);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(K13LayoutBackgroundcolorInt9int));
        }
        // The callback reads article at click time, so it only needs attaching on full rebinds.
        if ((dirtyFlags & 0x2L) != 0) {

            this.thumbnail.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View item) {
        // Resolves the model when the click happens; with none set, nothing is called.
        ArticleCardModel Story = this.article;
        if (Story != null) {
            Story.onImageView(item);
        }
    }
}
