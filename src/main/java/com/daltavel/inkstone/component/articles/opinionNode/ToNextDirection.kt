/*
 * Maps each right-click signal to the Right direction, ignoring the Unit value it receives.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Function

object ToNextDirection : Function<Unit, ChildNodePresentDirection.Right> {
	override fun apply(it: Unit) = ChildNodePresentDirection.Right
}
