/*
 * Scales pdfSize by deviceWidth() / actualSize and truncates the result to Int, so 1080 / 540 *
 * 33.3 gives 66.
 */
package com.daltavel.inkstone.util

object RatioCalculator {

    fun scaleByRatio(actualSize: Float, pdfSize: Float): Int {
        return if(actualSize > 0) {
            val ratio = deviceWidth() / actualSize
            (pdfSize * ratio).toInt()
        } else {
            // A non-positive or NaN actualSize returns 0 instead of dividing.
            0
        }
    }
}
