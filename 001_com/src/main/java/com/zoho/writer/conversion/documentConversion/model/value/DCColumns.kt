/*
 * Groups column-layout settings; by default count is 1, equalWidth is true, columns is empty and
 * separator is off.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCColumns(
    val count: Int = 1,
    val spacing: DCLength? = null,
    val equalWidth: Boolean = true,
    val columns: List<DCColumn> = emptyList(),
    val separator: Boolean = false
)
