/*
 * Binds an ArticleNodeView to the two-opinion debate question cell. It writes the header and
 * thumbnail images, section name, display title and photo caption, and for each opinion its bubble
 * color, title, author name and profile picture. setArticle registers the article as observed slot
 * 0, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings rewrites
 * all values when either bit is set, but sets the bubble start directions and attaches the two
 * touch-layout listeners only on bit 2. A tap on either touch layout returns through onItemClick
 * and asks the article to select a nid.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gigamole.library.ShadowLayout;
import com.daltavel.inkstone.component.articles.ArticleNodeView;
import com.daltavel.inkstone.component.articles.NodeHeaderCellStyle;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.view.widget.HeaderCompactEditorOpinionView;
import com.daltavel.inkstone.view.widget.LineAnimatedTextView;
import com.daltavel.inkstone.view.widget.OpinionViewBinder;
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout;

public class ItemNodeHeaderDebateQuestionMultipleCellBinding extends ItemNodeHeaderDebateQuestionMultipleBaseBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built with id 2 and attached to secondTouchLayout, so its taps reach onItemClick with
     * position 2.
     */
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built with id 1 and attached to firstTouchLayout, so its taps reach onItemClick with
     * position 1.
     */
    private final View.OnClickListener firstClickListener;

    static {
        // Maps seven view ids to slots 11 to 17 of the bindings array used by the private
        // constructor.
        sViewsWithIds.put(2131231086, 11);
        sViewsWithIds.put(2131231085, 12);
        sViewsWithIds.put(2131231106, 13);
        sViewsWithIds.put(2131231079, 14);
        sViewsWithIds.put(2131231093, 15);
        sViewsWithIds.put(2131231091, 16);
        sViewsWithIds.put(2131231092, 17);
    }

    public ItemNodeHeaderDebateQuestionMultipleCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String firstAuthor;
        String thumbnailImageUrl;
        String firstAuthorImage;
        String secondTitle;
        String sectionName;
        String description;
        String firstTitle;
        int secondColor;
        String secondAuthor;
        String photoCaption;
        int firstColor;
        String headerImageUrl;
        int headerHeight;
        NodeHeaderCellStyle cellStyle;
        String secondAuthorImage;
        int style_textColor;
        // Reading and clearing under the lock means a change flagged during the view writes sets a
        // bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleNodeView presenter = this.article;
        // Mask 3 covers bit 1 (article set or changed) and bit 2 (invalidateAll). With neither bit
        // set, the values stay empty and the writes below are skipped.
        if ((dirtyFlags & 3) != 0) {
            if (presenter != null) {
                firstAuthor = presenter.getFirstAuthor();
                thumbnailImageUrl = presenter.getHeaderThumbnailUrl();
                firstAuthorImage = presenter.getAuthorImage();
                secondTitle = presenter.getSecondTitle();
                sectionName = presenter.getSectionName();
                description = presenter.getDisplayTitle();
                firstTitle = presenter.getFirstTitle();
                secondColor = presenter.getSecondTextColor();
                secondAuthor = presenter.getSecondAuthor();
                photoCaption = presenter.getPhotoCaption();
                firstColor = presenter.getFirstColor();
                headerImageUrl = presenter.getHeaderImageUrl();
                headerHeight = presenter.getHeaderHeight();
                cellStyle = presenter.getCellStyle();
                secondAuthorImage = presenter.getSecondAuthorImage();
            } else {
                secondAuthorImage = null;
                thumbnailImageUrl = null;
                firstAuthorImage = null;
                secondTitle = null;
                sectionName = null;
                description = null;
                firstTitle = null;
                secondAuthor = null;
                photoCaption = null;
                headerImageUrl = null;
                cellStyle = null;
                firstAuthor = null;
                secondColor = 0;
                firstColor = 0;
                headerHeight = 0;
            }
            // A missing cell style leaves the shared text color at 0.
            if (cellStyle != null) {
                style_textColor = cellStyle.getTextColor();
            } else {
                style_textColor = 0;
            }
        } else {
            secondAuthorImage = null;
            sectionName = null;
            thumbnailImageUrl = null;
            firstAuthor = null;
            firstAuthorImage = null;
            secondTitle = null;
            description = null;
            firstTitle = null;
            secondAuthor = null;
            photoCaption = null;
            headerImageUrl = null;
            firstColor = 0;
            secondColor = 0;
            style_textColor = 0;
            headerHeight = 0;
        }
        // Each opinion view takes its own bubble color, title, author and picture through
        // OpinionViewBinder, independent of the cell-style color.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.setThumbnailUrl(this.thumbnailImage, thumbnailImageUrl);
            ImageBindingAdapters.setImageUrl(this.headerImage, headerImageUrl);
            OpinionViewBinder.setBubbleColor(this.firstOpinionView, firstColor);
            OpinionViewBinder.setTitle(this.firstOpinionView, firstTitle);
            OpinionViewBinder.setAuthorName(this.firstOpinionView, firstAuthor);
            OpinionViewBinder.setProfilePic(this.firstOpinionView, firstAuthorImage);
            OpinionViewBinder.setBubbleColor(this.secondOpinionView, secondColor);
            OpinionViewBinder.setTitle(this.secondOpinionView, secondTitle);
            OpinionViewBinder.setAuthorName(this.secondOpinionView, secondAuthor);
            OpinionViewBinder.setProfilePic(this.secondOpinionView, secondAuthorImage);
            TextViewBindingAdapter.setText(this.sectionNameText, sectionName);
            this.sectionNameText.setTextColor(style_textColor);
            // One cell-style color sets the section name text, the colorView background and the
            // description text.
            ViewBindingAdapter.setBackground(this.colorView, Converters.convertColorToDrawable(style_textColor));
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setTextColor(style_textColor);
            // The photo caption's left margin takes the article's header height value as given.
            ViewLayoutBindings.setLeftMargin(this.photoCaptionText, headerHeight);
            TextViewBindingAdapter.setText(this.photoCaptionText, photoCaption);
        }
        // Bit 2 is set only by invalidateAll. After construction the flags are 2 and setArticle
        // makes them 3, so both blocks run; a later field change leaves 1, so the directions and
        // listeners are not reapplied.
        if ((dirtyFlags & 2) != 0) {
            // The directions are fixed, 0 for the first opinion and 1 for the second, so they do
            // not depend on the article.
            OpinionViewBinder.setBubbleStartDirection(this.firstOpinionView, 0);
            this.firstTouchLayout.setOnClickListener(this.firstClickListener);
            OpinionViewBinder.setBubbleStartDirection(this.secondOpinionView, 1);
            this.secondTouchLayout.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = true;
        // Only variable id 1 is accepted, and it goes through setArticle so registration and dirty
        // marking happen; other ids return false.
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

    private boolean onChangeArticle(ArticleNodeView article, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other field ids return false and trigger
        // nothing.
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
        // True while any dirty bit is set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 2 instead of OR-ing, which drops bit 1. This is harmless because
     * mask 3 still rebinds every value.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ItemNodeHeaderDebateQuestionMultipleCellBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order. For example, title comes from
        // slot 14, the two touch layouts from 7 and 9, and the two opinion views from 8 and 10.
        super(_bindingComponent, root, 1, (TextView) bindings[14], FrameLayout.class.cast(bindings[12]), FrameLayout.class.cast(bindings[11]), SimpleDraweeView.class.cast(bindings[1]), SimpleDraweeView.class.cast(bindings[2]), HeaderCompactEditorOpinionView.class.cast(bindings[8]), TouchDownFeedBackLayout.class.cast(bindings[7]), ShadowLayout.class.cast(bindings[16]), LinearLayout.class.cast(bindings[17]), View.class.cast(bindings[15]), HeaderCompactEditorOpinionView.class.cast(bindings[10]), TouchDownFeedBackLayout.class.cast(bindings[9]), RelativeLayout.class.cast(bindings[0]), (TextView) bindings[3], View.class.cast(bindings[4]), LineAnimatedTextView.class.cast(bindings[5]), LinearLayout.class.cast(bindings[13]), (TextView) bindings[6]);
        this.thumbnailImage.setTag(null);
        this.headerImage.setTag(null);
        this.firstOpinionView.setTag(null);
        this.firstTouchLayout.setTag(null);
        this.secondOpinionView.setTag(null);
        this.secondTouchLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.sectionNameText.setTag(null);
        this.colorView.setTag(null);
        this.descriptionText.setTag(null);
        this.photoCaptionText.setTag(null);
        setRootTag(root);
        // Both listeners exist before invalidateAll, so the first binding pass can attach them.
        this.secondClickListener = new PositionClickListener(this, 2);
        this.firstClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Registers the article before storing it, so later property changes on the new object reach
     * onChangeArticle. It then sets bit 1, announces property 1 and requests a rebind.
     */
    public void setArticle(ArticleNodeView Article) {
        updateRegistration(0, (android.databinding.Observable) Article);
        this.article = Article;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean articleJavaLangObjectNull = false;
        switch (position) {
            case 1:
                ArticleNodeView article = this.article;
                if (article != null) {
                    articleJavaLangObjectNull = true;
                }
                if (articleJavaLangObjectNull) {
                    article.onFromNidSelected(article.getFirstNid());
                    return;
                }
                return;
            case 2:
                ArticleNodeView article2 = this.article;
                if (article2 != null) {
                    articleJavaLangObjectNull = true;
                }
                if (articleJavaLangObjectNull) {
                    article2.onFromNidSelected(article2.getCurrentNid());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
