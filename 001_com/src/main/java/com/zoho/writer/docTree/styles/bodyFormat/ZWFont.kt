/*
 * Serializable font record that pairs a Minor and a Major value; @EncodeDefault writes name to
 * output even when it keeps its empty default.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWFont(
    val minor: Minor,
    val major: Major,
    @EncodeDefault
    val name: String = ""
)
