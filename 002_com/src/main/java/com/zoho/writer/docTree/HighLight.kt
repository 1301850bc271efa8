/*
 * Serializable value holding the highlight borders and the bgc string, both required.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.HighlightBorders
import kotlinx.serialization.Serializable

@Serializable
class HighLight(
    val borders: HighlightBorders,
    val bgc: String
)
