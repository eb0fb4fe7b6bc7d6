/*
 * Maps each editor action event to Unit, discarding its contents.
 */
package com.daltavel.inkstone.component.cell

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Function

internal object ToUnitMapper : Function<TextViewEditorActionEvent, Unit> {
    override fun apply(event: TextViewEditorActionEvent) {
    }
}
