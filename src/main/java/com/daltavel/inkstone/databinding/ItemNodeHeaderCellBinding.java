/*
 * Binds an ArticleNodeView to the node header cell. setArticle registers the article as observed
 * slot 0, sets dirty bit 1 and requests a rebind. executeBindings then reads texts, image URLs, a
 * text color, margins and visibilities from the article and writes them to the views inherited
 * from ArticleLayoutBinding. Bit 1 marks an article change and bit 2 a full invalidation; values
 * are rebound on either bit, but the two click listeners are attached only on bit 2. Clicks on the
 * share and bookmark buttons return through onItemClick with ids 1 and 2 and are forwarded to the
 * article, if one is set.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.ArticleNodeView;
import com.daltavel.inkstone.component.articles.NodeHeaderCellStyle;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.view.widget.LineAnimatedTextView;
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout;

public class ItemNodeHeaderCellBinding extends ArticleLayoutBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 11 to 15 of the bindings array used by the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131231086, 11);
        sViewsWithIds.put(2131231085, 12);
        sViewsWithIds.put(2131231095, 13);
        sViewsWithIds.put(2131231100, 14);
        sViewsWithIds.put(2131231093, 15);
    }

    /**
     * Built in the constructor with id 1 and attached to shareButton, so its clicks reach
     * onItemClick with position 1.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Starts with all bits set. The constructor's invalidateAll turns it into 2 before any binding
     * pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built with id 2 and attached to bookmarkButton; its clicks reach onItemClick with position
     * 2.
     */
    private final View.OnClickListener secondClickListener;

    public ItemNodeHeaderCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        boolean headerType;
        long dirtyFlags;
        String sectionName;
        String headline;
        NodeHeaderCellStyle cellStyle;
        int style_textColor;
        boolean videoCaption;
        String coverUrl;
        int padding;
        String videoTitle;
        String subtitle;
        float summary;
        float dimension;
        int headerHeight;
        int bookmarkVisible;
        int shareVisible;
        String coverUrl2;
        // The flags are read and cleared under the lock, so a change flagged while the views are
        // being written sets a bit for a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleNodeView presenter = this.presenter;
        // Mask 3 covers bit 1 (article set or changed) and bit 2 (invalidateAll). With neither bit
        // set, the else branch zeroes every value and the view writes below are skipped.
        if ((dirtyFlags & 3) != 0) {
            if (presenter != null) {
                headerType = presenter.isHeaderType();
                coverUrl2 = presenter.getHeaderThumbnailUrl();
                padding = presenter.getPhotoPadding();
                videoCaption = presenter.hasVideoCaption();
                videoTitle = presenter.getVideoTitle();
                sectionName = presenter.getSectionName();
                headline = presenter.getDisplayTitle();
                subtitle = presenter.getPhotoCaption();
                coverUrl = presenter.getHeaderImageUrl();
                headerHeight = presenter.getHeaderHeight();
                cellStyle = presenter.getCellStyle();
            } else {
                headerType = false;
                coverUrl2 = null;
                padding = 0;
                videoCaption = false;
                videoTitle = null;
                sectionName = null;
                headline = null;
                subtitle = null;
                coverUrl = null;
                headerHeight = 0;
                cellStyle = null;
            }
            // cellStyle is null when there is no article or the article returns none; the text
            // color then falls back to 0.
            if (cellStyle != null) {
                style_textColor = cellStyle.getTextColor();
            } else {
                style_textColor = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                if (videoCaption) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
            // The two visibilities are always opposites, 0 (View.VISIBLE) or 8 (View.GONE). With a
            // video caption, titleText gets 8 and summary gets 0; without one, the reverse.
            int i = videoCaption ? 8 : 0;
            bookmarkVisible = videoCaption ? 0 : 8;
            // Each margin is the article's photo padding plus a dimension resource in pixels, read
            // through that view's Resources. For example, padding 10 plus a resource of 24 px
            // gives 34. The value named dimension becomes the summary margin and the one named
            // summary becomes the headline margin.
            dimension = ((float) padding) + this.summary.getResources().getDimension(2131100197);
            summary = ((float) padding) + this.headline.getResources().getDimension(2131100217);
            shareVisible = i;
        } else {
            headline = null;
            headerType = false;
            summary = 0.0F;
            dimension = 0.0F;
            bookmarkVisible = 0;
            shareVisible = 0;
            coverUrl2 = null;
            subtitle = null;
            cellStyle = null;
            videoTitle = null;
            coverUrl = null;
            headerHeight = 0;
            style_textColor = 0;
            videoCaption = false;
            padding = 0;
            sectionName = null;
        }
        // View writes run only when bit 1 or 2 was set. Image URLs go through ImageBindingAdapters
        // and the two booleans through ViewVisibilityBindings.
        if ((dirtyFlags & 3) != 0) {
            this.titleText.setVisibility(shareVisible);
            ImageBindingAdapters.setThumbnailUrl(this.coverImage, coverUrl2);
            ImageBindingAdapters.setImageUrl(this.thumbnail, coverUrl);
            ViewVisibilityBindings.setVisible(this.shareButton, videoCaption);
            ViewVisibilityBindings.setVisible(this.bookmarkButton, headerType);
            TextViewBindingAdapter.setText(this.bookmarkLabel, sectionName);
            this.bookmarkLabel.setTextColor(style_textColor);
            // One cell-style color drives the bookmark label and headline text colors, and,
            // converted to a drawable, the spacer background.
            ViewBindingAdapter.setBackground(this.spacer, Converters.convertColorToDrawable(style_textColor));
            ViewLayoutBindings.setBottomMargin(this.headline, summary);
            TextViewBindingAdapter.setText(this.headline, headline);
            this.headline.setTextColor(style_textColor);
            ViewLayoutBindings.setLeftMargin(this.subtitle, headerHeight);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
            ViewLayoutBindings.setBottomMargin(this.summary, dimension);
            TextViewBindingAdapter.setText(this.summary, videoTitle);
            this.summary.setVisibility(bookmarkVisible);
        }
        // Bit 2 is set only by invalidateAll. After construction the flags are 2 and setArticle
        // makes them 3, so the first pass runs both blocks; a later field change leaves only 1, so
        // only the value block runs.
        if ((dirtyFlags & 2) != 0) {
            this.shareButton.setOnClickListener(this.firstClickListener);
            this.bookmarkButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = true;
        // Only variable id 1 is accepted, and it goes through setArticle so registration and dirty
        // marking still happen. Any other id returns false.
        if (1 == variableId) {
            setArticle((ArticleNodeView) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the article registered in setArticle; no other slot is observed.
        switch (localFieldId) {
            case 0:
                return onChangeArticle((ArticleNodeView) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the article dirty and returns true. Other field ids return false and
     * cause no rebind.
     */
    private boolean onChangeArticle(ArticleNodeView article, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, whether it came from invalidateAll or from an article
        // change.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 2 rather than OR-ing it, so a pending bit 1 is replaced. The next pass still rebinds
     * every value because mask 3 includes bit 2.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Casts the bindings slots into the views the base class holds and clears their tags. It then
     * builds the two listeners before invalidateAll, so the first pass has them ready to attach.
     */
    private ItemNodeHeaderCellBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 1, (TextView) bindings[9], FrameLayout.class.cast(bindings[12]), FrameLayout.class.cast(bindings[11]), SimpleDraweeView.class.cast(bindings[1]), SimpleDraweeView.class.cast(bindings[2]), View.class.cast(bindings[15]), TouchDownFeedBackLayout.class.cast(bindings[3]), (TextView) bindings[13], RelativeLayout.class.cast(bindings[0]), LottieAnimationView.class.cast(bindings[14]), TouchDownFeedBackLayout.class.cast(bindings[4]), (TextView) bindings[5], View.class.cast(bindings[6]), LineAnimatedTextView.class.cast(bindings[7]), (TextView) bindings[10], LineAnimatedTextView.class.cast(bindings[8]));
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.thumbnail.setTag(null);
        this.shareButton.setTag(null);
        this.headerLayout.setTag(null);
        this.bookmarkButton.setTag(null);
        this.bookmarkLabel.setTag(null);
        this.spacer.setTag(null);
        this.headline.setTag(null);
        this.subtitle.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Registration comes first, so later property changes on the new article reach
     * onChangeArticle. The method then stores the reference, sets bit 1, announces property 1 and
     * requests a rebind.
     */
    public void setArticle(ArticleNodeView Article) {
        updateRegistration(0, (android.databinding.Observable) Article);
        this.presenter = Article;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean presenterJavaLangObjectNull = false;
        switch (position) {
            case 1:
                ArticleNodeView presenter = this.presenter;
                if (presenter != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.loadVideos();
                    return;
                }
                return;
            case 2:
                ArticleNodeView presenter2 = this.presenter;
                if (presenter2 != null) {
                    presenterJavaLangObjectNull = true;
                }
                if (presenterJavaLangObjectNull) {
                    presenter2.onScrollDownClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
