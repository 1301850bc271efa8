/*
 * Holds a tag's display style as nullable values decoded with kotlinx.serialization; each defaults
 * to null, so absent keys stay null.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBorders
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The font family and the four margins use hyphenated serial names.
 */
@Serializable
class TagDisplayStyle(
    val bgc: String? = null,
    val borders: ZWBorders? = null,
    val fgc: String? = null,
    @SerialName("font-family") val fontFamily: String? = null,
    @SerialName("margin-top") val marginTop: String? = null,
    @SerialName("margin-left") val marginLeft: String? = null,
    @SerialName("margin-right") val marginRight: String? = null,
    @SerialName("margin-bottom") val marginBottom: String? = null,
    val padding: String? = null,
    val size: String? = null
)
