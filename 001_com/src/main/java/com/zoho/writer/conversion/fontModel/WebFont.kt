/*
 * Serializable record pairing a font name with a string-keyed directory map.
 */
package com.zoho.writer.conversion.fontModel

import kotlinx.serialization.Serializable

@Serializable
public data class WebFont(val directory_name : Map<String,String>,val font_name : String) {
    fun WebFont.getFontName() : String? = font_name
}
