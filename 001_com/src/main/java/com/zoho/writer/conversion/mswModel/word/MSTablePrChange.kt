/*
 * Models a WordprocessingML tracked table-property change, holding its id, author and date plus
 * the prior table settings nested as a tblPr element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so input that lacks any of these parts still deserializes, leaving
 * that field null.
 */
@Serializable
data class MSTablePrChange(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var id: String? = null,

    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var author: String? = null,

    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var date : String? = null,

    @XmlSerialName("tblPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableProperty: MSTableProperty? = null
)
