/*
 * Binds an author info item to a card layout: name, names string, e-mail and image, four link
 * buttons shown by the item's flags, a category footer, and colors from a meta cell style. Each
 * reason to rebind sets one bit in mDirtyFlags, which is read and written under
 * synchronized(this). setItem, property changes and invalidateAll set bits and request a rebind.
 * executeBindings then rereads only the item values whose masks match and pushes them into the
 * views. Clicks go through PositionClickListener instances, each with a fixed source id, to
 * onItemClick, which reads mItem at click time and calls the item.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.daltavel.inkstone.R;
import com.daltavel.inkstone.binding.ImageBindingAdapters;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.component.articles.ArticleCellCallback;
import com.daltavel.inkstone.component.articles.ArticleInfoView;
import com.daltavel.inkstone.component.articles.NodeMetaCellStyle;
import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public class ArticleActionsBinding2 extends ArticleContentBaseBinding implements PositionClickListener.ClickHandler {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static {
// Slots 13 and 14 of the bindings array are filled by finding these ids in the layout rather than
// by binding tags, which is why the constructor never clears the tags on those two views.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.header_layout, 13);
sViewsWithIds.put(R.id.buttons_layout, 14);
}
/**
 * One bit per reason to rebind: 0x1 item replaced or wholly changed, 0x2 property 16 changed, 0x4
 * property 18 changed, 0x8 full invalidation; the -1 start value is replaced when invalidateAll
 * runs at the end of the constructor.
 */
private long mDirtyFlags = -1L;
// views
private final LinearLayout rootLayout;
// listeners
private final View.OnClickListener mCallback2;
/**
 * Each callback wraps this binding with a fixed source id from 1 to 6, matching its suffix, which
 * onItemClick switches on.
 */
private final View.OnClickListener mCallback6;
private final View.OnClickListener mCallback5;
private final View.OnClickListener mCallback3;
private final View.OnClickListener mCallback1;
private final View.OnClickListener mCallback4;

public ArticleActionsBinding2(DataBindingComponent bindingComponent, View root) {
// 15 is the size of the bindings array, indexes 0 to 14, matching the casts in the private
// constructor.
this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
}

private ArticleActionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The 1 is the number of observed local fields; slot 0 is the item that setItem registers.
super(bindingComponent, root, 1
, (Button) bindings[5]
, (SelectableTextView) bindings[6]
, (RelativeLayout) bindings[13]
, (RelativeLayout) bindings[1]
, (TextView) bindings[4]
, (SimpleDraweeView) bindings[2]
, (TextView) bindings[3]
, (TextView) bindings[11]
, (View) bindings[12]
, (Button) bindings[10]
, (Button) bindings[7]
, (FlexboxLayout) bindings[14]
, (Button) bindings[9]
, (Button) bindings[8]
);
this.rootLayout = (LinearLayout) bindings[0];
// Clearing each tag removes the marker mapBindings used to locate the view.
this.rootLayout.setTag(null);
this.actionButton.setTag(null);
this.bodyTextView.setTag(null);
this.footerLayout.setTag(null);
this.titleView.setTag(null);
this.thumbnailView.setTag(null);
this.dateView.setTag(null);
this.sourceView.setTag(null);
this.dividerView.setTag(null);
this.firstButton.setTag(null);
this.secondButton.setTag(null);
this.thirdButton.setTag(null);
this.fourthButton.setTag(null);
// Lets this binding be retrieved from the root view later.
setRootTag(root);
// listeners
mCallback2 = new PositionClickListener(this, 2);
mCallback6 = new PositionClickListener(this, 6);
mCallback5 = new PositionClickListener(this, 5);
mCallback3 = new PositionClickListener(this, 3);
mCallback1 = new PositionClickListener(this, 1);
mCallback4 = new PositionClickListener(this, 4);
// Sets 0x8, which is inside every mask that reads the item, so the first executeBindings wires the
// listeners and fills all views.
invalidateAll();
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
// Flags are copied and cleared under the lock, so a change that arrives during the pass sets bits
// for the next pass instead of being lost.
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
// mItem is read once so the whole pass works on one item.
ArticleInfoView item = mItem;
// These defaults are what the views receive when the item or its style is null: null text, false
// for every visibility flag and color 0.
java.lang.CharSequence articleInfoViewAuthorSpannable = null;
boolean articleInfoViewHasAuthorLabel = false;
java.lang.String articleInfoViewAuthorEmail = null;
boolean articleInfoViewAuthorEmailNonNull = false;
boolean articleInfoViewHasEmailAddress = false;
boolean articleInfoViewHasMetaInfo = false;
boolean articleInfoViewHasAuthorDetails = false;
java.lang.String articleInfoViewAuthorNames = null;
boolean articleInfoViewIsAuthorVisible = false;
boolean articleInfoViewHasFacebookUrl = false;
boolean articleInfoViewHasCategories = false;
boolean articleInfoViewHasTwitterUrl = false;
boolean articleInfoViewHasInstagramUrl = false;
java.lang.String articleInfoViewAuthorName = null;
java.lang.String articleInfoViewAuthorImageUrl = null;
int articleInfoViewMetaCellStyleLineColor = 0;
int articleInfoViewMetaCellStyleTextColor = 0;

// 0xf covers all four bits, so this block is skipped only when nothing is dirty.
if ((dirtyFlags & 0xfL) != 0) {


// 0x9 (item replaced or invalidateAll) rereads everything except the author label flag and the
// author spannable, which have their own masks.
if ((dirtyFlags & 0x9L) != 0) {
NodeMetaCellStyle articleInfoViewMetaCellStyle = null;

if (item != null) {
articleInfoViewHasEmailAddress = item.getHasEmailAddress();
articleInfoViewAuthorEmail = item.getAuthorEmail();
articleInfoViewHasMetaInfo = item.getHasMetaInfo();
articleInfoViewHasAuthorDetails = item.getHasAuthorDetails();
articleInfoViewAuthorNames = item.getAuthorNames();
articleInfoViewIsAuthorVisible = item.isAuthorVisible();
articleInfoViewHasFacebookUrl = item.getHasFacebookUrl();
articleInfoViewHasCategories = item.getHasCategories();
articleInfoViewHasTwitterUrl = item.getHasTwitterUrl();
articleInfoViewMetaCellStyle = item.getMetaCellStyle();
articleInfoViewHasInstagramUrl = item.getHasInstagramUrl();
articleInfoViewAuthorName = item.getAuthorName();
articleInfoViewAuthorImageUrl = item.getAuthorImageUrl();
}


// the body text is only shown when an e-mail text is present
articleInfoViewAuthorEmailNonNull = ((articleInfoViewAuthorEmail) != (null));

// With a null style both colors stay 0, so sourceView's text color and the divider background
// become color 0.
if (articleInfoViewMetaCellStyle != null) {
articleInfoViewMetaCellStyleLineColor = articleInfoViewMetaCellStyle.getLineColor();
articleInfoViewMetaCellStyleTextColor = articleInfoViewMetaCellStyle.getTextColor();
}
}
// 0xd adds bit 0x4, so a change to property 18 rereads only the author label flag.
if ((dirtyFlags & 0xdL) != 0) {

if (item != null) {
articleInfoViewHasAuthorLabel = item.getHasAuthorLabel();
}
}
// 0xb adds bit 0x2. Example: property 16 fires and the flags become 0x2; 0x2 & 0x9 is 0, so the
// large block is skipped, while 0x2 & 0xb is 2, so only sourceView's text is reset.
if ((dirtyFlags & 0xbL) != 0) {

if (item != null) {
articleInfoViewAuthorSpannable = item.getAuthorSpannable();
}
}
}
// Only invalidateAll sets 0x8, so listeners are attached on the first bind and not again on item
// changes; they need no rebinding because onItemClick reads mItem when clicked.
if ((dirtyFlags & 0x8L) != 0) {
this.rootLayout.setOnClickListener(mCallback1);
this.actionButton.setOnClickListener(mCallback2);
// The buttons map to callbacks 6, 3, 5 and 4, but those cases make the same call with the clicked
// view's id, so the id is what tells them apart.
this.firstButton.setOnClickListener(mCallback6);
this.secondButton.setOnClickListener(mCallback3);
this.thirdButton.setOnClickListener(mCallback5);
this.fourthButton.setOnClickListener(mCallback4);
}
if ((dirtyFlags & 0x9L) != 0) {
ViewVisibilityBindings.setVisible(this.actionButton, articleInfoViewHasAuthorDetails);
// By the code, bodyTextView holds the author e-mail, titleView the author name and dateView the
// author names string.
android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, articleInfoViewAuthorEmail);
ViewVisibilityBindings.setVisible(this.bodyTextView, articleInfoViewAuthorEmailNonNull);
ViewVisibilityBindings.setVisible(this.footerLayout, articleInfoViewHasCategories);
android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleInfoViewAuthorName);
ImageBindingAdapters.setImageUrl(this.thumbnailView, articleInfoViewAuthorImageUrl, Boolean.valueOf(articleInfoViewIsAuthorVisible), Boolean.valueOf(articleInfoViewHasMetaInfo));
android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, articleInfoViewAuthorNames);
// sourceView takes its color here, its text under 0xb and its visibility under 0xd, so each can
// change on its own.
this.sourceView.setTextColor(articleInfoViewMetaCellStyleTextColor);
android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, android.databinding.adapters.Converters.convertColorToDrawable(articleInfoViewMetaCellStyleLineColor));
ViewVisibilityBindings.setVisible(this.firstButton, articleInfoViewHasEmailAddress);
ViewVisibilityBindings.setVisible(this.secondButton, articleInfoViewHasFacebookUrl);
ViewVisibilityBindings.setVisible(this.thirdButton, articleInfoViewHasInstagramUrl);
ViewVisibilityBindings.setVisible(this.fourthButton, articleInfoViewHasTwitterUrl);
}
if ((dirtyFlags & 0xbL) != 0) {
android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, articleInfoViewAuthorSpannable);
}
if ((dirtyFlags & 0xdL) != 0) {
// sourceView and dividerView share the author label flag, so they show and hide together.
ViewVisibilityBindings.setVisible(this.sourceView, articleInfoViewHasAuthorLabel);
ViewVisibilityBindings.setVisible(this.dividerView, articleInfoViewHasAuthorLabel);
}
}
@Override
public boolean setVariable(int variableId, Object variable)  {
boolean variableSet = true;
    // 43 is the item's variable id; any other id returns false and changes nothing.
    if (43 == variableId) {
        setItem((ArticleInfoView) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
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
public void invalidateAll() {
synchronized(this) {
// Assigns rather than ORs, dropping pending bits; since 0x8 lies in every mask, the next pass
// still refreshes everything.
mDirtyFlags = 0x8L;
}
requestRebind();
}

public void setItem(ArticleInfoView item) {
// Moves observation slot 0 to the new item, so property changes on the old item stop reaching
// onFieldChange.
updateRegistration(0, (android.databinding.Observable) item);
this.mItem = item;
synchronized(this) {
// Bit 0x1 lies in the 0x9, 0xb and 0xd masks, so every item-derived value is reread.
mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(43);
super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
// Local field 0 is the item registered in setItem; returning true asks the binding to rebind.
switch (localFieldId) {
case 0 :
return onChangeItem((ArticleInfoView) object, fieldId);
}
return false;
}
private boolean onChangeItem(ArticleInfoView item, int fieldId) {
// Field id 0 means the whole item changed and is treated like setItem; ids 16 and 18 mark only
// their own narrow bits, and any other id returns false.
if (fieldId == 0) {
synchronized(this) {
mDirtyFlags |= 0x1L;
}
return true;
}
if (fieldId == 16) {
synchronized(this) {
mDirtyFlags |= 0x2L;
}
return true;
}
if (fieldId == 18) {
synchronized(this) {
mDirtyFlags |= 0x4L;
}
return true;
}
return false;
}

@Override
public final void onItemClick(int sourceId , View callbackArg_0) {
    // sourceId is the id of the PositionClickListener that fired; in each case a null mItem skips
    // the call.
    switch(sourceId) {
        case 2: {
            ArticleInfoView item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // Reached from actionButton only.
                item.toggleAddButton();
            }
            break;
        }
        case 6: {
            ArticleCellCallback item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            // The null check on the view guards getId; the id tells the item which of the four
            // buttons was pressed.
            if (itemJavaLangObjectNull && callbackArg_0 != null) {



                item.onSelectionChanged(callbackArg_0.getId());
            }
            break;
        }
        case 5: {
            ArticleCellCallback item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull && callbackArg_0 != null) {




                item.onSelectionChanged(callbackArg_0.getId());
            }
            break;
        }
        case 3: {
            ArticleCellCallback item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull && callbackArg_0 != null) {




                item.onSelectionChanged(callbackArg_0.getId());
            }
            break;
        }
        case 1: {
            // Reached from a click on the root layout.
            CellRefreshListener item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.onRefresh();
            }
            break;
        }
        case 4: {
            ArticleCellCallback item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull && callbackArg_0 != null) {




                item.onSelectionChanged(callbackArg_0.getId());
            }
            break;
        }
    }
}
}
