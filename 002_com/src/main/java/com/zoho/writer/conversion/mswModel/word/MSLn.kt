/*
 * Models the properties of a DrawingML line for XML serialization with xmlutil. It holds an
 * optional width and optional solidFill, prstDash and noFill children, and every field may be
 * null.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The width is named "w" with an empty namespace and prefix. The other three fields use the
 * DrawingML main namespace under the prefix "a".
 */
@Serializable
data class MSLn(
    @XmlSerialName("w", "", "")
    val width: Int?,
    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSolidFill: MSSolidFill?,
    @XmlSerialName("prstDash", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msPrstDash: MSValue?,
    @XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val noFill: MSValue?
)
