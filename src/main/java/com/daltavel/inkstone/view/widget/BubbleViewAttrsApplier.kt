package com.daltavel.inkstone.view.widget

import android.content.res.TypedArray

/**
 * Indices follow the styleable order, not the order fields are set here. getDimension returns
 * pixel values, already scaled for the display.
 */
internal class BubbleViewAttrsApplier(
    private val view: BubbleView
) : (TypedArray) -> Unit {

    // the numbers are the attribute indices within the BubbleView styleable
    override fun invoke(typedArray: TypedArray) {
        // direction
        val direction = typedArray.getInt(
            3,
            BubbleView.Direction.DefaultDirectionHolder.defaultDirection
        )
        // The raw int is mapped through Direction.fromValue. When index 3 is unset, the holder's
        // defaultDirection is what gets mapped.
        view.startDirection = BubbleView.Direction.fromValue(
            direction
        )

        // color
        view.color = typedArray.getInt(
            2,
            view.defaultFillColor
        )

        // stroke width
        view.strokeWidth = typedArray.getDimension(
            5,
            view.defaultStrokeWidth
        )

        // bottom offset
        view.bottomOffset = typedArray.getDimension(
            1,
            view.defaultBottomOffset
        )

        // start offset
        view.startOffset = typedArray.getDimension(
            4,
            view.defaultStartOffset
        )
    }
}
