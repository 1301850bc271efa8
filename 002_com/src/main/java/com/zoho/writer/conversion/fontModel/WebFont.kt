/*
 * Serializable record pairing a font name with a string-to-string directory name map.
 */
package com.zoho.writer.conversion.fontModel

import kotlinx.serialization.Serializable

@Serializable
data class WebFont(
    val directory_name:Map<String,String>,
    val font_name:String
) {
    fun WebFont.getFontName()=this.font_name
}
