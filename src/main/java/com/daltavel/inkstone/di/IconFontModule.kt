package com.daltavel.inkstone.di

import android.app.Application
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

    /**
     * Scoped, so the calls below run once per component. The font file is fonts/inkstone.ttf, and
     * fontFamily is passed twice.
     */
    @Provides
    @Singleton
    fun provideIconFont(application: Application): b.g.a.a.a_2 {
        b.g.a.a_2.a(application)
        val font = b.g.a.a.a_2(fontFamily, fontFamily, iconPrefix,
                "fonts/$fontFileName")

        iconCodes.forEach { (key, value) -> font.a(key, value) }

        b.g.a.a_2.a(font)
        return font
    }
}
