/*
 * Holds one language's codes, names, time zones, currency and support flags as an immutable record
 * that kotlinx.serialization can encode and decode.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class LanguageDetails @JvmOverloads constructor(
    val code: String? = null,
    val nativeLangName: String? = null,
    val timezones: List<String?>? = null,
    val countryCode: String? = null,
    val name: String? = null,
    val isDateSupported: Boolean? = null,
    val countryName: String? = null,
    val countryNameInNativeLang: String? = null,
    val currencyCode: String? = null,
    val isProofingSupported: Boolean? = null
)
