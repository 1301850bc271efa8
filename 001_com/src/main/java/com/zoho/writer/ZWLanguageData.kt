/*
 * Holds one language-and-country entry with native names, codes and time zones, convertible
 * through kotlinx.serialization.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable

/**
 * Only currencyCode, isDateSupported and isProofingSupported have defaults, so input may omit
 * them; every other field is required.
 */
@Serializable
data class ZWLanguageData(
    val code: String,
    val name: String,
    val nativeLangName: String,
    val countryName: String,
    val countryNameInNativeLang: String,
    val countryCode: String,
    val currencyCode: String? = null,
    val timezones: List<String>,
    val isDateSupported: Boolean? = null,
    val isProofingSupported: Boolean? = null
)
