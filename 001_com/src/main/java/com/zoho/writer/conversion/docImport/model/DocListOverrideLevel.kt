/*
 * Optional start value and replacement DocListLevel for one level; either may be null.
 */
package com.zoho.writer.conversion.docImport.model

data class DocListOverrideLevel(
    val startAt: Int?,
    val overrideFormat: DocListLevel?
)
