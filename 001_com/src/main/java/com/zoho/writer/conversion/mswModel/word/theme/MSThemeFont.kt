package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Theme font entry with its typeface and script values.
@Serializable
data class MSThemeFont(
    @XmlSerialName("typeface", "", "")
    var msTypeface: String? = null,

    @XmlSerialName("script", "", "")
    var msScript: String? = null
)
