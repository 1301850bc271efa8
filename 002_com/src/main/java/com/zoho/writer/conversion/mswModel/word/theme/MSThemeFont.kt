/*
 * Holds a theme font's optional typeface and script strings.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The prefix "A" differs from the "a" in MSThemeElements; XML matching uses the shared namespace
 * URI, not the prefix.
 */
@Serializable
data class MSThemeFont(
    @XmlSerialName(value="typeface",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "A")
    var msTypeface: String? = null,
    @XmlSerialName(value="script",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "A")
    var msScript: String? = null
)
