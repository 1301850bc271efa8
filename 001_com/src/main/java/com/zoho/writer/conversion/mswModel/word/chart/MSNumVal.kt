/*
 * Maps one DrawingML chart point, c:pt, to and from XML through kotlinx.serialization and xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * idx and formatCode become attributes with no namespace; v is a c:v child element whose text
 * holds the point's value.
 */
@Serializable
@XmlSerialName("pt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSNumVal(
    @XmlElement(false)
    @XmlSerialName("idx", "", "")
    val idx: Long = 0,
    @XmlElement(false)
    @XmlSerialName("formatCode", "", "")
    val formatCode: String? = null,
    @XmlElement(true)
    @XmlSerialName("v", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val v: String = ""
)
