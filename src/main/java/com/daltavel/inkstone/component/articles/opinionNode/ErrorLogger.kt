package com.daltavel.inkstone.component.articles.opinionNode

import io.reactivex.functions.Consumer
import l.a.b_2

/**
 * Logs any stream error and does nothing else.
 */
object ErrorLogger : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		b_2.a(e)
	}
}
