/*
 * Holds four optional side borders, serialized under hyphenated keys such as border-top.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Borders @JvmOverloads constructor(
    @SerialName("border-top")
    val borderTop: Border? = null,
    @SerialName("border-right")
    val borderRight: Border? = null,
    @SerialName("border-left")
    val borderLeft: Border? = null,
    @SerialName("border-bottom")
    val borderBottom: Border? = null
)
