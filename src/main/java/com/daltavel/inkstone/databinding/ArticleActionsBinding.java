/*
 * Binds an article card model onto a constraint layout that holds an image, an action button and a
 * label, and routes clicks on those three views back to the model. setArticle stores and observes
 * the model and sets bit 1 of the dirty mask, and invalidateAll sets bit 2. executeBindings takes
 * and clears the mask and pushes values into the views. Either bit refreshes the model values, but
 * only bit 2 attaches the click listeners. onItemClick picks the model callback from the number
 * each listener was built with.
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
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.component.articles.cell.ImageNodeCellStyle;

public class ArticleActionsBinding extends ArticleCardBinding implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mClickListenerTwo;
    private final View.OnClickListener mClickListenerThree;
    private final View.OnClickListener mClickListenerOne;
    /**
     * Pending-work bit mask, where 1 means the model changed and 2 means rebind everything
     * including listeners. The constructor's invalidateAll replaces the initial -1 with 2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ArticleActionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array. The private constructor reads slot 0 as the root
        // layout and slots 1 to 3 as image, button and label, so the count and the casts must stay
        // in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a setArticle that arrives during this
        // pass sets bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleCardModel article = card;
        long articleDirtyFlags = dirtyFlags & 3L;
        String articleGetImageUrl = null;
        String articleGetAspectRatio = null;
        int articleGetBias = 0;
        ImageNodeCellStyle articleGetLayout = null;
        boolean articleIsVisible = false;
        int articleIsVisibleViewVISIBLEViewGONE = 0;
        String articleGetTitle = null;
        int layoutGetBackgroundColor = 0;
        // With a null model every local keeps its default. The url, ratio and title become null,
        // the bias 0, the button GONE and the background color 0.
        if (articleDirtyFlags != 0L) {
            if (article != null) {
                articleGetImageUrl = article.getTag();
                articleGetAspectRatio = article.getSizeKey();
                articleGetBias = article.getImageHeight();
                articleGetLayout = article.buildStyle();
                articleIsVisible = article.hasCaption();
                articleGetTitle = article.getCaptionText();
            }
            if (articleDirtyFlags != 0L) {
                dirtyFlags |= articleIsVisible ? 8 : 4;
            }
            if (articleGetLayout != null) {
                layoutGetBackgroundColor = articleGetLayout.getBgColor();
            }
            articleIsVisibleViewVISIBLEViewGONE = articleIsVisible ? View.VISIBLE : View.GONE;
        }
        // Example: after the constructor the mask is 2, and 2 & 2 is nonzero, so listeners are
        // attached. A later setArticle leaves only bit 1, and 1 & 2 is 0, so they are not set
        // again.
        if ((2L & dirtyFlags) != 0L) {
            this.imageView.setOnClickListener(mClickListenerOne);
            actionButton.setOnClickListener(mClickListenerTwo);
            labelText.setOnClickListener(mClickListenerThree);
        }
        if ((3L & dirtyFlags) != 0L) {
            ViewLayoutBindings.setAspectRatio(this.imageView, articleGetAspectRatio);
            ViewLayoutBindings.setConstraintBias(this.imageView, articleGetBias);
            ImageBindingAdapters.setImageUrl(this.imageView, articleGetImageUrl);
            actionButton.setVisibility(articleIsVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(labelText, articleGetTitle);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(layoutGetBackgroundColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the only variable id this layout takes; any other id returns false, so the caller
        // knows it was not bound.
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

    private ArticleActionsBinding(DataBindingComponent bindingComponent, View root, Object[] ands) {
        super(bindingComponent, root, 1
                , (SimpleDraweeView) ands[1]
                , (Button) ands[2]
                , (TextView) ands[3]
        );
        // Clears the tags mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) ands[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The number given to each listener is the flag onItemClick receives: 1 is the image, 2
        // the button and 3 the label, matching the assignments in executeBindings.
        mClickListenerTwo = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 2);
        mClickListenerThree = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 3);
        mClickListenerOne = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setArticle(ArticleCardModel Article) {
        // Observes the new model as local field 0, which is how its change events reach
        // onFieldChange; a model that is not Observable makes this cast throw.
        updateRegistration(0, (android.databinding.Observable) Article);
        this.card = Article;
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
        // Field id 0 stands for a change to the whole object. It sets bit 1 and returns true so a
        // rebind is scheduled; other field ids are ignored.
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
        // Example: a tap on the action button arrives with flag 2 and calls onExpandClick. Every
        // case does nothing while no model is set.
        switch(flag) {
            case 1: {
                ArticleCardModel card = this.card;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.onImageView(view);
                }
                break;
            }
            case 2: {
                ArticleCardModel card = this.card;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.onExpandClick(view);
                }
                break;
            }
            case 3: {
                ArticleCardModel card = this.card;
                boolean cardJavaLangObjectNull = false;
                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {
                    card.onZoomClick(view);
                }
                break;
            }
        }
    }
}
