/*
 * Maps each left-click signal to the Left direction, ignoring the Unit value it receives.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Function

object ToPreviousDirection : Function<Unit, ChildNodePresentDirection.Left> {
	override fun apply(it: Unit) = ChildNodePresentDirection.Left
}
