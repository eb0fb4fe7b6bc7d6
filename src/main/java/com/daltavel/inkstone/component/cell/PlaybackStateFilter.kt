package com.daltavel.inkstone.component.cell

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

internal object PlaybackStateFilter: Predicate<TextViewEditorActionEvent> {
    override fun test(playEvent: TextViewEditorActionEvent): Boolean {
        // Only events whose actionId() is 4 (IME_ACTION_SEND) pass; every other event is dropped.
        return playEvent.actionId() == 4
    }
}
