/*
 * Base binding that exposes a DataLoadStateView taken from the subclass constructor and holds a
 * LoadingNodeModel for the subclass to bind.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.component.articles.LoadingNodeModel;
import com.daltavel.inkstone.view.widget.DataLoadStateView;

public abstract class AbstractDataLoadStateBinding extends ViewDataBinding{

	public final DataLoadStateView loadStateView;

	/**
	 * Bound model, assigned by subclasses; null until set.
	 */
	protected LoadingNodeModel mArticle;


	protected AbstractDataLoadStateBinding(Object bindingComponent, View root, int localFieldCount, DataLoadStateView loadStateView) {
		super(bindingComponent, root, localFieldCount);
		this.loadStateView = loadStateView;
	}


}
