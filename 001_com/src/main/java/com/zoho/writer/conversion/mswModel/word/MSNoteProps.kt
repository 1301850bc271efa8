/*
 * Holds optional note position and numbering settings as one kotlinx-serializable value, all
 * defaulting to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

/**
 * Only msPos is read-only; the three numbering fields can be reassigned.
 */
@Serializable
data class MSNoteProps(
    val msPos: MSPos? = null,
    var msNumFormat: MSNumFormat? = null,
    var msNumStart: MSNumStart? = null,
    var msNumRestart: MSNumRestart? = null
)
