/*
 * Binds a DrawingML line element for xmlutil's kotlinx serializer, taking four string attributes
 * and the solidFill and prstDash child elements from the DrawingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so a missing attribute or child leaves that property null
 * instead of failing deserialization, and the attribute text is kept unparsed.
 */
@Serializable
data class Ln(
    @XmlSerialName("w", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    val w: String? = null,

    @XmlSerialName("cap", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    val cap: String? = null,

    @XmlSerialName("algn", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    val algn: String? = null,

    @XmlSerialName("cmpd", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    val cmpd: String? = null,

    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSolidFill: MSSolidFill? = null,

    @XmlSerialName("prstDash", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msPrstDash: MSThemeValue? = null
)
