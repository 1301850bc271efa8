/*
 * Serializable model holding alternative and primary web font maps keyed by string.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class WebFont (
    val alternative_web_fonts : Map<String,AlternateFont>,
    val web_fonts : Map<String,AllWebFonts>
)
