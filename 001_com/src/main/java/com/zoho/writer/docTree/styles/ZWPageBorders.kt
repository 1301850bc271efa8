/*
 * Holds page border settings for kotlinx serialization, two fields under hyphenated keys.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from input decode to the defaults shown.
 */
@Serializable
data class ZWPageBorders(
    @SerialName(value = "border-display") var borderDisplay: Int = 0,
    @SerialName(value = "border-type") var borderType: String = "normal",
    var surroundHeader: Boolean = true,
    var surroundFooter: Boolean = true
): ZWBorders()
