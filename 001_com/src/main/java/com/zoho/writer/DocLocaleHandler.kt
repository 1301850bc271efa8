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
}
