/*
 * As the text spring moves from 0 to 1, subtitle and divider fade and slide in sideways, while
 * title moves up from offsetY below its place to 0. On activation, title becomes opaque and
 * TextRevealRunnable is posted 30 ms later.
 */
package com.daltavel.inkstone.util

import android.os.Handler
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

internal class TextSpringListener(val owner: TextSpringStarter,
                                  private val offsetY: Float) : SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        val springValue = spring.currentValue
        AlphaTranslationAction.invoke(owner.subtitle, springValue)
        AlphaTranslationAction.invoke(owner.divider, springValue)
        owner.title.translationY = (offsetY * (1 - springValue)).toFloat()
    }

    override fun onSpringActivate(spring: Spring?) {
        owner.title.alpha = 1F

        Handler().postDelayed(TextRevealRunnable(this), 30)
    }
}
