/*
 * Models the table-property block of a WordprocessingML document as a kotlinx.serialization data
 * class that xmlutil reads and writes. Each property maps to one child element in the
 * WordprocessingML main namespace under the "w" prefix. Single-value settings such as style,
 * overlap and caption use MSValue, measurements such as width, spacing and indent use MSNumVal,
 * and richer settings (borders, shading, layout, margins, look, positioning, tracked changes) use
 * their own types. The fields are mutable, so code can adjust a decoded table's properties before
 * encoding it again.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element missing from the input decodes without error and
 * leaves that field null. The generated serializer handles properties in declaration order, which
 * here follows the element sequence of the table-properties schema, so add any new property at its
 * schema position rather than at the end.
 */
@Serializable
data class MSTableProperty(
    @XmlSerialName("tblStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableStyle: MSValue? = null,

    @XmlSerialName("tblpPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTablePositioningProperties: MSTablePositioningProperties? = null,

    @XmlSerialName("tblOverlap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableOverlap: MSValue? = null,

    @XmlSerialName("bidiVisual", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableBidirectionalVisual: MSValue? = null,

    @XmlSerialName("tblStyleRowBandSize", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableStyleRowBandSize: MSValue? = null,

    @XmlSerialName("tblStyleColBandSize", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableStyleColBandSize: MSValue? = null,

    @XmlSerialName("tblW", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableW: MSNumVal? = null,

    @XmlSerialName("jc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msJc: MSValue? = null,

    @XmlSerialName("tblCellSpacing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableCellSpacing: MSNumVal? = null,

    @XmlSerialName("tblInd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableInd: MSNumVal? = null,

    @XmlSerialName("tblBorders", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableBorders: MSBorders? = null,

    @XmlSerialName("shd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msShd: MSShd? = null,

    @XmlSerialName("tblLayout", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableLayout: MSTableLayout? = null,

    @XmlSerialName("tblCellMar", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableCellMar: MSTableCellMar? = null,

    @XmlSerialName("tblLook", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableLook: MSTblLook? = null,

    @XmlSerialName("tblCaption", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableCaption: MSValue? = null,

    @XmlSerialName("tblDescription", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableDescription: MSValue? = null,

    @XmlSerialName("tblPrChange", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTablePrChange: MSTablePrChange? = null
)
