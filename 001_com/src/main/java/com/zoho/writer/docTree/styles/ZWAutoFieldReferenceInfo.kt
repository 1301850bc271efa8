/*
 * Holds a required refId with optional Boolean flags and separator text, all defaulting to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * When decoding, only refId must be present; any missing optional key takes its null default.
 */
@Serializable
data class ZWAutoFieldReferenceInfo(
    val refId: String,
    val isLinked: Boolean? = null,
    val positionIndicator: Boolean? = null,
    val isFormatted: Boolean? = null,
    val isRelativeNumbering: Boolean? = null,
    val isCurrentLevelNumbering: Boolean? = null,
    val isAbsoluteNumbering: Boolean? = null,
    val separatorText: String? = null,
    val isTextDelimiter: Boolean? = null
)
