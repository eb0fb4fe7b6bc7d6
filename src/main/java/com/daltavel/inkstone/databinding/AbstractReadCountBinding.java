/*
 * Base binding that holds a ReadCountCellItem for subclasses to read and otherwise passes
 * construction through to ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.component.readcount.ReadCountCellItem;

public abstract class AbstractReadCountBinding extends ViewDataBinding{

	protected ReadCountCellItem mReadCount;


	protected AbstractReadCountBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}


}
