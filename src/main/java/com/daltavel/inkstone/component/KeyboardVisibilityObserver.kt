/*
 * Emits KeyboardState values from a KeyboardStateSource built on this object, dropping consecutive
 * duplicates so subscribers see only changes.
 */
package com.daltavel.inkstone.component

import com.daltavel.inkstone.view.fragment.NodeContentFragment
import io.reactivex.Observable

class KeyboardVisibilityObserver(internal val fragment: NodeContentFragment) {
    fun observeKeyboardState(): Observable<KeyboardState> = Observable.create(KeyboardStateSource(this)).distinctUntilChanged()
}
