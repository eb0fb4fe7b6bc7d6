/*
 * Binds an ArticleListModel's cell style to a carousel layout: a page indicator colour, a list
 * background picked by border lightness, two divider colours and two progress-bar tints. The
 * public constructor lets mapBindings collect the views into a 13-slot array, and the private one
 * hands them to the base class and calls invalidateAll to schedule the first pass. setViewModel
 * and change events from the model only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and pushes the style
 * values to the views.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.R;

public class ArticleCarouselBinding extends ArticleWidgetBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views that have an id but no bound value fixed slots 7 to 12 in the bindings
     * array; slots 0 to 6 hold the views that executeBindings writes to.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_issue_type, 7);
        viewsWithIds.put(R.id.tv_issue_date, 8);
        viewsWithIds.put(R.id.carousel_previous_layout, 9);
        viewsWithIds.put(R.id.rv_article_images, 10);
        viewsWithIds.put(R.id.carousel_next_layout, 11);
        viewsWithIds.put(R.id.rv_article_previews, 12);
    }
    // views
    private final android.support.constraint.ConstraintLayout constraintRoot;
    /**
     * Slot 2 of the bindings array, not exposed by the base class; its background is one of two
     * drawables chosen by the light-border flag.
     */
    private final android.widget.LinearLayout listContainer;

    public ArticleCarouselBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size, one slot for each bound or id-bearing view, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private ArticleCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single viewModel that setViewModel
        // registers at local field 0. Each cast relies on the layout placing that view at the
        // index shown; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (com.rd.PageIndicatorView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView) bindings[10]
            , (com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that the layout gave each bound view for mapBindings to find it.
        this.pageIndicator.setTag(null);
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        this.loadingBar.setTag(null);
        this.refreshBar.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every view field is assigned, so the rebind it requests finds all views in
        // place.
        invalidateAll();
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2. Bit 0x1
     * marks a new or changed viewModel, and 0x2 marks a full rebind.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a setViewModel call during the pass sets
        // fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when there is no model or no style: no light border and colour 0, which is
        // fully transparent.
        boolean viewModelLightBorder = false;
        int viewModelThemeColor = 0;
        int viewModelIndicatorColor = 0;
        android.graphics.drawable.Drawable listContainerJavaLangObjectNull = null;

        com.daltavel.inkstone.component.articles.detail.ArticleListModel viewModel = this.viewModel;
        com.daltavel.inkstone.component.articles.detail.ArticleWidgetCellStyle viewModelWidgetStyle = null;

        // 0x3 covers a model change (0x1) and a full rebind (0x2); either one recomputes every
        // value, because no single property is tracked.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewModel leaves viewModelWidgetStyle null, so every style value keeps
                // its default and the list gets the non-light background.
                if (viewModel != null) {
                    // read viewModel.widgetStyle
                    viewModelWidgetStyle = viewModel.getCellStyle();
                }


                if (viewModelWidgetStyle != null) {
                    // read viewModel.widgetStyle.lightBorder
                    viewModelLightBorder = viewModelWidgetStyle.isLightBorder();
                    // read viewModel.widgetStyle.themeColor
                    viewModelThemeColor = viewModelWidgetStyle.getThemeColor();
                    // read viewModel.widgetStyle.indicatorColor
                    viewModelIndicatorColor = viewModelWidgetStyle.getIndicatorColor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLightBorder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the list background drawable depends on whether the border is light
                listContainerJavaLangObjectNull = getDrawableFromResource(listContainer, viewModelLightBorder ? 2131165434 : 2131165432);
        }
        // Example: a style with lightBorder false and themeColor 0xFF2196F3 gives both dividers a
        // solid ColorDrawable of that blue, tints both progress bars with it, and gives the list
        // the second of the two backgrounds.
        if ((dirtyFlags & 0x3L) != 0) {

            com.daltavel.inkstone.binding.PageIndicatorBindings.bindSelectedColor(this.pageIndicator, viewModelIndicatorColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.listContainer, listContainerJavaLangObjectNull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.topDivider, android.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, android.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColor));
            // setIndeterminateTintList exists only from API 21, so on older devices the progress
            // bars keep their own tint.
            if(getBuildSdkInt() >= 21) {
                this.loadingBar.setIndeterminateTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelThemeColor));
                this.refreshBar.setIndeterminateTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelThemeColor));
            }
        }
    }
    /**
     * Generic entry point for setting a layout variable: only id 20 is accepted as the viewModel,
     * and the result tells the caller whether the id was recognised.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.daltavel.inkstone.component.articles.detail.ArticleListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener from the previous model to the new one at local field 0, marks bit
     * 0x1 and requests a rebind; the views change only when executeBindings runs.
     */
    public void setViewModel(com.daltavel.inkstone.component.articles.detail.ArticleListModel ViewModel) {
        updateRegistration(0, (android.databinding.Observable) ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 20 changed.
        notifyPropertyChanged(20);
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
     * Overwrites rather than ORs the flags, since 0x2 alone already makes every value be
     * recomputed.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Only a whole-object notification (BR._all) dirties the binding; a single-property id returns
     * false and leaves the views as they are.
     */
    private boolean onChangeViewModel(com.daltavel.inkstone.component.articles.detail.ArticleListModel ViewModel, int fieldId) {
        if (fieldId == com.daltavel.inkstone.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.daltavel.inkstone.component.articles.detail.ArticleListModel) object, fieldId);
        }
        return false;
    }
}
