/*
 * Binds a BoxSectionItem to a section layout by turning its payload's colours into backgrounds:
 * the section bar colour goes on the header and the background colour on the container and both
 * side containers. setArticleGroup, or an observed whole-object change of the item, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits and applies the
 * colours. The dirtyFlags field is shared by these callers and is read and written only under the
 * object's lock.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltavel.inkstone.component.articles.cell.BoxSectionNodeCellStyle;
import com.daltavel.inkstone.component.articles.cell.BoxSectionItem;
import com.daltavel.inkstone.component.articles.cell.GenericCellItem;

public class ArticleListBinding extends AbstractArticleListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 marks a new or changed article group and 0x2 a full invalidation. The starting value
     * of -1 is replaced by invalidateAll in the constructor. Inside executeBindings a local copy
     * shadows this field, so the field is reached there as this.dirtyFlags.
     */
    private long dirtyFlags = -1L;

    /**
     * These side containers only receive the background colour; unlike headerView and container
     * they are not exposed publicly.
     */
    private final LinearLayout leftContainer;
    private final RelativeLayout rightContainer;

    public ArticleListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array with the tagged views, which the private constructor
        // then reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and is bound again rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenericCellItem articleGroup = super.mArticleGroup;
        BoxSectionNodeCellStyle articleGroupPayload = null;
        int articleGroupPayloadBgColor = 0;
        int articleGroupPayloadSectionBarColor = 0;

        // Both bits pass the 0x3 mask, so a new item and invalidateAll each recompute every
        // colour. With a null item or a null payload the colours stay 0, and all four backgrounds
        // become a ColorDrawable of colour 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (articleGroup != null) {
                // The payload must be a BoxSectionNodeCellStyle or null. Any other type throws
                // ClassCastException.
                articleGroupPayload = (BoxSectionNodeCellStyle)articleGroup.getPayload();
            }


            if (articleGroupPayload != null) {
                articleGroupPayloadSectionBarColor = articleGroupPayload.getSectionBarColor();
                articleGroupPayloadBgColor = articleGroupPayload.getBgColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.headerView, android.databinding.adapters.Converters.convertColorToDrawable(articleGroupPayloadSectionBarColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, android.databinding.adapters.Converters.convertColorToDrawable(articleGroupPayloadBgColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.leftContainer, android.databinding.adapters.Converters.convertColorToDrawable(articleGroupPayloadBgColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightContainer, android.databinding.adapters.Converters.convertColorToDrawable(articleGroupPayloadBgColor));
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false and changes nothing, and a value that
        // is not a BoxSectionItem throws ClassCastException.
        if (19 == variableId) {
            setArticleGroup((BoxSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them; 0x2 still passes the 0x3 mask, so
            // every background is recomputed on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

private ArticleListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, the article group, which setArticleGroup registers in slot 0.
    // The slots are: 0 left container, 1 right container, 2 header, 3 container.
    super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
    this.headerView.setTag(null);
    this.container.setTag(null);
    this.leftContainer = (LinearLayout) bindings[0];
    this.leftContainer.setTag(null);
    this.rightContainer = (RelativeLayout) bindings[1];
    this.rightContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
}
public void setArticleGroup(BoxSectionItem articleGroup) {
    // Registers this binding on the item in local slot 0, so the item's property changes are
    // routed to onFieldChange.
    updateRegistration(0, (android.databinding.Observable) articleGroup);
    this.mArticleGroup = articleGroup;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeArticleGroup((BoxSectionItem) object, fieldId);
    }
    return false;
}
private boolean onChangeArticleGroup(BoxSectionItem ArticleGroup, int fieldId) {
    // Field id 0 means the whole object changed. Any other property id returns false and leaves
    // the flags alone, so such changes do not alter the backgrounds.
    if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
}
