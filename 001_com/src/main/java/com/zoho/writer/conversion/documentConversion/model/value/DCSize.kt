/*
 * Pairs a width and a height, both DCLength, with data-class value equality.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCSize(
    val width: DCLength,
    val height: DCLength,
)
