/*
 * Models a WordprocessingML table's table-level properties as an XML-serializable value, mapping
 * each recognised child element in the w namespace to an optional nested model object.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a source table that lacks any of these elements still
 * decodes, leaving that property null. Encoding writes the elements in declaration order, so
 * reordering the parameters changes the order of the emitted XML.
 */
@Serializable
data class MSTableProperty(
    @XmlSerialName("tblStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableStyle: MSValue? = null,
    @XmlSerialName("tblW", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableW: MSNumVal? = null,
    @XmlSerialName("tblLook", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableLook: MSTblLook? = null,
    @XmlSerialName("tblInd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableInd: MSNumVal? = null,
    @XmlSerialName("jc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msJc: MSValue? = null,
    @XmlSerialName("tblLayout", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableLayout: MSTableLayout? = null,
    @XmlSerialName("tblCellMar", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableCellMar: MSTableCellMar? = null,
    @XmlSerialName("tblBorders", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableBorders: MSBorders? = null,
    @XmlSerialName("shd","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msShd:MSShd? = null,
    @XmlSerialName("bidiVisual","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableBidirectionalVisual:MSValue? = null
)
