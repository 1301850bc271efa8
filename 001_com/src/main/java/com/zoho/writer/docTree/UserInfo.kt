/*
 * Serializable holder for an optional timezone and a map of custom font details.
 */
package com.zoho.writer.docTree

import com.zoho.writer.utils.CustomFontDetails
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding accepts input missing either.
 */
@Serializable
class UserInfo(
    val timezone: String? = null,
    val orgCustomFonts:Map<String, CustomFontDetails>? = null,
)
