/*
 * Maps a Word cell-property change record to Kotlin for xmlutil serialization, holding an id, an
 * author, a date and a nested tcPr element, all in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element lacking any of these attributes or the tcPr child
 * still decodes.
 */
@Serializable
data class MSTableCellPrChange(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var id : String? = null,
    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var author : String? = null,
    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var date : String? = null,
    @XmlSerialName("tcPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableCellProperty : MSTableCellProperty? = null
)
