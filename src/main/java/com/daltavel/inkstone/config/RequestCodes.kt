package com.daltavel.inkstone.config

/**
 * Configuration for request codes used in startActivityForResult and similar methods.
 */
object RequestCodes {
    /**
     * Base request code (10000).
     */
    val baseRequestCode = 10000

    /**
     * Second request code (10001).
     */
    private val secondRequestCode = baseRequestCode + 1

    /**
     * Third request code (10002).
     */
    val thirdRequestCode = secondRequestCode + 1

    /**
     * Fourth request code (10003).
     */
    private val fourthRequestCode = thirdRequestCode + 1

    /**
     * Fifth request code (10004).
     */
    private val fifthRequestCode = fourthRequestCode + 1

    /**
     * Sixth request code (10005).
     */
    private val sixthRequestCode = fifthRequestCode + 1
}
