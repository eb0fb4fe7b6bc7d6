/*
 * Zero-argument callback that ignores every call; the object is one shared instance.
 */
package com.daltavel.inkstone.view.widget

internal object NoOpRetryAction : Function0<Unit> {

    override fun invoke() {

    }
}
