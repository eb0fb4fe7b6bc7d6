/*
 * Registers a custom icon font with Iconics and exposes it as a singleton, with two named icons
 * mapped to glyphs.
 */
package com.daltavel.inkstone.di

import android.app.Application
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.GenericFont
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class IconFontModule {
    private val fontFileName = "inkstone.ttf"
    private val iconPrefix = "lif"
    private val fontFamily = "InkstoneFont"
    // icon names mapped to their glyph characters in the font
    private val iconCodes = mapOf("text_logo" to 'd', "social_share" to 'p')

    @Provides
    @Singleton
    fun provideIconFont(application: Application): GenericFont {
        // Init runs first; the font is then described by family name, icon prefix and a path under
        // fonts/.
        Iconics.init(application)
        val font = GenericFont(fontFamily, fontFamily, iconPrefix,
                "fonts/$fontFileName")

        // Each map entry registers one name-to-character mapping, so both icons exist before
        // Iconics.registerFont makes the font available.
        iconCodes.forEach { (key, value) -> font.registerIcon(key, value) }

        Iconics.registerFont(font)
        return font
    }
}
