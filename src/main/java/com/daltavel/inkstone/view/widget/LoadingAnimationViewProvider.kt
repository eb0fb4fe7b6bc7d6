/*
 * Supplies the view's child with a fixed numeric id, cast to LottieAnimationView; it throws if the
 * child is absent or of another type.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class LoadingAnimationViewProvider(private val view: DataLoadStateView) : Function0<LottieAnimationView> {

    override fun invoke(): LottieAnimationView {
        return view.findViewById<View>(2131231425) as LottieAnimationView
    }
}
