/*
 * Makes animatedText and lineText opaque and plays both; animatedText's finish reaches onFinished
 * through PendingActionRunner.
 */
package com.daltavel.inkstone.util

internal class TextRevealRunnable(val owner: TextSpringListener) : Runnable {
    override fun run() {
        owner.owner.owner.animatedText.alpha = 1F
        owner.owner.lineText?.alpha = 1F
        owner.owner.lineText?.playAnimation()
        owner.owner.owner.animatedText.playAnimation(PendingActionRunner(owner = this))
    }
}
