/*
 * Copies the style payload of a TranslationWidgetContract onto the option views. setOptions, or a
 * change callback from the observed model, sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then reads the payload and applies backgrounds, text colour, theme colour and
 * margins. mDirtyFlags is guarded by synchronizing on the binding: 0x1 means the model changed and
 * 0x2 means invalidateAll ran. The private constructor calls invalidateAll last, so the first pass
 * binds every view.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.R;

public class ArticleOptionsBindingImpl extends ArticleOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only optionGroup is looked up by id, into slot 4 of the five-slot array. The other views
        // come from their binding tags, which the private constructor clears.
        sViewsWithIds.put(R.id.optionGroup, 4);
    }

    public ArticleOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
            // Take and clear the flags under the lock, so a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            android.graphics.drawable.Drawable optionsPayloadTabLeftBackground = null;
            com.daltavel.inkstone.component.articles.detail.TranslationWidgetCellStyle optionsPayload = null;
            int optionsPayloadThemeColor = 0;
            com.daltavel.inkstone.component.articles.cell.GenericCellItem options = this.item;
            android.graphics.drawable.Drawable optionsPayloadTabRightBackground = null;
            int optionsPayloadRightMargin = 0;
            int optionsPayloadTextColor = 0;
            int optionsPayloadLeftMargin = 0;

        // Mask 0x3 covers both bits. After setOptions the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // payload is read and every view below is rewritten; with flags 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model or null payload leaves the defaults in place, so the views get null
                // backgrounds, text colour 0 and zero margins. The cast throws if getPayload
                // returns another type.
                if (options != null) {
                    // read options.getPayload()
                    optionsPayload = (com.daltavel.inkstone.component.articles.detail.TranslationWidgetCellStyle) options.getPayload();
                }


                if(optionsPayload != null) {
                    // read optionsPayload.getTabRightBGSelector()
                    optionsPayloadTabRightBackground = optionsPayload.getTabRightBGSelector();
                    // read optionsPayload.getRightMargin()
                    optionsPayloadRightMargin = optionsPayload.getRightMargin();
                    // read optionsPayload.getTextColor()
                    optionsPayloadTextColor = optionsPayload.getTextColor();
                    // read optionsPayload.getTabLeftBGSelector()
                    optionsPayloadTabLeftBackground = optionsPayload.getTabLeftBGSelector();
                    // read optionsPayload.getThemeColor()
                    optionsPayloadThemeColor = optionsPayload.getThemeColor();
                    // read optionsPayload.getLeftMargin()
                    optionsPayloadLeftMargin = optionsPayload.getLeftMargin();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.firstOption, optionsPayloadTabLeftBackground);
            this.firstOption.setTextColor(optionsPayloadTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.secondOption, optionsPayloadTabRightBackground);
            this.secondOption.setTextColor(optionsPayloadTextColor);
            // The theme colour becomes a colour drawable behind firstContainer. secondContainer
            // only gets its left and right margins through ViewLayoutBindings.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.firstContainer, android.databinding.adapters.Converters.convertColorToDrawable(optionsPayloadThemeColor));
            com.daltavel.inkstone.binding.ViewLayoutBindings.setLeftMargin(this.secondContainer, optionsPayloadLeftMargin);
            com.daltavel.inkstone.binding.ViewLayoutBindings.setRightMargin(this.secondContainer, optionsPayloadRightMargin);
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
            if (35 == variableId) {
                setOptions((com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract) variable);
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
                // Replaces any pending bits with 0x2. Since 0x2 passes the 0x3 mask, the next pass
                // rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ArticleOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot for the model. Slots 1 and 2 are
        // the buttons, 3 is the first container and 0 is the second.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[4]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[1]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void setOptions(com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract Options) {
        // Registering in slot 0 moves the change listener from the old model to the new one, so
        // its notifications reach onFieldChange.
        updateRegistration(0, (android.databinding.Observable) Options);
        this.item = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptions((com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptions(com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract Options, int fieldId) {
        // Only field id 0 marks the model dirty and returns true. Any other property id is ignored
        // and triggers no rebind.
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
