/*
 * Pairs highlight borders with a bgc string in one serializable value.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.HighlightBorders
import kotlinx.serialization.Serializable

@Serializable
class HighLight(val borders: HighlightBorders, val bgc: String) {
}
