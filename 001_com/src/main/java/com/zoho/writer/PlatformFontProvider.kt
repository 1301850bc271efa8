package com.zoho.writer

/**
 * Platform API to provide external font data to supplement system fonts.
 */
interface PlatformFontProvider {
    /**
     * Provides font data for a given font family request.
     * @param fontFamily The requested font family name.
     * @return The font file byte data, or null if not found.
     */
    fun getFontData(fontFamily: String): ByteArray?
}
