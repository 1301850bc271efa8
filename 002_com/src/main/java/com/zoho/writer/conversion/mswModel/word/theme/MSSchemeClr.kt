/*
 * Maps a DrawingML scheme-colour element for kotlinx XML serialization, with the colour name held
 * in the "val" attribute and the optional shade, satMod and tint child values that modify that
 * colour.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable with a null default, so any attribute or child missing from the XML
 * simply stays null after decoding.
 */
@Serializable
data class MSSchemeClr (
    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var msValue: String?                               = null,
    @XmlSerialName("shade", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msShade: MSThemeValue?                         = null,
    @XmlSerialName("satMod", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSatMod: MSThemeValue?                        = null,
    @XmlSerialName("tint", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msTint: MSThemeValue?                          = null
)
