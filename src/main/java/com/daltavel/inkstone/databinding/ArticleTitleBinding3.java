/*
 * Binds a title cell item to a constraint layout: its title and subtitle text, plus colors, font,
 * text sizes, margins and paddings taken from the item's style, with spacing that depends on
 * whether the item is standalone. setItem and whole-item changes set bit 0x1 and invalidateAll
 * sets 0x2; executeBindings reads the item when either is set and writes every view in one pass.
 * Only the container layout gets a click listener, which passes the clicked view's id to the item.
 * mDirtyFlags is shared state guarded by synchronized(this).
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.binding.TextViewBindings;
import com.daltavel.inkstone.binding.ViewLayoutBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.component.articles.cell.BlockQuoteNodeCellStyle;
import com.daltavel.inkstone.component.articles.cell.TitleCellView;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public class ArticleTitleBinding3 extends SimpleItemBaseBinding implements PositionClickListener.ClickHandler {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static {
// No views are found by id; all 10 are located through their binding tags.
sViewsWithIds = null;
}
/**
 * 0x1 marks the item dirty and 0x2 a full invalidation; the -1 start value is overwritten by
 * invalidateAll in the constructor.
 */
private long mDirtyFlags = -1L;
// views
private final ConstraintLayout constraintRoot;
private final FrameLayout frameLayout;
private final TextView titleView;
private final TextView subtitleView;
private final SelectableTextView bodyView;
private final SelectableTextView summaryView;
private final View dividerView;
// listeners
private final View.OnClickListener mCallback1;

public ArticleTitleBinding3(DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}

private ArticleTitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// 1 observed local field, slot 0 holding the item.
super(bindingComponent, root, 1
, (RelativeLayout) bindings[6]
, (TextView) bindings[8]
, (TextView) bindings[7]
);
this.containerLayout.setTag(null);
this.primaryTextView.setTag(null);
this.constraintRoot = (ConstraintLayout) bindings[0];
this.constraintRoot.setTag(null);
this.frameLayout = (FrameLayout) bindings[1];
this.frameLayout.setTag(null);
this.titleView = (TextView) bindings[2];
this.titleView.setTag(null);
this.subtitleView = (TextView) bindings[3];
this.subtitleView.setTag(null);
this.bodyView = (SelectableTextView) bindings[4];
this.bodyView.setTag(null);
this.summaryView = (SelectableTextView) bindings[5];
this.summaryView.setTag(null);
this.dividerView = (View) bindings[9];
this.dividerView.setTag(null);
this.secondaryTextView.setTag(null);
setRootTag(root);
// listeners
mCallback1 = new PositionClickListener(this, 1);
// Sets 0x2 so the first bind attaches the click listener and fills every view.
invalidateAll();
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
// Copy and clear under the lock so changes during the pass wait for the next one.
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
// With a null item, texts are null, visibility flags false and every style value 0, and the
// spacing takes the not-standalone branch.
TitleCellView item = mItem;
java.lang.String itemSubtitleLabel = null;
java.lang.String itemTitle = null;
boolean itemHasSubtitle = false;
BlockQuoteNodeCellStyle itemStyle = null;
boolean itemHasTitle = false;
boolean itemIsStandalone = false;
int itemStyleQuoteIconSize = 0;
int itemStyleQuoteIconOffset = 0;
int itemStyleTextColor = 0;
int itemStyleQuote1Color = 0;
int itemStyleQuote2Color = 0;
int itemStyleBottomBarHeight = 0;
java.lang.String itemStyleFontName = null;
int itemStyleTextSize = 0;
float itemIsStandaloneDividerViewResourcesGetDimensionR1099877DividerViewResourcesGetDimensionR1099853 = 0;
float ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneContainerLayout = 0;
float ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneBodyView = 0;
float ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneSummaryView = 0;
float ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneDividerView = 0;
float ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneFrameLayout = 0;

// Either bit rereads all item and style values; nothing finer is split out.
if ((dirtyFlags & 0x3L) != 0) {

if (item != null) {
// read item.subtitleLabel
itemSubtitleLabel = item.getSubtitleLabel();
// read item.title
itemTitle = item.getTitle();
// read item.hasSubtitle()
itemHasSubtitle = item.hasSubtitle();
// read item.style
itemStyle = item.getStyle();
// read item.hasTitle()
itemHasTitle = item.hasTitle();
// read item.isStandalone()
itemIsStandalone = item.isStandalone();
}


if((dirtyFlags & 0x3L) != 0) {
if(itemIsStandalone) {
dirtyFlags |= 0x20L;
dirtyFlags |= 0x200L;
dirtyFlags |= 0x800L;
dirtyFlags |= 0x8L;
dirtyFlags |= 0x80L;
dirtyFlags |= 0x2000L;
}
else {
dirtyFlags |= 0x10L;
dirtyFlags |= 0x100L;
dirtyFlags |= 0x400L;
dirtyFlags |= 0x4L;
dirtyFlags |= 0x40L;
dirtyFlags |= 0x1000L;
}
}



// Without a style, every color, size, offset and height stays 0 and the font name null.
if (itemStyle != null) {
itemStyleQuoteIconSize = itemStyle.getQuoteIconSize();
itemStyleQuoteIconOffset = itemStyle.getQuoteIconOffset();
itemStyleTextColor = itemStyle.getTextColor();
itemStyleQuote1Color = itemStyle.getQuote1Color();
itemStyleQuote2Color = itemStyle.getQuote2Color();
itemStyleBottomBarHeight = itemStyle.getBottomBarHeight();
itemStyleFontName = itemStyle.getFontName();
itemStyleTextSize = itemStyle.getTextSize();
}

// standalone cells get extra spacing around their views
itemIsStandaloneDividerViewResourcesGetDimensionR1099877DividerViewResourcesGetDimensionR1099853 = ((itemIsStandalone) ? (this.dividerView.getResources().getDimension(2131099877)) : (this.dividerView.getResources().getDimension(2131099853)));
// Example: a standalone item gives containerLayout, frameLayout, bodyView and summaryView the same
// dimension as left padding (and right padding for the two text views) and dividerView as right
// margin; otherwise all of them get 0.
ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneContainerLayout = ((itemIsStandalone) ? (this.containerLayout.getResources().getDimension(2131099856)) : (0f));
ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneBodyView = ((itemIsStandalone) ? (this.bodyView.getResources().getDimension(2131099856)) : (0f));
ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneSummaryView = ((itemIsStandalone) ? (this.summaryView.getResources().getDimension(2131099856)) : (0f));
ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneDividerView = ((itemIsStandalone) ? (this.dividerView.getResources().getDimension(2131099856)) : (0f));
ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneFrameLayout = ((itemIsStandalone) ? (this.frameLayout.getResources().getDimension(2131099856)) : (0f));
}

// Only invalidateAll sets 0x2, so the listener is attached once; onItemClick reads mItem at click
// time.
if ((dirtyFlags & 0x2L) != 0) {
this.containerLayout.setOnClickListener(mCallback1);
}
if ((dirtyFlags & 0x3L) != 0) {
android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.containerLayout, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneContainerLayout);
// The base layout's primary and secondary text views both take the style's text color.
this.primaryTextView.setTextColor(itemStyleTextColor);
android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.frameLayout, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneFrameLayout);
// titleView and subtitleView show no item text; they take the style's two quote colors and its
// quote icon size, and subtitleView is also shifted left by the quote icon offset.
this.titleView.setTextColor(itemStyleQuote1Color);
TextViewBindings.setTextSizeSp(this.titleView, itemStyleQuoteIconSize);
this.subtitleView.setTextColor(itemStyleQuote2Color);
ViewLayoutBindings.setLeftMargin(this.subtitleView, itemStyleQuoteIconOffset);
TextViewBindings.setTextSizeSp(this.subtitleView, itemStyleQuoteIconSize);
android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.bodyView, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneBodyView);
android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.bodyView, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneBodyView);
// The item's title goes to bodyView and its subtitle label to summaryView, each shown only when
// the item reports having one.
android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, itemTitle);
this.bodyView.setTextColor(itemStyleTextColor);
TextViewBindings.setFontFromAsset(this.bodyView, itemStyleFontName);
ViewVisibilityBindings.setVisible(this.bodyView, itemHasTitle);
TextViewBindings.setTextSizeSp(this.bodyView, itemStyleTextSize);
android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.summaryView, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneSummaryView);
android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.summaryView, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneSummaryView);
android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, itemSubtitleLabel);
this.summaryView.setTextColor(itemStyleTextColor);
ViewVisibilityBindings.setVisible(this.summaryView, itemHasSubtitle);
ViewLayoutBindings.setLeftMargin(this.dividerView, itemIsStandaloneDividerViewResourcesGetDimensionR1099877DividerViewResourcesGetDimensionR1099853);
ViewLayoutBindings.setRightMargin(this.dividerView, ViewResourcesGetDimensionR1099856TitleCellViewIsStandaloneDividerView);
// The divider is painted in the text color and sized to the style's bottom bar height.
android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, android.databinding.adapters.Converters.convertColorToDrawable(itemStyleTextColor));
ViewLayoutBindings.setHeight(this.dividerView, itemStyleBottomBarHeight);
this.secondaryTextView.setTextColor(itemStyleTextColor);
}
}
@Override
public boolean setVariable(int variableId, Object variable)  {
boolean variableSet = true;
    // 17 is the item's variable id; other ids return false.
    if (17 == variableId) {
        setItem((TitleCellView) variable);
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
// Assigns, dropping pending bits; 0x2 is inside the 0x3 mask, so every view is still refreshed.
mDirtyFlags = 0x2L;
}
requestRebind();
}

public void setItem(TitleCellView item) {
// Moves observation slot 0 to the new item so the old item's changes stop arriving.
updateRegistration(0, (android.databinding.Observable) item);
this.mItem = item;
synchronized(this) {
mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(17);
super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0 :
return onChangeItem((TitleCellView) object, fieldId);
}
return false;
}
private boolean onChangeItem(TitleCellView item, int fieldId) {
// Only field id 0, the whole item, asks for a rebind; changes to single properties return false
// and leave the views as they are.
if (fieldId == 0) {
synchronized(this) {
mDirtyFlags |= 0x1L;
}
return true;
}
return false;
}

@Override
public final void onItemClick(int sourceId , View callbackArg_0) {
    // sourceId is ignored because only containerLayout has a listener; the item gets that view's
    // id only when both the item and the view are non-null.
    TitleCellView item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull && callbackArg_0 != null) {


        item.emitTitle(callbackArg_0.getId());
    }
}
}
