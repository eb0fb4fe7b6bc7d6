package com.daltavel.inkstone.view.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * The home text grid. It keeps the vertical velocity of its last fling, whose sign tells
 * HomeTextSnapHelper which way the user flung.
 */
class HomeTextRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var flingDy: Int = 0
        private set

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        flingDy = velocityY
        return super.fling(velocityX, velocityY)
    }
}
