/*
 * Serializable wrapper mapping string keys to AllWebFonts entries for web fonts.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
internal class writerNonFcWebFont(
    val webfont: Map<String, AllWebFonts>
)
