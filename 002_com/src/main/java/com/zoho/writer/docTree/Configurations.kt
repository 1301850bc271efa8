/*
 * A serializable set of boolean flags that map to JSON keys matching the lowercase property names;
 * none has a default, so decoding fails if any key is missing.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
data class Configurations(
    val ignoremixedcase: Boolean,
    val ignorenumbered: Boolean,
    val ignoreuppercase: Boolean,
    val improperwordchoices: Boolean,
    val informalwriting: Boolean,
    val noninclusivelanguage: Boolean,
    val rephrasablesentences: Boolean,
    val wordyphrases: Boolean
)
