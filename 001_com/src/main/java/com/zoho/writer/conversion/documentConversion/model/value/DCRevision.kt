/*
 * Records a revision type, with author defaulting to an empty string and the timestamp to null.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCRevision(
    val type: DCRevisionType,
    val author: String = "",
    val timestampEpochMillis: Long? = null
)
