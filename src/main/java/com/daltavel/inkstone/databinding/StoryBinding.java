/*
 * Binds an ArticleInfoView to a story row: title text and colours, an author label in subtitle,
 * and the visibility of the right container, its divider, the title, headline, subtitle and
 * divider. dirtyFlags decides what is re-read: a new story or whole-object change (0x1) and a full
 * rebind (0x8) cover everything, while events for fields 18 and 16 refresh only the author-label
 * visibility and the author-label text. setStory and onChangeStory set bits and request a rebind.
 * executeBindings takes and clears the bits under a lock, and may add 0x10 or 0x20 to its local
 * copy to decide whether categories must be read again.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.R;

public class StoryBinding extends StoryBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 7 is the only id-only view; it becomes the base class's container and is not written to
     * here.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_divider, 7);
    }
    // views
    private final android.widget.RelativeLayout leftContainer;
    /**
     * leftContainer (slot 0), rightContainer (slot 1) and dividerView (slot 6) are bound here but
     * not exposed by StoryBaseBinding; leftContainer only has its tag cleared.
     */
    private final android.widget.RelativeLayout rightContainer;
    private final android.view.View dividerView;

    public StoryBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private StoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the story that setStory registers at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the tag the layout gave each view for mapBindings.
        this.leftContainer = (android.widget.RelativeLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.RelativeLayout) bindings[1];
        this.rightContainer.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.title.setTag(null);
        this.headline.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor sets 0x8, a full rebind.
     * Bit 0x1 marks a new or wholly changed story, 0x2 a field 18 event and 0x4 a field 16 event;
     * 0x10 and 0x20 are only ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so an event that arrives during the pass
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults for a null story or style: null text, every flag false, and colour 0, which is
        // fully transparent.
        SpannableString storyHeadline = null;
        SpannableString storyAuthorLabel = null;
        boolean storyHasAuthorLabel = false;
        boolean storyContentVisible = false;
        int storyWidgetStyleLineColor = 0;
        int storyWidgetStyleTextColor = 0;
        com.daltavel.inkstone.component.articles.NodeMetaCellStyle storyWidgetStyle = null;

        com.daltavel.inkstone.component.articles.ArticleInfoView story = this.story;
        boolean storyCategories = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8, so field 16 events re-read the author label text.
            if ((dirtyFlags & 0xdL) != 0) {

                if (story != null) {
                    // read story.authorLabel
                    storyAuthorLabel = story.getAuthorSpannable();
                }
            }

            // 0x9 is 0x1 and 0x8, so categories, the title text and the style are read only for a
            // new story or a full rebind.
            if ((dirtyFlags & 0x9L) != 0) {

                if (story != null) {
                    // read story.categories
                    storyCategories = story.getHasCategories();
                    // read story.headline
                    storyHeadline = story.getAuthorSpannableString();
                    // read story.widgetStyle
                    storyWidgetStyle = story.getMetaCellStyle();
                }


                if (storyWidgetStyle != null) {
                    // read story.widgetStyle.lineColor
                    storyWidgetStyleLineColor = storyWidgetStyle.getLineColor();
                    // read story.widgetStyle.textColor
                    storyWidgetStyleTextColor = storyWidgetStyle.getTextColor();
                }
            }

            // 0xb is 0x1, 0x2 and 0x8, so field 18 events re-read hasAuthorLabel; the result then
            // sets 0x20 when true or 0x10 when false.
            if ((dirtyFlags & 0xbL) != 0) {

                if (story != null) {
                    // read story.hasAuthorLabel
                    storyHasAuthorLabel = story.getHasAuthorLabel();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(storyHasAuthorLabel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
        }
        // Without an author label the content visibility depends on categories, which the 0x9
        // block skips on a field 18 event alone, so it is read again here. Example: flags 0x2 with
        // hasAuthorLabel false set 0x10, categories reads true, and rightContainer stays visible.
        if ((dirtyFlags & 0x10L) != 0) {

                if (story != null) {
                    // read story.categories
                    storyCategories = story.getHasCategories();
                }
        }
        // An author label alone makes the content visible, otherwise categories decide; with both
        // false, rightContainer and dividerView are passed false.
        if ((dirtyFlags & 0xbL) != 0) {

                // read story.hasAuthorLabel ? true : story.categories
                storyContentVisible = storyHasAuthorLabel ? true : storyCategories;
        }
        // subtitle and divider follow hasAuthorLabel directly, while rightContainer and
        // dividerView follow the combined flag.
        if ((dirtyFlags & 0xbL) != 0) {

            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.rightContainer, storyContentVisible);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.dividerView, storyContentVisible);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.subtitle, storyHasAuthorLabel);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.divider, storyHasAuthorLabel);
        }
        // title and headline both follow categories and share the text colour, but only title gets
        // text here; dividerView and divider take the line colour.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, android.databinding.adapters.Converters.convertColorToDrawable(storyWidgetStyleLineColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, storyHeadline);
            this.title.setTextColor(storyWidgetStyleTextColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.title, storyCategories);
            this.headline.setTextColor(storyWidgetStyleTextColor);
            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.headline, storyCategories);
            this.subtitle.setTextColor(storyWidgetStyleTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, android.databinding.adapters.Converters.convertColorToDrawable(storyWidgetStyleLineColor));
        }
        // The only step a field 16 event reaches: it replaces the subtitle text without touching
        // its visibility or colour.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, storyAuthorLabel);
        }
    }
    /**
     * Only variable id 43 is handled, as the story; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setStory((com.daltavel.inkstone.component.articles.ArticleInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener to the new story at local field 0, marks bit 0x1 and requests a
     * rebind; the views update only in executeBindings.
     */
    public void setStory(com.daltavel.inkstone.component.articles.ArticleInfoView Story) {
        updateRegistration(0, (android.databinding.Observable) Story);
        this.story = Story;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
     * 0x8 alone reaches every block, since each mask tested in executeBindings includes it.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * BR._all sets 0x1, field 18 sets 0x2 and field 16 sets 0x4; any other field id returns false
     * and changes nothing.
     */
    private boolean onChangeStory(com.daltavel.inkstone.component.articles.ArticleInfoView Story, int fieldId) {
        if (fieldId == com.daltavel.inkstone.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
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
                return onChangeStory((com.daltavel.inkstone.component.articles.ArticleInfoView) object, fieldId);
        }
        return false;
    }
}
