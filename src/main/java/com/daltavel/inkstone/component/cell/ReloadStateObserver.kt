/*
 * Starts the reload button's animation on true and stops it on false, reaching the view through
 * the ReloadStateAction that subscribed it.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Consumer

internal class ReloadStateObserver<in T>(private val action: ReloadStateAction) : Consumer<Boolean> {
    override fun accept(isReloading: Boolean) {
        if (isReloading) {
            action.view.reloadButton.startAnimation()
        } else {
            action.view.reloadButton.stopAnimation()
        }
    }


}
