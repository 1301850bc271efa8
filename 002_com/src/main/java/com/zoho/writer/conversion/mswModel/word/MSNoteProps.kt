/*
 * Serializable bundle of four note settings, any of which may be null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSNoteProps(val msPos: MSPos?, val msNumFormat: MSNumFormat?, val msNumStart: MSNumStart?, val msNumRestart: MSNumRestart?)
