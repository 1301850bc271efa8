/*
 * Holds one font face's family, numeric weight, style and string-keyed URL map.
 */
package com.zoho.writer.utils

class FontCss(
    val fontFamily: String,
    val fontWeight: Int,
    val fontStyle: String,
    val url: Map<String, String>
) {

}
