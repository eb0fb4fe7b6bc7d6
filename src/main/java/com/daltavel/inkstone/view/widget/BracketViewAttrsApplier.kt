package com.daltavel.inkstone.view.widget

import android.content.res.TypedArray

internal class BracketViewAttrsApplier(
    private val view: BracketView
) : (TypedArray) -> Unit {

    // the numbers are the attribute indices within the BracketView styleable
    override fun invoke(typedArray: TypedArray) {
        // set direction
        view.direction = typedArray.getInt(
            1,
            view.defaultDirection
        )

        // set color
        view.color = typedArray.getInt(
            0,
            view.defaultColor
        )
    }
}
