/*
 * Maps the c:pageSetup element of a DrawingML chart to and from Kotlin through
 * kotlinx.serialization with the xmlutil XML format, holding print settings such as paper size,
 * orientation, DPI and copy count.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is an unprefixed attribute, since XmlElement(false) marks it as non-element and
 * the empty namespace strings keep it outside the chart namespace; an attribute missing on decode
 * takes the default shown, such as 600 for each DPI.
 */
@Serializable
@XmlSerialName("pageSetup", "http://schemas.openxmlformats.org/drawingml/2006/chart" , "c")
data class MSPageSetup(
    @XmlElement(false) @XmlSerialName("paperSize", "", "") val paperSize: Long? = 1,
    @XmlElement(false) @XmlSerialName("paperHeight", "", "") val paperHeight: String? = null,
    @XmlElement(false) @XmlSerialName("paperWidth", "", "") val paperWidth: String? = null,
    @XmlElement(false) @XmlSerialName("firstPageNumber", "", "") val firstPageNumber: Long? = 1,
    @XmlElement(false) @XmlSerialName("orientation", "", "") val orientation: String? = "default",
    @XmlElement(false) @XmlSerialName("blackAndWhite", "", "") val blackAndWhite: Boolean? = false,
    @XmlElement(false) @XmlSerialName("draft", "", "") val draft: Boolean? = false,
    @XmlElement(false) @XmlSerialName("useFirstPageNumber", "", "") val useFirstPageNumber: Boolean? = false,
    @XmlElement(false) @XmlSerialName("horizontalDpi", "", "") val horizontalDpi: Int? = 600,
    @XmlElement(false) @XmlSerialName("verticalDpi", "", "") val verticalDpi: Int? = 600,
    @XmlElement(false) @XmlSerialName("copies", "", "") val copies: Long? = 1
)
