/*
 * Holds a highlight's four side borders and its corner radius, serialized with kotlinx under
 * hyphenated keys such as border-top and border-radius.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HighlightBorders(
    @SerialName("border-top")
    val borderTop: HighlightBorder,
    @SerialName("border-right")
    val borderRight: HighlightBorder,
    @SerialName("border-left")
    val borderLeft: HighlightBorder,
    @SerialName("border-bottom")
    val borderBottom: HighlightBorder,
    @SerialName("border-radius")
    val borderRadius: HighlightBorderRadius
)
