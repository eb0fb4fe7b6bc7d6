/*
 * Loads bundled Typefaces from the app's assets by fixed path. Each getter calls
 * Typeface.createFromAsset on every call, and this object keeps no cache. Callers that use a face
 * repeatedly should hold on to the result.
 */
package com.daltavel.inkstone.util

import android.content.Context
import android.graphics.Typeface

object FontManager {

    /**
     * Paths are relative to the assets folder. A missing file makes createFromAsset throw.
     */
    private var fontIcon = "fonts/inkstone.ttf"
    private var fontLight = "fonts/Roboto-Light.ttf"
    private var fontRegular = "fonts/Roboto-Regular.ttf"
    private var fontBold = "fonts/Roboto-Bold.ttf"
    private var fontLightItalic = "fonts/Roboto-LightItalic.ttf"
    private var fontCondensedLight = "fonts/Roboto-Condensed-Light.ttf"
    private var fontCondensedRegular = "fonts/Roboto-Condensed-Regular.ttf"
    private var fontMedium = "fonts/Roboto-Medium.ttf"

    /**
     * The icon font, which addAnnotation in StringUtils uses to draw annotation markers.
     */
    fun getFontIcon(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontIcon)
    fun getFontLight(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontLight)
    fun getFontMedium(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontMedium)

    fun getFontRegular(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontRegular)

    fun getFontBold(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontBold)

    fun getFontLightItalic(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontLightItalic)

    fun getFontCondensedLight(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontCondensedLight)

    fun getFontCondensedRegular(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, fontCondensedRegular)

    private const val fontSlabLight = "fonts/RobotoSlab-Light.ttf"
    private const val fontSlabBold = "fonts/RobotoSlab-Bold.ttf"
}
