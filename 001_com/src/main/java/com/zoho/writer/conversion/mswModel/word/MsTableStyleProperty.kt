/*
 * Maps a table style property element from WordprocessingML to a serializable Kotlin object. It
 * holds the type value and optional run, paragraph, table cell and table property children, each
 * named in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a missing child decodes as null. The rPr, pPr and tcPr holders
 * are var and can be replaced after decoding, while type and tblPr stay fixed.
 */
@Serializable
data class MsTableStyleProperty(
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val type: String? = null,
    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRunProperty: MSRunProperty? = null,
    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msParagraphProperty: MSParagraphProperty? = null,
    @XmlSerialName("tcPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var tableCellProperty: MSTableCellProperty? = null,
    @XmlSerialName("tblPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableProperty:MSTableProperty? = null
)
