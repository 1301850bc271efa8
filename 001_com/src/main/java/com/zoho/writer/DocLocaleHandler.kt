package com.zoho.writer

import com.zoho.writerkmpthirdparty.icu.TimeZone
import com.zoho.writerkmpthirdparty.icu.ULocale

internal object DocLocaleHandler {
    fun getLanguage() = ULocale.getDefault()

    fun getTimezone() = TimeZone.getDefault()

    fun getDateFormat() = "DD MM YYYY"

    /**
     * Only keys of ZWLanguages.zwLanguages count as supported.
     */
    fun isSupportedLanguage(locale: String) = ZWLanguages.zwLanguages[locale] != null

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("language_") val language get() = getLanguage()
    @get:JvmName("timezone_") val timezone get() = getTimezone()
}
