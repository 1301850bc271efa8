/*
 * Serializable record of one language's locale details: codes, names, timezones, country and
 * currency, plus optional date and proofing support flags.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

/**
 * Only the two Boolean flags default to null, so Java callers get overloads omitting them but must
 * pass every other field.
 */
@Serializable
data class LanguageDetails @JvmOverloads constructor(
    val code: String?,
    val nativeLangName: String?,
    val timezones: List<String?>?,
    val countryCode: String?,
    val name: String?,
    val isDateSupported: Boolean?=null,
    val countryName: String?,
    val countryNameInNativeLang: String?,
    val currencyCode: String?,
    val isProofingSupported : Boolean?=null,
)
