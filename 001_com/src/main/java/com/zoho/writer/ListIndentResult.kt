/*
 * Carries four Double list indentation measurements together as one immutable value.
 */
package com.zoho.writer

data class ListIndentResult(
    val paddingLeft: Double,
    val txtIndent: Double,
    val indent: Double,
    val listPadding: Double
)
