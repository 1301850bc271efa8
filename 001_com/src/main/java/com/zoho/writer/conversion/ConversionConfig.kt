/*
 * Holds per-conversion settings: a random uuid for each instance, flags for unsupported features
 * and HTML import, and a font CDN path.
 */
package com.zoho.writer.conversion

import korlibs.io.util.UUID

class ConversionConfig {
    var uuid: String = UUID.randomUUID().toString()
    private var fontCdnPath:String=""
    var skipUnSupportedFeatures:Boolean=false
    var useHtmlImport:Boolean=false

    fun setFontStaticCDNPath(fontStaticPath: String) {
        fontCdnPath = fontStaticPath
    }

    fun getFontStaticCDNPath(): String {
        return fontCdnPath
    }
}
