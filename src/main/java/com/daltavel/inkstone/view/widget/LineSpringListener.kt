/*
 * Redraws the view on each spring update. Each spring that activates schedules the next spring in
 * the view's list 30 ms later, chaining the springs in order.
 */
package com.daltavel.inkstone.view.widget

import android.os.Handler
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class LineSpringListener(val view: LineAnimatedTextView): SimpleSpringListener() {

    override fun onSpringUpdate(spring: Spring) {
        view.invalidate()
    }

    override fun onSpringActivate(spring: Spring?) {
        view.apply {
            // A spring missing from the list yields -1 here, which schedules the first spring.
            val triggered = springs.indexOf(spring) + 1
            if (triggered < springs.size) {
                val handler = Handler()
                val task = SpringSettleTask(this@LineSpringListener, triggered)
                handler.postDelayed(task, 30L)
                handlerRunnablePairs.add(handler to task)
            }
        }
    }
}
