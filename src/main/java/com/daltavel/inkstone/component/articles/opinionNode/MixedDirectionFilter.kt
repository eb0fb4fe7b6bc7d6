/*
 * Passes a pair of present direction and click direction only when the click points the opposite
 * way: Left with Right, or Right with Left.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Predicate

object MixedDirectionFilter : Predicate<Pair<ChildNodePresentDirection, ChildNodePresentDirection>> {
	override fun test(directions: Pair<ChildNodePresentDirection, ChildNodePresentDirection>): Boolean {
		val presentDirection = directions.first
		val clickDirection = directions.second
		
		// Any other present direction, Single included, rejects every click.
		return when (presentDirection) {
			is ChildNodePresentDirection.Left -> (clickDirection is ChildNodePresentDirection.Right)
			is ChildNodePresentDirection.Right -> (clickDirection is ChildNodePresentDirection.Left)
			else -> false
		}
	}
}
