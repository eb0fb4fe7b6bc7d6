/*
 * Binds an article card model onto a title row. The title gets color, visibility and margins that
 * depend on expansion, and the image gets ratio, bias, url and highlight. A divider is shown for
 * top-level articles, and the root gets a background color. setArticle observes the model and sets
 * bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the mask, rebinds model
 * values on either bit, and attaches the image listener only on bit 2, which forwards taps to the
 * model's onImageView.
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
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.component.articles.cell.ImageNodeCellStyle;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public class ArticleTitleBinding extends ArticleTextBinding implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View dividerView;
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;

    public ArticleTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, which the private constructor reads as 0 root layout, 1 image, 2 divider and
        // 3 title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock lets a change made during this pass mark the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleCardModel article = this.article;
        long articleDirtyFlags = dirtyFlags & 3L;
        String articleGetImageUrl = null;
        String articleGetAspectRatio = null;
        int articleGetBias = 0;
        boolean articleIsExpanded = false;
        ImageNodeCellStyle articleGetLayout = null;
        boolean articleIsVisible = false;
        boolean articleIsHighlighted = false;
        String articleGetTitle = null;
        boolean articleIsDividerVisible = false;
        int articleGetBackgroundColor = 0;
        int articleGetTextColor = 0;
        float titleTextResourcesGetDimensionTitleTextIsExpandedFloat0F = 0f;
        // Either bit runs this block. A null model leaves the title null and hidden, the divider
        // hidden, bias 0, colors 0 and margins 0.
        if (articleDirtyFlags != 0L) {
            if (article != null) {
                articleGetImageUrl = article.getTag();
                articleGetAspectRatio = article.getSizeKey();
                articleGetBias = article.getImageHeight();
                articleIsExpanded = article.shouldExpandImage();
                articleGetLayout = article.buildStyle();
                articleIsVisible = article.hasCaption();
                articleIsHighlighted = article.shouldExpandImage();
                articleGetTitle = article.getCaptionText();
                articleIsDividerVisible = article.isTopLevel();
            }
            if (articleDirtyFlags != 0L) {
                dirtyFlags |= articleIsExpanded ? 8 : 4;
            }
            // When the article is not expanded the margin stays 0, so the next pass resets both
            // title margins to 0.
            if (articleIsExpanded) {
                // horizontal margin used while the article is expanded
                titleTextResourcesGetDimensionTitleTextIsExpandedFloat0F = this.titleText.getResources().getDimension(2131099903);
            }
            // No style keeps both colors at 0, which is fully transparent for the title text and
            // the root background.
            if (articleGetLayout != null) {
                articleGetBackgroundColor = articleGetLayout.getBgColor();
                articleGetTextColor = articleGetLayout.getTextColor();
            }
        }
        if ((3L & dirtyFlags) != 0L) {
            ViewLayoutBindings.setLeftMargin(this.titleText, titleTextResourcesGetDimensionTitleTextIsExpandedFloat0F);
            ViewLayoutBindings.setRightMargin(this.titleText, titleTextResourcesGetDimensionTitleTextIsExpandedFloat0F);
            TextViewBindingAdapter.setText(this.titleText, articleGetTitle);
            this.titleText.setTextColor(articleGetTextColor);
            ViewVisibilityBindings.setVisible(this.titleText, articleIsVisible);
            ViewLayoutBindings.setAspectRatio(this.imageView, articleGetAspectRatio);
            ViewLayoutBindings.setConstraintBias(this.imageView, articleGetBias);
            ImageBindingAdapters.setImageUrlWithHighlight(this.imageView, articleGetImageUrl, Boolean.valueOf(articleIsHighlighted));
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(articleGetBackgroundColor));
            // Divider visibility follows isTopLevel, not whether a caption exists.
            ViewVisibilityBindings.setVisible(this.dividerView, articleIsDividerVisible);
        }
        // Example: after the constructor the mask is 2, and 2 & 2 attaches the listener. A later
        // setArticle sets only bit 1, and 1 & 2 is 0, so the listener set earlier stays in place.
        if ((2L & dirtyFlags) != 0L) {
            this.imageView.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 binds; any other id returns false.
        if (28 == variableId) {
            setArticle((ArticleCardModel) variable);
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

    private ArticleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] ands) {
        super(bindingComponent, root, 1
                , (SelectableTextView) ands[3]
                , (SimpleDraweeView) ands[1]
        );
        // Clears the markers mapBindings used to find these views.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) ands[0];
        this.rootLayout.setTag(null);
        // The divider is held privately here, unlike the title and image that live in the base
        // class.
        this.dividerView = (View) ands[2];
        this.dividerView.setTag(null);
        setRootTag(root);
        // The 1 comes back as onItemClick's flag, which is ignored because there is only one
        // action.
        mOnClickListener = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setArticle(ArticleCardModel Article) {
        // Observes the model as local field 0 so its change events reach onFieldChange; the model
        // must implement Observable or the cast throws.
        updateRegistration(0, (android.databinding.Observable) Article);
        this.article = Article;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((ArticleCardModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArticle(ArticleCardModel Article, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 1 and returns true to request a rebind;
        // other field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // Taps are dropped while no model is set.
        ArticleCardModel article = this.article;
        boolean articleJavaLangObjectNull = false;
        articleJavaLangObjectNull = (article) != (null);
        if (articleJavaLangObjectNull) {
            article.onImageView(view);
        }
    }
}
