package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWDateInputOutputValue(
    var locale: String,
    var timezone: String,
    var format: String,
    var custom_format: String? = null
) {
    companion object {
        /**
         * Builds a new instance on every call, so changing its var fields never affects other
         * callers; custom_format stays null.
         */
        fun getDefault(): ZWDateInputOutputValue {
            return ZWDateInputOutputValue(
                locale = "en-US",
                timezone = "America/Adak",
                format = "D M YY"
            )
        }
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("default_") val default get() = getDefault()
}

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getCustom_format_") fun getCustom_format() = custom_format
    @JvmName("getFormat_") fun getFormat() = format
    @JvmName("getLocale_") fun getLocale() = locale
    @JvmName("getTimezone_") fun getTimezone() = timezone
}
