/*
 * Holds four optional side lengths, each of which is null unless it is given.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCMargins(
    val top: DCLength? = null,
    val bottom: DCLength? = null,
    val left: DCLength? = null,
    val right: DCLength? = null
)
