/*
 * Binds an ArticleCellView to a section cell: title texts, cover images, background and text
 * colours, divider visibility by selection, a container shown for highlighted cells, and a click
 * on the touch layout that calls the section's onRefresh. dirtyFlags splits the work: a new
 * section or whole-object change (0x1) and a full rebind (0x8) refresh everything, while events
 * for field 31 or 34 refresh only the views that depend on them. setSection and onChangeSection
 * just set bits and request a rebind. executeBindings takes and clears the bits under a lock and
 * then updates the views.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.R;

public class SectionBinding extends SectionBaseBinding implements com.daltavel.inkstone.ui.listener.PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 9 and 10 are id-only views; dividerMiddle and dividerTop come from them yet still have
     * their visibility set in executeBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider_middle, 9);
        viewsWithIds.put(R.id.divider_top, 10);
    }
    // views
    private final com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout touchLayout;
    /**
     * touchLayout (slot 0), infoLayout (slot 1) and footerLayout (slot 2) are bound here but not
     * exposed by SectionBaseBinding; both layouts take the cover's background colour.
     */
    private final android.widget.LinearLayout infoLayout;
    private final android.widget.RelativeLayout footerLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public SectionBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the section that setSection registers at local field 0.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            );
        // Clears the tag the layout gave each view for mapBindings, on every view that
        // executeBindings writes to or that carries the click listener.
        this.cover.setTag(null);
        this.container.setTag(null);
        this.touchLayout = (com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout) bindings[0];
        this.touchLayout.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.dividerBottom.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.daltavel.inkstone.ui.listener.PositionClickListener(this, 1);
        // Runs after mCallback1 is created, so the full rebind it schedules (bit 0x8) attaches a
        // non-null listener.
        invalidateAll();
    }
    /**
     * Bit 0x1 is a new section or a whole-object change, 0x2 is field 31, 0x4 is field 34, and 0x8
     * is the full rebind from invalidateAll.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so an event that arrives during the pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults for a null section or null style: not selected, not highlighted, null text and
        // URLs, and colour 0, which is fully transparent.
        boolean sectionSelected = false;
        boolean sectionNotSelected = false;
        boolean sectionSectionFirst = false;
        com.daltavel.inkstone.component.articles.detail.ArticleWidgetListCellStyle sectionWidgetStyle = null;
        int sectionWidgetStyleBackgroundColor = 0;
        int sectionWidgetStyleBorderColor = 0;
        int sectionWidgetStyleThemeColor = 0;
        java.lang.String sectionHeaderLabel = null;
        java.lang.String sectionIconUrl = null;
        java.lang.String sectionSubtitle = null;
        java.lang.String sectionTitle = null;
        java.lang.String sectionImageUrl = null;

        com.daltavel.inkstone.component.articles.detail.ArticleCellView section = this.section;

        // 0xf matches any bit; each inner block then checks only the bits that its values depend
        // on.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8, so the selection state is re-read on a new section, a field
            // 34 event or a full rebind. A null section counts as not selected, which makes
            // sectionNotSelected true.
            if ((dirtyFlags & 0xdL) != 0) {

                if (section != null) {
                    // read section.selected
                    sectionSelected = section.isCellSelected();
                }


                // read !section.selected
                sectionNotSelected = !sectionSelected;
            }

            // 0x9 is 0x1 and 0x8, so text, image URLs and style colours change only with a new
            // section or a full rebind, never on field 31 or 34 events.
            if ((dirtyFlags & 0x9L) != 0) {

                if (section != null) {
                    // read section.widgetStyle
                    sectionWidgetStyle = section.getWidgetStyle();
                    // read section.headerLabel
                    sectionHeaderLabel = section.getIndexLabel();
                    // read section.iconUrl
                    sectionIconUrl = section.getImageThumbUrl();
                    // read section.subtitle
                    sectionSubtitle = section.getCaption();
                    // read section.title
                    sectionTitle = section.getDisplayTitle();
                    // read section.imageUrl
                    sectionImageUrl = section.getImageUrl();
                }


                if (sectionWidgetStyle != null) {
                    // read section.widgetStyle.themeColor
                    sectionWidgetStyleThemeColor = sectionWidgetStyle.getTextColor();
                    // read section.widgetStyle.borderColor
                    sectionWidgetStyleBorderColor = sectionWidgetStyle.getBorderColor();
                    // read section.widgetStyle.backgroundColor
                    sectionWidgetStyleBackgroundColor = sectionWidgetStyle.getBgColor();
                }
            }

            // 0xb is 0x1, 0x2 and 0x8, so the highlight flag follows field 31 events.
            if ((dirtyFlags & 0xbL) != 0) {

                if (section != null) {
                    // read section.sectionFirst
                    sectionSectionFirst = section.isCellHighlighted();
                }
            }
        }
        // Example: a style with background 0xFFFFFFFF and text colour 0xFF333333 gives the cover,
        // infoLayout and footerLayout a white ColorDrawable and all three text views that grey;
        // dividerBottom takes the border colour instead.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.cover, android.databinding.adapters.Converters.convertColorToDrawable(sectionWidgetStyleBackgroundColor));
            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrls(this.cover, sectionIconUrl, sectionImageUrl);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.infoLayout, android.databinding.adapters.Converters.convertColorToDrawable(sectionWidgetStyleBackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, android.databinding.adapters.Converters.convertColorToDrawable(sectionWidgetStyleBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionTitle);
            this.titleView.setTextColor(sectionWidgetStyleThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, sectionHeaderLabel);
            this.subtitleView.setTextColor(sectionWidgetStyleThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, sectionSubtitle);
            this.bodyView.setTextColor(sectionWidgetStyleThemeColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, android.databinding.adapters.Converters.convertColorToDrawable(sectionWidgetStyleBorderColor));
        }
        // container is passed the highlight flag, so a field 31 event alone can change its
        // visibility without touching text or colours.
        if ((dirtyFlags & 0xbL) != 0) {

            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.container, sectionSectionFirst);
        }
        // The listener is attached only on a full rebind; setSection does not attach it again
        // because onItemClick reads this.section at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.touchLayout.setOnClickListener(mCallback1);
        }
        // dividerTop gets the selection flag and dividerMiddle its negation, so exactly one of
        // them is passed true; a selected cell gives dividerTop true and dividerMiddle false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.dividerTop, sectionSelected);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.dividerMiddle, sectionNotSelected);
        }
    }
    /**
     * Only variable id 38 is handled, as the section; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setSection((com.daltavel.inkstone.component.articles.detail.ArticleCellView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener to the new section at local field 0, marks bit 0x1 and requests a
     * rebind; the new values reach the views only in executeBindings.
     */
    public void setSection(com.daltavel.inkstone.component.articles.detail.ArticleCellView Section) {
        updateRegistration(0, (android.databinding.Observable) Section);
        this.section = Section;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the flags with 0x8 alone; every mask tested in executeBindings includes 0x8, so all
     * views are rewritten and the click listener is attached again.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Maps events from the section to bits: BR._all to 0x1, field 31 to 0x2, field 34 to 0x4, and
     * any other field id returns false. Example: a field 34 event sets 0x4, so the next pass
     * re-reads only isCellSelected and updates the two upper dividers.
     */
    private boolean onChangeSection(com.daltavel.inkstone.component.articles.detail.ArticleCellView Section, int fieldId) {
        if (fieldId == com.daltavel.inkstone.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((com.daltavel.inkstone.component.articles.detail.ArticleCellView) object, fieldId);
        }
        return false;
    }
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daltavel.inkstone.component.cell.CellRefreshListener section = this.section;
        boolean sectionJavaLangObjectNull = false;



        sectionJavaLangObjectNull = (section != null);
        if (sectionJavaLangObjectNull) {


            section.onRefresh();
        }
    }
}
