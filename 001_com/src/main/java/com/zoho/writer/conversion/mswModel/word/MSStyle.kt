/*
 * Models one WordprocessingML style entry so that xmlutil can read it from Word XML and write it
 * back as a single MSStyle value. Simple string properties map to attributes on the style element
 * under the WordprocessingML namespace. Name, based-on, next, link, alias and priority values,
 * plus paragraph, run, table and table-cell property blocks, map to nested child elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The type and style id have no defaults, so decoding fails when either is missing, while every
 * other property may be absent from the input. An absent uiPriority decodes as MSValue("1") rather
 * than null. Absent unhideWhenUsed and qFormat decode as an empty MSValue(), so callers never get
 * null for them. The tblStylePr entries collect into one nullable list that stays null when there
 * are none. All properties are var, so a decoded style can be changed in place before it is
 * encoded again.
 */
@Serializable
@XmlSerialName("style", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSStyle(
    @XmlSerialName("type", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "W")
    var msType: String,
    @XmlSerialName("default", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var default: String? = null,
    @XmlSerialName("styleId", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "W")
    var styleId: String,
    @XmlSerialName("name", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msName: MSValue? = null,
    @XmlSerialName("uiPriority", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msUIPriority: MSValue? = MSValue("1"),
    @XmlSerialName("basedOn", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msBasedOn: MSValue? = null,
    @XmlSerialName("next", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msNext: MSValue? = null,
    @XmlSerialName("link", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msLink: MSValue? = null,
    @XmlSerialName("customStyle", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var customStyle: String? = null,
    @XmlSerialName("pPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msParagraphProperty: MSParagraphProperty? = null,
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msRunProperty: MSRunProperty? = null,
    @XmlSerialName("tblPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTableProperty: MSTableProperty? = null,
    @XmlSerialName("tcPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTableCellProperty: MSTableCellProperty? = null,
    @XmlSerialName("aliases", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msAliases: MSValue? = null,
    @XmlSerialName("tblStylePr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msTableStyleProperties: MutableList<MsTableStyleProperty>? = null,
    @XmlSerialName("unhideWhenUsed", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msUnhideWhenUsed: MSValue = MSValue(),
    @XmlSerialName("qFormat", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msQFormat: MSValue = MSValue()
){
   
}
