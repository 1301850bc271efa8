/*
 * Holds a named theme color set for kotlinx serialization: six accents, two dark, two light, plus
 * optional hyperlink and followed-hyperlink colors.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

/**
 * Only hlink and folHlink default to null, so decoding fails when any other property is missing;
 * name alone cannot be reassigned.
 */
@Serializable
data class ZWColor(
    var accent6: String,
    var accent4: String,
    var accent5: String,
    var accent2: String,
    var accent3: String,
    var accent1: String,
    var hlink: String? = null,
    var dark2: String,
    var dark1: String,
    var light1: String,
    val name: String,
    var light2: String,
    var folHlink: String? = null
)
