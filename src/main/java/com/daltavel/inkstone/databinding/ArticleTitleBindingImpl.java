/*
 * Shows a TextNodeContract with a title line. The bullet string goes to titleText, visible only
 * for special text; attributed text, typeface and links go to bodyText; the root gets background
 * colour and side padding. setArticle or a whole-object change sets bit 0x1, and invalidateAll
 * sets 0x4, in mDirtyFlags, which is guarded by synchronizing on the binding. executeBindings
 * gates every read and write on mask 0x5. setItemCallback only stores a callback and never
 * schedules a pass.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ArticleTitleBindingImpl extends ArticleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootView;

    public ArticleTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // With no ids or includes, mapBindings fills the three slots from tagged views; slot 0 is
        // the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
            // Copy and clear under the lock so changes made during the pass set bits for a later
            // pass.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
                com.daltavel.inkstone.component.articles.cell.TextNodeContract article = this.articleViewModel;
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

        // Mask 0x5 is the article bit plus the invalidateAll bit. After setArticle, 0x1 & 0x5 = 1
        // and everything is re-read; flags holding only 0x2 would pass neither block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null article keeps every default: null texts and link list, colour 0, title
                // GONE and zero padding. linkify is still called, with null values.
                if (article != null) {
                    // read article.buildStyle()
                    articleBuildStyle = article.buildStyle();
                    // read article.getAttributedText()
                    articleAttributedText = article.getAttributedText();
                    // read article.matchesSpecialText()
                    articleMatchesSpecialText = article.matchesSpecialText();
                    // read article.getLinkItems()
                    articleLinkItems = article.getLinkItems();
                    // read article.getTypeface()
                    articleTypeface = article.getTypeface();
                    // read article.getBullet()
                    articleBullet = article.getBullet();
                    // read article.hasNoStyleInfo()
                    articleHasNoStyleInfo = article.hasNoStyleInfo();
                }


                // Bits 0x8 to 0x100 only record, in the local copy, which side of each condition
                // was taken. The reads below still gate on 0x5.
                if((dirtyFlags & 0x5L) != 0) {
                    if(articleMatchesSpecialText) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(articleHasNoStyleInfo) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // A null style leaves both colours at 0, which is fully transparent, for the text
                // and the background drawable.
                if(articleBuildStyle != null) {
                    // read articleBuildStyle.getTextColor()
                    articleBuildStyleTextColor = articleBuildStyle.getTextColor();
                    // read articleBuildStyle.getBgColor()
                    articleBuildStyleBgColor = articleBuildStyle.getBgColor();
                }


                // read articleMatchesSpecialText ? View.VISIBLE : View.GONE
                articleMatchesSpecialTextViewVISIBLEViewGONE = ((articleMatchesSpecialText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Padding comes from two dimension resources only when hasNoStyleInfo is true, in
            // pixels as getDimension returns them. A styled article gets 0f on both sides.
            if((dirtyFlags & 0x5L) != 0) {
                // read articleHasNoStyleInfo ? rootView.getResources().getDimension(2131099950) : 0f
                articleHasNoStyleInfoRootViewResourcesGetDimension = ((articleHasNoStyleInfo) ? (rootView.getResources().getDimension(2131099950)) : (0f));
            }
            if((dirtyFlags & 0x5L) != 0) {
                // read articleHasNoStyleInfo ? rootView.getResources().getDimension(2131099951) : 0f
                articleHasNoStyleInfoRootViewResourcesGetDimension1 = ((articleHasNoStyleInfo) ? (rootView.getResources().getDimension(2131099951)) : (0f));
            }
        }

        // When matchesSpecialText is false, the title gets GONE and takes no layout space.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleBullet);
            this.titleText.setTextColor(articleBuildStyleTextColor);
            this.titleText.setVisibility(articleMatchesSpecialTextViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, articleAttributedText);
            this.bodyText.setTextColor(articleBuildStyleTextColor);
            this.bodyText.setTypeface(articleTypeface);
            // linkify runs after bodyText's text, colour and typeface are set, and it also
            // receives the article.
            com.daltavel.inkstone.binding.TextViewBindings.linkify(this.bodyText, articleLinkItems, article);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootView, android.databinding.adapters.Converters.convertColorToDrawable(articleBuildStyleBgColor));
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.rootView, articleHasNoStyleInfoRootViewResourcesGetDimension);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.rootView, articleHasNoStyleInfoRootViewResourcesGetDimension1);
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
            // Id 32 sets the article and id 2 sets the callback; any other id returns false.
            if (32 == variableId) {
                setArticle((com.daltavel.inkstone.component.articles.cell.TextNodeContract) variable);
            }
            else if (2 == variableId) {
                setItemCallback((com.daltavel.inkstone.component.articles.cell.ArticleCallback) variable);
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
                // Replaces pending bits with 0x4. Because 0x4 passes the 0x5 mask, the next pass
                // rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ArticleTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot for the article. Slot 1 holds a
        // TextView and slot 2 a SelectableTextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1], (com.daltavel.inkstone.view.widget.SelectableTextView) bindings[2]);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The all-ones start value is overwritten with 0x4 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void setArticle(com.daltavel.inkstone.component.articles.cell.TextNodeContract Article) {
        // Registering in slot 0 moves the change listener from the old article to the new one.
        updateRegistration(0, (android.databinding.Observable) Article);
        this.articleViewModel = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setItemCallback(com.daltavel.inkstone.component.articles.cell.ArticleCallback ItemCallback) {
        // Only stores the callback: no dirty bit, no registration and no rebind request.
        // executeBindings never reads contentModel.
        this.contentModel = ItemCallback;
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
