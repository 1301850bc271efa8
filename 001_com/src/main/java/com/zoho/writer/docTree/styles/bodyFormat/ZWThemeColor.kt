package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

/**
 * The theme's colour scheme as the document JSON holds it under theme.color; getColor looks a
 * colour up by its name ("accent1", "dark2", "hlink" ...), null when the scheme has no such name.
 */
@Serializable
data class ZWThemeColor(
    var accent1: String, var accent2: String, var accent3: String,
    var accent4: String, var accent5: String, var accent6: String,
    var dark1: String, var dark2: String, var light1: String, var light2: String,
    var hlink: String? = null, var folHlink: String? = null, var name: String? = null
) {
    fun getColor(colorName: String): String? = when (colorName) {
        "accent1" -> accent1; "accent2" -> accent2; "accent3" -> accent3
        "accent4" -> accent4; "accent5" -> accent5; "accent6" -> accent6
        "dark1" -> dark1; "dark2" -> dark2; "light1" -> light1; "light2" -> light2
        "hlink" -> hlink; "folHlink" -> folHlink
        else -> null
    }
}
