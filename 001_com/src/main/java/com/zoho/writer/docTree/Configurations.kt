/*
 * Holds eight Boolean flags as a kotlinx-serializable data class.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class Configurations (
    val ignoremixedcase: Boolean,
    val ignorenumbered: Boolean,
    val ignoreuppercase: Boolean,
    val improperwordchoices: Boolean,
    val informalwriting: Boolean,
    val noninclusivelanguage: Boolean,
    val rephrasablesentences: Boolean,
    val wordyphrases: Boolean

)
