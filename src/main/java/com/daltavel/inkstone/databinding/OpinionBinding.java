/*
 * Binds an editor opinion item to a root linear layout: bubble color, direction and profile
 * picture on the opinion view, editor name and author label text, flex direction, tag padding
 * chosen by editor pick, and a divider for compact items. setItem and whole-item changes set bit
 * 0x1 and invalidateAll sets 0x2. executeBindings rereads the item when either is set and writes
 * every view. Clicking the root layout makes the item emit its selection. mDirtyFlags is guarded
 * by synchronized(this).
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.daltavel.inkstone.binding.FlexboxBindings;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;
import com.daltavel.inkstone.component.articles.cell.EditorOpinionCellItem;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.view.widget.CompactEditorOpinionBinder;
import com.daltavel.inkstone.view.widget.CompactEditorOpinionView;

public class OpinionBinding extends BaseOpinionBinding implements PositionClickListener.ClickHandler {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static {
// No views are found by id; all 7 are located through their binding tags.
sViewsWithIds = null;
}
/**
 * 0x1 marks the item dirty and 0x2 a full invalidation; invalidateAll in the constructor replaces
 * the -1 start value.
 */
private long mDirtyFlags = -1L;
// views
private final FlexboxLayout flexboxLayout;
private final LinearLayout tagsLayout;
private final View dividerView;
// listeners
private final View.OnClickListener mCallback1;

public OpinionBinding(DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}

private OpinionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// contentLayout is slot 0, the root view, and is the view that receives the click listener.
super(bindingComponent, root, 1
, (CompactEditorOpinionView) bindings[2]
, (TextView) bindings[5]
, (TextView) bindings[4]
, (LinearLayout) bindings[0]
);
this.opinionView.setTag(null);
this.authorView.setTag(null);
this.dateView.setTag(null);
this.contentLayout.setTag(null);
this.flexboxLayout = (FlexboxLayout) bindings[1];
this.flexboxLayout.setTag(null);
this.tagsLayout = (LinearLayout) bindings[3];
this.tagsLayout.setTag(null);
this.dividerView = (View) bindings[6];
this.dividerView.setTag(null);
setRootTag(root);
// listeners
mCallback1 = new PositionClickListener(this, 1);
// Sets 0x2 so the first bind attaches the listener and fills every view.
invalidateAll();
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// Copy and clear under the lock so changes during the pass wait for the next one.
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
int itemAccentColor = 0;
float tagsLayoutResourcesGetDimensionR100100271 = 0;
boolean itemNotEditorPick = false;
int itemTopSpanSize = 0;
java.lang.String itemProfilePicUrl = null;
float tagsLayoutResourcesGetDimensionR1001002710 = 0;
int itemSpanSize = 0;
boolean itemEditorPick = false;
// With a null item, texts and the picture URL are null, colors and span sizes 0, and the item
// counts as a non-pick, so only right padding is applied.
EditorOpinionCellItem item = this.item;
boolean itemCompact = false;
SpannableString itemAuthorLabel = null;
java.lang.String itemEditorName = null;

if ((dirtyFlags & 0x3L) != 0) {


if ((dirtyFlags & 0x3L) != 0) {

if (item != null) {
// read item.compact
itemCompact = item.isCompact();
// read item.profilePic
itemProfilePicUrl = item.getProfilePic();
// read item.editorName
itemEditorName = item.getEditorName();
// read item.spanSize
itemSpanSize = item.getSpanSize();
// read item.editorPick
itemEditorPick = item.isEditorPick();
// Called on each pass with 0x1 or 0x2 set, so the label is rebuilt from the item every time.
itemAuthorLabel = item.buildAuthorLabel();
// read item.accentColor
itemAccentColor = item.getAccentColor();
// read item.topSpanSize
itemTopSpanSize = item.getTopSpanSize();
}


if((dirtyFlags & 0x3L) != 0) {
if(itemEditorPick) {
dirtyFlags |= 0x20L;
}
else {
dirtyFlags |= 0x10L;
}
}

// read !editorPick
itemNotEditorPick = !itemEditorPick;

if((dirtyFlags & 0x3L) != 0) {
if(itemNotEditorPick) {
dirtyFlags |= 0x8L;
}
else {
dirtyFlags |= 0x4L;
}
}

// Exactly one of these two values is nonzero. Non-picks send the dimension to the right padding,
// and editor picks to the left padding.
tagsLayoutResourcesGetDimensionR100100271 = ((itemNotEditorPick) ? (this.tagsLayout.getResources().getDimension(2131100271)) : (0f));
tagsLayoutResourcesGetDimensionR1001002710 = ((itemEditorPick) ? (this.tagsLayout.getResources().getDimension(2131100271)) : (0f));
}
}
// Only invalidateAll sets 0x2, so the listener is attached once; onItemClick reads the item at
// click time.
if ((dirtyFlags & 0x2L) != 0) {
this.contentLayout.setOnClickListener(mCallback1);
}
if ((dirtyFlags & 0x3L) != 0) {
CompactEditorOpinionBinder.setBubbleColor(this.opinionView, itemAccentColor);
// Bubble direction comes from spanSize and the flexbox direction from topSpanSize.
CompactEditorOpinionBinder.setBubbleDirection(this.opinionView, itemSpanSize);
CompactEditorOpinionBinder.loadProfilePic(this.opinionView, itemProfilePicUrl);
android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, itemEditorName);
// dateView shows the author label built by the item, not a date value.
android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemAuthorLabel);
FlexboxBindings.bindFlexDirection(this.flexboxLayout, itemTopSpanSize);
android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.tagsLayout, tagsLayoutResourcesGetDimensionR1001002710);
android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.tagsLayout, tagsLayoutResourcesGetDimensionR100100271);
// The divider is visible only for compact items.
ViewVisibilityBindings.setVisible(this.dividerView, itemCompact);
}
}
@Override
public boolean setVariable(int variableId, Object variable)  {
boolean variableSet = true;
    // 7 is the item's variable id; other ids return false.
    if (7 == variableId) {
        setItem((EditorOpinionCellItem) variable);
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
// Assigns, dropping pending bits; 0x2 lies inside the 0x3 mask, so every view is still refreshed.
mDirtyFlags = 0x2L;
}
requestRebind();
}

public void setItem(EditorOpinionCellItem item) {
// Moves observation slot 0 to the new item so the old item's changes stop arriving.
updateRegistration(0, (android.databinding.Observable) item);
this.item = item;
synchronized(this) {
mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(7);
super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0 :
return onChangeItem((EditorOpinionCellItem) object, fieldId);
}
return false;
}
private boolean onChangeItem(EditorOpinionCellItem item, int fieldId) {
// Only field id 0, the whole item, asks for a rebind; any other property change returns false.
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
    // sourceId and the clicked view are ignored; with no item set, a click does nothing.
    EditorOpinionCellItem item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


        item.emitSelection();
    }
}
}
