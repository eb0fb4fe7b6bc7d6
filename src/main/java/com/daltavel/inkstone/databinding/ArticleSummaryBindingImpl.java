/*
 * Shows a TextNodeContract in a RelativeLayout row: attributed text, typeface and links go on
 * selectableText, the bullet string goes on textView, and background colour plus side padding go
 * on the root. setArticle, or a whole-object change from the observed article, sets dirty bit 0x1;
 * invalidateAll sets 0x2. mDirtyFlags is guarded by synchronizing on the binding. executeBindings
 * takes those bits, reads every value from the article first and only then writes the views.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ArticleSummaryBindingImpl extends ArticleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootView;

    /**
     * There are no ids or includes, so mapBindings fills all three slots from tagged views: slot 0
     * is the root layout, 1 the bullet TextView and 2 the SelectableTextView.
     */
    public ArticleSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
            // Copy and clear under the lock so changes made during the pass set new bits for the
            // next one.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
                // A null article keeps every default: null text and link list, colour 0, bullet
                // GONE and zero padding. linkify is still called, with null for both the list and
                // the article.
                com.daltavel.inkstone.component.articles.cell.TextNodeContract article = this.article;
            android.text.SpannableStringBuilder articleAttributedText = null;
            com.daltavel.inkstone.component.articles.cell.TextNodeCellStyle articleBuildStyle = null;
            int articleBuildStyleTextColor = 0;
            float articleHasNoStyleInfoRootViewResourcesGetDimension = 0f;
            int articleMatchesSpecialTextViewVISIBLEViewGONE = 0;
            java.lang.String articleBullet = null;
            int articleBuildStyleBgColor = 0;
            android.graphics.Typeface articleTypeface = null;
            float articleHasNoStyleInfoRootViewResourcesGetDimension1 = 0f;
            java.util.List<com.daltavel.inkstone.model.renderNode.LinkItem> articleLinkItems = null;
            boolean articleMatchesSpecialText = false;
            boolean articleHasNoStyleInfo = false;

        // For example, after setArticle the flags are 0x1, and 0x1 & 0x3 = 1, so the article is
        // read and all views are rewritten; flags 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.getAttributedText()
                    articleAttributedText = article.getAttributedText();
                    // read article.buildStyle()
                    articleBuildStyle = article.buildStyle();
                    // read article.matchesSpecialText()
                    articleMatchesSpecialText = article.matchesSpecialText();
                    // read article.getTypeface()
                    articleTypeface = article.getTypeface();
                    // read article.getBullet()
                    articleBullet = article.getBullet();
                    // read article.getLinkItems()
                    articleLinkItems = article.getLinkItems();
                    // read article.hasNoStyleInfo()
                    articleHasNoStyleInfo = article.hasNoStyleInfo();
                }


                // Bits 0x4/0x8 and 0x10 to 0x80 only record, in the local copy, which side of each
                // condition was taken. The reads below still gate on mask 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleMatchesSpecialText) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleHasNoStyleInfo) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // A null style leaves both colours at 0, which is fully transparent, for the
                // background drawable and for both text colours.
                if(articleBuildStyle != null) {
                    // read articleBuildStyle.getBgColor()
                    articleBuildStyleBgColor = articleBuildStyle.getBgColor();
                    // read articleBuildStyle.getTextColor()
                    articleBuildStyleTextColor = articleBuildStyle.getTextColor();
                }


                // read articleMatchesSpecialText ? View.VISIBLE : View.GONE
                articleMatchesSpecialTextViewVISIBLEViewGONE = ((articleMatchesSpecialText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // When hasNoStyleInfo is true, left and right padding come from two dimension
            // resources, in pixels as getDimension returns them. When it is false both are 0f, so
            // a styled article has no side padding.
            if((dirtyFlags & 0x3L) != 0) {
                // read articleHasNoStyleInfo ? rootView.getResources().getDimension(2131100306) : 0f
                articleHasNoStyleInfoRootViewResourcesGetDimension = ((articleHasNoStyleInfo) ? (rootView.getResources().getDimension(2131100306)) : (0f));
            }
            if((dirtyFlags & 0x3L) != 0) {
                // read articleHasNoStyleInfo ? rootView.getResources().getDimension(2131100307) : 0f
                articleHasNoStyleInfoRootViewResourcesGetDimension1 = ((articleHasNoStyleInfo) ? (rootView.getResources().getDimension(2131100307)) : (0f));
            }
        }

        // The bullet view is VISIBLE only when matchesSpecialText is true. False gives GONE, so
        // the bullet takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, android.databinding.adapters.Converters.convertColorToDrawable(articleBuildStyleBgColor));
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.rootView, articleHasNoStyleInfoRootViewResourcesGetDimension);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rootView, articleHasNoStyleInfoRootViewResourcesGetDimension1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectableText, articleAttributedText);
            this.selectableText.setTextColor(articleBuildStyleTextColor);
            this.selectableText.setTypeface(articleTypeface);
            // linkify runs after the text, colour and typeface are set, and it also receives the
            // article itself.
            com.daltavel.inkstone.binding.TextViewBindings.linkify(this.selectableText, articleLinkItems, article);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, articleBullet);
            this.textView.setTextColor(articleBuildStyleTextColor);
            this.textView.setVisibility(articleMatchesSpecialTextViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
            // Only variable id 9 is handled; any other id returns false.
            if (9 == variableId) {
                setArticle((com.daltavel.inkstone.component.articles.cell.TextNodeContract) variable);
            }
            else {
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
        synchronized(this) {
                // Replaces pending bits with 0x2. Because 0x2 passes the 0x3 mask, the next pass
                // rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ArticleSummaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot, which is used for the article.
        super(bindingComponent, root, 1
            , (com.daltavel.inkstone.view.widget.SelectableTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.selectableText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The all-ones start value is overwritten with 0x2 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void setArticle(com.daltavel.inkstone.component.articles.cell.TextNodeContract Article) {
        // Registering in slot 0 moves the change listener from the old article to the new one, so
        // its notifications reach onFieldChange.
        updateRegistration(0, (android.databinding.Observable) Article);
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((com.daltavel.inkstone.component.articles.cell.TextNodeContract) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticle(com.daltavel.inkstone.component.articles.cell.TextNodeContract Article, int fieldId) {
        // Only field id 0 marks the article dirty. Other property ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
