/*
 * Describes one WordprocessingML style entry as a kotlinx.serialization data class that xmlutil
 * reads and writes under the main WordprocessingML namespace. String fields hold the style's type,
 * default flag, identifier and custom flag. Nested MSValue and property objects carry the name,
 * the basedOn, next and link references, the aliases, and the paragraph, run, table and table-cell
 * formatting, plus a list of table style property blocks.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field has an explicit XmlSerialName, so the Kotlin property names such as msType or msName
 * never appear in the XML. The default and msName fields have no default value, so code that
 * builds an MSStyle must pass them. The type, identity, link and paragraph fields are var and can
 * be reassigned after parsing, while the run, table, cell, table style and alias fields are val.
 */
@Serializable
@XmlSerialName("style", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSStyle(
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msType : String? = null,
    @XmlSerialName("default", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var default: String?,
    @XmlSerialName("styleId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dd")
    var styleId: String = "",
    @XmlSerialName("name", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msName: MSValue?,
    @XmlSerialName("basedOn", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msBasedOn: MSValue? = null,
    @XmlSerialName("next", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msNext: MSValue? = null,
    @XmlSerialName("link", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLink: MSValue? = null,
    @XmlSerialName("customStyle", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var customStyle: String? = null,

    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msParagraphProperty: MSParagraphProperty? = null,
    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msRunProperty: MSRunProperty? = null,

    @XmlSerialName("tblPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableProperty: MSTableProperty? = null,
    @XmlSerialName("tcPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableCellProperty: MSTableCellProperty? = null,
    @XmlSerialName("tblStylePr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTableStyleProperties: List<MsTableStyleProperty>? = null,

    @XmlSerialName("aliases", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msAliases: MSValue? = null
)
