package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Data class representing the text style for a field.
 *
 * @property cls The class of the field.
 * @property fieldinfo The info of the field.
 * @property lnktype The type of the link.
 */
@Serializable
data class ZWFieldTextStyle(
    val cls: String,
    val fieldinfo: String,
    val lnktype: Int? = null
) : ZWTextStyle() {}
