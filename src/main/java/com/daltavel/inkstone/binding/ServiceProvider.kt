/*
 * Creates a new a_2 on each invocation from the application context and LayoutDimens.columnCount
 * as read at that moment.
 */
package com.daltavel.inkstone.binding

import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.util.applicationContext

private object ServiceProvider : () -> f.a.a.a.a_2 {
    override fun invoke(): f.a.a.a.a_2 =
        f.a.a.a.a_2(ImageBindingAdapters.applicationContext(), LayoutDimens.columnCount)
}
