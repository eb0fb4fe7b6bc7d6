/*
 * Binds an article card model onto a summary card: the title, image, summary text, a divider and
 * the root background. Text color and margins that depend on expansion are taken from the model.
 * setArticle stores and observes the model and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the mask, refreshes every view on either bit, and attaches the
 * image click listener only on bit 2. A tap on the image goes through onItemClick to the model's
 * onImageView.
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

public class ArticleSummaryCardBinding extends ArticleSummaryBinding implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;

    public ArticleSummaryCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, which the private constructor reads as 0 root layout, 1 image, 2 divider, 3
        // title and 4 summary, so the count and the casts must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing the mask under the lock leaves a change that lands mid-pass
        // marked for the next pass.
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
        boolean articleIsSummaryVisible = false;
        boolean articleIsVisible = false;
        String articleGetSummary = null;
        boolean articleIsHighlighted = false;
        String articleGetTitle = null;
        int articleGetBackgroundColor = 0;
        int articleGetTextColor = 0;
        float articleIsExpandedSummaryTextResourcesGetDimensionSummaryTextIsExpandedFloat0F = 0f;
        // With a null model, title and summary are null, both visibility flags false, bias 0,
        // colors 0 and margins 0.
        if ((articleDirtyFlags) != 0) {
            if (article != null) {
                articleGetImageUrl = article.getTag();
                articleGetAspectRatio = article.getSizeKey();
                articleGetBias = article.getImageHeight();
                articleIsExpanded = article.shouldExpandImage();
                articleGetLayout = article.buildStyle();
                articleIsSummaryVisible = article.hasDescriptionText();
                articleIsVisible = article.hasCaption();
                articleGetSummary = article.getDescriptionText();
                articleIsHighlighted = article.shouldExpandImage();
                articleGetTitle = article.getCaptionText();
            }
            if (articleDirtyFlags != 0) {
                dirtyFlags |= articleIsExpanded ? 8 : 4;
            }
            // The margin starts at 0, so when the article is no longer expanded the next pass
            // resets both summary margins to 0.
            if (articleIsExpanded) {
                // horizontal margin used while the article is expanded
                articleIsExpandedSummaryTextResourcesGetDimensionSummaryTextIsExpandedFloat0F = this.summaryText.getResources().getDimension(2131099905);
            }
            // Without a style both colors stay 0, which is fully transparent for text, divider and
            // root background.
            if (articleGetLayout != null) {
                articleGetBackgroundColor = articleGetLayout.getBgColor();
                articleGetTextColor = articleGetLayout.getTextColor();
            }
        }

        if ((3L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleGetTitle);
            this.titleText.setTextColor(articleGetTextColor);
            ViewVisibilityBindings.setVisible(this.titleText, articleIsVisible);
            ViewLayoutBindings.setAspectRatio(this.imageView, articleGetAspectRatio);
            ViewLayoutBindings.setConstraintBias(this.imageView, articleGetBias);
            // The highlight flag is the same shouldExpandImage value that decides the margins.
            ImageBindingAdapters.setImageUrlWithHighlight(this.imageView, articleGetImageUrl, Boolean.valueOf(articleIsHighlighted));

            ViewLayoutBindings.setLeftMargin(this.summaryText, articleIsExpandedSummaryTextResourcesGetDimensionSummaryTextIsExpandedFloat0F);
            ViewLayoutBindings.setRightMargin(this.summaryText, articleIsExpandedSummaryTextResourcesGetDimensionSummaryTextIsExpandedFloat0F);
            TextViewBindingAdapter.setText(this.summaryText, articleGetSummary);
            this.summaryText.setTextColor(articleGetTextColor);
            ViewVisibilityBindings.setVisible(this.summaryText, articleIsSummaryVisible);
            // The divider is filled with the text color, not the background color, so it follows
            // the style's text color.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(articleGetTextColor));
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(articleGetBackgroundColor));
        }
        // The listener is attached only on a full invalidation. That is 2 & 2 after the
        // constructor, while a setArticle alone leaves bit 1 and skips this.
        if ((2L & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other returns false.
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

    private ArticleSummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] ands) {
        super(bindingComponent, root, 1
                , (SelectableTextView) ands[3]
                , (SimpleDraweeView) ands[1]
                , (SelectableTextView) ands[4]
                , (View) ands[2]
        );
        // Removes the tags mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.summaryText.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) ands[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The 1 comes back as onItemClick's flag, which is not checked because this layout has one
        // clickable view.
        mOnClickListener = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setArticle(ArticleCardModel Article) {
        // Observes the model as local field 0 so its notifications reach onFieldChange; a model
        // that is not Observable fails this cast.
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
        // Field id 0 means the whole object changed. It sets bit 1 and returns true so a rebind
        // follows; other ids return false.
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
        // Taps do nothing while no model is set.
        ArticleCardModel article = this.article;
        boolean articleJavaLangObjectNull = false;
        articleJavaLangObjectNull = (article) != (null);
        if (articleJavaLangObjectNull) {
            article.onImageView(view);
        }
    }
}
