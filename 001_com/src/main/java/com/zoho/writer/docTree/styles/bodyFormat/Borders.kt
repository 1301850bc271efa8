/*
 * Holds four optional side borders, each serialized under a hyphenated key.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Positional and Java overload arguments run top, right, left, bottom, not clockwise.
 */
@Serializable
data class Borders @JvmOverloads constructor(

    @SerialName("border-top")
    var borderTop: Border? = null,

    @SerialName("border-right")
    var borderRight: Border? = null,

    @SerialName("border-left")
    var borderLeft: Border? = null,

    @SerialName("border-bottom")
    var borderBottom: Border? = null


)
