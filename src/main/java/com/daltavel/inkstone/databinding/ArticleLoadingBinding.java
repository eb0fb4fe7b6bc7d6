/*
 * Binds a loading-state row to a LoadingNodeModel. setArticle stores the model, registers it for
 * change reports and sets a bit in mDirtyFlags. executeBindings later reads and clears those bits,
 * then pushes the model's load state into loadStateView. A tap on loadStateView goes through a
 * PositionClickListener to onItemClick, which asks the current model to refresh. mDirtyFlags is
 * the state shared between the setters and the binding pass, and each method that touches it holds
 * the lock on this.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.daltavel.inkstone.component.articles.LoadingNodeModel;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.view.widget.DataLoadStateBinder;
import com.daltavel.inkstone.view.widget.DataLoadStateView;

public class ArticleLoadingBinding extends AbstractDataLoadStateBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;

    private final View.OnClickListener mCallback;

    /**
     * Bit 0x1 means a new model, 0x2 means the model reported field 44, and 0x4 means a full
     * rebind. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ArticleLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: slot 0 is the FrameLayout root and slot 1 is the DataLoadStateView
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private ArticleLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (DataLoadStateView) bindings[1]);
        this.loadStateView.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);

        // This runs last so that the first binding pass sees bit 0x4 and attaches the click
        // listener.
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are replaced by the full-rebind
            // bit. Since 0x4 lies inside the 0x7 mask, the load state is re-read as well.
            mDirtyFlags = 0x4L;
        }

        requestRebind();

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

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing the flags under the lock means a change flagged while views are
            // being updated sets a fresh bit and needs another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        LoadingNodeModel articles = mArticle;

        DataLoadStateView.LoadState dataLoadStateViewModel = null;
        // The 0x7 mask covers a new model, a field-44 change and a full rebind, and any of these
        // re-reads the load state. With a null model the view is bound with a null state.
        if ((dirtyFlags & 0x7L) != 0) {
            if (articles != null) {
                dataLoadStateViewModel = articles.getDataLoadStateViewModel();

            }

        }

        if ((dirtyFlags & 0x7L) != 0) {

            DataLoadStateBinder.bind(this.loadStateView, dataLoadStateViewModel);

        }

        // Only a full rebind reattaches the listener, since the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loadStateView.setOnClickListener(mCallback);

        }

    }


    public void setArticle(LoadingNodeModel Article) {
        // Local field 0 is the model; registering it lets onFieldChange receive its property
        // changes.
        updateRegistration(0, Article);

        this.mArticle = Article;
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        // 22 is the same variable id that setVariable accepts.
        notifyPropertyChanged(22);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:

                return onChangeArticle((LoadingNodeModel) object, fieldId);

        }

        return false;
    }

    private boolean onChangeArticle(LoadingNodeModel Article, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

            // Field 0 and field 44 set different bits, but the 0x7 mask in executeBindings
            // includes both, so either one re-reads the load state. Returning true tells the base
            // class a rebind is needed.
            case 44: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (22 == variableId) {
            setArticle((LoadingNodeModel) variable);

        } else {
            // Any other id returns false, so callers can tell the variable was not taken.
            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public final void onItemClick(int position, View view) {

        LoadingNodeModel mArticle1 = mArticle;

        // Article != null


        boolean mArticleJavaLangObjectNull = false;


        // mArticle is read once into a local, so the check and the call act on the same object.
        // With no model set, a tap does nothing.
        mArticleJavaLangObjectNull = (mArticle1) != (null);
        if (mArticleJavaLangObjectNull) {


            mArticle1.onRefresh();

        }

    }

}
