/*
 * Holds one column's width plus an optional spacing that defaults to null.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCColumn(
    val width: DCLength,
    val spacing: DCLength? = null
)
