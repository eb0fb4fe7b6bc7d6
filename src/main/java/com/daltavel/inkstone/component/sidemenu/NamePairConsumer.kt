/*
 * Turns a name pair into rendered HTML pushed onto the owner's htmlEvents. For the tertiary
 * resource key the first name is dropped, and a pair with no second name emits nothing.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.config.ResourceIds
import io.reactivex.functions.Consumer

internal class NamePairConsumer(private val owner: SideMenuPresenter, private val key: String) : Consumer<Pair<String?, String?>> {

    override fun accept(nameI18N: Pair<String?, String?>) {

        // The tertiary key drops the first name of the pair
        val name = if (key == ResourceIds.tertiaryResId) nameI18N.copy(first = null) else nameI18N
        val (first, second) = name

        second?.let {
            owner.htmlEvents.onNext(owner.renderHtml(first, it))
        }
    }
}
