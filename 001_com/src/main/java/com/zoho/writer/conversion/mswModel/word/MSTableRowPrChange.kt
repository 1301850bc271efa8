/*
 * Records a table-row property change: id, author and date are kept as raw strings, and the row
 * properties nest under a w:trPr element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTableRowPrChange(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var id: String? = null,
    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var author: String? = null,
    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var date: String? = null,
    @XmlSerialName("trPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msTableRowProperty: MSTableRowProperty? = null
)
