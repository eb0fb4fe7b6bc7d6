/*
 * Binds an AuthorsCellView to an author cell: name, description, role label, avatar image, an
 * expand button, four buttons each shown by its own has...Link flag, and a colored background.
 * setArticle stores the model in mDetail and flags bit 0x1, and invalidateAll flags 0x2;
 * executeBindings then reads the model and its NodeAuthorsCellStyle once per pass and writes the
 * results to the views. Clicks run the other way: the constructor builds one PositionClickListener
 * per clickable view, with this as handler and an index from 1 to 6, a pass that carries bit 0x2
 * attaches them, and onItemClick routes each index back to mDetail as a refresh, an expand toggle
 * or a selection change.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.R;

public class ArticleItemBinding2 extends ActionsBaseBinding implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id instead of tag: the ids avatar,
        // item_authors_cell_sns_group and container map to slots 10, 11 and 12 of the 13-slot
        // array built below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.item_authors_cell_sns_group, 11);
        sViewsWithIds.put(R.id.container, 12);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Each listener is created once in the constructor and reused on every rebind; the number in
     * its name equals the index it is built with.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public ArticleItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 is the root layout, 1 to 9 are the views tagged for binding, and 10 to 12
        // are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are matched to the superclass constructor by position; only the nine tagged child
        // views and the root have their tags cleared below, because slots 10 to 12 were found by
        // id and carry no binding tag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[5]
            , (com.daltavel.inkstone.view.widget.SelectableTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.label.setTag(null);
        this.titleText.setTag(null);
        this.avatar.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.footer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each listener gets this binding and a fixed index, and onItemClick switches on that
        // index, so the numbers here and the case labels there must stay in step.
        mCallback6 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 6);
        mCallback4 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 4);
        mCallback2 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 2);
        mCallback1 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        mCallback5 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 5);
        mCallback3 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 3);
        // Runs after the listeners exist, because the first pass, flagged 0x2, is the one that
        // attaches them.
        invalidateAll();
    }
    /**
     * Setting exactly 0x2 is what makes the next executeBindings attach the click listeners; a
     * plain model change (0x1) only refreshes the data.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 15 and casts the value to AuthorsCellView, the type setArticle
        // takes; any other id returns false.
        if (15 == variableId) {
            setArticle((com.daltavel.inkstone.component.articles.AuthorsCellView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((com.daltavel.inkstone.component.articles.AuthorsCellView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticle(com.daltavel.inkstone.component.articles.AuthorsCellView Article, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) sets bit 0x1 and asks for a rebind; a change
            // to a single named property returns false.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    public void setArticle(com.daltavel.inkstone.component.articles.AuthorsCellView Article) {
        updateRegistration(0, (android.databinding.Observable) Article);
        // The model goes into the inherited field mDetail, which both executeBindings and
        // onItemClick read.
        this.mDetail = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltavel.inkstone.component.articles.AuthorsCellView detail = mDetail;
        java.lang.String descriptionString = null;
        java.lang.String imageUrl = null;
        java.lang.String detailAuthorRoleLabel = null;
        java.lang.String footerText = null;
        java.lang.String authorName = null;
        boolean hasFacebookLink = false;
        boolean shouldShowExpand = false;
        boolean hasInstagramLink = false;
        boolean hasEmailLink = false;
        boolean isSpecialAuthor = false;
        boolean isExpanded = false;
        boolean hasTwitterLink = false;
        boolean hasDescription = false;
        boolean hasImage = false;
        boolean hasAuthorRoleLabel = false;
        int descriptionColor = 0;
        int layoutBgColor = 0;
        int snsColor = 0;
        int layoutExpandTextColor = 0;
        int layoutButtonTextColor = 0;
        com.daltavel.inkstone.component.articles.NodeAuthorsCellStyle detailStyle = null;

        // Model and style reads happen only when bit 0x1 or 0x2 is set; with a null detail every
        // string stays null, every flag stays false and every color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (detail != null) {
                    // read detail.description
                    descriptionString = detail.getDescription();
                    // read detail.authorImageUrl
                    imageUrl = detail.imageUrl();
                    // read detail.hasFacebookLink
                    hasFacebookLink = detail.getHasFacebookLink();
                    // read detail.shouldShowExpand
                    shouldShowExpand = detail.getShouldShowExpand();
                    // read detail.hasInstagramLink
                    hasInstagramLink = detail.getHasInstagramLink();
                    // read detail.hasEmailLink
                    hasEmailLink = detail.getHasEmailLink();
                    // read detail.isSpecialAuthor
                    isSpecialAuthor = detail.isSpecialAuthor();
                    // read detail.getStyle()
                    detailStyle = detail.getStyle();
                    // read detail.authorRoleLabel
                    detailAuthorRoleLabel = detail.getAuthorRoleLabel();
                    // read detail.isExpanded
                    isExpanded = detail.isExpanded();
                    // read detail.authorRoleLabel
                    footerText = detail.getAuthorRoleLabel();
                    // read detail.hasTwitterLink
                    hasTwitterLink = detail.getHasTwitterLink();
                    // read detail.name
                    authorName = detail.name();
                }

                // The presence flags are plain null checks, so an empty description or role label
                // still counts as present; for example, a role label of "" makes the footer
                // visible with empty text.
                if (descriptionString != null) {
                    // read detail.description != null
                    hasDescription = true;
                }
                if(imageUrl != null) {
                    // read detail.authorImageUrl != null
                    hasImage = true;
                }
                if(detailAuthorRoleLabel != null) {
                    // read detail.authorRoleLabel != null
                    hasAuthorRoleLabel = true;
                }
            // Records in the local copy of the flags whether a description exists; bit 0x8 gates
            // the emptiness check below.
            if((dirtyFlags& 0x3L) != 0) {
                if(hasDescription) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if(detailStyle != null) {
                    // read detail.style.descriptionColor
                    descriptionColor = detailStyle.getDescriptionColor();
                    // read detail.style.bgColor
                    layoutBgColor = detailStyle.getBgColor();
                    // read detail.style.snsIconColor
                    snsColor = detailStyle.getSnsIconColor();
                    // read detail.style.expandIconColor
                    layoutExpandTextColor = detailStyle.getExpandIconColor();
                    // read detail.style.authorNameColor
                    layoutButtonTextColor = detailStyle.getAuthorNameColor();
                }
        }
        // The label shows only for a non-empty description: "Hi" sets 0x8 and gives true; "" sets
        // 0x8, but isEmpty makes it false; null leaves hasDescription false, so both expressions
        // end false.
        boolean descriptionNotEmpty = ((dirtyFlags & 0x8L) != 0) && ((descriptionString != null) ? (!descriptionString.isEmpty()) : (false));
        boolean labelVisible = ((dirtyFlags & 0x3L) != 0) ? ((hasDescription) ? (descriptionNotEmpty) : (false)) : (false);

        // Listeners are attached only on a full invalidation, since they never change: index 1
        // goes to the root layout, 2 to button, 3 to buttonTwo, 4 to buttonFour, 5 to buttonThree
        // and 6 to buttonOne.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback2);
            this.buttonOne.setOnClickListener(mCallback6);
            this.buttonTwo.setOnClickListener(mCallback3);
            this.buttonThree.setOnClickListener(mCallback5);
            this.buttonFour.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // Every data-dependent view is rewritten together: the four link-flag buttons share
        // snsColor, label and footer share descriptionColor, and a layoutBgColor of 0 gives the
        // root a transparent ColorDrawable.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setTextColor(layoutExpandTextColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.button, shouldShowExpand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, descriptionString);
            this.label.setTextColor(descriptionColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.label, labelVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, authorName);
            this.titleText.setTextColor(layoutButtonTextColor);
            // The footer shows the role label text and is visible whenever that label is non-null.
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.footer, hasAuthorRoleLabel);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.avatar, hasImage);
            // The avatar's visibility is a null check on the image URL, and setImageUrl also
            // receives the isSpecialAuthor and isExpanded flags.
            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrl(this.avatar, imageUrl, isSpecialAuthor, isExpanded);
            this.buttonOne.setTextColor(snsColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.buttonOne, hasEmailLink);
            this.buttonTwo.setTextColor(snsColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.buttonTwo, hasFacebookLink);
            this.buttonThree.setTextColor(snsColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.buttonThree, hasInstagramLink);
            this.buttonFour.setTextColor(snsColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.buttonFour, hasTwitterLink);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.footer, footerText);
            this.footer.setTextColor(descriptionColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(layoutBgColor));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // localize variables for thread safety
        boolean viewNotNull = view != null;

        // Index 1 (root layout) calls onRefresh, index 2 (button) toggles expansion, and indices 3
        // to 6 (the four link-flag buttons) report the clicked view's id through
        // onSelectionChanged.
        switch(index) {
            case 6: {
                // Here mDetail is read as an ArticleCellCallback; a null model or a null view
                // makes the click do nothing.
                com.daltavel.inkstone.component.articles.ArticleCellCallback articleCellCallback = mDetail;
                boolean articleCellCallbackNotNull = (articleCellCallback) != (null);
                if (articleCellCallbackNotNull) {
                        if (viewNotNull) {
                            articleCellCallback.onSelectionChanged(view.getId());
                        }
                }
                break;
            }
            case 4: {
                com.daltavel.inkstone.component.articles.ArticleCellCallback articleCellCallback = mDetail;
                boolean articleCellCallbackNotNull = (articleCellCallback) != (null);
                if (articleCellCallbackNotNull) {
                        if (viewNotNull) {
                            articleCellCallback.onSelectionChanged(view.getId());
                        }
                }
                break;
            }
            case 2: {
                // Only the model is changed here; this binding rewrites the views on its next
                // executeBindings pass.
                com.daltavel.inkstone.component.articles.AuthorsCellView authorsCellView = mDetail;
                boolean authorsCellViewNotNull = (authorsCellView) != (null);
                if (authorsCellViewNotNull) {
                    authorsCellView.toggleExpanded();
                }
                break;
            }
            case 1: {
                // The root-layout click, like the expand toggle, does not use the view, so it runs
                // whenever the model is non-null.
                com.daltavel.inkstone.component.cell.CellRefreshListener cellRefreshListener = mDetail;
                boolean cellRefreshListenerNotNull = (cellRefreshListener) != (null);
                if (cellRefreshListenerNotNull) {
                    cellRefreshListener.onRefresh();
                }
                break;
            }
            case 5: {
                com.daltavel.inkstone.component.articles.ArticleCellCallback articleCellCallback = mDetail;
                boolean articleCellCallbackNotNull = (articleCellCallback) != (null);
                if (articleCellCallbackNotNull) {
                        if (viewNotNull) {
                            articleCellCallback.onSelectionChanged(view.getId());
                        }
                }
                break;
            }
            case 3: {
                com.daltavel.inkstone.component.articles.ArticleCellCallback articleCellCallback = mDetail;
                boolean articleCellCallbackNotNull = (articleCellCallback) != (null);
                if (articleCellCallbackNotNull) {
                        if (viewNotNull) {
                            articleCellCallback.onSelectionChanged(view.getId());
                        }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
